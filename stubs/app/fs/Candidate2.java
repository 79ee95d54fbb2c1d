// Stand-in for okio.Path under the invented name app.fs.Candidate2: the real Path with its bytes field (the UTF-8 path string).
package app.fs;

public final class Candidate2 {
    public final okio.Path path;
    /** Path.bytes */
    public final okio.ByteString bytes;

    public Candidate2(okio.Path path) {
        this.path = path;
        this.bytes = okio.ByteString.encodeUtf8(path.toString());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Candidate2 && ((Candidate2) other).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
