// Stand-in for kotlin.text.Charsets (UTF-8), under the name the app files use.
package strings;

import java.nio.charset.Charset;

public final class Charsets {
    public static final Charset TEXT_CHARSET = kotlin.text.Charsets.UTF_8;

    private Charsets() {
    }
}
