/*
 * Draws the text inside a text button, chosen by kind. Kinds 0 and 1 show a fixed string in the
 * theme's w color with k_2.h, and kind 2 shows a fixed string with default styling.
 * HistoryComposables wraps the three singletons as the clear, confirm and cancel labels. The first
 * argument is a row scope given to l_2.f, the second is the composer and the third is an int.
 */
package history;

import D3.l_2;

import O.Q_2;
import O.T_2;
import O.e3_2;

import Q0.k_2;

import R.p_2;

import kotlin.jvm.functions.Function3;


import z.k0_2;

public final class TextButtonLambda implements Function3 {
    public static final TextButtonLambda CLEAR = new TextButtonLambda(0);
    public static final TextButtonLambda CONFIRM = new TextButtonLambda(1);
    public static final TextButtonLambda CANCEL = new TextButtonLambda(2);

    public final int kind;

    public TextButtonLambda(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Any kind other than 0 or 1 falls into the last branch.
        if (this.kind == 0) {
          k0_2 TextButtonrow = (k0_2) p1;
          p_2 composer = (p_2) p2;
          int intValue = ((Number) p3).intValue();
          l_2.f(TextButtonrow, "$this$TextButton");
          // With mask 17 and value 16 (bit 4 set, bit 0 clear) and composer.E() true, only
          // composer.S() runs. For example 16 or 18 skip drawing, while 17 draws.
          if ((intValue & 17) == 16 && composer.E()) {
            composer.S();
          } else {
            e3_2.b("\u6e05\u7a7a", null, ((Q_2) composer.l(T_2.a)).w, 0L, null, k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131034);
          }
          return kotlin.Unit.INSTANCE;
        } else if (this.kind == 1) {
          k0_2 row = (k0_2) p1;
          p_2 composer2 = (p_2) p2;
          int intValue2 = ((Number) p3).intValue();
          l_2.f(row, "$this$TextButton");
          if ((intValue2 & 17) == 16 && composer2.E()) {
            composer2.S();
          } else {
            e3_2.b("\u786e\u8ba4\u5220\u9664", null, ((Q_2) composer2.l(T_2.a)).w, 0L, null, k_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 196614, 0, 131034);
          }
          return kotlin.Unit.INSTANCE;
        } else {
          k0_2 cancel = (k0_2) p1;
          p_2 composer3 = (p_2) p2;
          int intValue3 = ((Number) p3).intValue();
          l_2.f(cancel, "$this$TextButton");
          if ((intValue3 & 17) != 16 || !composer3.E()) {
            e3_2.b("\u53d6\u6d88", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
          } else {
            composer3.S();
          }
          return kotlin.Unit.INSTANCE;
        }
    }
}
