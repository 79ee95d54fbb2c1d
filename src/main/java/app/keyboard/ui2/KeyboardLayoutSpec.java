/*
 * Immutable value that bundles the keyboard panel height with the voice layout, four
 * QuickPanelLayoutSpec variants and the gesture spec, compared by value. equals checks all seven
 * parts. hashCode folds in the panel height, the five nested specs and the gestures'
 * letterSwipeUpThreshold with a multiply-by-31 chain. toString lists every part.
 */
package app.keyboard.ui2;

import hashing.HashHelper;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardLayoutSpec {
    public final float panelHeight;
    public final VoiceKeyboardLayoutSpec voice;
    public final QuickPanelLayoutSpec quickPanel;
    public final QuickPanelLayoutSpec quickPanelNumbers;
    public final QuickPanelLayoutSpec fullKeyboard;
    public final QuickPanelLayoutSpec nineGrid;
    public final KeyboardGestureSpec gestures;

    public KeyboardLayoutSpec(float panelHeight, VoiceKeyboardLayoutSpec voice, QuickPanelLayoutSpec quickPanel, QuickPanelLayoutSpec quickPanelNumbers, QuickPanelLayoutSpec fullKeyboard, QuickPanelLayoutSpec nineGrid, KeyboardGestureSpec gestures) {
        // Only gestures is checked, so a null gestures throws at construction. The other objects
        // go unchecked, yet equals and hashCode call methods on them directly.
        Intrinsics.checkNotNullParameter(gestures, "gestures");
        this.panelHeight = panelHeight;
        this.voice = voice;
        this.quickPanel = quickPanel;
        this.quickPanelNumbers = quickPanelNumbers;
        this.fullKeyboard = fullKeyboard;
        this.nineGrid = nineGrid;
        this.gestures = gestures;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyboardLayoutSpec)) {
            return false;
        }
        KeyboardLayoutSpec keyboardLayoutSpec = (KeyboardLayoutSpec) other;
        // panelHeight is compared through X0.e_2.a, not ==. The nested specs use their own equals,
        // and gestures goes through Intrinsics.areEqual.
        if (!X0.e_2.a(this.panelHeight, keyboardLayoutSpec.panelHeight) || !this.voice.equals(keyboardLayoutSpec.voice) || !this.quickPanel.equals(keyboardLayoutSpec.quickPanel) || !this.quickPanelNumbers.equals(keyboardLayoutSpec.quickPanelNumbers) || !this.fullKeyboard.equals(keyboardLayoutSpec.fullKeyboard) || !this.nineGrid.equals(keyboardLayoutSpec.nineGrid) || !Intrinsics.areEqual(this.gestures, keyboardLayoutSpec.gestures)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Reading from the inside out: start with Float.hashCode(panelHeight) * 31 and add voice's
        // hash. Then, for quickPanel, quickPanelNumbers, fullKeyboard and nineGrid in turn,
        // multiply by 31 and add that spec's hash. Finally multiply by 31 and add the hash of
        // gestures.letterSwipeUpThreshold rather than of gestures itself.
        return Float.hashCode(this.gestures.letterSwipeUpThreshold) + ((this.nineGrid.hashCode() + ((this.fullKeyboard.hashCode() + ((this.quickPanelNumbers.hashCode() + ((this.quickPanel.hashCode() + ((this.voice.hashCode() + (Float.hashCode(this.panelHeight) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        // panelHeight is rendered with X0.e_2.b rather than printed as a raw float.
        return HashHelper.startBuilder("KeyboardLayoutSpec(panelHeight=", X0.e_2.b(this.panelHeight), ", voice=").append(this.voice).append(", quickPanel=").append(this.quickPanel).append(", quickPanelNumbers=").append(this.quickPanelNumbers).append(", fullKeyboard=").append(this.fullKeyboard).append(", nineGrid=").append(this.nineGrid).append(", gestures=").append(this.gestures).append(")").toString();
    }
}
