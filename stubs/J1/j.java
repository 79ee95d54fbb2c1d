// Stands in for androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult under its minified name
// (a = runStopOrDisposeEffect).
package J1;

public interface j {
    void a();
}
