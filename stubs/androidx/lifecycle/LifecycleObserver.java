// Stands in for androidx.lifecycle.LifecycleObserver (lifecycle-common): the marker of every lifecycle observer.
package androidx.lifecycle;

public interface LifecycleObserver {
}
