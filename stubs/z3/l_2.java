// Stands in for kotlin.io.FilesKt under R8-minified names; each member hands on to the real FilesKt.
package z3;

import java.io.File;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class l_2 {
    private l_2() {}

    /** copyTo(target, overwrite) */
    public static File W(File file, File target, boolean overwrite) {
        return FilesKt.copyTo(file, target, overwrite, 8 * 1024);
    }

    /** deleteRecursively */
    public static boolean X(File file) {
        return FilesKt.deleteRecursively(file);
    }

    /** readText */
    public static String Z(File file) {
        return FilesKt.readText(file, Charsets.UTF_8);
    }

    /** resolve(relative) */
    public static File a0(File file, String relative) {
        return FilesKt.resolve(file, relative);
    }

    /** toRelativeString(base) */
    public static String b0(File file, File base) {
        return FilesKt.toRelativeString(file, base);
    }
}
