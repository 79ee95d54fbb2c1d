/*
 * Composable callback that recomputes a changed value from the stored flags. It then calls
 * VoiceNoteScreens.ImagePickerSheet (kind 0) or StoreUpdate.HapticsSettings (kind 1) with the
 * arguments captured at construction. The fields carry different types per kind: owner is a
 * QuickNote or PresetMode, item a RenderState or Function1, and colorScheme a C3.a_2 or Function1.
 */
package app.quicknote2;

import app.settings.PresetMode;
import app.ui2.ComposeUtils;
import kotlin.jvm.functions.Function1;

public final class NoteScreenLambda implements C3.d_2 {
   public final int kind;
   public final Object owner;
   public final Object item;
   public final Function1 onAction;
   public final kotlin.Function colorScheme;
   public final boolean isExpanded;
   public final boolean isLoading;
   public final int flags;

   public NoteScreenLambda(QuickNote owner, RenderState item, Function1 onAction, C3.a_2 colorScheme, boolean isExpanded, boolean isLoading, int flags) {
      this.kind = 0;
      this.owner = owner;
      this.item = item;
      this.onAction = onAction;
      this.colorScheme = colorScheme;
      this.isExpanded = isExpanded;
      this.isLoading = isLoading;
      this.flags = flags;
   }

   public NoteScreenLambda(boolean isExpanded, boolean isLoading, PresetMode owner, Function1 onAction, Function1 item, Function1 colorScheme, int flags) {
      this.kind = 1;
      this.isExpanded = isExpanded;
      this.isLoading = isLoading;
      this.owner = owner;
      this.onAction = onAction;
      this.item = item;
      this.colorScheme = colorScheme;
      this.flags = flags;
   }

   @Override
   public final Object k(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0:
            {
               R.p_2 composer = (R.p_2)composerArg;
               ((Integer)changedArg).getClass();
               // flags | 1 forces the lowest bit on before R.d_2.e0. For example, flags 6 becomes
               // 7 and flags 7 stays 7.
               int changed = R.d_2.e0(this.flags | 1);
               QuickNote owner = (QuickNote)this.owner;
               boolean isExpanded = this.isExpanded;
               boolean isLoading = this.isLoading;
               VoiceNoteScreens.ImagePickerSheet(owner, (RenderState)this.item, this.onAction, (C3.a_2)this.colorScheme, isExpanded, isLoading, composer, changed);
               return kotlin.Unit.INSTANCE;
            }
         default:
            {
               R.p_2 composer = (R.p_2)composerArg;
               ((Integer)changedArg).intValue();
               int changed = R.d_2.e0(this.flags | 1);
               // Arguments go back in constructor order, with item and colorScheme cast to
               // Function1.
               app.ui2.StoreUpdate.HapticsSettings(this.isExpanded, this.isLoading, (PresetMode)this.owner, this.onAction, (Function1)this.item, (Function1)this.colorScheme, composer, changed);
               return kotlin.Unit.INSTANCE;
            }
      }
   }
}
