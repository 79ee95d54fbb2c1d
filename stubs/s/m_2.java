// Stand-in for androidx.compose.animation.AnimatedContentTransitionScope (i = slideIntoContainer, h = slideOutOfContainer): transitions have no effect, content changes at once.
package s;

public class m_2 extends g_2 {
    public final Object a;
    public final Object contentAlignment;
    public final Object layoutDirection;

    public m_2(Object transition, Object contentAlignment, Object layoutDirection) {
        this.a = transition;
        this.contentAlignment = contentAlignment;
        this.layoutDirection = layoutDirection;
    }

    /** slideIntoContainer(towards, animationSpec): an enter transition (none runs). */
    public static Object i(m_2 scope, int towards, Object animationSpec) {
        return animationSpec;
    }

    /** slideOutOfContainer(towards, animationSpec): an exit transition (none runs). */
    public static Object h(m_2 scope, int towards, Object animationSpec) {
        return animationSpec;
    }
}
