package app.ui2;

import java.util.Base64;

/** Base64 text of the backup fields: the standard alphabet, padded, with no line breaks. */
public final class Base64Helpers {
    public static String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
