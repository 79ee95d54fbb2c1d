/*
 * Adapts FileDeleter to a Consumer so a Stream can delete each path.
 */
package app.lexicon.staging;

import java.util.function.Consumer;

public final class PathDeleter implements Consumer {
    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        FileDeleter.INSTANCE.invoke(obj);
    }
}
