// Stands in for androidx.activity.compose.ActivityResultLauncherHolder under its minified name
// (a = the registered launcher, set once the registry has registered the contract).
package c;

public final class a_2 {
    public activity.ResultLauncher<Object> a;

    public void launch(Object input) {
        if (a == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
        a.launch(input);
    }

    public void unregister() {
        if (a == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
        a.unregister();
    }
}
