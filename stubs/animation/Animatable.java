// Stand-in for androidx.compose.animation.core.Animatable under an invented name (the class every Animatable(Float) here is made of).
package animation;

@SuppressWarnings("rawtypes")
public class Animatable extends androidx.compose.animation.core.Animatable {
    public Animatable(float initialValue) {
        super(initialValue, null, null);
    }
}
