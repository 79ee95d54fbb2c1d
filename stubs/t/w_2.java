// Stand-in for androidx.compose.animation.core.DecayAnimationSpec (a fling's decay; flings end at once here).
package t;

public class w_2 implements animation.FlingBehavior {
}
