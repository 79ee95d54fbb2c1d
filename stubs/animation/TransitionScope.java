// Stand-in for androidx.compose.animation.AnimatedContentScope under an invented name (s.g_2 is one).
package animation;

public interface TransitionScope {
}
