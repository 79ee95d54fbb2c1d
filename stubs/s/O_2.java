// Stand-in for androidx.compose.animation.SizeTransform: a = clip (whether content is clipped to the animated size).
package s;

public final class O_2 {
    public final boolean a;

    public O_2(boolean clip) {
        this.a = clip;
    }
}
