/*
 * Checks AsrViewModel's two static filters for the local diagnostic log. sanitizeEvent and
 * sanitizeOutcome take a name and a string map, and return the map cut down to what that name's
 * schema allows. A name no schema knows gives an empty map for an outcome, but for an event the
 * very same map object comes back.
 */
package app.asr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

/** The local diagnostic log keeps only the attributes each event's and outcome's schema declares (AsrViewModel). */
public class DiagnosticSanitizerTest {
    /**
     * Builds an insertion-ordered map from alternating keys and values; an odd number of arguments
     * throws on the missing last value.
     */
    private static Map<String, String> map(String... keysAndValues) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    @Test
    public void aFailedMessageKeepsKnownFailureNamesAndDropsTheRest() {
        Map kept = AsrViewModel.sanitizeEvent("asr_message_failed",
                map("failure", "Timeout", "httpStatus", "Teapot", "transcript", "secret words"));
        assertEquals(map("failure", "Timeout"), kept);
    }

    @Test
    public void anOutcomeKeepsItsRulesAndTheNetworkAttributes() {
        // The negative count and the non-boolean offline flag are dropped, so values are checked
        // as well as keys.
        Map kept = AsrViewModel.sanitizeOutcome("completed", map("transcriptChars", "12", "outputChars", "-3",
                "stopNetworkTransport", "Wifi", "networkOfflineAtStop", "maybe", "finalState", "Completed"));
        assertEquals(map("transcriptChars", "12", "stopNetworkTransport", "Wifi", "finalState", "Completed"), kept);
        assertEquals(0, AsrViewModel.sanitizeOutcome("made_up", map("transcriptChars", "12")).size());
        // An event no schema names passes through as given.
        Map free = map("anything", "goes");
        assertSame(free, AsrViewModel.sanitizeEvent("not_a_known_event", free));
    }
}
