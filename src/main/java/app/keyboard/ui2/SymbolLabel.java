/*
 * Draws one key face: a box fills the given space, a small secondary label may be placed by one of
 * three branches chosen from the selected and dense flags, and the hint text is drawn last. The
 * hint's sizes come from the selected flag or from the color field. The constructor only stores
 * the five values, and k reads them on each call.
 */
package app.keyboard.ui2;

import androidx.compose.foundation.layout.FillElement;

import app.keyboard.ui.ConfigLambda;
import kotlin.jvm.functions.Function1;

public final class SymbolLabel implements C3.d_2 {
   public final String label;
   public final boolean selected;
   public final boolean dense;
   public final long color;
   public final String hint;

   @Override
   public final Object k(Object o, Object o1) {
      R.p_2 $composer = (R.p_2) o;
      // When the low two bits of the flags argument equal 2 and $composer.E() returns true, only
      // S() is called; any other value, such as 0 or 3, takes the drawing branch.
      if ((((Number) o1).intValue() & 3) == 2 && $composer.E()) {
         $composer.S();
      } else {
         d0.n_2 modifier = d0.n_2.a;
         FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
         d0.i_2 topStart = d0.b_2.d;
         A0.H_2 measurePolicy = z.r_2.e(topStart, false);
         int compositeKeyHash = $composer.P;
         R.j0_2 localMap = $composer.n();
         d0.q_2 materialized = d0.a_2.d($composer, fillMaxSize);
         C0.k_2.a.getClass();
         C0.i_2 nodeFactory = C0.j.b;
         // Opens the outer box node; the q(true) after the hint text closes it, so every branch
         // inside must close its own groups first.
         $composer.c0();
         if ($composer.O) {
            $composer.m(nodeFactory);
         } else {
            $composer.l0();
         }

         R.d_2.a0(C0.j.f, $composer, measurePolicy);
         R.d_2.a0(C0.j.e, $composer, localMap);
         C0.h_2 setCompositeKeyHash = C0.j.g;
         if ($composer.O || !D3.l_2.a($composer.O(), compositeKeyHash)) {
            c1.a_2.s(compositeKeyHash, $composer, compositeKeyHash, setCompositeKeyHash);
         }

         R.d_2.a0(C0.j.d, $composer, materialized);
         androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
         // This group wraps only the optional secondary label and is closed by the q(false) after
         // the if block, whether or not a label was drawn.
         $composer.Y(-815014856);
         String label = this.label;
         int length = label.length();
         boolean selected = this.selected;
         boolean dense = this.dense;
         // The small secondary label is placed differently per mode.
         if (length > 0) {
            // selected takes priority over dense: with both true, the size-9 label at alignment
            // d0.b_2.f is used and the dense branch never runs.
            if (selected) {
               $composer.Y(504371483);
               long textColor = k0.t_2.b(0.45F, KeyColors.surfaceColor($composer));
               long fontSize = W2.A0_2.v(9);
               long lineHeight = W2.A0_2.v(10);
               O.e3_2.b(label, androidx.compose.foundation.layout.a_2.m(boxScope.a(modifier, d0.b_2.f), 0.0F, 3, 4, 0.0F, 9), textColor, fontSize, null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, $composer, 3072, 6, 130032);
               $composer.q(false);
            } else if (dense) {
               $composer.Y(504803871);
               long fontSize = W2.A0_2.v(11);
               long textColor = k0.t_2.b(0.5F, KeyColors.surfaceColor($composer));
               // The dense label's size converts v(12) through the composition local D0.y0_2.f, so
               // it follows that local rather than a fixed count.
               d0.q_2 labelModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.a_2.m(boxScope.a(modifier, d0.b_2.e), 0.0F, 2, 0.0F, 0.0F, 13), ((X0.b_2) $composer.l(D0.y0_2.f)).o0(W2.A0_2.v(12)));
               $composer.Y(-814979710);
               boolean labelChanged = $composer.g(label);
               Object remembered = $composer.O();
               // The ConfigLambda is rebuilt only when the label changed or O() returned R.l_2.a;
               // otherwise the stored instance is reused, keyed by the label alone.
               if (labelChanged || remembered == R.l_2.a) {
                  remembered = new ConfigLambda(label, 3);
                  $composer.i0(remembered);
               }

               Function1 semantics = (Function1) remembered;
               $composer.q(false);
               u0.c_2.k(label, fontSize, textColor, J0.l_2.b(labelModifier, false, semantics), $composer, 48, 0);
               $composer.q(false);
            } else {
               $composer.Y(505537207);
               long textColor = k0.t_2.b(0.5F, KeyColors.surfaceColor($composer));
               long fontSize = W2.A0_2.v(11);
               long lineHeight = W2.A0_2.v(12);
               O.e3_2.b(label, androidx.compose.foundation.layout.a_2.m(boxScope.a(modifier, topStart), 5, 2, 0.0F, 0.0F, 12), textColor, fontSize, null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, $composer, 3072, 6, 130032);
               $composer.q(false);
            }
         }

         $composer.q(false);
         long imeExpanded = KeyColors.surfaceColor($composer);
         long baseSize = this.color;
         // When selected, the hint uses 18 and 20 for font size and line height; otherwise the
         // long in color is used for both, so that field must hold a value valid as a text unit.
         long fontSize = selected ? W2.A0_2.v(18) : baseSize;
         long lineHeight = selected ? W2.A0_2.v(20) : baseSize;
         Q0.k_2 fontWeight = Q0.k_2.f;
         // Dense keys pass 3 as the hint's vertical padding value, other keys 0.
         d0.q_2 hintModifier = androidx.compose.foundation.layout.a_2.g(boxScope.a(modifier, d0.b_2.h), 0.0F, dense ? (float) 3 : 0, 1);
         O.e3_2.b(this.hint, hintModifier, imeExpanded, fontSize, null, fontWeight, null, 0L, null, null, lineHeight, 0, false, 1, 0, null, null, $composer, 196608, 3072, 121808);
         $composer.q(true);
      }

      return kotlin.Unit.INSTANCE;
   }

   public SymbolLabel(String label, boolean selected, boolean dense, long color, String hint) {
      this.label = label;
      this.selected = selected;
      this.dense = dense;
      this.color = color;
      this.hint = hint;
   }
}
