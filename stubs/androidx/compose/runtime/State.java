// Stand-in for androidx.compose.runtime.State: a value read by composables (reads tie the state to the composing screen).
package androidx.compose.runtime;

public interface State<T> {
    T getValue();
}
