/*
 * Java tests of how SharedHelpersKt resolves AppSettings into speech and LLM configurations. The
 * groq helper builds settings with ProviderId.Groq picked for speech, one stored key, and the
 * given local configurations and selection. Without a selection, the provider's built-in endpoint,
 * model and transport apply to speech. The LLM side resolves with an empty key. With a selected
 * local configuration, its endpoint and model are used, and its profile string picks the
 * transport. An unknown profile leaves the transport null.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.settings.AppSettings;
import app.settings.AsrTransport;
import app.settings.LocalProviderConfiguration;
import app.settings.PolicyOrigin;
import app.settings.ProviderId;
import app.settings.ProviderKeyStore;
import app.settings.ResolvedAsrConfig;
import app.settings.ResolvedLlmConfig;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ProviderConfigResolutionTest {
    /** The settings with Groq for speech, its key, the given configurations and selected speech configuration. */
    private static AppSettings groq(List configurations, String selectedAsr) {
        // Positional copy: the third argument is the speech provider, then the key store, the
        // configuration list and the selected speech configuration id; nearly every later argument
        // is null, false or 0.
        return AppSettings.copy(new AppSettings(), null, null, ProviderId.Groq, null,
                new ProviderKeyStore(Collections.singletonMap(ProviderId.Groq, "gsk-1")), configurations, selectedAsr, null,
                null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false, false, false, false, false, null, false, false, false, false, false, false, false, false, false, false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, false, false, null, null, false, null,
                ~(0x4 | 0x10 | 0x20 | 0x40), -1);
    }

    @Test
    public void thePickedProviderResolvesToItsBuiltInEndpointAndItsKey() {
        // Each call here passes the same two nulls and 3, so only the settings differ between
        // cases.
        ResolvedAsrConfig asr = SharedHelpersKt.toAsrConfig(groq(Collections.emptyList(), null), null, null, 3);
        assertEquals("https://api.groq.com/openai/v1", asr.endpoint);
        assertEquals("gsk-1", asr.apiKey);
        assertEquals("whisper-large-v3-turbo", asr.modelName);
        assertEquals(AsrTransport.OpenAiMultipart, asr.mode);
        // With the built-in endpoint, the stored key and the built-in model filled in, the
        // resolved speech config reports itself complete.
        assertTrue(asr.isComplete());
        // The LLM side stays on the default provider, which has no key yet.
        ResolvedLlmConfig llm = SharedHelpersKt.toLlmConfig(groq(Collections.emptyList(), null), null, null, 3);
        assertEquals("https://dashscope.aliyuncs.com/compatible-mode/v1", llm.endpoint);
        assertEquals("", llm.apiKey);
    }

    @Test
    public void aSelectedCustomEndpointWinsAndItsProfilePicksTheTransport() {
        LocalProviderConfiguration custom = new LocalProviderConfiguration("c1", "Mine", "Groq", "asr",
                "http://127.0.0.1:9000/v1", "my-model", "asr.dashscope-sync.v1");
        // The selection id c1 matches the configuration's id, so its loopback endpoint replaces
        // the built-in one.
        ResolvedAsrConfig asr = SharedHelpersKt.toAsrConfig(groq(Collections.singletonList(custom), "c1"), null, null, 3);
        assertEquals("http://127.0.0.1:9000/v1", asr.endpoint);
        assertEquals("my-model", asr.modelName);
        // The profile asr.dashscope-sync.v1 selects the DashScopeFunAsrFlash transport even though
        // the configuration names Groq.
        assertEquals(AsrTransport.DashScopeFunAsrFlash, asr.mode);
        LocalProviderConfiguration unknown = new LocalProviderConfiguration("c1", "Mine", "Groq", "asr",
                "http://127.0.0.1:9000/v1", "my-model", "asr.other.v9");
        // The same configuration with an unrecognized profile still resolves, but its mode is
        // null.
        assertNull(SharedHelpersKt.toAsrConfig(groq(Collections.singletonList(unknown), "c1"), null, null, 3).mode);
        // origin belongs to the first resolution, the one with the known profile, and marks it as
        // user-configured.
        assertEquals(PolicyOrigin.UserConfigured, asr.origin);
    }
}
