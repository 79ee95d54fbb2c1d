/*
 * Drives VoiceSessionController end to end under Robolectric: a shadowed AudioRecord feeds it
 * sine, silent, blocked or refused input, and local HttpServer instances answer its speech and
 * chat requests. Temporary folders hold the pending-audio store and the on-device model files.
 * Most tests build a controller through the shared helpers, start a session with a settings value,
 * and poll the snapshot against deadlines. They then stop or cancel the session and assert on the
 * final snapshot, the server counters and the pending store. Java calls each suspend function
 * through BuildersKt.runBlocking, passing the continuation in by hand.
 */
package app.asr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.media.AudioManager;
import app.audio.RecordingManager;
import app.lanvibex.Constraint;
import app.lanvibex.LanveVelModel;
import app.lanvibex.LanveVelModelVerifier;
import app.lanvibex.ModelStatus;
import app.lanvibex.ProviderSession;
import app.settings.AppSettings;
import app.settings.AsrModelPreset;
import app.standin.CloudStandIn;
import app.settings.LocalProviderConfiguration;
import com.prirofen.android.ime.connectivity.NetworkStatus;
import app.settings.ProviderId;
import app.settings.ProviderKeyStore;
import app.settings.ProcessingRoute;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

@RunWith(RobolectricTestRunner.class)
public class VoiceSessionControllerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void clearSource() {
        // The shadow source is static state, so resetting it after each test keeps one test's
        // microphone from feeding the next.
        ShadowAudioRecord.clearSource();
    }

    /**
     * Installs a microphone giving a 440 Hz sine at 16,000 samples a second with amplitude 8000,
     * as 16-bit samples. At 2 bytes a sample that is 32,000 bytes a second, which later tests use
     * to turn byte counts into durations.
     */
    public static void microphone() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // The sample counter persists across reads, so the sine continues from one buffer to
            // the next instead of restarting.
            int n;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Two bytes per sample, low byte first. With an odd size the last byte is left
                // unwritten, yet the full size is still reported as read.
                for (int i = 0; i + 1 < size; i += 2) {
                    short s = (short) (8000 * Math.sin(2 * Math.PI * 440 * n++ / 16000.0));
                    data[offset + i] = (byte) s;
                    data[offset + i + 1] = (byte) (s >> 8);
                }
                try {
                    // The 10 ms pause per read spreads the audio over wall-clock time, so waiting
                    // longer yields more captured bytes.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
    }

    /** The on-device model SenseVoice, its files in place under the verifier's root. */
    private LanveVelModel onDeviceModel() throws Exception {
        // The folder name matches the model's directory argument "sv-dir", and the two files
        // written are the ones its file list names. The verifier is rooted at the same tmp root,
        // so it looks for them there.
        File dir = tmp.newFolder("sv-dir");
        Files.write(new File(dir, "model.int8.onnx").toPath(), new byte[16]);
        Files.write(new File(dir, "tokens.txt").toPath(), new byte[4]);
        return new LanveVelModel("sv", "SenseVoice", "sherpa-onnx", "1", "sv-dir", List.of("zh"),
                List.of("model.int8.onnx", "tokens.txt"), ModelStatus.Enabled, Constraint.MixedGeneral, "", Map.of(), 2, false);
    }

    /** A controller over the microphone and the on-device session, [model] for every id (null: none). */
    private VoiceSessionController controller(LanveVelModel model, PendingVoiceStore pending) {
        // This overload builds a new RecordingManager on each call, so controllers made this way
        // never share a microphone. The three-argument form lets one test hand the same manager to
        // two controllers.
        return controller(model, pending, new RecordingManager(RuntimeEnvironment.getApplication().getSystemService(AudioManager.class)));
    }

    private VoiceSessionController controller(LanveVelModel model, PendingVoiceStore pending, RecordingManager microphone) {
        // The lookup lambda ignores the id and returns the given model, null included. The
        // controller's work runs on Dispatchers.Default, off the test thread, which is why the
        // tests poll snapshots with deadlines.
        return new VoiceSessionController(microphone,
                new ProviderSession(new LanveVelModelVerifier(tmp.getRoot()), 2, (event, params) -> null),
                id -> model, pending, CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()));
    }

    /**
     * Runs one tap session: start it, wait until audio arrives, record a little more, then stop it
     * and wait for it to finish.
     */
    private static void record(VoiceSessionController controller, AppSettings settings) throws Exception {
        // The second argument, false, starts a tap session rather than a hold session.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> controller.beginSession(settings, false, cont));
        long deadline = System.currentTimeMillis() + 5000;
        // Waits up to 5 s for a nonzero audio level, meaning frames are arriving. The extra 200 ms
        // adds audio beyond that first buffer.
        while (controller.getSnapshot().audioLevel == 0.0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        Thread.sleep(200);
        // stopSession returns the job that finishes the session; joining it ensures recognition
        // and the final snapshot are done before the caller asserts.
        Job job = controller.stopSession();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> job.join(cont));
    }

    @Test
    public void aFailedUploadKeepsTheAudioAndARetrySendsIt() throws Exception {
        microphone();
        // One-element arrays let the handler lambda read and change these values, since Java
        // lambdas may capture only effectively final variables.
        boolean[] up = {false};
        int[] uploads = {0};
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/audio/transcriptions", exchange -> {
            // The request body is read fully before replying, and each handled request counts as
            // one upload.
            exchange.getRequestBody().readAllBytes();
            uploads[0]++;
            // While up is false every request gets a 500 with an error body; once it is true, a
            // 200 with the text.
            byte[] reply = (up[0] ? "{\"text\":\"你好\"}" : "{\"error\":{\"message\":\"busy\"}}").getBytes("UTF-8");
            exchange.sendResponseHeaders(up[0] ? 200 : 500, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            PendingVoiceStore pending = new PendingVoiceStore(tmp.newFolder("pending"));
            VoiceSessionController controller = controller(null, pending);
            AppSettings cloud = ownProvider(server);
            // Offline, the kept audio of a cloud dictation waits for the network before it can be sent again.
            controller.uiState.setValue(SessionSnapshot.copy(controller.getSnapshot(), null, null, 0.0, false, false, null, null, false, null,
                    null, false, 0L, false, NetworkStatus.Disconnected, null, null, null, null, false, false, false, false, false, false, false, 33546239));

            record(controller, cloud);
            assertEquals(SessionPhase.Error, controller.getSnapshot().phase);
            // This false comes from the Disconnected status written into the snapshot before
            // recording; the 500 alone ends the session in Error.
            assertFalse(controller.getSnapshot().pendingRetry.canRetryNow);
            // The predicate accepts every candidate, so this finds whatever audio was kept near
            // now. Its recorded reason is a processing failure, not a network one.
            PendingVoiceArtifact kept = pending.findArtifactByTime(System.currentTimeMillis(), () -> Boolean.TRUE);
            assertEquals(AsrErrorType.AsrProcessingFailure, kept.metadata.reason);

            up[0] = true;
            int before = uploads[0];
            // The retry sends the kept audio again, and runBlocking hands back its result as
            // Object, here the recognized text.
            Object text = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> controller.retryVoiceRecognition(cont));
            assertEquals("你好", text);
            // The short recording takes exactly one request on retry, whereas the long one in the
            // next test takes two.
            assertEquals(before + 1, uploads[0]);
            assertEquals(SessionPhase.Completed, controller.getSnapshot().phase);
            assertEquals("你好", controller.getSnapshot().partialText);
            // After the successful retry, nothing remains kept under the network-failure reason at
            // this time.
            assertNull(pending.findArtifact(System.currentTimeMillis(), AsrErrorType.AsrNetworkFailure));
        } finally {
            server.stop(0);
        }
    }

    /**
     * A retry sends long kept audio in chunks, two at a time, and stitches their text in chunk order
     * (AsrPipelineCoroutine); a retry the provider refuses shows its error and keeps the audio, as does one
     * that comes back without text (told as a notice).
     */
    @Test
    public void aRetryOfLongAudioGoesInChunksStitchedInOrderAndARefusedRetryKeepsTheAudio() throws Exception {
        microphone();
        boolean[] up = {false};
        boolean[] silent = {false};
        int[] uploads = {0};
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Two handler threads let both chunk uploads of one retry be served at once. Because of
        // that, the counter is bumped under a lock so no increment is lost.
        server.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(2));
        server.createContext("/v1/audio/transcriptions", exchange -> {
            int size = exchange.getRequestBody().readAllBytes().length;
            synchronized (uploads) {
                uploads[0]++;
            }
            // The text is the size of what was sent, so the stitched order shows.
            byte[] reply = (up[0] ? "{\"text\":\"" + (silent[0] ? "" : String.valueOf(size)) + "\"}" : "{\"error\":{\"message\":\"busy\"}}").getBytes("UTF-8");
            exchange.sendResponseHeaders(up[0] ? 200 : 500, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            PendingVoiceStore pending = new PendingVoiceStore(tmp.newFolder("pending"));
            VoiceSessionController controller = controller(null, pending);
            // No model and terminal decode Off: nothing on the device can cover the failed upload,
            // so the 500 decides the session.
            AppSettings cloud = cloudOnly(ownProvider(server), AsrModelPreset.Off, null);

            // Over 8 s of audio: one full chunk and the tail.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> controller.beginSession(cloud, false, cont));
            // At 32,000 bytes a second, 300,000 bytes is about 9.4 s of audio; the 20 s deadline
            // allows for slow frame delivery.
            long deadline = System.currentTimeMillis() + 20000;
            while (controller.audioBuffer.size() < 300000 && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }
            Job job = controller.stopSession();
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> job.join(cont));
            // up is still false, so the upload got a 500 and the audio is kept.
            assertEquals(SessionPhase.Error, controller.getSnapshot().phase);

            // Still refused: the retry returns null and the 500 surfaces as PROVIDER_UNREACHABLE.
            Object refused = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> controller.retryVoiceRecognition(cont));
            assertNull(refused);
            assertEquals("PROVIDER_UNREACHABLE", controller.getSnapshot().error.code);
            org.junit.Assert.assertNotNull(pending.findArtifactByTime(System.currentTimeMillis(), () -> Boolean.TRUE));

            up[0] = true;
            silent[0] = true;
            // A 200 with empty text: the retry returns null with NO_TRANSCRIPT, and that error's
            // message is also set as the notice.
            assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> controller.retryVoiceRecognition(cont)));
            assertEquals("NO_TRANSCRIPT", controller.getSnapshot().error.code);
            assertEquals(controller.getSnapshot().error.message, controller.getSnapshot().notice);
            // Neither failed retry removed the kept audio.
            org.junit.Assert.assertNotNull(pending.findArtifactByTime(System.currentTimeMillis(), () -> Boolean.TRUE));

            silent[0] = false;
            int before = uploads[0];
            Object text = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> controller.retryVoiceRecognition(cont));
            // Exactly two requests for this one retry, one per chunk.
            assertEquals(before + 2, uploads[0]);
            // The chunk texts are joined with one space. Each text is its upload's size, so the
            // full first chunk must come out ahead of its shorter tail, whichever reply arrives
            // first.
            String[] parts = ((String) text).split(" ");
            assertEquals(2, parts.length);
            org.junit.Assert.assertTrue(Integer.parseInt(parts[0]) > Integer.parseInt(parts[1]));
            assertEquals(SessionPhase.Completed, controller.getSnapshot().phase);
            // Success drops the kept audio, so no artifact is found at all.
            assertNull(pending.findArtifactByTime(System.currentTimeMillis(), () -> Boolean.TRUE));
        } finally {
            server.stop(0);
        }
    }

    /**
     * [c] on the cloud only, its terminal decode (by the on-device model "sv") in [terminalMode]; with a
     * [liveOrigin], the online real-time dictation on, its workspace endpoint there.
     */
    public static AppSettings cloudOnly(AppSettings c, AsrModelPreset terminalMode, String liveOrigin) {
        // Every argument is copied from c except the two live flags (true when liveOrigin is
        // given), the terminal mode, the fixed model id "sv", the CloudOnly route and the last
        // argument. The arguments are positional, so they must keep the AppSettings constructor's
        // order exactly.
        return new AppSettings(
                c.asrServiceSource, c.llmServiceSource, c.activeAsrProviderId, c.activeLlmProviderId, c.providerKeys,
                c.localProviderConfigurations, c.selectedAsrConfigurationId, c.selectedLlmConfigurationId,
                c.asrBaseUrl, c.asrModel, c.asrLanguage, c.llmBaseUrl, c.llmModel, c.defaultOutputFormat,
                c.enhancementMode, c.rewritePromptStrategy, c.cleanV3Policy, c.experimentalAutoFormatRoutingEnabled,
                c.experimentalQwenFastPathEnabled, c.cleanV3CandidateRuntimeSwitchEnabled,
                c.cleanV3CandidateRuntimeSwitchSource, c.cleanV3CandidateRuntimeSwitchUserOverridden,
                c.cleanR1ScenePromptEnabled, c.contextAwareRewriteEnabled, c.experimentalVoicePreviewEnabled,
                c.voicePreviewBackend, liveOrigin != null, c.quickNoteEnabled,
                c.wholeEditorVoiceEditEnabled, c.lanveVelItnEnabled, c.asrProperNounCorrectionEnabled,
                c.asrProperNounTerms, terminalMode, "sv", c.builtinProperNounTraceResolverEnabled,
                c.builtinProperNounTraceResolverSource, c.builtinProperNounTraceResolverSeedMarker,
                c.fullKeyboardEnabled, c.touchEvidenceEnabled, c.keycapEdgeRejudgeEnabled, c.typingDialectFuzzyEnabled,
                c.typingDialectFuzzyZZhEnabled, c.typingDialectFuzzyCChEnabled, c.typingDialectFuzzySShEnabled,
                c.typingDialectFuzzyNLEnabled, c.typingDialectFuzzyEnEngEnabled, c.typingAdaptiveLearningEnabled,
                c.typingAdaptiveClearRequestedAtMs, c.typingChineseLayout, c.keyboardAccentTheme, c.markdownMode,
                c.saveHistory, c.hapticsEnabled, c.keyboardHapticsEnabled, c.hapticsIntensity, c.tapSilenceTimeoutMs,
                c.longPressThresholdMs, c.onboardingCompleted, c.builtinLexiconEnabled, ProcessingRoute.CloudOnly,
                c.lanveVelModelId, c.debugAsrStubEnabled, c.debugAsrStubEndpoint, liveOrigin != null,
                liveOrigin != null ? liveOrigin : c.debugQwenWorkspaceEndpointOrigin);
    }

    @Test
    public void aLiveDictationStreamsToTheProviderAndPublishesItsText() throws Exception {
        microphone();
        // try-with-resources closes the CloudStandIn even when an assertion fails.
        try (CloudStandIn standIn = new CloudStandIn()) {
            VoiceSessionController controller = controller(null, new PendingVoiceStore(tmp.newFolder("pending")));
            // Its clean-up goes to the user's own LLM service at the stand-in too.
            LocalProviderConfiguration llm = new LocalProviderConfiguration("l1", "Mine", "CustomLlm", "llm", standIn.baseUrl() + "/v1", "my-llm", "llm.openai-chat.v1");
            // Active LLM provider CustomLlm with configuration "l1", and keys for two providers;
            // no ASR provider or configuration is chosen.
            AppSettings qwen = AppSettings.copy(new AppSettings(), null, null, null, ProviderId.CustomLlm, new ProviderKeyStore(Map.of(ProviderId.Qwen, "sk-qwen", ProviderId.CustomLlm, "sk-llm")), List.of(llm), null, "l1", null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false, false, false, false, false, null, false, false, false, false, false, false, false, false, false, false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, null, null, false, null, ~(0x8 | 0x10 | 0x20 | 0x80), -1);

            // The live origin is the CloudStandIn's WebSocket URL, which also turns on both live
            // flags in cloudOnly.
            record(controller, cloudOnly(qwen, AsrModelPreset.Off, standIn.webSocketUrl()));
            SessionSnapshot done = controller.getSnapshot();
            assertEquals(SessionPhase.Completed, done.phase);
            // The stand-in's text tells the audio it heard: all that was recorded (before and after the task started), once.
            String heard = String.format(java.util.Locale.ROOT, "[stand-in transcript] %.2f s of audio", controller.capturedBytes / 32000.0);
            // capturedBytes / 32,000 gives seconds of 16-bit 16 kHz audio; for example, 48,000
            // bytes format as "1.50 s". Audio sent twice or left out would change the figure.
            assertEquals(true, done.partialText.startsWith(heard));
            // The paths must be exactly these two, in this order: one inference stream, then one
            // chat completion.
            assertEquals(List.of("/api-ws/v1/inference", "/v1/chat/completions"), standIn.paths);
        }
    }

    @Test
    public void aFailedUploadLandsTheOnDeviceTerminalDecodeInFallbackMode() throws Exception {
        microphone();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/audio/transcriptions", exchange -> {
            exchange.getRequestBody().readAllBytes();
            byte[] reply = "{\"error\":{\"message\":\"busy\"}}".getBytes("UTF-8");
            exchange.sendResponseHeaders(500, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            PendingVoiceStore pending = new PendingVoiceStore(tmp.newFolder("pending"));
            // Unlike the cloud-only tests, this controller has the on-device model for every id.
            VoiceSessionController controller = controller(onDeviceModel(), pending);
            AppSettings c = ownProvider(server);
            // The cloud only, with the on-device model "sv" decoding beside it (terminal Fallback mode).
            AppSettings fallback = cloudOnly(c, AsrModelPreset.Fallback, null);

            record(controller, fallback);
            SessionSnapshot done = controller.getSnapshot();
            // The upload still fails with 500, yet the session completes on the on-device text,
            // shaped like "[1.25 s audio]".
            assertEquals(SessionPhase.Completed, done.phase);
            assertEquals(true, done.partialText.matches("\\[\\d+\\.\\d\\d s audio\\]"));
            // Recognized: nothing is kept for a retry.
            assertNull(pending.findArtifactByTime(System.currentTimeMillis(), () -> Boolean.TRUE));

            // With the terminal decode off the same failure is the session's error.
            record(controller, cloudOnly(c, AsrModelPreset.Off, null));
            // Same controller, second session with terminal mode Off: the same 500 now ends it in
            // Error.
            assertEquals(SessionPhase.Error, controller.getSnapshot().phase);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void theTerminalDecodeBesideARecognizedDictationIsKeptInTheHistoryAsNotInserted() throws Exception {
        microphone();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // This server always answers with text, so the published result is the cloud's.
        server.createContext("/v1/audio/transcriptions", exchange -> reply(exchange, "{\"text\":\"cloud text\"}"));
        server.start();
        try {
            VoiceSessionController controller = controller(onDeviceModel(), new PendingVoiceStore(tmp.newFolder("pending")));
            app.history.dao.HistoryDao history = com.prirofen.android.data.history.TestDatabasesKt.openTestDatabase(RuntimeEnvironment.getApplication()).historyDao();
            // The history store is swapped in before recording, so the session's rows land in this
            // test database.
            controller.modelRepository = new app.history.dao.DaoHolder(history);
            record(controller, cloudOnly(ownProvider(server), AsrModelPreset.Fallback, null));
            assertEquals("cloud text", controller.getSnapshot().partialText);

            // The on-device result is saved under the session id plus ":terminal", apart from the
            // published cloud text.
            String key = controller.sessionId + ":terminal";
            app.history.dao.ConfigEntry row = null;
            // The row may be written after the session's job ends, so it is looked up every 20 ms
            // for up to 5 s. If it never appears, row stays null and the next line fails with a
            // NullPointerException.
            for (long deadline = System.currentTimeMillis() + 5000; row == null && System.currentTimeMillis() < deadline; Thread.sleep(20)) {
                row = (app.history.dao.ConfigEntry) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> history.findBySessionId(key, cont));
            }
            // The row records the terminal decode: its source, model "sv", not inserted into the
            // editor, and the on-device duration text.
            assertEquals("local_terminal", row.actualAsrSource);
            assertEquals("sv", row.lanveVelModelId);
            assertEquals(false, row.inserted);
            assertEquals(true, row.outputText.matches("\\[\\d+\\.\\d\\d s audio\\]"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aRewrittenDictationIsCleanedUpLocallyBeforeItIsPublished() throws Exception {
        microphone();
        String spoken = "打开readme点md文件";
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The speech and chat endpoints share this one server, so both configurations use the same
        // base URL.
        server.createContext("/v1/audio/transcriptions", exchange -> reply(exchange, "{\"text\":\"" + spoken + "\"}"));
        // The LLM gives the transcript back as it is.
        server.createContext("/v1/chat/completions", exchange -> reply(exchange, "{\"id\":\"c\",\"object\":\"chat.completion\",\"model\":\"my-llm\","
                + "\"choices\":[{\"index\":0,\"message\":{\"role\":\"assistant\",\"content\":\"" + spoken + "\"},\"finish_reason\":\"stop\"}]}"));
        server.start();
        try {
            VoiceSessionController controller = controller(null, new PendingVoiceStore(tmp.newFolder("pending")));
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/v1";
            LocalProviderConfiguration asr = new LocalProviderConfiguration("c1", "Mine", "CustomAsr", "asr", url, "whisper-1", "asr.openai-multipart.v1");
            LocalProviderConfiguration llm = new LocalProviderConfiguration("l1", "Mine", "CustomLlm", "llm", url, "my-llm", "llm.openai-chat.v1");
            // ASR provider CustomAsr with configuration "c1" and LLM provider CustomLlm with "l1",
            // each with its own key.
            AppSettings settings = AppSettings.copy(new AppSettings(), null, null, ProviderId.CustomAsr, ProviderId.CustomLlm, new ProviderKeyStore(Map.of(ProviderId.CustomAsr, "sk-asr", ProviderId.CustomLlm, "sk-llm")), List.of(asr, llm), "c1", "l1", null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false, false, false, false, false, null, false, false, false, false, false, false, false, false, false, false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, null, null, false, null, ~0xfc, -1);

            record(controller, settings);
            // Clean mode: the spoken file-extension dot becomes '.', and CJK and Latin text are spaced.
            assertEquals(SessionPhase.Completed, controller.getSnapshot().phase);
            // The LLM echoed its input unchanged, so any difference from the spoken text comes
            // from the local clean-up.
            assertEquals("打开 readme.md 文件", controller.getSnapshot().partialText);
        } finally {
            server.stop(0);
        }
    }

    /** The user's own OpenAI-compatible speech service at the local [server], with its key, selected. */
    private static AppSettings ownProvider(HttpServer server) {
        LocalProviderConfiguration mine = new LocalProviderConfiguration("c1", "Mine", "CustomAsr", "asr",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/v1", "whisper-1", "asr.openai-multipart.v1");
        return AppSettings.copy(new AppSettings(), null, null, ProviderId.CustomAsr, null, new ProviderKeyStore(Map.of(ProviderId.CustomAsr, "sk-test")), List.of(mine), "c1", null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false, false, false, false, false, null, false, false, false, false, false, false, false, false, false, false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, null, null, false, null, ~(0x4 | 0x10 | 0x20 | 0x40), -1);
    }

    /**
     * The declared length is the UTF-8 byte count rather than the character count, so Chinese text
     * is sized right. Closing the body stream ends the exchange.
     */
    private static void reply(com.sun.net.httpserver.HttpExchange exchange, String json) throws java.io.IOException {
        exchange.getRequestBody().readAllBytes();
        byte[] bytes = json.getBytes("UTF-8");
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Test
    public void aStoppedSessionIsRecognizedOnTheDeviceAndItsTextPublished() throws Exception {
        microphone();
        LanveVelModel model = onDeviceModel();
        PendingVoiceStore pending = new PendingVoiceStore(tmp.newFolder("pending"));
        VoiceSessionController controller = controller(model, pending);
        // On-device route with no speech provider set up; recognition uses the model passed to the
        // controller.
        AppSettings local = AppSettings.copy(new AppSettings(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false, false, false, false, false, null, false, false, false, false, false, false, false, false, false, false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, ProcessingRoute.LocalOnly, null, false, null, -1, ~0x8000000);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> controller.beginSession(local, false, cont));
        // The phase is already Listening when beginSession returns.
        assertEquals(SessionPhase.Listening, controller.getSnapshot().phase);
        // Every snapshot of the session carries its id (the voice keyboard keys its gestures on it).
        String id = controller.getSnapshot().sessionId;
        assertNotNull(id);
        long deadline = System.currentTimeMillis() + 5000;
        while (controller.getSnapshot().audioLevel == 0.0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        Thread.sleep(200);
        Job job = controller.stopSession();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> job.join(cont));

        SessionSnapshot done = controller.getSnapshot();
        assertEquals(SessionPhase.Completed, done.phase);
        // The id stays the same from Listening through Completed.
        assertEquals(id, done.sessionId);
        assertNull(done.error);
        assertEquals(true, done.partialText.matches("\\[\\d+\\.\\d\\d s audio\\]"));
        // Recognized: nothing is kept for a retry.
        assertNull(pending.findArtifact(System.currentTimeMillis(), AsrErrorType.AsrNetworkFailure));
    }

    @Test
    public void aTapSessionStopsByItselfAfterTheSettingsSilence() throws Exception {
        // The microphone hears nothing: silent frames, 10 ms a read.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Every read yields zero bytes, that is, digital silence.
                java.util.Arrays.fill(data, offset, offset + size, (byte) 0);
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        LanveVelModel model = onDeviceModel();
        VoiceSessionController controller = controller(model, new PendingVoiceStore(tmp.newFolder("pending")));
        // On-device recognition, and 600 ms of silence stop a tap session (its audio is then recognized: silence).
        AppSettings local = AppSettings.copy(new AppSettings(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false, false, false, false, false, null, false, false, false, false, false, false, false, false, false, false, false, 0L, null, null, null, false, false, false, null, 600L, 0L, false, false, ProcessingRoute.LocalOnly, null, false, null, -1, ~(0x8000000 | 0x800000));

        // false makes this a tap session, which the 600 ms silence setting can end.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> controller.beginSession(local, false, cont));
        assertEquals(SessionPhase.Listening, controller.getSnapshot().phase);
        long deadline = System.currentTimeMillis() + 10000;
        // Waits up to 10 s until the session has left Listening and is no longer busy, so the
        // on-device pass on the silent audio is finished.
        while ((controller.getSnapshot().phase == SessionPhase.Listening || controller.getSnapshot().isBusy()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        SessionSnapshot done = controller.getSnapshot();
        assertEquals("静音自动停止（可在设置调整）", done.notice);
        assertEquals(SessionPhase.Error, done.phase);
        // The on-device check rejects the silent capture as MostlySilence, so the phase is Error
        // while the notice still tells why recording stopped.
        assertEquals("on-device result rejected: MostlySilence", done.error.message);

        // A hold session ends only when the key is released: the same silence does not stop it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> controller.beginSession(local, true, cont));
        // 1.5 s is well past the 600 ms silence setting.
        Thread.sleep(1500);
        assertEquals(SessionPhase.Listening, controller.getSnapshot().phase);
        // cancel ends the hold session so its microphone is released.
        controller.cancel();
    }

    @Test
    public void aMicrophoneThatGivesNoAudioIsReportedAfter15Seconds() throws Exception {
        // The microphone never delivers a frame (until the test ends: a read still waiting would hold up the next test's microphone).
        java.util.concurrent.CountDownLatch ended = new java.util.concurrent.CountDownLatch(1);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    // Each read blocks for up to 30 s or until the latch opens, then reports 0
                    // bytes.
                    ended.await(30, java.util.concurrent.TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return 0;
            }
        });
        VoiceSessionController controller = controller(null, new PendingVoiceStore(tmp.newFolder("pending")));

        // A hold session, so no silence timeout can end it; only the no-audio check can.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> controller.beginSession(localOnly(), true, cont));
        // At 12 s it must still be Listening, since the report may not come early; up to 10 s more
        // is then allowed for it to arrive.
        Thread.sleep(12000);
        assertEquals(SessionPhase.Listening, controller.getSnapshot().phase);
        long deadline = System.currentTimeMillis() + 10000;
        while (controller.getSnapshot().phase == SessionPhase.Listening && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        SessionSnapshot failed = controller.getSnapshot();
        assertEquals(SessionPhase.Error, failed.phase);
        assertEquals("MIC_NOT_FOUND", failed.error.code);
        // Opening the latch lets the blocked read return, so it no longer holds the microphone.
        ended.countDown();
    }

    /** The defaults on the on-device route (a session records under them with no speech service set up). */
    private static AppSettings localOnly() {
        return AppSettings.copy(new AppSettings(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false, false, false, false, false, null, false, false, false, false, false, false, false, false, false, false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, ProcessingRoute.LocalOnly, null, false, null, -1, ~0x8000000);
    }

    /**
     * Starts a hold session and waits up to 5 s for it to leave Listening. A start the microphone
     * refuses does so quickly; otherwise the Listening snapshot comes back after the deadline.
     */
    private static SessionSnapshot failedStart(VoiceSessionController controller) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> controller.beginSession(localOnly(), true, cont));
        long deadline = System.currentTimeMillis() + 5000;
        while (controller.getSnapshot().phase == SessionPhase.Listening && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        return controller.getSnapshot();
    }

    @Test
    public void aMicrophoneInUseOrDeniedIsShownAsTheSessionsError() throws Exception {
        microphone();
        PendingVoiceStore pending = new PendingVoiceStore(tmp.newFolder("pending"));
        RecordingManager microphone = new RecordingManager(RuntimeEnvironment.getApplication().getSystemService(AudioManager.class));
        // This controller shares its RecordingManager with the second one below.
        VoiceSessionController first = controller(null, pending, microphone);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> first.beginSession(localOnly(), true, cont));
        long deadline = System.currentTimeMillis() + 5000;
        // Waits for audio, so the first session surely holds the microphone before the second
        // starts.
        while (first.getSnapshot().audioLevel == 0.0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        // A second session on the same microphone, while the first records, is refused.
        SessionSnapshot busy = failedStart(controller(null, pending, microphone));
        assertEquals(SessionPhase.Error, busy.phase);
        assertEquals("MICROPHONE_IN_USE", busy.error.code);
        // The refusal leaves the first session recording.
        assertEquals(SessionPhase.Listening, first.getSnapshot().phase);
        // Ends the first session and frees the microphone before the permission case.
        first.cancel();

        // A microphone the system refuses (the permission withdrawn) asks for the permission.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Each read throws, as the system does when the recording permission is withdrawn.
                throw new SecurityException("RECORD_AUDIO");
            }
        });
        // A new RecordingManager, so this error comes from the failed read and not from a held
        // microphone.
        SessionSnapshot denied = failedStart(controller(null, pending));
        assertEquals(SessionPhase.Error, denied.phase);
        assertEquals("MIC_PERMISSION_DENIED", denied.error.code);
    }

    @Test
    public void theKeyboardsLayoutRequestIsTakenOnlyWhileNoSessionRuns() throws Exception {
        microphone();
        VoiceSessionController controller = controller(null, new PendingVoiceStore(tmp.newFolder("pending")));
        // While no session runs, the requested layout is taken at once.
        controller.setLayoutMode(app.voice.Alignment.Numbers);
        assertEquals(app.voice.Alignment.Numbers, controller.getSnapshot().alignment);
        // The voice tab puts the key layout away: the voice panel shows again.
        controller.clearLetterMode();
        assertNull(controller.getSnapshot().alignment);
        // Set again before starting, so the check during the session expects Numbers.
        controller.setLayoutMode(app.voice.Alignment.Numbers);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> controller.beginSession(localOnly(), false, cont));
        assertEquals(SessionPhase.Listening, controller.getSnapshot().phase);
        // During a session the request is ignored and Numbers stays.
        controller.setLayoutMode(app.voice.Alignment.Letters);
        assertEquals(app.voice.Alignment.Numbers, controller.getSnapshot().alignment);
        controller.cancel();
    }

    /** The rewrite's post-processing takes the session's user terms and the editor's lexicon lines: each alias the provider wrote comes out in its canonical spelling. */
    @Test
    public void theRewriteRequestCorrectsToTheSessionTermsAndEditorLines() throws Exception {
        VoiceSessionController controller = controller(null, new PendingVoiceStore(tmp.newFolder("pending")));
        // One user term: the canonical spelling "Kotlin" with the alias "cotlin".
        controller.activeSteps = List.of(new app.lexicon.UserTerm("t1", "Kotlin", List.of("cotlin"), null, 0L, 0L, 0L, null, null, "user",
                java.util.Set.of(), app.lexicon.UserTermV3Scope.GLOBAL, app.lexicon.Priority.Low, 0, 0L, 0L, null, 246528));
        app.capture.CaptureConfig editor = new app.capture.CaptureConfig("app", 1, 0, false);
        // An editor lexicon line, with the canonical spelling before the bar and the alias after
        // it.
        editor.hints = List.of("GitHub|git hub");
        ResultBuilder builder = new ResultBuilder(app.rewrite.RewriteMode.Normal, controller, false, null, app.rewrite.OutputMode.Tidy, editor, false, null,
                "r1", "m", app.rewrite.OutputFormat.Auto, app.rewrite.RenderingProfile.LegacyStable, app.rewrite.ModelProfile.Compatible, null, null,
                java.util.Set.of(), null, null);
        // The builder turns the provider's text into a post-processing request; the cast is to the
        // type invoke returns here.
        app.rewrite.PostprocessRequest request = (app.rewrite.PostprocessRequest) builder.invoke(new app.asr2.RewriteResult("cotlin code on git hub"));
        // Only the session term becomes a request term. The editor line still fixes "git hub"
        // below, so the request must carry it outside terms.
        assertEquals(List.of(new app.rewrite.TermEntry("Kotlin", "Kotlin")), request.terms);
        assertEquals("Kotlin code on GitHub", app.rewrite.Postprocessor.postprocess(request.candidateText, request, null, false).text);
    }

    @Test
    public void theTypesetLaysOutTheFieldsTextAndTheUndoPutsItBackOnlyWhileTheFieldHoldsIt() throws Exception {
        String original = "买牛奶。取快递。";
        String laidOut = "买牛奶。\n取快递。";
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The reply content holds an escaped \n, so the laid-out text has a real newline between
        // the two sentences.
        server.createContext("/v1/chat/completions", exchange -> reply(exchange, "{\"id\":\"c\",\"object\":\"chat.completion\",\"model\":\"my-llm\","
                + "\"choices\":[{\"index\":0,\"message\":{\"role\":\"assistant\",\"content\":\"买牛奶。\\n取快递。\"},\"finish_reason\":\"stop\"}]}"));
        server.start();
        try {
            VoiceSessionController controller = controller(null, new PendingVoiceStore(tmp.newFolder("pending")));
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/v1";
            LocalProviderConfiguration llm = new LocalProviderConfiguration("l1", "Mine", "CustomLlm", "llm", url, "my-llm", "llm.openai-chat.v1");
            // Only an LLM is configured; the job rewrites text already in the field and records
            // nothing.
            controller.settings = AppSettings.copy(new AppSettings(), null, null, null, ProviderId.CustomLlm, new ProviderKeyStore(Map.of(ProviderId.CustomLlm, "sk-llm")), List.of(llm), null, "l1", null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false, false, false, false, false, null, false, false, false, false, false, false, false, false, false, false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, null, null, false, null, ~(0x8 | 0x10 | 0x20 | 0x80), -1);
            android.widget.EditText field = new android.widget.EditText(RuntimeEnvironment.getApplication());
            field.setText(original);
            // The holder wraps the EditText's own input connection, so edits through it show in
            // field.getText().
            com.prirofen.android.ime.connection.InputConnectionHolder holder =
                    new com.prirofen.android.ime.connection.InputConnectionHolder(field.onCreateInputConnection(new android.view.inputmethod.EditorInfo()));
            EditorIdentity editor = new EditorIdentity(1, 1, 0, "com.example", false);
            controller.inputConnection = holder;
            // bindingSource reports editor, the identity the undo later compares against.
            controller.bindingSource = () -> editor;
            // Taken while the field still holds original.
            app.ime.connection.TextSnapshot snapshot = holder.getSnapshot();
            PostLayoutTarget target = new PostLayoutTarget(snapshot, editor, true);
            controller.pendingRequest2 = target;
            PostLayoutReRecognitionJob job = new PostLayoutReRecognitionJob(controller, snapshot, target, null);
            // The job is run directly with runBlocking's scope and continuation, not launched by
            // the controller.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> job.invoke(scope, cont));

            assertEquals(laidOut, field.getText().toString());
            assertEquals(true, controller.getSnapshot().isTypeset);
            assertEquals(true, controller.getSnapshot().canUndo);
            // Another field gets nothing back; once the user edits the text, nothing is put back either.
            assertEquals(RewriteRollbackResult.EditorChanged, controller.deviceCapture.rollback(holder, new EditorIdentity(2, 1, 0, "com.example", false)));
            field.append("!");
            // The text no longer equals the laid-out result, so the result is TextChanged.
            assertEquals(RewriteRollbackResult.TextChanged, controller.deviceCapture.rollback(holder, editor));
            field.setText(laidOut);
            // The field holds the laid-out text again in the same editor, so the result is
            // Restored and original is back.
            assertEquals(RewriteRollbackResult.Restored, controller.deviceCapture.rollback(holder, editor));
            assertEquals(original, field.getText().toString());
            // The undo works once; after that nothing is left to restore.
            assertEquals(RewriteRollbackResult.NoSnapshot, controller.deviceCapture.rollback(holder, editor));
        } finally {
            server.stop(0);
        }
    }

    /**
     * The voice key's accept swipe and enhancement toggle, as the keyboard's content calls them (bound method
     * references by name): the live draft ends the session as its text, once; the output mode goes round.
     */
    @Test
    public void theAcceptSwipeTakesTheLiveDraftOnceAndTheToggleCyclesTheOutputMode() throws Exception {
        microphone();
        VoiceSessionController controller = controller(onDeviceModel(), new PendingVoiceStore(tmp.newFolder("pending")));
        AppSettings local = AppSettings.copy(new AppSettings(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false, false, false, false, false, null, false, false, false, false, false, false, false, false, false, false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, ProcessingRoute.LocalOnly, null, false, null, -1, ~0x8000000);
        // Calls cycleEnhancementModeForSession by name through a zero-argument function reference,
        // as the keyboard's content does.
        kotlin.jvm.functions.Function0 toggle = new b.ZeroArgReference(0, controller, VoiceSessionController.class,
                "cycleEnhancementModeForSession", "cycleEnhancementModeForSession()V", 0, 4);
        app.rewrite.OutputMode before = controller.settings.enhancementMode;
        toggle.invoke();
        app.rewrite.OutputMode[] modes = app.rewrite.OutputMode.values();
        // The mode moves one ordinal forward and wraps, so the last mode becomes ordinal 0. The
        // start is read from settings, the result from the snapshot.
        assertEquals(modes[(before.ordinal() + 1) % modes.length], controller.getSnapshot().enhancementMode);

        // A hold session, so silence cannot end it while the test waits.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> controller.beginSession(local, true, cont));
        String id = controller.getSnapshot().sessionId;
        kotlin.jvm.functions.Function1 accept = new a1.FunctionReferenceAdapter(1, controller, VoiceSessionController.class,
                "acceptCurrentDraft", "acceptCurrentDraft(Ljava/lang/String;)Z", 0, 4);
        // No draft yet: the swipe is refused and the session keeps listening.
        assertEquals(false, accept.invoke(id));
        assertEquals(SessionPhase.Listening, controller.getSnapshot().phase);
        // Half a second recorded: the draft's audio is past the on-device check's 250 ms however slowly the frames came.
        long deadline = System.currentTimeMillis() + 5000;
        // 16,000 bytes at 32,000 bytes a second is the half second.
        while (controller.audioBuffer.size() < 16000 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        controller.buildResult = true;
        // The draft update is started directly here, and the test then polls up to 5 s for its
        // text.
        controller.launchDraftUpdate();
        deadline = System.currentTimeMillis() + 5000;
        while (controller.getSnapshot().partialText == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        String draft = controller.getSnapshot().partialText;
        assertNotNull(draft);
        // With a draft present, the swipe is accepted.
        assertEquals(true, accept.invoke(id));
        // Joining activeJob waits for the session to finish on the accepted draft.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> controller.activeJob.join(cont));
        SessionSnapshot done = controller.getSnapshot();
        assertEquals(SessionPhase.Completed, done.phase);
        assertEquals(draft, done.partialText);
        // The session has ended, so a second swipe with the same id is refused.
        assertEquals(false, accept.invoke(id));
    }
}
