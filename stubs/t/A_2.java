// Stand-in for androidx.compose.animation.core.FiniteAnimationSpec (minified): the spec a seekable transition's
// animateTo is given; as every animation here jumps to its target, nothing reads it.
package t;

public interface A_2 {
}
