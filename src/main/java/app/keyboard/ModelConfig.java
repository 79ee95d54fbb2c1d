package app.keyboard;

import android.content.Context;
import android.widget.FrameLayout;

import app.focus.FocusEvent;
import app.focus.FocusOwner;
import app.geometry.FocusTarget;
import app.graphics.RectConversions;
import app.vector.ActionSet;

/**
 * The Compose host view of the keyboard (its owner view, under the R8 name the lambda bags cast
 * it to): a plain view group here, since Compose is the no-drawing stand-in. PropertyAccessor mode 0
 * reads its layout direction; the focus owner's callbacks are its members as the bags reference
 * them: the end-of-apply listeners (ActionDispatcher 0), the focus search among its children
 * (ActionDispatcher 1), the focus request for the owner (ActionHandler 0), clearing focus
 * (BackgroundTask 1) and the focused bounds (BackgroundTask 2).
 */
public class ModelConfig extends FrameLayout {
    /** Listeners run once the composition's changes are applied. */
    public final ActionSet applyCallbacks = new ActionSet();

    /** The stand-in composition holds no focusable nodes, so nothing in it is focused. */
    private final FocusOwner focusOwner = () -> null;

    public ModelConfig(Context context) {
        super(context);
    }

    public FocusOwner getFocusOwner() {
        return focusOwner;
    }

    /** The focused node's bounds in this view, or null. */
    public FocusTarget focusedBounds() {
        return focusOwner.getFocusRect();
    }

    /** Asks for focus on the owner view (View.FocusDirection hides the stand-in's short name here), in the direction and from the bounds when given. */
    public static boolean matches(ModelConfig owner, FocusEvent direction, FocusTarget previouslyFocused) {
        Integer viewDirection = direction == null ? null : app.focus.FocusDirection.toViewDirection(direction.value);
        return app.focus.FocusDirection.requestFocus(owner, viewDirection, previouslyFocused == null ? null : RectConversions.toAndroidRect(previouslyFocused));
    }
}
