// Stand-in for androidx.compose.foundation.lazy.layout.LocalPinnableContainer under an invented name.
package uiplatform;

public final class LocalPins {
    public static final R.R0_2 localPinnableHandle = new R.R0_2(() -> null);

    private LocalPins() {
    }
}
