/*
 * Provides a shared two-argument function that turns a file path into a PathCoordinator;
 * OkioStorage keeps the single INSTANCE as its serializer.
 */
package app.storage;

import app.coordination.PathCoordinator;
import app.fs.Candidate2;
import app.fs.FileSystemHandle;
import app.pathutil.ActiveJob;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PathNameLambda extends Lambda implements Function2 {
    public static final PathNameLambda INSTANCE = new PathNameLambda(2);

    public PathNameLambda(int i) {
        super(i);
    }

    // Builds a coordinator keyed by the normalized path string.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Candidate2 candidate = (Candidate2) obj;
        FileSystemHandle tokenParser = (FileSystemHandle) obj2;
        Intrinsics.checkNotNullParameter(candidate, "path");
        // The second argument is only null-checked and otherwise ignored.
        Intrinsics.checkNotNullParameter(tokenParser, "<anonymous parameter 1>");
        // Two spellings of one file that normalize to the same text yield coordinators built from
        // the same string.
        return new PathCoordinator(ActiveJob.toPath(candidate.bytes.utf8(), true).bytes.utf8());
    }
}
