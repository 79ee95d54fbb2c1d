// Stand-in for androidx.compose.animation.AnimatedVisibilityScope / AnimatedContentScope: the receiver of animated content (a is the one instance).
package s;

public class g_2 implements animation.TransitionScope, animation.ReplayCache {
    public static final g_2 a = new g_2();
}
