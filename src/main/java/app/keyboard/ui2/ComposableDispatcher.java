/*
 * Replays one of twenty-three composable calls, chosen by an integer kind, using three untyped
 * slots (primary, secondary, tertiary) and a flags value captured at construction. The four
 * constructors differ only in the static types they accept and in their parameter order; the first
 * always fixes kind to 7, and the others take kind from the caller. When k runs, it switches on
 * kind, casts the slots to the types that kind's target expects, derives the change flags from the
 * stored flags and returns Unit. Whoever constructs an instance must therefore pair each kind with
 * slot contents of the matching types.
 */
package app.keyboard.ui2;

import app.backup.ExportFlowState;
import app.backup.ExportWizardViewModel;
import app.backup.ImportViewModel;
import app.asr.ErrorInfo;
import app.history.dao.ConfigEntry;
import app.lexicon.UserTerm;
import app.navigation.NoteUiUtils;
import app.presence.CacheState;
import app.propernoun.ProperNounCandidate;
import app.quicknote2.ControllerStateHolder;
import app.quicknote2.LexiconMode;
import app.quicknote2.NoteRow;
import app.quicknote2.QuickNoteScreenKt;
import app.ui2.AppHelpersKt;
import app.ui2.AsrSettingsUi;
import app.ui2.AsrSettingsViewModel;
import app.ui2.CategoryViewModel;
import app.ui2.ComposeHelpers;
import app.ui2.LanveVelSetupViewModel;
import app.ui2.ProperNounViewModel;
import app.ui2.RecognitionMode;
import app.ui2.SharedHelpersKt;
import app.ui2.StoreUpdate;
import app.ui2.UiHelpers;
import app.ui2.ComposeUtils;
import app.update.UpdateDownloadViewModel;
import app.update.UpdateState;
import app.update.UpdateViewModel;
import app.voiceinput.QuickNoteUiKt;
import app.voiceinput.VoiceInputUtils;
import history.ConfigViewModel;
import history.HistoryScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ComposableDispatcher implements C3.d_2 {
   /**
    * Selects the switch branch in k. The values 0 through 21 each have their own target, and any
    * other value falls to the default branch, which draws HistoryScreen.
    */
   public final int kind;
   /**
    * The three slots are typed Object because their meaning depends on kind; for example, kind 7
    * reads primary and tertiary as callbacks and secondary as a String, while kind 16 reads
    * primary as a String.
    */
   public final Object primary;
   public final Object tertiary;
   public final Object secondary;
   /**
    * Stored once and turned into the change flags for every branch by setting bit 0 and passing
    * the result to R.d_2.e0.
    */
   public final int flags;

   /**
    * Builds the kind 7 case directly: the two callbacks become primary and tertiary and the String
    * becomes secondary, matching the casts NavButtons receives in k.
    */
   public ComposableDispatcher(C3.a_2 primary, C3.a_2 tertiary, String secondary, int flags) {
      this.kind = 7;
      this.primary = primary;
      this.tertiary = tertiary;
      this.secondary = secondary;
      this.flags = flags;
   }

   /**
    * Unlike the other constructors, this parameter order puts primary first and the
    * androidx.lifecycle.b0_2 value in tertiary; kind is supplied by the caller and is not checked
    * against the slot types.
    */
   public ComposableDispatcher(
         C3.a_2 primary, Object secondary,
         androidx.lifecycle.b0_2 tertiary, int flags,
         int kind
   ) {
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
      this.tertiary = tertiary;
      this.flags = flags;
   }

   /**
    * Accepts all three slots as Object, so no type is checked at construction; a slot that does
    * not match its kind's casts fails with ClassCastException only when k runs.
    */
   public ComposableDispatcher(
         Object secondary, Object primary, Object tertiary,
         int flags, int kind
   ) {
      this.kind = kind;
      this.secondary = secondary;
      this.primary = primary;
      this.tertiary = tertiary;
      this.flags = flags;
   }

   /**
    * Takes secondary first and a kotlin.Function for tertiary, which suits branches such as 2, 6
    * and 15 that cast tertiary to Function1.
    */
   public ComposableDispatcher(
         Object secondary, kotlin.Function tertiary, C3.a_2 primary,
         int flags, int kind
   ) {
      this.kind = kind;
      this.secondary = secondary;
      this.tertiary = tertiary;
      this.primary = primary;
      this.flags = flags;
   }

   @Override
   public final Object k(Object composerArg, Object changedArg) {
      // The composer cast happens before the switch, so every branch gets the same composer;
      // changedArg is only unboxed or touched with getClass, and its value never affects what is
      // drawn.
      int kind = this.kind;
      R.p_2 composer = (R.p_2) composerArg;
      Integer changed = (Integer) changedArg;
      // Each branch follows the same three steps: ignore the changed argument, compute flags | 1
      // through R.d_2.e0, and call its target with the slots in that target's own order, which is
      // not always secondary, primary, tertiary.
      switch (kind) {
         case 0: {
            changed.intValue();
            int updatedFlags = R.d_2.e0(flags | 1);
            VoiceInputComposables.SuggestionBox(
                  (ErrorInfo) this.secondary, (C3.a_2) this.primary,
                  (C3.a_2) this.tertiary, composer, updatedFlags
            );
            return kotlin.Unit.INSTANCE;
         }
         case 1: {
            changed.intValue();
            int updatedFlags = R.d_2.e0(flags | 1);
            NoteUiUtils.AudioSourceCard(
                  (ControllerStateHolder) this.secondary, (C3.a_2) this.primary,
                  (d0.q_2) this.tertiary, composer, updatedFlags
            );
            return kotlin.Unit.INSTANCE;
         }
         case 2: {
            changed.intValue();
            int updatedFlags = R.d_2.e0(flags | 1);
            // This target takes the Function1 from tertiary before the callback in primary, so the
            // slots are passed as secondary, tertiary, primary.
            NoteUiUtils.TranscriptionStatusCard(
                  (CacheState) this.secondary, (Function1) this.tertiary,
                  (C3.a_2) this.primary, composer, updatedFlags
            );
            return kotlin.Unit.INSTANCE;
         }
         case 3: {
            changed.getClass();
            int updatedFlags = R.d_2.e0(flags | 1);
            // The LexiconMode and content slots are cast into locals first and then passed on
            // either side of primary; the call order is mode, primary, content.
            LexiconMode mode = (LexiconMode) this.secondary;
            Z.a_2 content = (Z.a_2) this.tertiary;
            QuickNoteScreenKt.QuickNoteScreen(
                  mode, (C3.a_2) this.primary, content, composer, updatedFlags
            );
            return kotlin.Unit.INSTANCE;
         }
         case 4: {
            changed.intValue();
            int updatedFlags = R.d_2.e0(flags | 1);
            QuickNoteUiKt.NoteRowItem(
                  (NoteRow) this.secondary, (C3.a_2) this.primary,
                  (C3.a_2) this.tertiary, composer, updatedFlags
            );
            return kotlin.Unit.INSTANCE;
         }
         case 5: {
            changed.intValue();
            int updatedFlags = R.d_2.e0(flags | 1);
            VoiceInputUtils.LabeledField(
                  (String) this.secondary, (String) this.primary,
                  (Function1) this.tertiary, composer, updatedFlags
            );
            return kotlin.Unit.INSTANCE;
         }
         case 6: {
            changed.intValue();
            int updatedFlags = R.d_2.e0(flags | 1);
            ComposeUtils.UsageStep(
                  (RecognitionMode) this.secondary, (Function1) this.tertiary,
                  (C3.a_2) this.primary, composer, updatedFlags
            );
            return kotlin.Unit.INSTANCE;
         }
         case 7: {
            changed.intValue();
            int updatedFlags = R.d_2.e0(flags | 1);
            // NavButtons is the only target here that takes its String last; its callbacks come
            // from primary and tertiary, as set by the first constructor.
            ComposeUtils.NavButtons(
                  (C3.a_2) this.primary, (C3.a_2) this.tertiary,
                  (String) this.secondary, composer, updatedFlags
            );
            return kotlin.Unit.INSTANCE;
         }
         case 8: {
            changed.getClass();
            int updatedFlags = R.d_2.e0(flags | 1);
            // Branches 8, 9, 10, 12 and the default pass primary first and the two view-model or
            // lambda slots after it, unlike branches such as 0 and 4, which start with secondary.
            UpdateViewModel updateViewModel = (UpdateViewModel) this.secondary;
            UpdateDownloadViewModel downloadViewModel = (UpdateDownloadViewModel) this.tertiary;
            AsrSettingsUi.UpdateScreen(
                  (C3.a_2) this.primary, updateViewModel, downloadViewModel, composer, updatedFlags
            );
            return kotlin.Unit.INSTANCE;
         }
         case 9: {
            changed.getClass();
            int updatedFlags = R.d_2.e0(flags | 1);
            LanveVelSetupViewModel setupViewModel = (LanveVelSetupViewModel) this.secondary;
            CategoryViewModel categoryViewModel = (CategoryViewModel) this.tertiary;
            // Kinds 9 and 10 share this layout: kind 9 expects a CategoryViewModel in tertiary and
            // kind 10 a ProperNounViewModel, while secondary holds the setup view model in both.
            app.ui2.SharedHelpersKt.SettingsScreen(
                  (C3.a_2) this.primary, setupViewModel, categoryViewModel, composer, updatedFlags
            );
            return kotlin.Unit.INSTANCE;
         }
         case 10: {
            changed.getClass();
            int updatedFlags = R.d_2.e0(flags | 1);
            LanveVelSetupViewModel setupViewModel = (LanveVelSetupViewModel) this.secondary;
            ProperNounViewModel properNounViewModel = (ProperNounViewModel) this.tertiary;
            app.ui2.VoiceBridgeKt.PersonalNameScreen(
                  (C3.a_2) this.primary, setupViewModel, properNounViewModel, composer, updatedFlags
            );
            return kotlin.Unit.INSTANCE;
         }
         case 11: {
            changed.intValue();
            int updatedFlags = R.d_2.e0(flags | 1);
            app.ui2.VoiceBridgeKt.ContentPane(
                  (ProperNounCandidate) this.secondary,
                  (C3.a_2) this.primary,
                  (C3.a_2) this.tertiary, composer, updatedFlags
            );
            return kotlin.Unit.INSTANCE;
         }
         case 12: {
            changed.getClass();
            int updatedFlags = R.d_2.e0(flags | 1);
            AsrSettingsViewModel settingsViewModel = (AsrSettingsViewModel) this.secondary;
            // Kind 12 moves the setup view model to tertiary and expects an AsrSettingsViewModel
            // in secondary, the reverse of the slots used by kinds 9 and 10.
            LanveVelSetupViewModel setupViewModel = (LanveVelSetupViewModel) this.tertiary;
            AppHelpersKt.ServiceSettingsScreen(
                  (C3.a_2) this.primary, settingsViewModel, setupViewModel, composer, updatedFlags
            );
            return kotlin.Unit.INSTANCE;
         }
         case 13: {
            changed.getClass();
            int updatedFlags = R.d_2.e0(flags | 1);
            Z.a_2 content = (Z.a_2) this.tertiary;
            // Secondary is cast to z.b0_2 and primary to d0.q_2, so kind 13 carries no callback in
            // primary, unlike most branches.
            ComposeHelpers.PaddedContainer(
                  (z.b0_2) this.secondary, (d0.q_2) this.primary, content, composer, updatedFlags
            );
            return kotlin.Unit.INSTANCE;
         }
         case 14: {
            changed.intValue();
            int updatedFlags = R.d_2.e0(flags | 1);
            AsrSettingsUi.UpdateStatusCard(
                  (UpdateState) this.secondary, (C3.a_2) this.primary,
                  (Function1) this.tertiary, composer, updatedFlags
            );
            return kotlin.Unit.INSTANCE;
         }
         case 15: {
            changed.intValue();
            int updatedFlags = R.d_2.e0(flags | 1);
            StoreUpdate.SearchField(
                  (String) this.secondary, (Function1) this.tertiary,
                  (C3.a_2) this.primary, composer, updatedFlags
            );
            return kotlin.Unit.INSTANCE;
         }
         // For SuggestedWordPicker, primary holds a String (the selected word) rather than a callback.
         case 16: {
            changed.intValue();
            int updatedFlags = R.d_2.e0(flags | 1);
            StoreUpdate.SuggestedWordPicker(
                  (List) this.secondary, (String) this.primary,
                  (Function1) this.tertiary, composer, updatedFlags
            );
            return kotlin.Unit.INSTANCE;
         }
         case 17: {
            changed.intValue();
            int updatedFlags = R.d_2.e0(flags | 1);
            StoreUpdate.TermRow(
                  (UserTerm) this.secondary, (C3.a_2) this.primary,
                  (C3.a_2) this.tertiary, composer, updatedFlags
            );
            return kotlin.Unit.INSTANCE;
         }
         case 18: {
            changed.intValue();
            int updatedFlags = R.d_2.e0(flags | 1);
            // Tertiary is cast to C3.d_2, the same interface this class implements, so kind 18
            // expects an object of that interface type in that slot.
            AppHelpersKt.ExportOptions(
                  (ExportFlowState) this.secondary, (C3.d_2) this.tertiary,
                  (C3.a_2) this.primary, composer, updatedFlags
            );
            return kotlin.Unit.INSTANCE;
         }
         case 19: {
            changed.getClass();
            int updatedFlags = R.d_2.e0(flags | 1);
            C3.a_2 primaryAction = (C3.a_2) this.primary;
            C3.a_2 tertiaryAction = (C3.a_2) this.tertiary;
            // Both callbacks go to ProcessScreen after the view model, primary before tertiary.
            AppHelpersKt.ProcessScreen(
                  (ExportWizardViewModel) this.secondary, primaryAction, tertiaryAction, composer, updatedFlags
            );
            return kotlin.Unit.INSTANCE;
         }
         case 20: {
            changed.getClass();
            int updatedFlags = R.d_2.e0(flags | 1);
            Function1 onResult = (Function1) this.tertiary;
            C3.a_2 primaryAction = (C3.a_2) this.primary;
            // ImportScreen takes the Function1 from tertiary before the callback from primary.
            app.ui2.StoreUpdate.ImportScreen(
                  (ImportViewModel) this.secondary, onResult, primaryAction, composer, updatedFlags
            );
            return kotlin.Unit.INSTANCE;
         }
         case 21: {
            changed.intValue();
            int updatedFlags = R.d_2.e0(flags | 1);
            HistoryScreenKt.ActionButtonRow(
                  (ConfigEntry) this.secondary, (C3.a_2) this.primary,
                  (C3.a_2) this.tertiary, composer, updatedFlags
            );
            return kotlin.Unit.INSTANCE;
         }
         default: {
            // Reached for any kind other than 0 through 21, including negative values; secondary
            // must then be a Function1 and tertiary a ConfigViewModel.
            changed.getClass();
            int updatedFlags = R.d_2.e0(flags | 1);
            Function1 onSelect = (Function1) this.secondary;
            ConfigViewModel viewModel = (ConfigViewModel) this.tertiary;
            HistoryScreenKt.HistoryScreen(
                  (C3.a_2) this.primary, onSelect, viewModel, composer, updatedFlags
            );
            return kotlin.Unit.INSTANCE;
         }
      }
   }
}
