// Stand-in for androidx.compose.animation's AnimatedContent SizeModifier: the element that sizes the content to its
// animated size; as the size animation jumps, the content keeps its measured size.
package s;

public final class k_2 implements d0.q_2 {
    public final m_2 scope;
    public final Object sizeAnimation;
    public final androidx.compose.runtime.State sizeTransform;

    public k_2(m_2 scope, Object sizeAnimation, androidx.compose.runtime.State sizeTransform) {
        this.scope = scope;
        this.sizeAnimation = sizeAnimation;
        this.sizeTransform = sizeTransform;
    }
}
