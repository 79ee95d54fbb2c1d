// Stand-in for kotlin.io.FilesKt, under the name the app files use.
package files;

import java.io.File;
import kotlin.io.FilesKt;

public final class FileUtils {
    private FileUtils() {
    }

    public static boolean deleteRecursively(File file) {
        return FilesKt.deleteRecursively(file);
    }

    public static File resolveChild(File parent, String relative) {
        return FilesKt.resolve(parent, relative);
    }
}
