// Stand-in for okio.FileSystem (OkioStorage's fileSystem) under the invented name app.fs.MissingContext: hands every call on to a real okio FileSystem.
package app.fs;

public class MissingContext extends FileSystemHandle {
    public MissingContext(okio.FileSystem delegate) {
        super(delegate);
    }
}
