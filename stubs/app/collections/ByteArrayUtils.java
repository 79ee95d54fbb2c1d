// Stand-in for kotlin.collections.ArraysKt (array helpers), under the name the app files use.
package app.collections;

import java.util.*;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

public final class ByteArrayUtils {
    private ByteArrayUtils() {
    }

    /**
     * Mask bit 1 gives the separator ", ", bits 2 and 4 an empty prefix and postfix, and bit 32 no
     * transform. There is no limit or truncated argument, so every byte is joined, while the
     * library can cut the text at limit and end it with truncated.
     */
    public static String joinToString(byte[] array, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return ArraysKt.joinToString(array, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }
}
