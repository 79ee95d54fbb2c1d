/*
 * Three states held by MemoryState's recovery field.
 */
package app.settings;

public enum SyncStatus {
    Pending,
    Failed,
    Complete
}
