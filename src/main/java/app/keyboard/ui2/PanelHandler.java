/*
 * Replays a stored composable call when k receives a composer. Variant 0 feeds a Facet and its
 * callbacks to SettingsComposables.modeSwitchBar; variant 1 feeds a key list, a lock state and
 * gesture handlers to KeyboardLayout.KeyRow. The fields are untyped, and the variant-1 constructor
 * puts its values in slots named for variant 0, so k must cast each slot to the type that
 * constructor stored. In both variants changed gets its lowest bit and passes through R.d_2.e0,
 * while changedMask is forwarded as stored.
 */
package app.keyboard.ui2;

import java.util.List;

import app.ime.ui.SettingsComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PanelHandler implements C3.d_2 {
    public final int variant;
    public final Object items;
    public final Object leading;
    public final Object trailing;
    public final Object onTap;
    public final Object modifier;
    /**
     * Typed as kotlin.Function so it can hold either the C3.a_2 of variant 0 or the Function1
     * key-tap handler of variant 1.
     */
    public final kotlin.Function extra;
    public final float rowHeight;
    public final int changed;
    public final int changedMask;

    public PanelHandler(Facet facet, C3.a_2 leading, C3.a_2 trailing, C3.a_2 onTap, d0.q_2 modifier, C3.a_2 extra, float rowHeight, int changed, int changedMask) {
        this.variant = 0;
        this.items = facet;
        this.leading = leading;
        this.trailing = trailing;
        this.onTap = onTap;
        this.modifier = modifier;
        this.extra = extra;
        this.rowHeight = rowHeight;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    /**
     * Variant 1 slot mapping: leading holds the LockState, trailing the QuickPanelLayoutSpec,
     * onTap the KeyboardGestureSpec, extra the tap handler and modifier the long-press handler.
     */
    public PanelHandler(List list, LockState lockState, float rowHeight, QuickPanelLayoutSpec navColumn, KeyboardGestureSpec keyboardGestureSpec, Function1 onKeyTap, Function1 onKeyLongPress, int changed, int changedMask) {
        this.variant = 1;
        this.items = list;
        this.leading = lockState;
        this.rowHeight = rowHeight;
        this.trailing = navColumn;
        this.onTap = keyboardGestureSpec;
        this.extra = onKeyTap;
        this.modifier = onKeyLongPress;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object k(Object p0, Object p1) {
        switch (this.variant) {
            case 0: {
                ((Number) p1).intValue();
                int changedFlags = R.d_2.e0(this.changed | 1);
                Facet facet = (Facet) this.items;
                C3.a_2 leading = (C3.a_2) this.leading;
                C3.a_2 trailing = (C3.a_2) this.trailing;
                C3.a_2 onTap = (C3.a_2) this.onTap;
                d0.q_2 modifier = (d0.q_2) this.modifier;
                C3.a_2 extra = (C3.a_2) this.extra;
                // rowHeight is the mode-switch bar height here and the key row height in variant
                // 1.
                float modeSwitchHeight = this.rowHeight;
                // In this class changedMask skips R.d_2.e0, unlike changed.
                int mask = this.changedMask;
                SettingsComposables.modeSwitchBar(facet, leading, trailing, onTap, modifier, extra, modeSwitchHeight, (R.p_2) p0, changedFlags, mask);
                return Unit.INSTANCE;
            }
            default: {
                ((Number) p1).intValue();
                int changedFlags = R.d_2.e0(this.changed | 1);
                List items = (List) this.items;
                LockState lockState = (LockState) this.leading;
                float keyRowHeight = this.rowHeight;
                QuickPanelLayoutSpec quickPanelLayoutSpec = (QuickPanelLayoutSpec) this.trailing;
                KeyboardGestureSpec keyboardGestureSpec = (KeyboardGestureSpec) this.onTap;
                Function1 onKeyTap = (Function1) this.extra;
                // The long-press handler comes from the modifier slot; casting it to d0.q_2 in
                // this branch would throw.
                Function1 onKeyLongPress = (Function1) this.modifier;
                int mask = this.changedMask;
                KeyboardLayout.KeyRow(items, lockState, keyRowHeight, quickPanelLayoutSpec, keyboardGestureSpec, onKeyTap, onKeyLongPress, (R.p_2) p0, changedFlags, mask);
                return Unit.INSTANCE;
            }
        }
    }
}
