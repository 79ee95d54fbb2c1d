/*
 * Runs ProviderSession.recognize on synthetic 16 kHz PCM, with a LanveVelModelVerifier rooted at a
 * temporary folder that either holds the model's directory or lacks it. The session's event
 * callback records each event name. The tests check the result's text, language and quality
 * verdict. A one-second tone is accepted and described by its length, all-zero samples are
 * rejected as mostly silence, and a missing directory throws AsrException with ModelMissing.
 */
package app.lanvibex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ProviderSessionTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final List<String> events = new ArrayList<>();

    /**
     * No checksums are listed, so the files written by session need only exist.
     */
    private final LanveVelModel model = new LanveVelModel("sv", "SenseVoice", "sherpa-onnx", "1", "sv-dir", List.of("zh"),
            List.of("model.int8.onnx", "tokens.txt"), ModelStatus.Enabled, Constraint.MixedGeneral, "", Map.of(), 2, false);

    private ProviderSession session(boolean installed) throws Exception {
        if (installed) {
            // Creates the directory named by the model under the verifier's root, holding both
            // listed files filled with zero bytes.
            File dir = tmp.newFolder("sv-dir");
            Files.write(new File(dir, "model.int8.onnx").toPath(), new byte[16]);
            Files.write(new File(dir, "tokens.txt").toPath(), new byte[4]);
        }
        return new ProviderSession(new LanveVelModelVerifier(tmp.getRoot()), 2, (event, params) -> {
            events.add((String) event);
            return null;
        });
    }

    private static short[] tone(int samples, int amplitude) {
        short[] pcm = new short[samples];
        for (int i = 0; i < samples; i++) {
            // A 440 Hz sine sampled at 16000 Hz, so 16000 samples are one second.
            pcm[i] = (short) (amplitude * Math.sin(2 * Math.PI * 440 * i / 16000.0));
        }
        return pcm;
    }

    @Test
    public void onDeviceRecognitionTranscribesThroughTheInstalledModel() throws Exception {
        LanveVelResult result = session(true).recognize(new LanveVelRequest(tone(16000, 8000), 16000, SpeechLanguage.Chinese, model, null));
        // 1000 ms is 16000 samples at the 16000 Hz rate.
        assertEquals("[1.00 s audio]", result.text);
        assertEquals("zh", result.language);
        assertTrue(result.quality.accepted);
        assertEquals(QualityReason.Accepted, result.quality.reason);
        assertEquals(1000L, result.quality.audioDurationMs);
        assertTrue(events.contains("recognize_done"));
    }

    @Test
    public void silentAudioIsRejectedAsMostlySilence() throws Exception {
        // One second of zero samples, the same length as the accepted tone.
        LanveVelResult result = session(true).recognize(new LanveVelRequest(new short[16000], 16000, SpeechLanguage.Auto, model, null));
        assertFalse(result.quality.accepted);
        assertEquals(QualityReason.MostlySilence, result.quality.reason);
    }

    @Test
    public void aMissingModelFailsWithModelMissing() throws Exception {
        try {
            session(false).recognize(new LanveVelRequest(tone(16000, 8000), 16000, SpeechLanguage.Auto, model, null));
            fail("recognized without a model");
        } catch (AsrException expected) {
            assertEquals(AsrErrorCode.ModelMissing, expected.errorCode);
        }
    }
}
