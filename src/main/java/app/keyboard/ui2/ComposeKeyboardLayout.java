/*
 * Draws the numeric input toolbar inside KeyColors.KeyboardTheme and hands all callbacks and sizes
 * to a NumericPanelContent that builds the panel. Before drawing, InputToolbar packs one change
 * slot per parameter into two flag words. It skips the body when the flags test and composer.E()
 * allow it. It ends by setting a GestureKeyHandler carrying the same arguments on the scope from
 * composer.w(), when that scope is not null.
 */
package app.keyboard.ui2;

import app.actions.Action;
import app.ui2.ComposeUtils;

import kotlin.jvm.functions.Function1;

public abstract class ComposeKeyboardLayout {
   public static final float spacingDp;

   static {
      spacingDp = 12;
   }

   public static final void InputToolbar(
         Function1 onCharCommit,
         C3.a_2 onBackspace,
         C3.a_2 onBackToVoice,
         Function1 onSelectMode,
         C3.a_2 onDismiss,
         C3.a_2 onSymbol,
         C3.a_2 onSpace,
         C3.a_2 onEnter,
         Action layoutConfig,
         C3.a_2 onAction,
         C3.a_2 onActionLongPress,
         d0.q_2 modifier,
         QuickPanelLayoutSpec metrics,
         R.p_2 composer,
         int changed,
         int changed1
   ) {
      // Only these six callbacks go through D3.l_2.f with their names; onDismiss, onSymbol,
      // onSpace, onEnter, layoutConfig, modifier and metrics are not passed to it.
      D3.l_2.f(onCharCommit, "onCharCommit");
      D3.l_2.f(onBackspace, "onBackspace");
      D3.l_2.f(onBackToVoice, "onBackToVoice");
      D3.l_2.f(onSelectMode, "onSelectMode");
      D3.l_2.f(onAction, "onAction");
      D3.l_2.f(onActionLongPress, "onActionLongPress");
      composer.a0(-1835934199);
      int unchangedFlag = 2;
      // Per-parameter change bits: each parameter takes three bits of the flags
      int dirty;
      // A slot is filled only when the caller left both of its bits at zero, and composer.i then
      // picks the higher or the lower bit. Example: with changed = 0, composer.i(onBackspace)
      // returning false adds 16 to the slot at 0x30, while true adds 32.
      if ((changed & 6) == 0) {
         dirty = (composer.i(onCharCommit) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.i(onBackspace) ? 32 : 16;
      }

      int unchangedFlagHigh = 128;
      if ((changed & 0x180) == 0) {
         dirty |= composer.i(onBackToVoice) ? 256 : 128;
      }

      if ((changed & 0xc00) == 0) {
         dirty |= composer.i(onSelectMode) ? 2048 : 1024;
      }

      if ((changed & 0x6000) == 0) {
         dirty |= composer.i(onDismiss) ? 16384 : 8192;
      }

      if ((changed & 0x30000) == 0) {
         dirty |= composer.i(onSymbol) ? 131072 : 65536;
      }

      if ((changed & 0x180000) == 0) {
         dirty |= composer.i(onSpace) ? 1048576 : 524288;
      }

      if ((changed & 0xc00000) == 0) {
         dirty |= composer.i(onEnter) ? 8388608 : 4194304;
      }

      if ((changed & 0x6000000) == 0) {
         dirty |= composer.i(layoutConfig) ? 67108864 : 33554432;
      }

      int dirtyAll = (changed & 0x30000000) == 0
            ? dirty | (composer.i(onAction) ? 536870912 : 268435456)
            : dirty;
      // The second word always gets 0x30 ORed in, so the modifier slot needs no check; metrics is
      // tested with composer.g instead of composer.i.
      int dirty1 = ((changed1 & 6) == 0
            ? (composer.i(onActionLongPress) ? 4 : unchangedFlag) | changed1
            : changed1) | 0x30;
      int dirty1All = (changed1 & 0x180) == 0
            ? dirty1 | (composer.g(metrics) ? 256 : unchangedFlagHigh)
            : dirty1;
      d0.q_2 actualModifier;
      // The mask keeps bit 0 and the lower bit of each slot (2, 16, 128, … 0x10000000); the test
      // holds only when all those lower bits are set, bit 0 is clear and composer.E() is true.
      if ((dirtyAll & 0x12492493) == 306783378 && (dirty1All & 0x93) == 146 && composer.E()) {
         composer.S();
         actualModifier = modifier;
      } else {
         composer.U();
         // When bit 0 of changed is set and composer.C() is false, the passed modifier is kept; in
         // every other case actualModifier becomes d0.n_2.a.
         if ((changed & 1) != 0 && !composer.C()) {
            composer.S();
            actualModifier = modifier;
         } else {
            actualModifier = d0.n_2.a;
         }

         composer.r();
         o3.i_2 actionButton = u0.c_2.T(layoutConfig);
         q0.f_2 icon = (q0.f_2) actionButton.d;
         String title = (String) actionButton.e;
         float rowHeight = metrics.keyRowHeight;
         // metrics.keyRowHeight is read twice, so NumericPanelContent receives the same value in
         // both of its row-height fields.
         KeyColors.KeyboardTheme(
               Z.f_2.b(
                     232500053,
                     new NumericPanelContent(
                           actualModifier, metrics, onBackToVoice, onSelectMode, onSymbol, onSpace,
                           onEnter, rowHeight, onCharCommit, metrics.keyRowHeight, onDismiss, onBackspace,
                           layoutConfig, icon, title, onAction, onActionLongPress
                     ),
                     composer
               ),
               composer,
               6
         );
      }

      R.n0_2 scope = composer.w();
      if (scope != null) {
         // The handler is given the caller's original changed and changed1, not the computed dirty
         // words, together with actualModifier.
         scope.d = new GestureKeyHandler(
               onCharCommit, onBackspace, onBackToVoice, onSelectMode, onDismiss,
               onSymbol, onSpace, onEnter, layoutConfig, onAction, onActionLongPress, actualModifier, metrics,
               changed, changed1
         );
      }
   }
}
