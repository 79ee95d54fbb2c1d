// Stand-in for kotlin.text.Charsets (UTF-8), under the name the app files use.
package strings;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

public final class TextCharsets {
    public static final Charset utf8 = Charsets.UTF_8;

    private TextCharsets() {
    }
}
