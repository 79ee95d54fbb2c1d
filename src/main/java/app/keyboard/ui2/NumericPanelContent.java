/*
 * Draws the outer surface of the numeric panel and nests a NumericKeypadContent that holds the
 * keys. InputToolbar creates it with the callbacks, the resolved modifier, the metrics and the
 * action button's icon and title. k reads the border color from the composer and builds a modifier
 * sized from panelState.panelHeight and tagged with a fixed string. It then hands every stored
 * value except $modifier on to the keypad.
 */
package app.keyboard.ui2;

import androidx.compose.foundation.layout.FillElement;

import app.actions.Action;

import kotlin.jvm.functions.Function1;

public final class NumericPanelContent implements C3.d_2 {
   /**
    * The modifier InputToolbar resolved; k extends it and does not pass it to the keypad.
    */
   public final d0.q_2 $modifier;
   public final QuickPanelLayoutSpec $panelState;
   public final C3.a_2 $onBackToVoice;
   public final Function1 $onSelectMode;
   public final C3.a_2 $onSymbol;
   public final C3.a_2 $onSpace;
   public final C3.a_2 $onEnter;
   public final float $rowHeight;
   public final Function1 $onCharCommit;
   public final float $keyRowHeight;
   public final C3.a_2 $onDismiss;
   public final C3.a_2 $onBackspace;
   public final Action $layoutConfig;
   /**
    * Holds the q0.f_2 icon that InputToolbar read from the action button through u0.c_2.T; it is
    * only forwarded.
    */
   public final q0.f_2 $formatter;
   public final String $title;
   public final C3.a_2 $onAction;
   public final C3.a_2 $onActionLongPress;

   public NumericPanelContent(
         d0.q_2 $modifier, QuickPanelLayoutSpec $panelState, C3.a_2 $onBackToVoice,
         Function1 $onSelectMode, C3.a_2 $onSymbol, C3.a_2 $onSpace,
         C3.a_2 $onEnter, float $rowHeight, Function1 $onCharCommit,
         float $keyRowHeight, C3.a_2 $onDismiss, C3.a_2 $onBackspace,
         Action $layoutConfig, q0.f_2 $formatter, String $title,
         C3.a_2 $onAction, C3.a_2 $onActionLongPress
   ) {
      this.$modifier = $modifier;
      this.$panelState = $panelState;
      this.$onBackToVoice = $onBackToVoice;
      this.$onSelectMode = $onSelectMode;
      this.$onSymbol = $onSymbol;
      this.$onSpace = $onSpace;
      this.$onEnter = $onEnter;
      this.$rowHeight = $rowHeight;
      this.$onCharCommit = $onCharCommit;
      this.$keyRowHeight = $keyRowHeight;
      this.$onDismiss = $onDismiss;
      this.$onBackspace = $onBackspace;
      this.$layoutConfig = $layoutConfig;
      this.$formatter = $formatter;
      this.$title = $title;
      this.$onAction = $onAction;
      this.$onActionLongPress = $onActionLongPress;
   }

   @Override
   public final Object k(Object composerArg, Object changedArg) {
      R.p_2 composer = (R.p_2) composerArg;
      // When the low two bits of the change argument equal 2 and composer.E() is true, only
      // composer.S() runs and the surface is not rebuilt.
      if ((((Number) changedArg).intValue() & 3) == 2 && composer.E()) {
         composer.S();
      } else {
         // The border color from KeyColors.keyBorderColor becomes the third argument of O.W2_2.a;
         // the ints after the content lambda are passed as fixed values.
         long borderColor = KeyColors.keyBorderColor(composer);
         FillElement fill = androidx.compose.foundation.layout.c_2.a;
         // Modifiers are chained in this order: $modifier, then the FillElement, then c_2.e with
         // panelState.panelHeight. The result of those steps is what receives the
         // "pureNumericPanel" tag.
         d0.q_2 filled = this.$modifier.h(fill);
         QuickPanelLayoutSpec panelState = this.$panelState;
         d0.q_2 tagged = androidx.compose.ui.platform.a_2.a(
               androidx.compose.foundation.layout.c_2.e(filled, panelState.panelHeight),
               "pureNumericPanel"
         );
         // The key content receives the same panelState object together with $rowHeight and
         // $keyRowHeight. Those two floats were copied out of the metrics when this instance was
         // made, so they stay fixed even if the metrics object changes later.
         O.W2_2.a(
               tagged,
               null,
               borderColor,
               0L,
               0.0F,
               0.0F,
               null,
               Z.f_2.b(
                     1687130202,
                     new NumericKeypadContent(
                           panelState,
                           this.$onBackToVoice,
                           this.$onSelectMode,
                           this.$onSymbol,
                           this.$onSpace,
                           this.$onEnter,
                           this.$rowHeight,
                           this.$onCharCommit,
                           this.$keyRowHeight,
                           this.$onDismiss,
                           this.$onBackspace,
                           this.$layoutConfig,
                           this.$formatter,
                           this.$title,
                           this.$onAction,
                           this.$onActionLongPress
                     ),
                     composer
               ),
               composer,
               12582912,
               122
         );
      }

      return kotlin.Unit.INSTANCE;
   }
}
