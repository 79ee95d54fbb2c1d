/*
 * Holds what one file-backed store needs: the file system, a path producer, the fixed
 * PathNameLambda coordinator builder and a lazily resolved absolute path. The path is checked and
 * normalized only on the first read of store.
 */
package app.storage;

import app.datastore.PathProducer;
import app.fs.MissingContext;
import app.pathutil.ActiveJob;
import app.runtime.RuntimeHelpers;

import java.util.LinkedHashSet;

import kotlin.Lazy;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class OkioStorage {
    /**
     * Static, so it is shared by every instance; removals happen under lock.
     */
    public static final LinkedHashSet activePaths = new LinkedHashSet();
    public static final ActiveJob lock = new ActiveJob();
    public final MissingContext fileSystem;
    public final PathProducer producePath;
    public final Function2 serializer;
    public final Lazy store;

    public OkioStorage(MissingContext missingContext, PathProducer producePath) {
        PathNameLambda pathNameLambda = PathNameLambda.INSTANCE;
        Intrinsics.checkNotNullParameter(missingContext, "fileSystem");
        this.fileSystem = missingContext;
        this.serializer = pathNameLambda;
        this.producePath = producePath;
        this.store = RuntimeHelpers.lazy(new StoragePathInitializer(this, 0));
    }
}
