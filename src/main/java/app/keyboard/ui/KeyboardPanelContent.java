/*
 * Composable content with two shapes, chosen by the constructor. Kind 0 renders
 * CandidateLayouts.languageKey from the visible and enabled flags, the dismiss action, a modifier
 * and an elevation. Kind 1 renders NineGridKt.CandidateChip for a CandidateSyllableRailItem.
 * target holds either the modifier or the item, depending on kind, and in both branches the saved
 * changed word is ORed with 0x1 and passed through R.d_2.e0.
 */
package app.keyboard.ui;

import app.callback.Action2;
import app.callback.ActionCallback;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

/** 重组时转发到模式切换或候选芯片。 */
public final class KeyboardPanelContent implements Action2 {
    public final int kind;
    public final Object target;
    public final boolean isVisible;
    public final ActionCallback onDismiss;
    public final float elevation;
    public final boolean enabled;
    public final int flags;

    /** kind 1 — 候选芯片。 */
    public KeyboardPanelContent(CandidateSyllableRailItem item, boolean isVisible, ActionCallback onDismiss, float elevation, boolean enabled, int changed) {
        this.kind = 1;
        this.target = item;
        this.isVisible = isVisible;
        this.onDismiss = onDismiss;
        this.elevation = elevation;
        this.enabled = enabled;
        this.flags = changed;
    }

    /** kind 0 — 模式切换。 */
    public KeyboardPanelContent(boolean isVisible, boolean enabled, ActionCallback onDismiss, Modifier modifier, float elevation, int changed) {
        this.kind = 0;
        this.isVisible = isVisible;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.target = modifier;
        this.elevation = elevation;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only kind 0 is matched explicitly, so every other kind value renders the chip.
        switch (kind) {
            case 0: {
                R.p_2 composer1 = (R.p_2) composer;
                ((Integer) changed).getClass();
                int $changed = R.d_2.e0(flags | 0x1);
                Modifier modifier = (Modifier) target;
                float f = elevation;
                // onDismiss is cast to C3.a_2 and target to d0.q_2 here; either cast throws if the
                // object does not implement that type.
                CandidateLayouts.languageKey(isVisible, enabled, (C3.a_2) onDismiss, (d0.q_2) modifier, f, composer1, $changed);
                break;
            }
            default: {
                R.p_2 composer1 = (R.p_2) composer;
                ((Integer) changed).intValue();
                int $changed = R.d_2.e0(flags | 0x1);
                CandidateSyllableRailItem candidateSyllableRailItem = (CandidateSyllableRailItem) target;
                float f = elevation;
                // Argument order differs from kind 0: elevation comes before enabled, and
                // onDismiss is passed as a reference to its invoke method rather than cast.
                NineGridKt.CandidateChip(candidateSyllableRailItem, isVisible, onDismiss::invoke, f, enabled, composer1, $changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
