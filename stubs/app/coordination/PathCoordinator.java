// Stand-in for DataStore's SingleProcessCoordinator(filePath) under the invented name app.coordination.PathCoordinator: the in-process coordinator of androidx.datastore.core for one file.
package app.coordination;

public final class PathCoordinator extends androidx.datastore.core.InterProcessCoordinator {
    public final String filePath;

    public PathCoordinator(String filePath) {
        this.filePath = filePath;
    }
}
