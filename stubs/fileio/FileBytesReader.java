// Stand-in for kotlin.io.FilesKt (readText with the default UTF-8 charset) under the invented name fileio.FileBytesReader.
package fileio;

import java.io.File;

public final class FileBytesReader {
    private FileBytesReader() {
    }

    /** file.readText() */
    public static String readText(File file) {
        return kotlin.io.FilesKt.readText(file, kotlin.text.Charsets.UTF_8);
    }
}
