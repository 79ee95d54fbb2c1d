// Stand-in for okio.FileSystem (the file system DataStore's coordinator producer is handed) under the invented name app.fs.FileSystemHandle: hands every call on to a real okio FileSystem.
package app.fs;

public class FileSystemHandle extends okio.ForwardingFileSystem {
    public FileSystemHandle(okio.FileSystem delegate) {
        super(delegate);
    }
}
