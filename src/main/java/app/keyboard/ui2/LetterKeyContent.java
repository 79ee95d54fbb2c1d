package app.keyboard.ui2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScreenTree;

import functions.ActionCallback;
import interaction.InteractionSource;

/**
 * The face of one letter key (KeySymbols.LetterKey hands it to KeyPressText), in its plainest
 * working form: the letter as a button that taps the key (the manual drag start: the touch
 * consumer or the plain tap), and, where the key has a swipe-up symbol, that symbol as a button
 * that runs the swipe up (the manual drag end). The other captured values are the key's press
 * visuals and geometry.
 */
public final class LetterKeyContent implements C3.d_2 {
    public final ActionCallback longPress;
    public final boolean showSymbolOnPress;
    public final String keyTag;
    public final InteractionSource interactionSource;
    public final ActionCallback manualDragEnd;
    public final ActionCallback manualDragStart;
    public final float typingAreaScale;
    public final ActionCallback primaryTap;
    public final ActionCallback swipeUp;
    public final ActionCallback longPressWiredForDoubleTap;
    public final String letterLabel;
    public final LetterKeyGeometry lastGeometry;
    public final KeyDragState drag;
    public final float keyHgap;
    public final float keyVgap;
    public final float typingAreaHeight;
    public final MutableState keyPressedVisual;
    public final MutableState isSwipeUpArmed;
    public final String symbolLabel;
    public final boolean shifted;
    public final boolean supportsSwipeSymbol;
    public final long labelTextSize;

    public LetterKeyContent(ActionCallback longPress, boolean showSymbolOnPress, String keyTag,
            InteractionSource interactionSource, ActionCallback manualDragEnd, ActionCallback manualDragStart,
            float typingAreaScale, ActionCallback primaryTap, ActionCallback swipeUp,
            ActionCallback longPressWiredForDoubleTap, String letterLabel, LetterKeyGeometry lastGeometry,
            KeyDragState drag, float keyHgap, float keyVgap, float typingAreaHeight, MutableState keyPressedVisual,
            MutableState isSwipeUpArmed, String symbolLabel, boolean shifted, boolean supportsSwipeSymbol,
            long labelTextSize) {
        this.longPress = longPress;
        this.showSymbolOnPress = showSymbolOnPress;
        this.keyTag = keyTag;
        this.interactionSource = interactionSource;
        this.manualDragEnd = manualDragEnd;
        this.manualDragStart = manualDragStart;
        this.typingAreaScale = typingAreaScale;
        this.primaryTap = primaryTap;
        this.swipeUp = swipeUp;
        this.longPressWiredForDoubleTap = longPressWiredForDoubleTap;
        this.letterLabel = letterLabel;
        this.lastGeometry = lastGeometry;
        this.drag = drag;
        this.keyHgap = keyHgap;
        this.keyVgap = keyVgap;
        this.typingAreaHeight = typingAreaHeight;
        this.keyPressedVisual = keyPressedVisual;
        this.isSwipeUpArmed = isSwipeUpArmed;
        this.symbolLabel = symbolLabel;
        this.shifted = shifted;
        this.supportsSwipeSymbol = supportsSwipeSymbol;
        this.labelTextSize = labelTextSize;
    }

    @Override
    public final Object k(Object composer, Object changed) {
        ScreenTree.add("button", this.letterLabel).onClick = C0.Nodes.action(this.manualDragStart);
        if (this.supportsSwipeSymbol) {
            ScreenTree.add("button", this.symbolLabel).onClick = C0.Nodes.action(this.manualDragEnd);
        }
        return kotlin.Unit.INSTANCE;
    }
}
