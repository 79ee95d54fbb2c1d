/*
 * Exposes Files.delete as a one-argument function object, with INSTANCE as the shared instance
 * that PathDeleter calls for each path.
 */
package app.lexicon.staging;

import app.collect.ReferenceBase;

import java.nio.file.Files;
import java.nio.file.Path;

import kotlin.jvm.functions.Function1;

public final class FileDeleter extends ReferenceBase implements Function1 {

    public static final FileDeleter INSTANCE = new FileDeleter(1, Files.class, "delete", "delete(Ljava/nio/file/Path;)V", 0);

    public FileDeleter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            // Files.delete throws for a missing path or a non-empty directory; rethrow lets those
            // checked exceptions leave invoke unwrapped.
            Files.delete((Path) obj);
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast keeps the original exception object.
        throw (T) thrown;
    }
}
