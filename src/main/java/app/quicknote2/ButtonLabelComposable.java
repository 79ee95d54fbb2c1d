/*
 * Draws button label text as composable lambdas that take a row-scope receiver, a composer and a
 * change mask. Nineteen singletons share the class and differ only in index, and invoke switches
 * on that index to pick the string and its styling. ButtonComposables wraps each of the nineteen
 * into a slot. Every branch casts its three arguments and passes the receiver to D3.l_2.f. It then
 * either calls composer.S() when the mask test passes and composer.E() is true, or, except for
 * index 16, draws its text through O.e3_2.b.
 */
package app.quicknote2;

import kotlin.jvm.functions.Function3;

public final class ButtonLabelComposable implements Function3 {
    public static final ButtonLabelComposable originalText = new ButtonLabelComposable(0);
    public static final ButtonLabelComposable stillTidying = new ButtonLabelComposable(1);
    public static final ButtonLabelComposable tidyDraft = new ButtonLabelComposable(2);
    public static final ButtonLabelComposable retry = new ButtonLabelComposable(3);
    public static final ButtonLabelComposable reRecognizeCloud = new ButtonLabelComposable(4);
    public static final ButtonLabelComposable undo = new ButtonLabelComposable(5);
    public static final ButtonLabelComposable save = new ButtonLabelComposable(6);
    public static final ButtonLabelComposable close = new ButtonLabelComposable(7);
    public static final ButtonLabelComposable edit = new ButtonLabelComposable(8);
    public static final ButtonLabelComposable share = new ButtonLabelComposable(9);
    public static final ButtonLabelComposable delete = new ButtonLabelComposable(10);
    public static final ButtonLabelComposable cancel = new ButtonLabelComposable(11);
    public static final ButtonLabelComposable continueAction = new ButtonLabelComposable(12);
    public static final ButtonLabelComposable cancelNote = new ButtonLabelComposable(13);
    public static final ButtonLabelComposable openSystemSettings = new ButtonLabelComposable(14);
    public static final ButtonLabelComposable cancelConfirm = new ButtonLabelComposable(15);
    public static final ButtonLabelComposable emptyContent = new ButtonLabelComposable(16);
    public static final ButtonLabelComposable goConfigure = new ButtonLabelComposable(17);
    public static final ButtonLabelComposable retryTranscribe = new ButtonLabelComposable(18);
    /**
     * The index is fixed at construction: 0 to 17 select their own case in invoke, while 18 and
     * any other value fall to the default branch.
     */
    public final int index;

    /**
     * The index alone decides the output, so two instances built with the same number draw the
     * same label.
     */
    public ButtonLabelComposable(final int n) {
        index = n;
    }

    // Each branch skips recomposition when nothing changed and the composer allows skipping
    @Override
    public final Object invoke(final Object receiver, final Object composerArg, final Object changedArg) {
        // The casts happen inside each case, so a receiver that is not a z.k0_2, a composer that
        // is not an R.p_2 or a change value that is not a Number fails with ClassCastException
        // before anything is drawn.
        switch (index) {
            case 0: {
                z.k0_2 rowScope = (z.k0_2) receiver;
                R.p_2 composer = (R.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                D3.l_2.f(rowScope, "$this$TextButton");
                // The test passes only when bit 0x10 is set and bit 0x01 is clear: a changed value
                // of 16 gives 16 and may skip, while 17 gives 17 and 0 gives 0, and both of those
                // draw.
                if ((changed & 0x11) == 16 && composer.E()) {
                    composer.S();
                } else {
                    // This case backs slotOriginalText. Like case 6, it passes W2.A0_2.v(15) and
                    // W2.A0_2.v(21) where the plain labels pass 0L, and its trailing integers are
                    // 3078, 6, 130038 instead of 6, 0, 131070.
                    O.e3_2.b("\u539f\u6587", null, 0L, W2.A0_2.v(15), null, null, null, 0L, null, null,
                            W2.A0_2.v(21), 0, false, 0, 0, null, null, composer, 3078, 6, 130038);
                }
                // Every branch returns Unit, whether it drew, skipped or did neither.
                return kotlin.Unit.INSTANCE;
            }
            // This case backs slotStillTidying. Cases 1 to 5, 7 to 9, 11 to 15, 17 and the default
            // all use the plain argument set, with no size or colour and trailing 6, 0, 131070.
            case 1: {
                z.k0_2 rowScope = (z.k0_2) receiver;
                R.p_2 composer = (R.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                D3.l_2.f(rowScope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.E()) {
                    composer.S();
                } else {
                    O.e3_2.b("\u4ecd\u7136\u6574\u7406", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            }
            // This case is shared by slotTidyDraft and noteDialogTitle, so changing its text
            // changes both the button and the dialog title.
            case 2: {
                z.k0_2 rowScope = (z.k0_2) receiver;
                R.p_2 composer = (R.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                D3.l_2.f(rowScope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.E()) {
                    composer.S();
                } else {
                    O.e3_2.b("\u6574\u7406\u6587\u7a3f", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            }
            // This case backs slotRetry; the default branch draws these same two escaped
            // characters followed by two more.
            case 3: {
                z.k0_2 rowScope = (z.k0_2) receiver;
                R.p_2 composer = (R.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                D3.l_2.f(rowScope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.E()) {
                    composer.S();
                } else {
                    O.e3_2.b("\u91cd\u8bd5", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            }
            // This case backs slotReRecognizeCloud, which is a separate slot from
            // slotRecognizeCloud, whose label comes from ExtraButtonLabelComposable instead.
            case 4: {
                z.k0_2 rowScope = (z.k0_2) receiver;
                R.p_2 composer = (R.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                D3.l_2.f(rowScope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.E()) {
                    composer.S();
                } else {
                    O.e3_2.b("\u7528\u4e91\u7aef\u91cd\u65b0\u8bc6\u522b", null, 0L, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            }
            // This case backs slotUndo; slotUndoSegment takes its label from
            // ExtraButtonLabelComposable, so editing this text leaves that one unchanged.
            case 5: {
                z.k0_2 rowScope = (z.k0_2) receiver;
                R.p_2 composer = (R.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                D3.l_2.f(rowScope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.E()) {
                    composer.S();
                } else {
                    O.e3_2.b("\u64a4\u9500", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            }
            // This case backs slotSave and has the same size arguments and trailing integers as
            // case 0; those two are the only sized labels in the switch.
            case 6: {
                z.k0_2 rowScope = (z.k0_2) receiver;
                R.p_2 composer = (R.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                D3.l_2.f(rowScope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.E()) {
                    composer.S();
                } else {
                    O.e3_2.b("\u4fdd\u5b58", null, 0L, W2.A0_2.v(15), null, null, null, 0L, null, null,
                            W2.A0_2.v(21), 0, false, 0, 0, null, null, composer, 3078, 6, 130038);
                }
                return kotlin.Unit.INSTANCE;
            }
            // This case backs slotClose with the plain argument set.
            case 7: {
                z.k0_2 rowScope = (z.k0_2) receiver;
                R.p_2 composer = (R.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                D3.l_2.f(rowScope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.E()) {
                    composer.S();
                } else {
                    O.e3_2.b("\u5173\u95ed", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            }
            // This case backs slotEdit; the editing slots slotEditDraft and slotEditWord use
            // ExtraButtonLabelComposable instead.
            case 8: {
                z.k0_2 rowScope = (z.k0_2) receiver;
                R.p_2 composer = (R.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                D3.l_2.f(rowScope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.E()) {
                    composer.S();
                } else {
                    O.e3_2.b("\u7f16\u8f91", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            }
            // This case backs slotShare with the plain argument set.
            case 9: {
                z.k0_2 rowScope = (z.k0_2) receiver;
                R.p_2 composer = (R.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                D3.l_2.f(rowScope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.E()) {
                    composer.S();
                } else {
                    O.e3_2.b("\u5206\u4eab", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                z.k0_2 rowScope = (z.k0_2) receiver;
                R.p_2 composer = (R.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                D3.l_2.f(rowScope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.E()) {
                    composer.S();
                } else {
                    // This case backs slotDelete and is the only label with a colour:
                    // QuickNoteColors.destructive goes in the third argument, and the trailing
                    // integers become 390, 0, 131066.
                    O.e3_2.b("\u5220\u9664", null, QuickNoteColors.destructive, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
                }
                return kotlin.Unit.INSTANCE;
            }
            // This case backs slotCancel. Cases 13 and 15 draw the identical escaped string, yet
            // each is its own singleton, so any one of them can be reworded without touching the
            // others.
            case 11: {
                z.k0_2 rowScope = (z.k0_2) receiver;
                R.p_2 composer = (R.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                D3.l_2.f(rowScope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.E()) {
                    composer.S();
                } else {
                    O.e3_2.b("\u53d6\u6d88", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            }
            // This case backs slotContinue; the singleton is named continueAction because continue
            // is a Java keyword.
            case 12: {
                z.k0_2 rowScope = (z.k0_2) receiver;
                R.p_2 composer = (R.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                D3.l_2.f(rowScope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.E()) {
                    composer.S();
                } else {
                    O.e3_2.b("\u7ee7\u7eed", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            }
            // This case backs slotCancelNote and draws the same text as case 11.
            case 13: {
                z.k0_2 rowScope = (z.k0_2) receiver;
                R.p_2 composer = (R.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                D3.l_2.f(rowScope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.E()) {
                    composer.S();
                } else {
                    O.e3_2.b("\u53d6\u6d88", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            }
            // This case backs slotOpenSettings, even though that field's name differs from this
            // singleton's name, openSystemSettings.
            case 14: {
                z.k0_2 rowScope = (z.k0_2) receiver;
                R.p_2 composer = (R.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                D3.l_2.f(rowScope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.E()) {
                    composer.S();
                } else {
                    O.e3_2.b("\u6253\u5f00\u7cfb\u7edf\u8bbe\u7f6e", null, 0L, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            }
            // This case backs slotCancelConfirm and again draws the text of case 11.
            case 15: {
                z.k0_2 rowScope = (z.k0_2) receiver;
                R.p_2 composer = (R.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                D3.l_2.f(rowScope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.E()) {
                    composer.S();
                } else {
                    O.e3_2.b("\u53d6\u6d88", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 6, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            }
            // This case backs slotEmptyContent and draws nothing on either path. It passes
            // "<this>" rather than "$this$TextButton" to D3.l_2.f, and when the test fails it
            // simply returns Unit.
            case 16: {
                z.k0_2 rowScope = (z.k0_2) receiver;
                R.p_2 composer = (R.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                D3.l_2.f(rowScope, "<this>");
                if ((changed & 0x11) == 16 && composer.E()) {
                    composer.S();
                }
                return kotlin.Unit.INSTANCE;
            }
            // This case backs slotGoConfigure with the plain argument set.
            case 17: {
                z.k0_2 rowScope = (z.k0_2) receiver;
                R.p_2 composer = (R.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                D3.l_2.f(rowScope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.E()) {
                    composer.S();
                } else {
                    O.e3_2.b("\u53bb\u914d\u7f6e", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 6, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            }
            // Index 18, retryTranscribe, reaches this branch, and so does any index without its
            // own case. A new singleton whose number is not added to the switch therefore silently
            // shows this text.
            default: {
                z.k0_2 rowScope = (z.k0_2) receiver;
                R.p_2 composer = (R.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                D3.l_2.f(rowScope, "$this$TextButton");
                if ((changed & 0x11) == 16 && composer.E()) {
                    composer.S();
                } else {
                    O.e3_2.b("\u91cd\u8bd5\u8f6c\u5199", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
