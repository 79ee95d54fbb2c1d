/*
 * Each static instance is a Compose lambda for a TextButton's content, taking the row scope, the
 * composer and the changed flags, and it draws the one label that its index picks from TEXTS. All
 * thirteen instances share the same code and differ only in that index.
 */
package app.quicknote2;

import kotlin.jvm.functions.Function3;

/**
 * The quick-note text-button labels that ButtonLabelComposable does not hold (ButtonComposables'
 * slots name them): each static instance draws the text of its index, a plain label.
 */
public final class ExtraButtonLabelComposable implements Function3 {
    /**
     * The indices 0 to 12 match the positions in TEXTS one to one. A new label needs both a new
     * instance and a TEXTS entry at the same position.
     */
    public static final ExtraButtonLabelComposable editDraft = new ExtraButtonLabelComposable(0);
    public static final ExtraButtonLabelComposable editWord = new ExtraButtonLabelComposable(1);
    public static final ExtraButtonLabelComposable reorganize = new ExtraButtonLabelComposable(2);
    public static final ExtraButtonLabelComposable restoreBasicLayout = new ExtraButtonLabelComposable(3);
    public static final ExtraButtonLabelComposable copyAll = new ExtraButtonLabelComposable(4);
    public static final ExtraButtonLabelComposable saveToFile = new ExtraButtonLabelComposable(5);
    public static final ExtraButtonLabelComposable recognizeCloud = new ExtraButtonLabelComposable(6);
    public static final ExtraButtonLabelComposable sendRecording = new ExtraButtonLabelComposable(7);
    public static final ExtraButtonLabelComposable requestMicPermission = new ExtraButtonLabelComposable(8);
    public static final ExtraButtonLabelComposable openMicSettings = new ExtraButtonLabelComposable(9);
    public static final ExtraButtonLabelComposable cancelSegment = new ExtraButtonLabelComposable(10);
    public static final ExtraButtonLabelComposable undoSegment = new ExtraButtonLabelComposable(11);
    public static final ExtraButtonLabelComposable discard = new ExtraButtonLabelComposable(12);

    /**
     * There are thirteen entries, and their order must match the index of each instance above.
     */
    private static final String[] TEXTS = {
            "\u7f16\u8f91\u6587\u7a3f",
            "\u6539\u8bcd",
            "\u91cd\u65b0\u6574\u7406",
            "\u6062\u590d\u57fa\u7840\u6392\u7248",
            "\u590d\u5236\u5168\u6587",
            "\u4fdd\u5b58\u4e3a\u6587\u4ef6",
            "\u4e91\u7aef\u8bc6\u522b",
            "\u53d1\u9001\u5f55\u97f3",
            "\u5141\u8bb8\u4f7f\u7528\u9ea6\u514b\u98ce",
            "\u6253\u5f00\u9ea6\u514b\u98ce\u8bbe\u7f6e",
            "\u53d6\u6d88\u672c\u6bb5",
            "\u64a4\u9500\u672c\u6bb5",
            "\u653e\u5f03"
    };

    public final int index;

    /**
     * The index is not checked here, so an index outside 0 to 12 only fails with an out-of-bounds
     * error when invoke runs.
     */
    public ExtraButtonLabelComposable(final int n) {
        index = n;
    }

    @Override
    public final Object invoke(final Object receiver, final Object composerArg, final Object changedArg) {
        z.k0_2 rowScope = (z.k0_2) receiver;
        R.p_2 composer = (R.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        D3.l_2.f(rowScope, "$this$TextButton");
        // When changed is 16 (the 0x10 bit set and the 0x01 bit clear) and composer.E() is true,
        // drawing is skipped through composer.S(). A value such as 17 or 0 always draws the label.
        if ((changed & 0x11) == 16 && composer.E()) {
            composer.S();
        } else {
            // Only the label string changes; every other argument is the same for all thirteen
            // labels.
            O.e3_2.b(TEXTS[index], null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070);
        }
        return kotlin.Unit.INSTANCE;
    }
}
