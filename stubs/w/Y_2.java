// Stand-in for androidx.compose.foundation.gestures.FlingBehavior: how a scroller settles after a fling (none arrives under the stand-in).
package w;

public interface Y_2 {
}
