// Stand-in for kotlin.io.FilesKt (resolve), under the name the app files use.
package app.files;

import java.io.File;

public final class FilePaths {
    private FilePaths() {
    }

    public static File resolve(File base, String relative) {
        return kotlin.io.FilesKt.resolve(base, relative);
    }
}
