// Stands in for Compose's per-window secure-flag count under an invented name: how many effects hold
// FLAG_SECURE on a window.
package app.window;

public final class WindowFlagCounter {
    public int count;
}
