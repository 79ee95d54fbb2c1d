/*
 * Re-runs the layout picker with its captured inputs. When given a composer, it passes the
 * InputMethod, selection flag, UiLanguage, select and dismiss callbacks, modifier and visibility
 * flag to SettingsComposables.showLayoutPicker.
 */
package app.keyboard.ui;

import app.ime.InputMethod;
import app.ime.UiLanguage;
import app.ime.ui.SettingsComposables;
import kotlin.jvm.functions.Function1;

public final class SlotRowContent implements C3.d_2 {
   public final InputMethod config;
   public final boolean selected;
   public final UiLanguage style;
   public final Function1 onSelect;
   public final C3.a_2 onDismiss;
   public final d0.q_2 modifier;
   public final boolean visible;
   public final int changedFlags;

   public SlotRowContent(InputMethod config, boolean selected, UiLanguage style, Function1 onSelect, C3.a_2 onDismiss, d0.q_2 modifier, boolean visible, int changedFlags) {
      this.config = config;
      this.selected = selected;
      this.style = style;
      this.onSelect = onSelect;
      this.onDismiss = onDismiss;
      this.modifier = modifier;
      this.visible = visible;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object k(Object composerArg, Object changedArg) {
      R.p_2 composer = (R.p_2)composerArg;
      ((Number)changedArg).intValue();
      // changedFlags has its low bit set before R.d_2.e0, as in the candidate bar and row lambdas.
      // It is the only flag word this call receives.
      int flags = R.d_2.e0(this.changedFlags | 1);
      SettingsComposables.showLayoutPicker(this.config, this.selected, this.style, this.onSelect, this.onDismiss, this.modifier, this.visible, composer, flags);
      return kotlin.Unit.INSTANCE;
   }
}
