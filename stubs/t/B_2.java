// Stand-in for androidx.compose.animation.core.FloatAnimationSpec.
package t;

public interface B_2 {
}
