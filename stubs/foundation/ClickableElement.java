// Stand-in for androidx.compose.foundation.ClickableElement under an invented name: the clickable element the screen tree reads (androidx.compose.foundation.ClickableElement).
package foundation;

import androidx.compose.runtime.ScreenNode;

public final class ClickableElement implements d0.q_2, C0.Nodes.Applies {
    private final androidx.compose.foundation.ClickableElement element;

    public ClickableElement(InteractionSource interactionSource, IndicationSpec indication, boolean enabled, geometry.SemanticRole role,
            gestures.ClickAction onClick) {
        this.element = new androidx.compose.foundation.ClickableElement(interactionSource, enabled, null, role, onClick, null);
    }

    @Override
    public void applyTo(ScreenNode node) {
        element.applyTo(node);
    }
}
