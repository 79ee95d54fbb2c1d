// Stand-in for androidx.compose.animation.AnimatedContentTransitionScope (i = slideIntoContainer, h = slideOutOfContainer): transitions have no effect, content changes at once;
// a = its transition, b/c = the content alignment and layout direction of the last settled state, f = the animated size (none runs).
package s;

public class m_2 extends g_2 {
    public final t.r0_2 a;
    public final Object contentAlignment;
    public final Object layoutDirection;
    public Object b;
    public Object c;
    public Object f;

    public m_2(t.r0_2 transition, Object contentAlignment, Object layoutDirection) {
        this.a = transition;
        this.contentAlignment = contentAlignment;
        this.layoutDirection = layoutDirection;
        this.b = contentAlignment;
        this.c = layoutDirection;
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
