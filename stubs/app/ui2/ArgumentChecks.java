// Stand-in for kotlin.jvm.internal.Intrinsics (null and equality checks), under the name the app files use.
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void throwIllegalArgument(String message) {
        Intrinsics.throwIllegalArgument(message);
    }
}
