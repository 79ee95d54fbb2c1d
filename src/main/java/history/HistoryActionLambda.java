/*
 * Draws one of four fixed pieces of the history screen, chosen by kind. Kind 0 is a text at 17 sp
 * with k_2.h, kind 1 is the icon from SettingsComposables.backArrowIcon() with a text description,
 * and kinds 2 and 3 are texts with default styling. The four shared instances are the only ones
 * built here, and HistoryComposables wraps them. Each call returns Unit.
 */
package history;

import C3.d_2;

import O.D0_2;
import O.e3_2;

import Q0.k_2;

import R.p_2;

import app.ime.ui.SettingsComposables;
import app.ui2.AppSupport;


public final class HistoryActionLambda implements d_2 {
    public static final HistoryActionLambda HISTORY_TITLE = new HistoryActionLambda(0);
    public static final HistoryActionLambda BACK_LABEL = new HistoryActionLambda(1);
    public static final HistoryActionLambda CLEAR_PROMPT = new HistoryActionLambda(2);
    public static final HistoryActionLambda DELETE_WARNING = new HistoryActionLambda(3);

    public final int kind;

    public HistoryActionLambda(int i) {
        this.kind = i;
    }

    @Override // C3.d_2
    public final Object k(Object o, Object o2) {
        switch (this.kind) {
            case 0:
                p_2 composer2 = (p_2) o;
                // Nothing is drawn when bits 0-1 of the second argument equal 2 and composer.E()
                // returns true; only composer.S() runs. For example 2 or 6 qualify, while 3 does
                // not.
                if ((((Number) o2).intValue() & 3) == 2 && composer2.E()) {
                    composer2.S();
                    break;
                } else {
                    e3_2.b("\u5386\u53f2\u8bb0\u5f55", null, 0L, AppSupport.sp(17), null, k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 199686, 0, 131030);
                    break;
                }
            case 1:
                p_2 composer3 = (p_2) o;
                // This is the same test as case 0 with the condition inverted: it draws unless
                // bits 0-1 are 2 and composer.E() is true.
                if ((((Number) o2).intValue() & 3) != 2 || !composer3.E()) {
                    D0_2.a(SettingsComposables.backArrowIcon(), "\u8fd4\u56de", null, 0L, composer3, 48, 12);
                    break;
                } else {
                    composer3.S();
                    break;
                }
            case 2:
                p_2 composer4 = (p_2) o;
                if ((((Number) o2).intValue() & 3) != 2 || !composer4.E()) {
                    e3_2.b("\u6e05\u7a7a\u6240\u6709\u5386\u53f2\uff1f", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 131070);
                    break;
                } else {
                    composer4.S();
                    break;
                }
            // Every kind above 2 lands here, so a new kind needs its own case before this default.
            default:
                p_2 composer5 = (p_2) o;
                if ((((Number) o2).intValue() & 3) != 2 || !composer5.E()) {
                    e3_2.b("\u5c06\u5220\u9664\u5168\u90e8\u5386\u53f2\u8bb0\u5f55\u3002\u6b64\u64cd\u4f5c\u4e0d\u53ef\u64a4\u9500\u3002", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131070);
                    break;
                } else {
                    composer5.S();
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
