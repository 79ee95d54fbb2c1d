/*
 * Checks DefaultServiceClaimUiState.isOfferApplicable against an OfferPolicy whose rules map holds
 * one "android" rule. The offer applies only to an Adopted rule whose minimum is at or below the
 * running build. It does not apply to a Pending rule, to a rule with no minimum, or when there is
 * no offer at all.
 */
package app.ui2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.settings.DefaultServiceOfferClientBuildRule;
import app.settings.OfferPolicy;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class DefaultServiceOfferTest {
    private static DefaultServiceClaimUiState claim(DefaultServiceOfferClientBuildRule android) {
        // The raw LinkedHashMap is keyed by platform name; only the android entry is looked at
        // here.
        Map rules = new LinkedHashMap();
        rules.put("android", android);
        // Every policy field except the rules map stays the same across the cases.
        OfferPolicy offer = new OfferPolicy(16383, "trial-1", "production", "vime.default-service.prod.v1", "vime-qwen-proxy",
                false, 3600L, 86400L, 2592000L, "None", "Rolling", "Seconds", Collections.emptyList(), 1L, rules);
        return new DefaultServiceClaimUiState(ProperNounSource.Asr, false, false, offer, null);
    }

    @Test
    public void theTrialIsOfferedOnlyToAnAdoptedBuildAtOrAboveItsMinimum() {
        // Minimum 374 passes and 375 fails, so the build under test sits at exactly 374.
        assertTrue(claim(new DefaultServiceOfferClientBuildRule("Adopted", 374L)).isOfferApplicable());
        assertFalse(claim(new DefaultServiceOfferClientBuildRule("Adopted", 375L)).isOfferApplicable());
        assertFalse(claim(new DefaultServiceOfferClientBuildRule("Pending", 1L)).isOfferApplicable());
        assertFalse(claim(new DefaultServiceOfferClientBuildRule("Adopted", null)).isOfferApplicable());
        assertFalse(new DefaultServiceClaimUiState(ProperNounSource.Asr, false, false, null, null).isOfferApplicable());
    }
}
