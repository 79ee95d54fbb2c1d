/*
 * Provides the single default layout spec and two helpers that derive new QuickPanelLayoutSpec
 * values from a given one through QuickPanelLayoutSpec.copy.
 */
package app.keyboard.ui2;

import kotlin.jvm.internal.Intrinsics;

public abstract class KeyboardLayouts {
    public static final KeyboardLayoutSpec DEFAULT;

    static {
        // 264 is both the overall panel height and the first argument of all four quick panel
        // specs. quickPanel and fullKeyboard are built from identical values, as are
        // quickPanelNumbers and nineGrid; the two pairs differ only in their eighth and twelfth
        // arguments.
        float keyboardPanelHeight = 264.0f;
        DEFAULT = new KeyboardLayoutSpec(keyboardPanelHeight, new VoiceKeyboardLayoutSpec(4.0f, 48.0f, 4.0f, 32.0f, 0.0f, 96.0f, 108.0f, 41.0f, 144.0f, 16.0f, 48.0f, 4.0f), new QuickPanelLayoutSpec(keyboardPanelHeight, 4.0f, 48.0f, 0.0f, 52.0f, 44.0f, 0.0f, 6.0f, 4.0f, 0.0f, 4.0f, 8.0f, 18.0f), new QuickPanelLayoutSpec(keyboardPanelHeight, 4.0f, 48.0f, 0.0f, 52.0f, 44.0f, 0.0f, 5.75f, 4.0f, 0.0f, 4.0f, 4.25f, 18.0f), new QuickPanelLayoutSpec(keyboardPanelHeight, 4.0f, 48.0f, 0.0f, 52.0f, 44.0f, 0.0f, 6.0f, 4.0f, 0.0f, 4.0f, 8.0f, 18.0f), new QuickPanelLayoutSpec(keyboardPanelHeight, 4.0f, 48.0f, 0.0f, 52.0f, 44.0f, 0.0f, 5.75f, 4.0f, 0.0f, 4.0f, 4.25f, 18.0f), KeyboardGestureSpec.DEFAULT);
    }

    /**
     * The first value given to copy is base.panelHeight plus extraHeight, so 264 + 40 = 304;
     * keyRowHeight and keyVisualHeight are passed as given.
     */
    public static final QuickPanelLayoutSpec shiftQuickPanel(QuickPanelLayoutSpec base, float extraHeight, float keyRowHeight, float keyVisualHeight) {
        return QuickPanelLayoutSpec.copy(base, base.panelHeight + extraHeight, 0.0f, keyRowHeight, keyVisualHeight, 0.0f, 0.0f, 8142);
    }

    /**
     * Shifts topBarHeight, keyRowHeight and keyVisualHeight by the difference between the default
     * nineGrid and default fullKeyboard specs, and adopts nineGrid's keyHorizontalGap and
     * lettersMiddleRowPadding. For example, a keyRowHeight of 50 with defaults of 48 and 44
     * becomes 50 + 48 - 44 = 54; a field whose two defaults agree stays unchanged.
     */
    public static QuickPanelLayoutSpec layoutFullKeyboard(QuickPanelLayoutSpec fullKeyboard) {
        Intrinsics.checkNotNullParameter(fullKeyboard, "fullKeyboard");
        QuickPanelLayoutSpec quickPanelLayoutSpec4 = KeyboardLayouts.DEFAULT.nineGrid;
        float topBarHeight = fullKeyboard.topBarHeight + quickPanelLayoutSpec4.topBarHeight;
        QuickPanelLayoutSpec fullKeyboard2 = KeyboardLayouts.DEFAULT.fullKeyboard;
        return QuickPanelLayoutSpec.copy(fullKeyboard, 0.0f, topBarHeight - fullKeyboard2.topBarHeight, (fullKeyboard.keyRowHeight + quickPanelLayoutSpec4.keyRowHeight) - fullKeyboard2.keyRowHeight, (fullKeyboard.keyVisualHeight + quickPanelLayoutSpec4.keyVisualHeight) - fullKeyboard2.keyVisualHeight, quickPanelLayoutSpec4.keyHorizontalGap, quickPanelLayoutSpec4.lettersMiddleRowPadding, 5963);
    }
}
