// Stand-in for androidx.compose.foundation.gestures.DefaultFlingBehavior under an invented name: a fling with its decay (nothing scrolls here).
package gestures;

import animation.FlingBehavior;

public final class DefaultScrollModifier implements ScrollModifier {
    public final FlingBehavior decay;

    public DefaultScrollModifier(FlingBehavior decay) {
        this.decay = decay;
    }
}
