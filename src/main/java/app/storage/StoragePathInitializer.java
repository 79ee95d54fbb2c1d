/*
 * Supplies two deferred actions for an OkioStorage, picked by kind: resolving its path and
 * removing that path from the shared active set.
 */
package app.storage;

import app.fs.Candidate2;
import app.fsutil.CandidateComparator;
import app.pathutil.ActiveJob;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoragePathInitializer extends Lambda implements Function0 {
    public final int kind;
    public final OkioStorage storage;

    public StoragePathInitializer(OkioStorage okioStorage, int i) {
        super(0);
        this.kind = i;
        this.storage = okioStorage;
    }

    // Kind 0 resolves the normalized absolute path; any other kind releases the path from the active set.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                OkioStorage okioStorage = this.storage;
                Candidate2 candidate = (Candidate2) okioStorage.producePath.invoke();
                // A relative result, for example data/store.pb, fails with a message that names
                // the producer and the path it returned.
                if (CandidateComparator.rootLength(candidate) == -1) {
                    throw new IllegalStateException(("OkioStorage requires absolute paths, but did not get an absolute path from producePath = " + okioStorage.producePath + ", instead got " + candidate).toString());
                }
                return ActiveJob.toPath(candidate.bytes.utf8(), true);
            default:
                ActiveJob activeJob = OkioStorage.lock;
                OkioStorage okioStorage2 = this.storage;
                // The set is static and shared by all storages, so changes to it are serialized on
                // the common lock.
                synchronized (activeJob) {
                    // Reading store here resolves the path if it was never read before, which can
                    // throw the absolute-path error above.
                    OkioStorage.activePaths.remove(((Candidate2) okioStorage2.store.getValue()).bytes.utf8());
                }
                return Unit.INSTANCE;
        }
    }
}
