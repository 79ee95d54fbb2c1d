// Stand-in for okio's internal Path.rootLength() (the length of the path's root, -1 for a relative path) under the invented name app.fsutil.CandidateComparator.
package app.fsutil;

import app.fs.Candidate2;

public final class CandidateComparator {
    private CandidateComparator() {
    }

    public static int rootLength(Candidate2 path) {
        okio.Path root = path.path.getRoot();
        return root == null ? -1 : root.toString().length();
    }
}
