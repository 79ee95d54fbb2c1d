// Stands in for kotlin.io.FilePathComponents (internal in Kotlin, so a class of its own): a root and its segments.
package z3;

import java.io.File;
import java.util.List;
import java.util.Objects;

public final class c_2 {
    public final File root;
    public final List<File> segments;

    public c_2(File root, List<File> segments) {
        this.root = root;
        this.segments = segments;
    }

    public File getRoot() {
        return root;
    }

    public List<File> getSegments() {
        return segments;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c_2 && root.equals(((c_2) other).root) && segments.equals(((c_2) other).segments);
    }

    @Override
    public int hashCode() {
        return Objects.hash(root, segments);
    }

    @Override
    public String toString() {
        return "FilePathComponents(root=" + root + ", segments=" + segments + ')';
    }
}
