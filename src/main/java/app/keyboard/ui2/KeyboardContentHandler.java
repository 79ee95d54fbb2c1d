/*
 * Captures a composable call's arguments at construction and replays them when k receives a
 * composer; the stored change flags get their lowest bit and pass through R.d_2.e0. Which
 * constructor ran decides the variant. k casts each untyped slot back to the type that constructor
 * stored, so how k reads a slot must match how that constructor wrote it. p1 only has to be a
 * Number.
 */
package app.keyboard.ui2;

import java.util.List;

import app.backup.ImportFlowState;
import app.ui2.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Two composable calls share this class. Variant 0 calls KeyboardLayout.LetterRow and variant 1
 * calls StoreUpdate.ImportWizard. The fields are untyped slots whose meaning depends on the
 * variant.
 */
public final class KeyboardContentHandler implements C3.d_2 {
    public final int variant;
    /**
     * Holds the List of keys for variant 0 and the ImportFlowState for variant 1.
     */
    public final Object content;
    public final C3.a_2 onClick;
    public final Function1 onLongPress;
    public final Function1 onSwipe;
    /**
     * Holds a LockState for variant 0.
     */
    public final Object state;
    public final C3.a_2 onTap;
    /**
     * Holds a QuickPanelLayoutSpec for variant 0.
     */
    public final Object layout;
    /**
     * Holds a KeyboardGestureSpec for variant 0.
     */
    public final Object gestures;
    /**
     * Stored as the caller gave it; k adds the lowest bit, so 6 is sent as e0(7).
     */
    public final int changed;

    /**
     * Variant 0. The parameter order differs from the field order: onTap follows onClick and the
     * two Function1 callbacks come last, the same order LetterRow receives them in.
     */
    public KeyboardContentHandler(List list, LockState lockState, C3.a_2 onClick, C3.a_2 onTap, QuickPanelLayoutSpec layout, KeyboardGestureSpec keyboardGestureSpec, Function1 onLongPress, Function1 onSwipe, int changed) {
        this.variant = 0;
        this.content = list;
        this.state = lockState;
        this.onClick = onClick;
        this.onTap = onTap;
        this.layout = layout;
        this.gestures = keyboardGestureSpec;
        this.onLongPress = onLongPress;
        this.onSwipe = onSwipe;
        this.changed = changed;
    }

    /**
     * In this variant, state and layout hold Function1 callbacks and gestures holds a C3.a_2. The
     * field names do not describe these values; only their position in the ImportWizard call
     * matters.
     */
    public KeyboardContentHandler(ImportFlowState importFlowState, C3.a_2 onClick, Function1 onLongPress, Function1 onSwipe, Function1 state, C3.a_2 onTap, Function1 layout, C3.a_2 gestures, int changed) {
        this.variant = 1;
        this.content = importFlowState;
        this.onClick = onClick;
        this.onLongPress = onLongPress;
        this.onSwipe = onSwipe;
        this.state = state;
        this.onTap = onTap;
        this.layout = layout;
        this.gestures = gestures;
        this.changed = changed;
    }

    @Override
    public final Object k(Object p0, Object p1) {
        switch (this.variant) {
            case 0: {
                ((Number) p1).intValue();
                int changedFlags = R.d_2.e0(this.changed | 1);
                List items = (List) this.content;
                LockState lockState = (LockState) this.state;
                C3.a_2 onClick = this.onClick;
                C3.a_2 onTap = this.onTap;
                QuickPanelLayoutSpec quickPanelLayoutSpec = (QuickPanelLayoutSpec) this.layout;
                KeyboardGestureSpec keyboardGestureSpec = (KeyboardGestureSpec) this.gestures;
                Function1 onLongPress = this.onLongPress;
                Function1 onSwipe = this.onSwipe;
                // LetterRow receives items, the lock state, the two C3.a_2 callbacks, the two
                // specs and then the two Function1 callbacks, followed by the composer and the
                // flags.
                KeyboardLayout.LetterRow(items, lockState, onClick, onTap, quickPanelLayoutSpec, keyboardGestureSpec, onLongPress, onSwipe, (R.p_2) p0, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                ((Number) p1).intValue();
                int changedFlags = R.d_2.e0(this.changed | 1);
                // Kept as Object and cast only at the call; a variant-1 instance always holds here
                // the ImportFlowState from its constructor.
                Object importFlowState = this.content;
                C3.a_2 onClick = this.onClick;
                Function1 onLongPress = this.onLongPress;
                Function1 onSwipe = this.onSwipe;
                Function1 state = (Function1) this.state;
                C3.a_2 onTap = this.onTap;
                Function1 layout = (Function1) this.layout;
                C3.a_2 gestures = (C3.a_2) this.gestures;
                // The eight stored values reach ImportWizard in constructor parameter order, so
                // reordering that constructor needs the same change here.
                app.ui2.StoreUpdate.ImportWizard((ImportFlowState) importFlowState, onClick, onLongPress, onSwipe, state, onTap, layout, gestures, (R.p_2) p0, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
