// Stands in for an R8 outline of androidx.compose.ui.draw.ClipKt (Modifier.clip(shape)) under an invented name: the same clip step as W2.p0_2.z.
package app.ui2;

public final class ModifierSupport {
    private ModifierSupport() {
    }

    public static d0.q_2 withBackground(d0.q_2 modifier, Object shape) {
        return W2.p0_2.z(modifier, shape);
    }
}
