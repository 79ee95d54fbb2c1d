// Stand-in for androidx.compose.foundation.gestures.ScrollableState: what a scrollable modifier scrolls (no drag arrives under the stand-in).
package w;

public interface A0_2 {
}
