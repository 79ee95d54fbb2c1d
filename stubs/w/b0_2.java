// Stand-in for androidx.compose.foundation.gestures.Orientation.
package w;

public enum b0_2 {
    Vertical,
    Horizontal
}
