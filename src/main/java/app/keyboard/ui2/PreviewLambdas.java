/*
 * Implements five small composable bodies in one class, chosen by an index fixed at construction;
 * the five shared instances use indexes 0 to 4. Each call to k first checks whether the low two
 * bits of the change argument equal 2 and composer.E() is true, and in that case only calls
 * composer.S(). Otherwise it draws its piece: indexes 0, 2 and 3 draw a text label, 1 draws
 * nothing, and every other index draws an icon.
 */
package app.keyboard.ui2;

import app.asr.CallbackDispatcher;
import app.ime.ui.SettingsComposables;
import app.ui2.TextUnits;

import kotlin.jvm.functions.Function1;

public final class PreviewLambdas implements C3.d_2 {
   public static final PreviewLambdas undoEditLambda = new PreviewLambdas(0);
   public static final PreviewLambdas sortLayoutLambda = new PreviewLambdas(1);
   public static final PreviewLambdas candidateLambda = new PreviewLambdas(2);
   public static final PreviewLambdas spaceLambda = new PreviewLambdas(3);
   public static final PreviewLambdas defaultLambda = new PreviewLambdas(4);
   /**
    * Chooses the branch in k; indexes outside 0 to 3, including negative ones, reach the default
    * icon branch.
    */
   public final int index;

   public PreviewLambdas(int index) {
      this.index = index;
   }

   @Override
   public final Object k(Object composerArg, Object latestContent) {
      switch (index) {
         case 0: {
            R.p_2 localComposer = (R.p_2) composerArg;
            if ((((Number) latestContent).intValue() & 3) == 2 && localComposer.E()) {
               localComposer.S();
            } else {
               final long textColor = KeyColors.primaryColor(localComposer);
               final long fontSize = TextUnits.sp(14);
               final Q0.k_2 fontWeight = Q0.k_2.h;
               final d0.n_2 modifier = d0.n_2.a;
               // composer.O() is compared with R.l_2.a between Y(-307187851) and q(false). Only on
               // a match is a new CallbackDispatcher(17) built and passed to composer.i0, so
               // passes that get the stored object back reuse it rather than building another.
               localComposer.Y(-307187851);
               Object remembered = localComposer.O();
               if (remembered == R.l_2.a) {
                  remembered = new CallbackDispatcher(17);
                  localComposer.i0(remembered);
               }

               Function1 function = (Function1) remembered;
               localComposer.q(false);
               // The label's modifier is d0.n_2.a wrapped by J0.l_2.b with false and the
               // remembered callback, then given a_2.j with 14 and 5; case 2 draws a label in the
               // same style without the J0.l_2.b wrapper.
               O.e3_2.b(
                     "\u64a4\u9500\u7f16\u8f91",
                     androidx.compose.foundation.layout.a_2.j(
                           J0.l_2.b(modifier, false, function),
                           14,
                           5
                     ),
                     textColor,
                     fontSize,
                     null,
                     fontWeight,
                     null,
                     0L,
                     null,
                     null,
                     0L,
                     0,
                     false,
                     1,
                     0,
                     null,
                     null,
                     localComposer,
                     199686,
                     3072,
                     122832
               );
            }

            return kotlin.Unit.INSTANCE;
         }
         case 1: {
            // Only the check runs here; whether or not composer.S() is called, nothing is drawn
            // and Unit is returned.
            R.p_2 localComposer = (R.p_2) composerArg;
            if ((((Number) latestContent).intValue() & 3) == 2 && localComposer.E()) {
               localComposer.S();
            }

            return kotlin.Unit.INSTANCE;
         }
         case 2: {
            R.p_2 localComposer = (R.p_2) composerArg;
            if ((((Number) latestContent).intValue() & 3) == 2 && localComposer.E()) {
               localComposer.S();
            } else {
               final long textColor = KeyColors.primaryColor(localComposer);
               final long fontSize = TextUnits.sp(14);
               final Q0.k_2 fontWeight = Q0.k_2.h;
               O.e3_2.b(
                     "\u64a4\u9500\u6392\u7248",
                     androidx.compose.foundation.layout.a_2.j(d0.n_2.a, 14, 5),
                     textColor,
                     fontSize,
                     null,
                     fontWeight,
                     null,
                     0L,
                     null,
                     null,
                     0L,
                     0,
                     false,
                     1,
                     0,
                     null,
                     null,
                     localComposer,
                     199734,
                     3072,
                     122832
               );
            }

            return kotlin.Unit.INSTANCE;
         }
         case 3: {
            R.p_2 localComposer = (R.p_2) composerArg;
            if ((((Number) latestContent).intValue() & 3) == 2 && localComposer.E()) {
               localComposer.S();
            } else {
               // Unlike cases 0 and 2, this label gets a null modifier, a 13 sp size, weight
               // Q0.k_2.f and a color made by k0.t_2.b from 0.55 and KeyColors.surfaceColor.
               O.e3_2.b(
                     "space",
                     null,
                     k0.t_2.b(0.55F, KeyColors.surfaceColor(localComposer)),
                     TextUnits.sp(13),
                     null,
                     Q0.k_2.f,
                     null,
                     0L,
                     null,
                     null,
                     0L,
                     0,
                     false,
                     0,
                     0,
                     null,
                     null,
                     localComposer,
                     199686,
                     0,
                     131026
               );
            }

            return kotlin.Unit.INSTANCE;
         }
         default: {
            R.p_2 localComposer = (R.p_2) composerArg;
            if ((((Number) latestContent).intValue() & 3) == 2 && localComposer.E()) {
               localComposer.S();
            } else {
               // The back-arrow icon from SettingsComposables is drawn with a null second
               // argument, tint k0.t_2.c and d0.n_2.a passed through c_2.k with 20.
               final q0.f_2 icon = SettingsComposables.getArrowBackIcon();
               final long tint = k0.t_2.c;
               O.D0_2.a(
                     icon,
                     null,
                     androidx.compose.foundation.layout.c_2.k(d0.n_2.a, 20),
                     tint,
                     localComposer,
                     3504,
                     0
               );
            }

            return kotlin.Unit.INSTANCE;
         }
      }
   }
}
