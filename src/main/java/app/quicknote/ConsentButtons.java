/*
 * Supplies five shared Function3 singletons that differ only in kind, each drawing one fixed
 * Chinese button label through e3_2.b. The static block creates them with kinds 0 to 4 and stores
 * them in the public static final fields at the end of the class, which ConsentButtonContent
 * reads. On each call, invoke casts its three arguments, checks the first with l_2.f, and then
 * either draws the label or calls S() on the composer. It always returns kotlin.Unit.INSTANCE.
 */
package app.quicknote;

import D3.l_2;

import O.e3_2;

import R.p_2;

import kotlin.jvm.functions.Function3;


import z.k0_2;

public final class ConsentButtons implements Function3 {
    /**
     * Picks the branch in invoke: 0 to 3 have their own cases, and any other value runs the
     * default, which draws the retry label.
     */
    public final int kind;

    public ConsentButtons(int kind) {
        this.kind = kind;
    }

    static {

        // Reading any of these fields from another class, as ConsentButtonContent does, runs this
        // block first, so the fields are already set when read there.
        final ConsentButtons button = new ConsentButtons(0);
        keepClosedButton = button;

        final ConsentButtons button2 = new ConsentButtons(1);
        participateButton = button2;

        final ConsentButtons button3 = new ConsentButtons(2);
        okButton = button3;

        final ConsentButtons button4 = new ConsentButtons(3);
        declineButton = button4;

        final ConsentButtons button5 = new ConsentButtons(4);
        retryButton = button5;
    }

    @Override
    public final Object invoke(Object rowScope, Object composer, Object num) {
        switch (this.kind) {
            case 0:
                k0_2 Button = (k0_2) rowScope;
                p_2 composer2 = (p_2) composer;
                // The boxed third argument carries bit flags; only bits 0 and 4 are tested,
                // through the mask 17 (16 + 1).
                int $dirty = ((Number) num).intValue();
                l_2.f(Button, "$this$Button");
                // Skip when nothing changed and the composer allows skipping.
                if ((($dirty & 17) != 16 || !composer2.E())) {
                    // The label is drawn when the masked bits are anything but 16, or when E()
                    // returns false: num 17 gives 17 & 17 = 17, so it draws; num 16 gives 16, so
                    // E() alone decides.
                    e3_2.b("保持关闭", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                    break;
                } else {
                    // This path draws no label; it only calls S() and then falls through to the
                    // shared return.
                    composer2.S();
                    break;
                }
            case 1:
                // Cases 1 to 3 and the default repeat case 0 step for step; only the label text
                // and the name passed to l_2.f differ.
                k0_2 TextButton = (k0_2) rowScope;
                p_2 composer3 = (p_2) composer;
                int $dirty2 = ((Number) num).intValue();
                l_2.f(TextButton, "$this$TextButton");
                if (($dirty2 & 17) != 16 || !composer3.E()) {
                    e3_2.b("参与", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                    break;
                } else {
                    composer3.S();
                    break;
                }
            case 2:
                k0_2 Button2 = (k0_2) rowScope;
                p_2 composer4 = (p_2) composer;
                int $dirty3 = ((Number) num).intValue();
                l_2.f(Button2, "$this$Button");
                if (($dirty3 & 17) != 16 || !composer4.E()) {
                    e3_2.b("好的", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 131070);
                    break;
                } else {
                    composer4.S();
                    break;
                }
            case 3:
                k0_2 TextButton2 = (k0_2) rowScope;
                p_2 composer5 = (p_2) composer;
                int $dirty4 = ((Number) num).intValue();
                l_2.f(TextButton2, "$this$TextButton");
                if (($dirty4 & 17) != 16 || !composer5.E()) {
                    e3_2.b("不参与", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131070);
                    break;
                } else {
                    composer5.S();
                    break;
                }
            // Kind 4, and any value outside 0 to 3, lands here.
            default:
                k0_2 TextButton3 = (k0_2) rowScope;
                p_2 composer6 = (p_2) composer;
                int $dirty5 = ((Number) num).intValue();
                l_2.f(TextButton3, "$this$TextButton");
                if (($dirty5 & 17) != 16 || !composer6.E()) {
                    e3_2.b("重试", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 131070);
                    break;
                } else {
                    composer6.S();
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
    /**
     * Each field is assigned once in the static block, with kinds 0 to 4 in declaration order.
     */
    public static final ConsentButtons keepClosedButton;
    public static final ConsentButtons participateButton;
    public static final ConsentButtons okButton;
    public static final ConsentButtons declineButton;
    public static final ConsentButtons retryButton;

}
