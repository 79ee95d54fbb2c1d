// Stand-in for okio's Path.Companion (toPath(String, normalize), as app.fs.Candidate2) and DataStore's Synchronizer (the lock object OkioStorage's active-file set is guarded by) under the invented name app.pathutil.ActiveJob.
package app.pathutil;

import app.fs.Candidate2;

public final class ActiveJob {
    /** String.toPath(normalize) */
    public static Candidate2 toPath(String path, boolean normalize) {
        return new Candidate2(okio.Path.get(path, normalize));
    }
}
