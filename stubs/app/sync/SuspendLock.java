// Stands in for kotlinx.coroutines.sync.Mutex under the invented name the app files use.
package app.sync;

public interface SuspendLock extends kotlinx.coroutines.sync.Mutex {
}
