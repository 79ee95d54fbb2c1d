/*
 * Exercises PendingVoiceStore, which saves a dictation's PCM and metadata under a directory so
 * that a later store over the same directory can offer the audio for a retry. A writer opened with
 * metadata takes audio, and its transcribe call either keeps the artifact under a failure reason
 * or, given a null reason, keeps nothing. Lookups then filter by time, a gate supplier, a failure
 * mark and the retention window.
 */
package app.asr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import app.settings.PolicyOrigin;
import app.settings.ProcessingRoute;
import java.io.File;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PendingVoiceStoreTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Metadata for a session started at 1000 ms as 16 kHz mono 16-bit PCM; the writer's transcribe
     * call sets the reason that is later read back.
     */
    private static PendingVoiceArtifactMetadata started(String sessionId) {
        return new PendingVoiceArtifactMetadata(1, sessionId, 1000L, 0L, 16000, 1, "pcm_s16le", 0L, 0L,
                "Dictation", "clean", "plain", "default", "v3", "standard", "a", "p", ProcessingRoute.CloudOnly,
                "", "zh", "openai", "deepseek", AsrErrorType.NetworkUnavailable, PolicyOrigin.UserConfigured, List.of());
    }

    @Test
    public void failedDictationKeepsItsAudioForARetryAfterARestart() throws Exception {
        File dir = new File(tmp.getRoot(), "pending_voice_retry");
        PendingVoiceStore store = new PendingVoiceStore(dir);
        SpeechBackend writer = store.openWriter(started("s1"));
        byte[] pcm = new byte[64000];
        // One non-zero byte, so the array comparison after the restart proves the content was
        // kept, not just its length.
        pcm[7] = 42;
        writer.writeAudio(pcm);
        PendingVoiceArtifact kept = writer.transcribe(AsrErrorType.AsrNetworkFailure, 1000L, 3000L, null, null, null, null, null);
        assertEquals(64000L, kept.metadata.capturedBytes);
        // 2000 ms matches both the stop time minus the start time, 3000 − 1000, and 64000 bytes at
        // 32000 bytes per second.
        assertEquals(2000L, kept.metadata.durationMs);

        // A new process finds the same audio under the same reason until it expires.
        PendingVoiceStore restarted = new PendingVoiceStore(dir);
        PendingVoiceArtifact found = restarted.findArtifactByTime(5000L, () -> Boolean.TRUE);
        assertArrayEquals(pcm, found.pcm);
        assertEquals(AsrErrorType.AsrNetworkFailure, found.metadata.reason);
        assertEquals("s1", found.metadata.sessionId);
        // The supplier gates the lookup: when it answers false nothing is returned, although the
        // audio is still on disk.
        assertNull(restarted.findArtifactByTime(5000L, () -> Boolean.FALSE));

        restarted.markFailed("retry_sent", "s1");
        assertNull(restarted.findArtifact(5000L, AsrErrorType.AsrNetworkFailure));
    }

    @Test
    public void audioLeftByAnInterruptedSessionIsKeptUnderTheDefaultReason() throws Exception {
        File dir = tmp.getRoot();
        new PendingVoiceStore(dir).openWriter(started("s4")).writeAudio(new byte[32000]);
        PendingVoiceArtifact found = new PendingVoiceStore(dir).findArtifact(100L, AsrErrorType.AsrProcessingFailure);
        assertEquals(AsrErrorType.AsrProcessingFailure, found.metadata.reason);
        // With no transcribe call, the 32000 bytes still give 1000 ms (one second of 16 kHz mono
        // 16-bit audio), and the reason is the one the lookup passes in.
        assertEquals(1000L, found.metadata.durationMs);
    }

    @Test
    public void recognizedDictationKeepsNothingAndOldAudioExpires() throws Exception {
        PendingVoiceStore store = new PendingVoiceStore(tmp.getRoot());
        SpeechBackend ok = store.openWriter(started("s2"));
        ok.writeAudio(new byte[320]);
        assertNull(ok.transcribe(null, 0L, 10L, null, null, null, null, null));
        assertNull(store.findArtifact(20L, AsrErrorType.AsrNetworkFailure));

        SpeechBackend failed = store.openWriter(started("s3"));
        failed.writeAudio(new byte[320]);
        failed.transcribe(AsrErrorType.AsrStopWaitTimeout, 0L, 10L, null, null, null, null, null);
        assertNull(store.findArtifact(10L + PendingVoiceStore.RETENTION_MS + 1L, AsrErrorType.AsrNetworkFailure));
        // After the lookup past RETENTION_MS, the same artifact is not found even at time 20.
        assertNull(store.findArtifact(20L, AsrErrorType.AsrNetworkFailure));
    }
}
