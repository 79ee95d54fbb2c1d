/*
 * Content lambda with three renderings, chosen by which constructor built it. Mode 0 draws the
 * content string as text whose colour and weight depend on whether the variant is Action. Mode 1
 * draws the text with the variant's tier colour. Mode 2 creates a layout node holding an icon
 * whose graphics layer follows a remembered PressScaleLayer. Each branch starts with the same
 * test: if the low two bits of the changed argument equal 2 and composer.E() is true, only
 * composer.S() runs.
 */
package app.keyboard.ui;

import app.keyboard.ui2.ButtonVariant;
import app.keyboard.ui2.ComponentsKt;
import app.keyboard.ui2.KeyColors;
import app.keyboard.ui2.PressScaleLayer;
import hashing.HashHelper;
import kotlin.jvm.functions.Function1;

public final class ChipContent implements C3.d_2 {
   public final int mode;
   public final Object subject;
   /**
    * This value plays a different role in each mode. In mode 0 it is the text colour for
    * non-Action variants. In mode 1 it fills the argument position where mode 0 passes the scaled
    * text size. In mode 2 it is the fourth argument to O.D0_2.a.
    */
   public final long fallbackColor;
   public final Object content;

   public ChipContent(ButtonVariant subject, long fallbackColor, String content) {
      this.mode = 0;
      this.subject = subject;
      this.fallbackColor = fallbackColor;
      this.content = content;
   }

   public ChipContent(String content, ButtonVariant subject, long fallbackColor) {
      this.mode = 1;
      this.content = content;
      this.subject = subject;
      this.fallbackColor = fallbackColor;
   }

   public ChipContent(t.b_2 subject, q0.f_2 content, long fallbackColor) {
      this.mode = 2;
      this.subject = subject;
      this.content = content;
      this.fallbackColor = fallbackColor;
   }

   @Override
   public final Object k(Object composerArg, Object changedArg) {
      switch (this.mode) {
         case 0: {
            R.p_2 composer = (R.p_2)composerArg;
            if ((((Number)changedArg).intValue() & 3) == 2 && composer.E()) {
               composer.S();
            } else {
               composer.Y(182300618);
               ButtonVariant action = ButtonVariant.Action;
               ButtonVariant variant = (ButtonVariant)this.subject;
               // Only the Action variant gets its tier background colour; every other variant uses
               // fallbackColor. The composer.Y call before and q(false) after enclose this lookup.
               long color = variant == action ? ComponentsKt.tierBackgroundColor(variant, composer) : this.fallbackColor;
               composer.q(false);
               // The size comes from KeyColors.scaledTextSize called with 14, not from a field.
               long fontSize = KeyColors.scaledTextSize(14, composer);
               // Action text is drawn with weight Q0.k_2.h and all other variants with Q0.k_2.g.
               Q0.k_2 weight = variant == action ? Q0.k_2.h : Q0.k_2.g;
               O.e3_2.b((String)this.content, null, color, fontSize, null, weight, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120786);
            }

            return kotlin.Unit.INSTANCE;
         }
         case 1: {
            R.p_2 composer = (R.p_2)composerArg;
            if ((((Number)changedArg).intValue() & 3) == 2 && composer.E()) {
               composer.S();
            } else {
               // Unlike mode 0, every variant here takes its tier colour, and the weight is always
               // Q0.k_2.f.
               long color = ComponentsKt.tierBackgroundColor((ButtonVariant)this.subject, composer);
               Q0.k_2 weight = Q0.k_2.f;
               O.e3_2.b((String)this.content, null, color, this.fallbackColor, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131026);
            }

            return kotlin.Unit.INSTANCE;
         }
         default: {
            R.p_2 composer = (R.p_2)composerArg;
            if ((((Number)changedArg).intValue() & 3) == 2 && composer.E()) {
               composer.S();
            } else {
               d0.i_2 alignment = d0.b_2.h;
               d0.n_2 modifier = d0.n_2.a;
               // Creates the layout node. composer.O selects between m(constructor) and l0();
               // after that, the measure policy, locals, compound key and materialized modifier
               // are written in that order, before the icon is composed inside.
               A0.H_2 measurePolicy = z.r_2.e(alignment, false);
               int compoundKey = composer.P;
               R.j0_2 locals = composer.n();
               d0.q_2 materialized = d0.a_2.d(composer, modifier);
               C0.k_2.a.getClass();
               C0.i_2 constructor = C0.j.b;
               composer.c0();
               if (composer.O) {
                  composer.m(constructor);
               } else {
                  composer.l0();
               }

               R.d_2.a0(C0.j.f, composer, measurePolicy);
               R.d_2.a0(C0.j.e, composer, locals);
               C0.h_2 setCompoundKey = C0.j.g;
               // The compound key is written only for a newly created node, or when the remembered
               // value differs from composer.P.
               if (composer.O || !D3.l_2.a(composer.O(), compoundKey)) {
                  HashHelper.updateCompoundKey(compoundKey, composer, compoundKey, setCompoundKey);
               }

               R.d_2.a0(C0.j.d, composer, materialized);
               d0.q_2 padded = androidx.compose.foundation.layout.c_2.k(modifier, 18);
               composer.Y(485100149);
               t.b_2 animatable = (t.b_2)this.subject;
               boolean changed = composer.i(animatable);
               Object remembered = composer.O();
               // A new PressScaleLayer is built only when the animatable changed or nothing has
               // been remembered yet. Recompositions with the same animatable therefore reuse one
               // layer block.
               if (changed || remembered == R.l_2.a) {
                  remembered = new PressScaleLayer(animatable, 5);
                  composer.i0(remembered);
               }

               Function1 layerBlock = (Function1)remembered;
               composer.q(false);
               // The layer block is applied on top of the modifier returned by layout.c_2.k with
               // 18, and the result becomes the icon's modifier.
               d0.q_2 scaled = androidx.compose.ui.graphics.a_2.a(padded, layerBlock);
               O.D0_2.a((q0.f_2)this.content, null, scaled, this.fallbackColor, composer, 48, 0);
               composer.q(true);
            }

            return kotlin.Unit.INSTANCE;
         }
      }
   }
}
