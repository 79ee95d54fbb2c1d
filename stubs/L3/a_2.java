// Stands in for kotlin.text.Charsets (minified: a = UTF_8, b = US_ASCII): the real charsets.
package L3;

import java.nio.charset.Charset;

public final class a_2 {
    private a_2() {}

    public static final Charset a = kotlin.text.Charsets.UTF_8;
    public static final Charset b = kotlin.text.Charsets.US_ASCII;
}
