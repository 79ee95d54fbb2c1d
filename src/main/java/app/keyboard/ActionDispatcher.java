/*
 * Turns one bound method reference into a callable: the `caseIndex` chosen at construction selects
 * which branch of `invoke` runs, and the bound receiver supplies the object that branch works on.
 * The branches are unrelated small actions: registering callbacks, moving view focus, handling key
 * presses in a text field, validating pinyin digit strings and spellings, persisting settings,
 * updating view model state and launching coroutines. Each branch casts the receiver and the
 * argument to the types it expects, so a mismatched pairing fails with `ClassCastException`. No
 * state is kept here beyond `caseIndex` and the receiver; every effect lands on the receiver's own
 * fields, flows or preferences.
 */
package app.keyboard;

import app.backup.DecryptTextCoroutine;
import app.backup.ImportFlowState;
import app.backup.ImportViewModel;
import app.callbacks.ActionCallback;
import app.collect.CompletionFlag;
import app.collect.ReferenceBase;
import app.coroutines.Coroutines;
import app.coroutines.CoroutinesErrorHandler;
import kotlinx.coroutines.NonCancellable;
import app.coroutines.DispatcherRegistry;
import app.dispatch.BlockingDispatcher;
import app.dispatch.SharedDispatcher;
import app.editing.CommitTextCommand;
import app.editing.EditorValue;
import app.editing.OffsetMapper;
import app.export.ImportMode;
import app.flow.StateCell;
import app.focus.FocusDirection;
import app.focus.FocusEvent;
import app.focus.FocusOwner;
import app.focus.FocusResult;
import app.geometry.FocusTarget;
import app.graphics.RectConversions;
import app.ime.CallbackSlot;
import app.ime.PendingCallback;
import app.input.InputHelpers;
import app.input.KeyInput;
import app.interop.FocusHost;
import app.interop.FocusHostViews;
import app.keyboard.ui.InputEventKind;
import app.keyboard.ui.KeyboardViewToken;
import app.lexicon.UserTermRepository;
import app.lexicon.staging.PinyinSpellingEngine;
import app.lanvibex.AsrLease;
import app.lanvibex.LeaseReleaseContinuation;
import app.lanvibex.SpeechSession;
import app.node.NodeOwners;
import app.quicknote.QuickNoteViewModel;
import app.quicknote2.FeatureFlag;
import app.quicknote2.FormType;
import app.quicknote2.MarkdownMapper;
import app.quicknote2.MarkdownBodyBuilder;
import app.quicknote2.PreferencesViewModel;
import app.quicknote2.SettingsStore;
import app.quicknote2.TranscriptionMode;
import app.ranges.IntSpan;
import app.ranges.IntSpanIterator;
import app.richtext.SelectionRange;
import app.richtext.StyledText;
import app.sequences.SequenceBuilders;
import app.state.ObservableValue;
import app.strings.TextFunctions;
import app.strings.TextMatching;
import app.text.DeadKeyCombiner;
import app.text.KeyCommandAction;
import app.text.TextKeyInput;
import app.text.TextLayoutState;
import app.text.UndoTracker;
import app.text.selection.SelectionEditor;
import app.text.selection.SelectionState;
import app.ui2.ComposeHelpers;
import app.ui2.DefaultServiceRedeemUiState;
import app.ui2.DefaultServiceRefreshUiState;
import app.ui2.HistorySaveTask;
import app.ui2.ListHelpers;
import app.ui2.LanveVelSetupViewModel;
import app.ui2.ProperNounSource;
import app.ui2.ProperNounTermsEdit;
import app.ui2.ProperNounViewModel;
import app.ui2.RefreshCoroutine2;
import app.vector.ActionSet;

import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.prirofen.android.ime.typing.FullKeyboardDogfoodExtensionImpl;
import com.prirofen.android.quicknote.QuickNoteService;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Each instance is fixed to one branch for its whole life. `invoke` returns `Unit` for branches
 * run only for their effect, and a `Boolean`, `Long`, `String`, focus result or suspension marker
 * for the rest.
 */
public final class ActionDispatcher extends ReferenceBase implements Function1 {
   /**
    * Values 0 to 28 pick a dedicated branch. Any other value falls to the default branch, which
    * requests focus for a `FocusHost` receiver.
    */
   public final int caseIndex;

   public ActionDispatcher(int arity, Object receiver, Class owner, String name, String signature, int flags, int caseIndex) {
      // The superclass takes the same metadata in a different order: flags come second there, and
      // the receiver comes fourth.
      super(arity, flags, owner, receiver, name, signature);
      this.caseIndex = caseIndex;
   }

   @Override
   public final Object invoke(Object arg) {
      Object unit = Unit.INSTANCE;
      Object target = this.receiver;
      switch (this.caseIndex) {
      case 0: {
         ActionCallback callback = (ActionCallback) arg;
         // The callback is added only if it is absent, so registering the same callback twice
         // leaves a single entry.
         ActionSet callbacks = ((ModelConfig) target).applyCallbacks;
         if (!callbacks.contains(callback)) {
            callbacks.add(callback);
         }
         return unit;
      }
      case 1: {
         int direction = ((FocusEvent) arg).value;
         ModelConfig view = (ModelConfig) target;
         boolean moved = false;
         // Focus directions 7 and 8 skip the search entirely and return false; only the other
         // directions are converted and searched.
         if (!FocusEvent.matches(direction, 7) && !FocusEvent.matches(direction, 8)) {
            Integer viewDirection = FocusDirection.toViewDirection(direction);
            if (viewDirection == null) {
               // A direction with no Android View equivalent throws here instead of silently
               // reporting no move.
               throw new IllegalStateException("Invalid focus direction");
            }
            int androidDirection = viewDirection.intValue();
            Rect focusedRect = null;
            FocusTarget bounds = view.focusedBounds();
            if (bounds != null) {
               focusedRect = RectConversions.toAndroidRect(bounds);
            }
            FocusFinder finder = FocusFinder.getInstance();
            View next;
            // When no focused bounds are known, the search starts from the currently focused
            // child. Otherwise it starts from that rectangle, so a focused region inside the view
            // can steer the search.
            if (focusedRect == null) {
               next = finder.findNextFocus(view, view.findFocus(), androidDirection);
            } else {
               next = finder.findNextFocusFromRect(view, focusedRect, androidDirection);
            }
            if (next != null) {
               // The result is whatever the focus request reports. A found view that refuses focus
               // still yields false.
               moved = FocusDirection.requestFocus(next, androidDirection, focusedRect);
            }
         }
         return moved;
      }
      case 2: {
         KeyEvent event = ((KeyInput) arg).nativeEvent;
         TextKeyInput input = (TextKeyInput) target;
         boolean handled = false;
         CommitTextCommand command;
         // Only key-down events (action 0) whose Unicode character is not a control character can
         // produce text. Releases, control keys and keys with no character fall through to command
         // handling below.
         if (event.getAction() == 0 && !Character.isISOControl(event.getUnicodeChar())) {
            DeadKeyCombiner combiner = input.deadKeyCombiner;
            int unicodeChar = event.getUnicodeChar();
            Integer codePoint;
            // the high bit marks a dead key that combines with the next character
            if ((0x80000000 & unicodeChar) != 0) {
               // The accent is stored without the marker bit, and `codePoint` stays null, so the
               // dead key itself commits nothing.
               combiner.pendingDeadChar = unicodeChar & 0x7fffffff;
               codePoint = null;
            } else {
               Integer deadChar = combiner.pendingDeadChar;
               if (deadChar != null) {
                  combiner.pendingDeadChar = null;
                  // The pending accent is consumed by the very next character whether or not it
                  // combines. `getDeadChar` returns 0 when no combined character exists, and the
                  // plain character is then used, dropping the accent.
                  int combined = KeyCharacterMap.getDeadChar(deadChar, unicodeChar);
                  codePoint = combined;
                  if (combined == 0) {
                     codePoint = null;
                  }
                  if (codePoint == null) {
                     codePoint = unicodeChar;
                  }
               } else {
                  codePoint = unicodeChar;
               }
            }
            if (codePoint != null) {
               // `appendCodePoint` yields two UTF-16 chars for a supplementary code point, so
               // characters outside the Basic Multilingual Plane survive intact.
               String text = new StringBuilder().appendCodePoint(codePoint).toString();
               command = new CommitTextCommand(text, 1);
            } else {
               command = null;
            }
         } else {
            command = null;
         }

         SelectionState selectionState = input.selectionState;
         boolean editable = input.editable;
         if (command != null) {
            if (editable) {
               // Text is committed only when the field is editable. A printable key in a read-only
               // field therefore returns false, and it is not retried as a command.
               input.commit(ListHelpers.singletonList(command));
               // Committing typed text clears the selection anchor, so a later shift-selection
               // starts fresh from the new cursor.
               selectionState.anchor = null;
               handled = true;
            }
         } else if (ComposeHelpers.sameType(InputHelpers.keyType(event), 2)) {
            int keyCommand = input.keyMapping.commandFor(event);
            // A mapping result of 0 means the key has no command, and the event is reported
            // unhandled.
            if (keyCommand != 0) {
               int needsEdit;
               // Commands 18 to 25 and 44 to 48 are classed as needing an editable field; the
               // other listed commands run even when it is read-only. An unlisted command number
               // makes `throw null` raise a `NullPointerException`.
               switch (keyCommand) {
               case 1:
               case 2:
               case 3:
               case 4:
               case 5:
               case 6:
               case 7:
               case 8:
               case 9:
               case 10:
               case 11:
               case 12:
               case 13:
               case 14:
               case 15:
               case 16:
               case 17:
               case 26:
               case 27:
               case 28:
               case 29:
               case 30:
               case 31:
               case 32:
               case 33:
               case 34:
               case 35:
               case 36:
               case 37:
               case 38:
               case 39:
               case 40:
               case 41:
               case 42:
               case 43:
                  needsEdit = 0;
                  break;
               case 18:
               case 19:
               case 20:
               case 21:
               case 22:
               case 23:
               case 24:
               case 25:
               case 44:
               case 45:
               case 46:
               case 47:
               case 48:
                  needsEdit = 1;
                  break;
               default:
                  throw null;
               }

               if (needsEdit == 0 || editable) {
                  CompletionFlag consumed = new CompletionFlag();
                  // The flag starts true, and `KeyCommandAction` may clear it. Its final value
                  // becomes the return value, so a command can run yet report the key as
                  // unconsumed.
                  consumed.value = true;
                  KeyCommandAction action = new KeyCommandAction(keyCommand, input, consumed);
                  TextLayoutState layout = input.layoutCache.layoutState();
                  EditorValue current = input.currentValue;
                  OffsetMapper mapper = input.offsetMapper;
                  // The editor starts from the current value and selection. The action mutates the
                  // editor, not the field, and the result is compared afterwards.
                  SelectionEditor editor = new SelectionEditor(current, mapper, layout, selectionState);
                  action.invoke(editor);
                  StyledText editedText = editor.text;
                  // `onValueChange` fires only when the selection or the text actually differs. A
                  // command that changes nothing, such as moving the cursor at an edge, sends no
                  // update.
                  if (!SelectionRange.equal(editor.selection, current.selection) || !Objects.equals(editedText, current.text)) {
                     EditorValue updated = EditorValue.copy(current, editedText, editor.selection, 4);
                     input.onValueChange.invoke(updated);
                  }

                  UndoTracker undoTracker = input.undoTracker;
                  if (undoTracker != null) {
                     // The undo tracker is told to snapshot after every executed command, even
                     // when the value did not change.
                     undoTracker.forceSnapshot = true;
                  }
                  handled = consumed.value;
               }
            }
         }
         return handled;
      }
      case 3: {
         KeyboardViewToken viewToken = (KeyboardViewToken) arg;
         return ((FullKeyboardDogfoodExtensionImpl) target).isCurrentToken(viewToken);
      }
      case 4: {
         InputEventKind viewKind = (InputEventKind) arg;
         FullKeyboardDogfoodExtensionImpl vm = (FullKeyboardDogfoodExtensionImpl) target;
         CallbackSlot slot = vm.pendingSelection;
         // The pending callback is taken and its slot cleared before it is applied, so it is
         // delivered at most once. With nothing pending, the result is simply true.
         PendingCallback pending = slot.callback;
         if (pending != null) {
            slot.callback = null;
         }
         return pending != null ? InputHelpers.applyPending(viewKind, vm.onSelectionChanged(pending)) : true;
      }
      case 5: {
         String digits = (String) arg;
         PinyinSpellingEngine engine = (PinyinSpellingEngine) target;
         boolean matched = false;
         // An empty string, or one longer than 32 digits, is rejected before the search. Each
         // reachable start tries up to engine.maxFullLength more digits.
         if (digits.length() != 0 && digits.length() <= 32) {
            // only keypad digits 2-9 can spell syllables
            for (int index = 0; index < digits.length(); index++) {
               char digit = digits.charAt(index);
               // `':'` is the character right after `'9'`, so this rejects everything outside
               // `2`–`9`, including `0`, `1` and letters, before any search work.
               if ('2' > digit || digit >= ':') {
                  return false;
               }
            }
            // reachable[i]: the first i digits split into known key sequences
            boolean[] reachable = new boolean[digits.length() + 1];
            // Position 0 is trivially reachable. The answer is whether the end position becomes
            // reachable. For example, if the set held `94` and `2`, the input `942` would mark
            // position 2 from 0, then position 3 from 2, and match.
            reachable[0] = true;
            int length = digits.length();
            for (int start = 0; start < length; start++) {
               if (reachable[start]) {
                  // The end offset is capped by the longest known sequence. With a maximum of 6,
                  // start 3 and 20 digits, the ends tried run from 4 to 9.
                  int limit = Math.min(digits.length(), ((Number) engine.maxFullLength.getValue()).intValue() + start);
                  for (int end = start + 1; end <= limit; end++) {
                     // An already reachable end is skipped, so each position is marked at most
                     // once and no set lookup is wasted on it.
                     if (!reachable[end]) {
                        Set sequences = (Set) engine.nineGrids.getValue();
                        if (sequences.contains(digits.substring(start, end))) {
                           reachable[end] = true;
                        }
                     }
                  }
               }
            }
            matched = reachable[digits.length()];
         }
         return matched;
      }
      case 6: {
         String spelling = (String) arg;
         PinyinSpellingEngine engine = (PinyinSpellingEngine) target;
         // Lowercasing with `Locale.ROOT` keeps matching independent of the device language; a
         // Turkish locale, for instance, would otherwise turn `I` into a dotless i.
         String normalized = TextFunctions.sliceAtChar(spelling, '\'', spelling).toLowerCase(Locale.ROOT);
         boolean accepted = false;
         // Over 32 characters is rejected. Unlike the digit check, an empty spelling is accepted
         // (see the else branch below).
         if (normalized.length() <= 32) {
            if (normalized.length() != 0) {
               // Only text matching the segment pattern reaches the syllable search. Anything else
               // returns false.
               if (PinyinSpellingEngine.SEGMENT_PATTERN.matches(normalized)) {
                  Set syllables = engine.syllables;
                  boolean[] reachable = new boolean[normalized.length() + 1];
                  reachable[0] = true;
                  int length = normalized.length();
                  for (int start = 0; start < length; start++) {
                     if (reachable[start]) {
                        // This is the same reachability search as the digit check, over syllables
                        // and capped by `maxSyllableLength`.
                        int limit = Math.min(normalized.length(), ((Number) engine.maxSyllableLength.getValue()).intValue() + start);
                        for (int end = start + 1; end <= limit; end++) {
                           if (!reachable[end]) {
                              if (syllables.contains(normalized.substring(start, end))) {
                                 reachable[end] = true;
                              }
                           }
                        }
                     }
                  }

                  accepted = reachable[normalized.length()];
                  // otherwise accept a split whose last part begins a longer syllable
                  if (!accepted) {
                     IntSpan positions = TextFunctions.indexRange(normalized);
                     if (positions instanceof Collection && ((Collection) positions).isEmpty()) {
                        return false;
                     }
                     IntSpanIterator positionIterator = positions.iterator();
                     search:
                     while (positionIterator.hasNext) {
                        int start = positionIterator.nextInt();
                        // Only start positions reached by whole syllables can begin the unfinished
                        // tail. For example, if `ni` and `hao` are syllables, `niha` reaches
                        // position 2 through `ni`, and the tail `ha` begins `hao`, so it is
                        // accepted.
                        if (reachable[start]) {
                           String tail = normalized.substring(start);
                           Iterator syllableIterator = syllables.iterator();
                           while (syllableIterator.hasNext()) {
                              String syllable = (String) syllableIterator.next();
                              // The syllable must be strictly longer than the tail. A tail that is
                              // itself a full syllable was already handled by the exact search.
                              if (syllable.length() > tail.length() && TextMatching.hasPrefix(syllable, tail, false)) {
                                 accepted = true;
                                 // The labelled break leaves both loops on the first match,
                                 // because one qualifying syllable is enough.
                                 break search;
                              }
                           }
                        }
                     }
                  }
               }
            } else {
               accepted = true;
            }
         }
         return accepted;
      }
      case 7:
         ((CoroutinesErrorHandler) target).handle((Throwable) arg);
         return unit;
      case 8: {
         Boolean enabled = (Boolean) arg;
         boolean value = enabled;
         QuickNoteViewModel viewModel = (QuickNoteViewModel) target;
         // The view model field and the runtime are both set, so the stored flag and the runtime's
         // enabled state agree. Cases 9 and 10 repeat this exactly.
         viewModel.enabled = enabled;
         viewModel.runtime.setEnabled(value);
         return unit;
      }
      case 9: {
         Boolean enabled = (Boolean) arg;
         boolean value = enabled;
         QuickNoteViewModel viewModel = (QuickNoteViewModel) target;
         viewModel.enabled = enabled;
         viewModel.runtime.setEnabled(value);
         return unit;
      }
      case 10: {
         Boolean enabled = (Boolean) arg;
         boolean value = enabled;
         QuickNoteViewModel viewModel = (QuickNoteViewModel) target;
         viewModel.enabled = enabled;
         viewModel.runtime.setEnabled(value);
         return unit;
      }
      case 11: {
         Continuation continuation = (Continuation) arg;
         // The DAO's return is passed through unchanged. It may be the suspension marker, in which
         // case the result later arrives through the given continuation.
         return ((UserTermRepository) target).dao.getAllUserTerms(continuation);
      }
      case 12: {
         Continuation continuation = (Continuation) arg;
         AsrLease lease = (AsrLease) target;
         NonCancellable job = NonCancellable.INSTANCE;
         SharedDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
         BlockingDispatcher dispatcher = BlockingDispatcher.INSTANCE;
         // `NonCancellable` joined with the blocking dispatcher lets the lease release run to
         // completion even if the calling coroutine is cancelled partway.
         CoroutineContext context = ComposeHelpers.plusContext(job, dispatcher);
         SpeechSession session = lease.entry;
         Object result = Coroutines.runIn(context, new LeaseReleaseContinuation(lease, session), continuation);
         // The suspension marker is passed back so the caller suspends. Any completed result is
         // replaced by `Unit`.
         return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
      }
      case 13: {
         File file = (File) arg;
         File existing = null;
         // walk up from the file to the first ancestor that exists
         for (Iterator candidates = SequenceBuilders.generate(file.getAbsoluteFile(), new MarkdownMapper(14)).iterator(); candidates.hasNext();) {
            Object candidate = candidates.next();
            if (((File) candidate).exists()) {
               existing = (File) candidate;
               break;
            }
         }
         // When no ancestor exists at all, the largest possible value is returned, so a space
         // check sees no limit instead of failing. Otherwise the result is the usable bytes on the
         // volume holding that ancestor.
         return existing == null ? Long.MAX_VALUE : existing.getUsableSpace();
      }
      case 14: {
         FeatureFlag flag = (FeatureFlag) arg;
         SettingsStore store = (SettingsStore) target;
         // Each flag gets its own key. The branch returns true only the first time a given hint is
         // asked for, letting callers show a hint once.
         String key = "hint_".concat(flag.key);
         SharedPreferences prefs = store.prefs;
         // A hint counts as already shown if either the persisted preference or the in-memory
         // `lock` set records it. The set keeps the once-only rule working when no preferences are
         // available.
         if (prefs == null || !prefs.getBoolean(key, false)) {
            LinkedHashSet shownHints = store.lock;
            if (!shownHints.contains(key)) {
               shownHints.add(key);
               if (prefs != null) {
                  SharedPreferences.Editor editor = prefs.edit();
                  if (editor != null) {
                     SharedPreferences.Editor updated = editor.putBoolean(key, true);
                     if (updated != null) {
                        // `apply` writes asynchronously. The in-memory set was updated first, so a
                        // repeat call before the write lands still returns false.
                        updated.apply();
                     }
                  }
               }
               return true;
            }
         }
         return false;
      }
      case 15: {
         String text = (String) arg;
         // Line endings are normalized first, then each `\n` becomes U+2028 LINE SEPARATOR, so the
         // result holds the same breaks with no newline characters.
         return TextMatching.replaceText(MarkdownBodyBuilder.normalizeLines(text), "\n", "\u2028", false);
      }
      case 16: {
         boolean value = (Boolean) arg;
         QuickNoteService.showRejection((QuickNoteService) target, value);
         return unit;
      }
      case 17: {
         List terms = (List) arg;
         ProperNounViewModel viewModel = (ProperNounViewModel) target;
         ObservableValue editState = viewModel.termsDraft;
         ProperNounTermsEdit current = (ProperNounTermsEdit) editState.getValue();
         ProperNounTermsEdit updated = null;
         // With no edit in progress, the edit state becomes null, but changedElsewhere is still set to true.
         if (current != null) {
            // The new term list replaces the old one, and the draft's `edited` flag is carried
            // over unchanged.
            updated = new ProperNounTermsEdit(terms, current.edited);
         }
         editState.setValue(updated);
         viewModel.changedElsewhere.setValue(Boolean.TRUE);
         return unit;
      }
      case 18: {
         String input = (String) arg;
         LanveVelSetupViewModel viewModel = (LanveVelSetupViewModel) target;
         StateCell redeemState = viewModel.offerState;
         DefaultServiceRedeemUiState current = (DefaultServiceRedeemUiState) redeemState.getValue();
         // The typed input is ignored while a redeem is busy or completed, and when no redeem form
         // is open.
         if (current != null && !current.busy && !current.completed) {
            // The comparison uses the trimmed input. If it no longer equals the last saved key,
            // both the saved key and id are cleared, so they are not reused for different input.
            if (!Objects.equals(viewModel.lastSavedKey, TextFunctions.trimmed(input).toString())) {
               viewModel.lastSavedKey = null;
               viewModel.lastSavedId = null;
            }
            // The untrimmed input is stored, and both flags are reset to false on every keystroke.
            redeemState.updateState(null, DefaultServiceRedeemUiState.copy(current, input, false, false, null, 13));
         }
         return unit;
      }
      case 19:
         ((LanveVelSetupViewModel) target).claimRole((ProperNounSource) arg);
         return unit;
      case 20: {
         ProperNounSource source = (ProperNounSource) arg;
         LanveVelSetupViewModel viewModel = (LanveVelSetupViewModel) target;
         // Messages are reset before the check, so they clear even when the refresh is refused.
         viewModel.resetMessages();
         if (viewModel.canRefresh(source)) {
            DefaultServiceRefreshUiState refreshing = new DefaultServiceRefreshUiState(source, true, null);
            // The refreshing state is published before the coroutine launches, so observers see it
            // marked in progress from the start.
            viewModel.refreshState.updateState(null, refreshing);
            Coroutines.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new RefreshCoroutine2(viewModel, refreshing, source), 3);
         }
         return unit;
      }
      case 21: {
         ProperNounSource source = (ProperNounSource) arg;
         LanveVelSetupViewModel viewModel = (LanveVelSetupViewModel) target;
         viewModel.resetMessages();
         if (viewModel.canRedeem(source)) {
            DefaultServiceRedeemUiState redeeming = new DefaultServiceRedeemUiState(source, "", false, false, null);
            // Opening the redeem form always starts with empty input and both flags false.
            viewModel.offerState.updateState(null, redeeming);
         }
         return unit;
      }
      case 22: {
         boolean value = (Boolean) arg;
         LanveVelSetupViewModel viewModel = (LanveVelSetupViewModel) target;
         // No second save is launched while the `saving` flag reads true.
         if (!(Boolean) viewModel.saving.getValue()) {
            Coroutines.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new HistorySaveTask(viewModel, value), 3);
         }
         return unit;
      }
      case 23: {
         FormType form = (FormType) arg;
         SettingsStore settings = ((PreferencesViewModel) target).preferences;
         SharedPreferences prefs = settings.prefs;
         if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
               // The form is persisted by its wire name. The in-memory state below is updated even
               // when preferences or the editor are unavailable, so the UI still shows the choice.
               SharedPreferences.Editor updated = editor.putString("default_form", form.wireName);
               if (updated != null) {
                  updated.apply();
               }
            }
         }
         settings._defaultForm.updateState(null, form);
         return unit;
      }
      case 24: {
         TranscriptionMode mode = (TranscriptionMode) arg;
         SettingsStore settings = ((PreferencesViewModel) target).preferences;
         SharedPreferences prefs = settings.prefs;
         if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
               // The mode is stored as a boolean that is true only for `Local`, so any other mode
               // reads back as not local.
               SharedPreferences.Editor updated = editor.putBoolean("local_transcription", mode == TranscriptionMode.Local);
               if (updated != null) {
                  updated.apply();
               }
            }
         }
         settings._transcriptionMode.updateState(null, mode);
         return unit;
      }
      case 25: {
         Boolean pause = (Boolean) arg;
         boolean value = pause;
         SettingsStore settings = ((PreferencesViewModel) target).preferences;
         SharedPreferences prefs = settings.prefs;
         if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
               SharedPreferences.Editor updated = editor.putBoolean("pause_on_silence", value);
               if (updated != null) {
                  updated.apply();
               }
            }
         }
         // The boxed value is pushed into the state, while the unboxed copy was written to
         // preferences.
         settings._pauseOnSilence.updateState(null, pause);
         return unit;
      }
      case 26: {
         char[] password = (char[]) arg;
         ImportViewModel viewModel = (ImportViewModel) target;
         // The password array is handed to the coroutine as is, and decryption runs in the view
         // model scope.
         Coroutines.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new DecryptTextCoroutine(viewModel, password), 3);
         return unit;
      }
      case 27: {
         ImportMode mode = (ImportMode) arg;
         MutableStateFlow state = ((ImportViewModel) target).wizardState;
         Object value;
         do {
            // This is a compare-and-set retry loop. If another writer changes the state between
            // the read and the write, the copy is rebuilt from the newer value, so only the mode
            // field changes and no concurrent update is lost.
            value = state.getValue();
         } while (!state.compareAndSet(value, ImportFlowState.copy$default((ImportFlowState) value, null, null, null, null, null, mode, false, null, false, null, 991)));
         return unit;
      }
      case 28: {
         boolean flag = (Boolean) arg;
         MutableStateFlow state = ((ImportViewModel) target).wizardState;
         Object value;
         do {
            // The same retry loop as above, here replacing only the boolean field.
            value = state.getValue();
         } while (!state.compareAndSet(value, ImportFlowState.copy$default((ImportFlowState) value, null, null, null, null, null, null, flag, null, false, null, 447)));
         return unit;
      }
      default: {
         int direction = ((FocusEvent) arg).value;
         FocusHost host = (FocusHost) target;
         View hostView = FocusHostViews.hostView(host);
         FocusResult result;
         // A host whose view already holds focus, or contains the focused view, is granted at once
         // without a new request.
         if (!hostView.isFocused() && !hostView.hasFocus()) {
            FocusOwner focusOwner = ((ModelConfig) NodeOwners.requireOwner(host)).getFocusOwner();
            View ownerView = (View) NodeOwners.requireOwner(host);
            // The owner is used both as the focus owner source and as the View used to compute the
            // starting rectangle. The request's outcome maps to granted or denied.
            result = FocusDirection.requestFocus(hostView, FocusDirection.toViewDirection(direction), FocusHostViews.focusedRect(focusOwner, ownerView, hostView)) ? FocusResult.GRANTED : FocusResult.DENIED;
         } else {
            result = FocusResult.GRANTED;
         }
         return result;
      }
      }
   }
}
