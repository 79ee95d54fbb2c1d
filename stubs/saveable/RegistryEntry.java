// Stand-in for androidx.compose.runtime.saveable.SaveableStateRegistry.Entry (removeCallRecord = unregister).
package saveable;

public interface RegistryEntry {
    void removeCallRecord();
}
