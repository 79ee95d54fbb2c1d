/*
 * Checks ProviderRegistry's per-role lists: the ASR list in its exact order with Qwen first, and
 * the configured list starting with Qwen, including CustomLlm but not VolcengineSpeech. It also
 * checks Groq's ASR base URL.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class ProviderRegistryTest {
    @Test
    public void eachRoleListsItsCapableProvidersWithTheDefaultFirst() {
        assertEquals(Arrays.asList(ProviderId.Qwen, ProviderId.Groq, ProviderId.OpenAI, ProviderId.SiliconFlow,
                ProviderId.VolcengineSpeech, ProviderId.CustomAsr), ProviderRegistry.asrProviders());
        // DeepSeek is absent from the ASR list, just as VolcengineSpeech is absent from the
        // configured list, so each list holds only the providers able to serve its role.
        assertFalse(ProviderRegistry.asrProviders().contains(ProviderId.DeepSeek));
        assertEquals(ProviderId.Qwen, ProviderRegistry.configuredProviders().get(0));
        assertTrue(ProviderRegistry.configuredProviders().contains(ProviderId.CustomLlm));
        assertFalse(ProviderRegistry.configuredProviders().contains(ProviderId.VolcengineSpeech));
        assertEquals("https://api.groq.com/openai/v1", ProviderRegistry.configFor(ProviderId.Groq).asrBaseUrl);
    }
}
