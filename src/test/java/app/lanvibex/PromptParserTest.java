/*
 * Checks PromptParser.parse, which pulls [[VIME_REQUIRED_CONTEXT: ...]] markers out of a prompt,
 * and applyRequiredTerms, which rewrites a transcript with the terms found. A marker splits on ~
 * into a text and aliases, and blank parts are dropped. Markers that differ only in case are kept
 * once, the first one winning. The rest of the prompt, with runs of spaces collapsed, becomes the
 * hint.
 */
package app.lanvibex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;
import org.junit.Test;

/** The on-device recognizer's prompt: its required-context markers taken out as terms (with aliases), the rest as the hint. */
public class PromptParserTest {
    @Test
    public void requiredContextMarkersBecomeDistinctTermsAndTheRestIsTheHint() {
        ParsedPrompt parsed = PromptParser.parse("记下 [[VIME_REQUIRED_CONTEXT: Kubernetes ~ k8s ~ ]]和[[VIME_REQUIRED_CONTEXT:kubernetes]] [[VIME_REQUIRED_CONTEXT: ~ ]]的  部署");
        assertEquals("记下 和 的 部署", parsed.promptHint);
        List terms = parsed.requiredTerms;
        assertEquals(1, terms.size());
        RequiredContextTerm term = (RequiredContextTerm) terms.get(0);
        assertEquals("Kubernetes", term.text);
        assertEquals(List.of("k8s"), term.aliases);

        ParsedPrompt markersOnly = PromptParser.parse("[[VIME_REQUIRED_CONTEXT:Rust]]");
        // A prompt made only of markers leaves no hint, the same as a blank prompt.
        assertNull(markersOnly.promptHint);
        assertEquals(1, markersOnly.requiredTerms.size());
        assertNull(PromptParser.parse("  ").promptHint);
    }

    @Test
    public void aRequiredTermReplacesItsAsciiAliasesAsWholeWordsInAnyCaseAndOtherAliasesAnywhere() {
        List terms = PromptParser.parse("[[VIME_REQUIRED_CONTEXT:Kubernetes~k8s~库伯]]").requiredTerms;
        // The ASCII alias k8s is replaced in any case, but only as a whole word, so k8sx stays as
        // typed; the Chinese alias is replaced inside the surrounding text.
        assertEquals("Kubernetes和Kubernetes集群, 不是k8sx; Kubernetes",
                PromptParser.applyRequiredTerms("k8s和库伯集群, 不是k8sx; K8S", terms));
    }

    @Test
    public void aRequiredTermWithADollarSignReplacesItsAsciiAliasLiterally() {
        List terms = PromptParser.parse("[[VIME_REQUIRED_CONTEXT:US$~usd]]").requiredTerms;
        // The $ is inserted as written, not read as a regex group reference.
        assertEquals("价格是 5 US$", PromptParser.applyRequiredTerms("价格是 5 usd", terms));
    }
}
