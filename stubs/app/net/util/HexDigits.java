// Stands in for okhttp3's internal utilities under an invented name, handing on to the real ones:
// closeQuietly, delimiterOffset (indexOfChar; indexOfDelimiter is its defaults form, mask 4 = to the end),
// trimSubstring (trimmedSubstring) and okHttpName (threadNamePrefix).
package app.net.util;

import java.io.Closeable;

import okhttp3.internal._UtilCommonKt;
import okhttp3.internal._UtilJvmKt;

public final class HexDigits {
    public static final String threadNamePrefix = _UtilJvmKt.okHttpName;

    private HexDigits() {
    }

    public static void closeQuietly(Closeable closeable) {
        _UtilCommonKt.closeQuietly(closeable);
    }

    public static int indexOfDelimiter(String text, char delimiter, int start, int end, int mask) {
        return _UtilCommonKt.delimiterOffset(text, delimiter, (mask & 2) != 0 ? 0 : start, (mask & 4) != 0 ? text.length() : end);
    }

    public static int indexOfChar(String text, char delimiter, int start, int end) {
        return _UtilCommonKt.delimiterOffset(text, delimiter, start, end);
    }

    public static String trimmedSubstring(int start, int end, String text) {
        return _UtilCommonKt.trimSubstring(text, start, end);
    }
}
