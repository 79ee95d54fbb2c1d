/*
 * Holds every argument of one KeySymbols.LetterKey call and replays that call whenever k is
 * invoked with a composer. All twenty fields are final and set once in the constructor, so each
 * replay uses the same text, callbacks, geometry, size and color values. Only the composer and the
 * recomputed change masks differ between calls.
 */
package app.keyboard.ui2;

import kotlin.jvm.functions.Function1;

public final class SymbolPickerSheet implements C3.d_2 {
    public final String text;
    public final String secondaryText;
    public final C3.a_2 onClick;
    public final C3.a_2 onLongClick;
    public final String description;
    public final float textSize;
    public final d0.q_2 modifier;
    public final float cornerRadius;
    public final C3.a_2 onRelease;
    public final boolean expanded;
    public final boolean checked;
    public final boolean enabled;
    public final long color;
    public final LetterKeyGeometry geometry;
    public final Function1 onSwipe;
    public final float width;
    public final float height;
    /**
     * The values changed, changed1 and defaults are the mask arguments forwarded to LetterKey; k
     * adjusts the first two before forwarding them.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public SymbolPickerSheet(String text, String secondaryText, C3.a_2 onClick, C3.a_2 onLongClick, String description, float textSize, d0.q_2 modifier, float cornerRadius, C3.a_2 onRelease, boolean expanded, boolean checked, boolean enabled, long color, LetterKeyGeometry geometry, Function1 onSwipe, float width, float height, int changed, int changed1, int defaults) {
        this.text = text;
        this.secondaryText = secondaryText;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.description = description;
        this.textSize = textSize;
        this.modifier = modifier;
        this.cornerRadius = cornerRadius;
        this.onRelease = onRelease;
        this.expanded = expanded;
        this.checked = checked;
        this.enabled = enabled;
        this.color = color;
        this.geometry = geometry;
        this.onSwipe = onSwipe;
        this.width = width;
        this.height = height;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object k(Object composerArg, Object changedArg) {
        R.p_2 composer = (R.p_2) composerArg;
        // The low bit of changed is forced on before R.d_2.e0 transforms it; for example, a stored
        // 6 is sent on as R.d_2.e0(7). changed1 goes through R.d_2.e0 unmodified, defaults is
        // passed as is, and the second argument of k is ignored.
        int updatedChanged = R.d_2.e0(changed | 1);
        int updatedChanged1 = R.d_2.e0(changed1);
        float height = this.height;
        int defaults = this.defaults;
        KeySymbols.LetterKey(text, secondaryText, onClick, onLongClick, description, textSize, modifier, cornerRadius, onRelease, expanded, checked, this.enabled, color, geometry, onSwipe, width, height, composer, updatedChanged, updatedChanged1, defaults);
        return kotlin.Unit.INSTANCE;
    }
}
