// Stands in for kotlin.io.FileTreeWalk (its constructor is private in Kotlin, so a sequence of its own
// handing on to the real FilesKt.walk): the files under start, to maxDepth.
package z3;

import java.io.File;
import java.util.Iterator;
import kotlin.io.FilesKt;

public final class j implements K3.q_2<File> {
    private final File start;
    private final k_2 direction;
    private final int maxDepth;

    /** The third argument, the enter/leave/fail callbacks, is unset (null) in every use. */
    public j(File start, k_2 direction, Object callbacks, int maxDepth) {
        this.start = start;
        this.direction = direction;
        this.maxDepth = maxDepth;
    }

    @Override
    public Iterator<File> iterator() {
        return FilesKt.walk(start, direction.direction).maxDepth(maxDepth).iterator();
    }
}
