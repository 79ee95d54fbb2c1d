// Stand-in for androidx.compose.animation.core.TweenSpec under an invented name (the class every tween here is made of).
package animation;

@SuppressWarnings("rawtypes")
public class TweenSpec extends androidx.compose.animation.core.TweenSpec {
    public TweenSpec(int durationMillis, int delay, Object easing) {
        super(durationMillis, delay, easing);
    }
}
