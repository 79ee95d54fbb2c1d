// Stands in for androidx.activity.compose.ManagedActivityResultLauncher under its minified name
// (f0 = launch through the holder of the registered launcher).
package c;

public final class i_2 extends app.progress.ConfigFileSaver {
    public final a_2 launcher;

    public i_2(a_2 launcher) {
        this.launcher = launcher;
    }

    public final void f0(Object input) {
        launcher.launch(input);
    }

    @Override
    public void launch(Object input) {
        launcher.launch(input);
    }

    @Override
    public void unregister() {
        throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult");
    }
}
