/*
 * Fixed sets of editor input-type variation values, and the default editor policy snapshot.
 */
package app.ime;

import java.util.Set;

public abstract class EditorPolicies {
    // Sets of editor input-type variation values.
    public static final Set supportedVariations = p3.D_2.D0(new Integer[]{0, 16, 32, 48, 64, 80, 96, 112, 160, 176, 192, 208});
    /**
     * Both email values, 32 and 208, are also in supportedVariations, as are all four address
     * values.
     */
    public static final Set emailVariations = p3.D_2.D0(new Integer[]{32, 208});
    public static final Set addressVariations = p3.D_2.D0(new Integer[]{16, 32, 48, 208});

    public static EditorPolicySnapshot defaultPolicy() {
        return new EditorPolicySnapshot(PrivacyLevel.DirectNoContextNoLearning);
    }
}
