/*
 * Holds every callback, modifier and layout spec of a keyboard surface and replays them into one
 * of two composables when k is called with a composer. The constructor that runs sets variant. The
 * one taking a KeyboardGestureSpec sets 0 and leads to KeyboardLayout.Keyboard; the one taking an
 * extra C3.a_2 sets 1 and leads to ComposeKeyboardLayout.InputToolbar. The shared field extra
 * holds whichever of those two values was given, and k casts it back according to variant. Both
 * paths pass the stored change flags through R.d_2.e0 before the call.
 */
package app.keyboard.ui2;

import app.actions.Action;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GestureKeyHandler implements C3.d_2 {
    /**
     * Set only by the constructors: 1 by the first and 0 by the second. k treats every value other
     * than 0 as it treats 1.
     */
    public final int variant;
    public final Function1 onKeyTap;
    public final C3.a_2 onShiftTap;
    public final C3.a_2 onShiftLongPress;
    public final Function1 onSymbolTap;
    public final C3.a_2 onSpace;
    public final C3.a_2 onEnter;
    public final C3.a_2 onDelete;
    public final C3.a_2 onTab;
    public final Action onAction;
    public final C3.a_2 onSwipe;
    /**
     * Holds a KeyboardGestureSpec when variant is 0 and a C3.a_2 when variant is 1; reading it
     * with the other cast throws ClassCastException.
     */
    public final Object extra;
    public final d0.q_2 modifier;
    public final QuickPanelLayoutSpec layoutSpec;
    /**
     * Flags forwarded to the target composable; k sets their lowest bit before passing them on.
     */
    public final int changed;
    /**
     * Passed through R.d_2.e0 as stored, without the extra bit.
     */
    public final int changedMask;

    /**
     * Variant 1. onTab comes before onAction here, matching the InputToolbar argument order.
     */
    public GestureKeyHandler(Function1 onKeyTap, C3.a_2 onShiftTap, C3.a_2 onShiftLongPress, Function1 onSymbolTap, C3.a_2 onSpace, C3.a_2 onEnter, C3.a_2 onDelete, C3.a_2 onTab, Action onAction, C3.a_2 onSwipe, C3.a_2 extra, d0.q_2 modifier, QuickPanelLayoutSpec layout, int changed, int changedMask) {
        this.variant = 1;
        this.onKeyTap = onKeyTap;
        this.onShiftTap = onShiftTap;
        this.onShiftLongPress = onShiftLongPress;
        this.onSymbolTap = onSymbolTap;
        this.onSpace = onSpace;
        this.onEnter = onEnter;
        this.onDelete = onDelete;
        this.onTab = onTab;
        this.onAction = onAction;
        this.onSwipe = onSwipe;
        this.extra = extra;
        this.modifier = modifier;
        this.layoutSpec = layout;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    /**
     * Variant 0. onAction comes before onTab, as in the Keyboard call, and the gesture spec is
     * stored in extra.
     */
    public GestureKeyHandler(Function1 onKeyTap, C3.a_2 onShiftTap, C3.a_2 onShiftLongPress, Function1 onSymbolTap, C3.a_2 onSpace, C3.a_2 onEnter, C3.a_2 onDelete, Action onAction, C3.a_2 onTab, C3.a_2 onSwipe, d0.q_2 modifier, QuickPanelLayoutSpec quickPanelLayoutSpec, KeyboardGestureSpec keyboardGestureSpec, int changed, int changedMask) {
        this.variant = 0;
        this.onKeyTap = onKeyTap;
        this.onShiftTap = onShiftTap;
        this.onShiftLongPress = onShiftLongPress;
        this.onSymbolTap = onSymbolTap;
        this.onSpace = onSpace;
        this.onEnter = onEnter;
        this.onDelete = onDelete;
        this.onAction = onAction;
        this.onTab = onTab;
        this.onSwipe = onSwipe;
        this.modifier = modifier;
        this.layoutSpec = quickPanelLayoutSpec;
        this.extra = keyboardGestureSpec;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object k(Object p0, Object p1) {
        switch (this.variant) {
            case 0: {
                ((Number) p1).intValue();
                // p1 must be a Number or the cast above throws. The stored flags get their lowest
                // bit set before e0, so changed = 4 is sent as e0(5).
                int changedFlags = R.d_2.e0(this.changed | 1);
                int changedMaskFlags = R.d_2.e0(this.changedMask);
                Function1 onKeyTap = this.onKeyTap;
                C3.a_2 onShiftTap = this.onShiftTap;
                C3.a_2 onShiftLongPress = this.onShiftLongPress;
                Function1 onSymbolTap = this.onSymbolTap;
                C3.a_2 onSpace = this.onSpace;
                C3.a_2 onEnter = this.onEnter;
                C3.a_2 onDelete = this.onDelete;
                Action onAction = this.onAction;
                C3.a_2 onTab = this.onTab;
                C3.a_2 onSwipe = this.onSwipe;
                d0.q_2 modifier = this.modifier;
                QuickPanelLayoutSpec quickPanelLayoutSpec = this.layoutSpec;
                KeyboardGestureSpec keyboardGestureSpec = (KeyboardGestureSpec) this.extra;
                // The composer p0 and the two computed flag words follow the thirteen stored
                // values.
                KeyboardLayout.Keyboard(onKeyTap, onShiftTap, onShiftLongPress, onSymbolTap, onSpace, onEnter, onDelete, onAction, onTab, onSwipe, modifier, quickPanelLayoutSpec, keyboardGestureSpec, (R.p_2) p0, changedFlags, changedMaskFlags);
                return Unit.INSTANCE;
            }
            default: {
                ((Number) p1).intValue();
                int changedFlags = R.d_2.e0(this.changed | 1);
                int changedMaskFlags = R.d_2.e0(this.changedMask);
                Function1 onKeyTap = this.onKeyTap;
                C3.a_2 onShiftTap = this.onShiftTap;
                C3.a_2 onShiftLongPress = this.onShiftLongPress;
                Function1 onSymbolTap = this.onSymbolTap;
                C3.a_2 onSpace = this.onSpace;
                C3.a_2 onEnter = this.onEnter;
                C3.a_2 onDelete = this.onDelete;
                Action onAction = this.onAction;
                C3.a_2 onTab = this.onTab;
                C3.a_2 onSwipe = this.onSwipe;
                d0.q_2 modifier = this.modifier;
                QuickPanelLayoutSpec quickPanelLayoutSpec = this.layoutSpec;
                // Only a variant-1 instance stores a C3.a_2 in extra, so this cast holds while
                // variant keeps its two constructor-set values.
                C3.a_2 extra = (C3.a_2) this.extra;
                // InputToolbar takes onTab before onAction and extra before modifier, unlike the
                // Keyboard call above.
                ComposeKeyboardLayout.InputToolbar(onKeyTap, onShiftTap, onShiftLongPress, onSymbolTap, onSpace, onEnter, onDelete, onTab, onAction, onSwipe, extra, modifier, quickPanelLayoutSpec, (R.p_2) p0, changedFlags, changedMaskFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
