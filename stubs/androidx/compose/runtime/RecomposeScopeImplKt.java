// Stand-in for androidx.compose.runtime.RecomposeScopeImplKt (updateChangedFlags).
package androidx.compose.runtime;

import androidx.compose.runtime.Composer;

/**
 * Hands changed flags back unaltered, unlike Compose.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RecomposeScopeImplKt {
    private RecomposeScopeImplKt() {
    }

    /** updateChangedFlags. */
    public static int updateChangedFlags(int flags) {
        return flags;
    }
}
