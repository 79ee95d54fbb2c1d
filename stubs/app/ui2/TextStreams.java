// Stand-in for kotlin.io.TextStreamsKt (readText), under the name the app files use.
package app.ui2;

import java.io.Reader;

public final class TextStreams {
    private TextStreams() {
    }

    public static String readText(Reader reader) {
        return kotlin.io.TextStreamsKt.readText(reader);
    }
}
