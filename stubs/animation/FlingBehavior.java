// Stand-in for androidx.compose.animation.core.DecayAnimationSpec under an invented name (t.w_2 is one).
package animation;

public interface FlingBehavior {
}
