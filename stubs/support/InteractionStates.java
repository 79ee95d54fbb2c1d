// Stand-in for androidx.compose.foundation.interaction.PressInteractionKt (collectIsPressedAsState) under the invented name
// support.InteractionStates: whether the source is pressed, as a state kept in this place of the composition. It stays false:
// the stand-in's clicks have no press phase.
package support;

public final class InteractionStates {
    private InteractionStates() {
    }

    public static runtime.ObservedState collectIsPressedAsState(Object interactionSource, Object composer, int changed) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        Object v = c.rememberedValue();
        if (!(v instanceof runtime.ObservedState)) {
            v = R.d_2.R(Boolean.FALSE, R.T_2.i);
            c.updateRememberedValue(v);
        }
        return (runtime.ObservedState) v;
    }
}
