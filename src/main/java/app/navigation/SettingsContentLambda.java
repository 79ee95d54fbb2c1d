/*
 * Four-way composable lambda whose kind picks what it draws. Kind 0 renders the quick-note
 * destination. Kinds 1 and 2 fill an expandable settings row with one checkbox per provider or
 * keyboard layout. The default kind draws the full keyboard's candidate top bar, or falls back to
 * idleContent. The three Object fields are cast differently per kind, so the caller must pass
 * matching types. Every callback handed down is cached in the composer slot and rebuilt only when
 * a keyed input is reported changed or the slot holds the R.l_2.a sentinel.
 */
package app.navigation;

import app.asr.DefaultValueProvider;
import app.asr.DispatchAction;
import app.asr.DispatchLambda;

import app.keyboard.ui.ActionFunction;
import app.keyboard.ui.CandidateLayouts;
import app.keyboard.ui.ConditionalAction;
import app.keyboard.ui.DeferredAction;
import app.keyboard.ui.DeferredAction2;
import app.keyboard.ui.KeyboardUiState;
import app.keyboard.ui.KeyboardViewToken;
import app.keyboard.ui.RecompositionProbe;

import app.keyboard.ui2.QuickPanelLayoutSpec;

import app.keyboard.BackgroundTask;

import app.quicknote2.LexiconMode;
import app.quicknote2.QuickNoteScreenKt;

import app.ui2.AppSupport;
import app.ui2.ComposeUtils;
import app.ui2.DismissAction;

import app.settings.KeyboardLayout;
import app.settings.ProviderId;
import app.settings.ProviderRegistry;

import app.callbacks.BoundMethodAction;

import O1.C_2;

import R.Q0_2;
import R.T_2;

import strings.StringUtils;

import vibration.HapticFeedback;

import app.ime.ui2.ImeActionSupplier;

import android.os.BaseBundle;

import com.prirofen.android.ime.VImeInputMethodService;
import com.prirofen.android.ime.typing.FullKeyboardDogfoodExtensionImpl;

import java.util.List;

import kotlin.jvm.functions.Function1;


public final class SettingsContentLambda
    implements C3.e_2 {
  public final int kind;
  /**
   * Kind 0: the C_2 controller. Kinds 1 and 2: the option list. Default: the
   * FullKeyboardDogfoodExtensionImpl.
   */
  public final Object primary;
  /**
   * Kind 0: a C3.a_2 for SettingsDialogContent. Kinds 1 and 2: the selected option, compared by
   * identity. Default: the KeyboardViewToken.
   */
  public final Object secondary;
  /**
   * Kind 0: a second C3.a_2 for SettingsDialogContent. Kinds 1 and 2: the Function1 run on
   * selection. Default: the VImeInputMethodService.
   */
  public final Object onSelect;

  public SettingsContentLambda(Object primary, Object secondary, Object onSelect, int kind) {
    this.kind = kind;
    this.primary = primary;
    this.secondary = secondary;
    this.onSelect = onSelect;
  }

  @Override
  public final Object h(Object p1, Object p2, Object p3, Object p4) {
    switch (kind) {
      case 0: {
        s.g_2 animatedScope = (s.g_2) p1;
        O1.l_2 backStackEntry = (O1.l_2) p2;
        R.p_2 composer = (R.p_2) p3;
        ((Number) p4).intValue();
        D3.l_2.f(animatedScope, "$this$composable");
        D3.l_2.f(backStackEntry, "backEntry");
        BaseBundle arguments = backStackEntry.d();
        // A missing arguments bundle counts as not re-entered, so fromReentry is true only when
        // the entry carries "reentry" set to true.
        boolean fromReentry = arguments != null && arguments.getBoolean("reentry", false);
        LexiconMode lexiconMode = LexiconMode.HistoryAndLexicon;
        int n = -1037731035;
        composer.Y(n);
        C_2 navController = (C_2) this.primary;
        boolean changed = composer.i(navController);
        Object nextOrState = composer.O();
        // The returnToSettingsAfterLock reference is bound to navController and reused. It is
        // rebuilt when composer.i reports the controller changed, or when the slot still holds the
        // empty sentinel.
        if (changed || nextOrState == R.l_2.a) {
          BackgroundTask functionReference = new BackgroundTask(0, navController, NoteUiUtils.class, "returnToSettingsAfterLock", "returnToSettingsAfterLock(Landroidx/navigation/NavHostController;)V", 1, 8);
          composer.i0(functionReference);
          nextOrState = functionReference;
        }
        D3.j returnToSettings = (D3.j) nextOrState;
        composer.q(false);
        QuickNoteScreenKt.QuickNoteScreen(lexiconMode, (C3.a_2) returnToSettings, Z.f_2.b(-732168847,
            new SettingsDialogContent(fromReentry, (C_2) this.primary, (C3.a_2) this.secondary, (C3.a_2) this.onSelect),
            composer), composer, 390);
        return kotlin.Unit.INSTANCE;
      }
      case 1: {
        z.y_2 columnScope = (z.y_2) p1;
        C3.a_2 collapse = (C3.a_2) p2;
        R.p_2 composer = (R.p_2) p3;
        int bits = ((Number) p4).intValue();
        D3.l_2.f(columnScope, "$this$SettingsExpandableRow");
        D3.l_2.f(collapse, "collapse");
        // Adds the collapse flag only when the caller left bits 16 and 32 unset: 32 if composer.i
        // reports collapse changed, otherwise 16.
        int dirty = (bits & 48) == 0 ? (bits | (composer.i(collapse) ? 32 : 16)) : bits;
        // Drawing is skipped only when bits 128 and 16 are set, bit 1 is clear and composer.E() is
        // true. For example, bits 128 with collapse unchanged gives dirty 144, which skips, while
        // a changed collapse gives 160, which redraws.
        if ((dirty & 145) == 144 && composer.E()) {
          composer.S();
        } else {
          for (ProviderId provider : (List<ProviderId>) this.primary) {
            // Only the registry's default provider gets the fixed suffix on its display name;
            // every other provider gets the empty string.
            String suffix = provider == ProviderRegistry.defaultProvider ? " \u00b7 \u63a8\u8350" : "";
            String providerName = StringUtils.concat(ProviderRegistry.displayName(provider), suffix);
            ProviderId selected = (ProviderId) this.secondary;
            boolean isSelected = selected == provider;
            int n = -329040147;
            composer.Y(n);
            Function1 function1 = (Function1) this.onSelect;
            // The click handler binds function1, provider and collapse. It is rebuilt if either g
            // check fires, if the collapse flag is 32, or if the slot is empty.
            boolean changed = composer.g(function1) | composer.g(provider);
            // Whether the collapse callback was reported as changed.
            boolean collapseChanged = (dirty & 112) == 32;
            Object nextOrState = composer.O();
            if (collapseChanged | changed || nextOrState == R.l_2.a) {
              DismissAction cb2 = new DismissAction(function1, provider, collapse, 1);
              composer.i0(cb2);
              nextOrState = cb2;
            }
            C3.a_2 onClick = (C3.a_2) nextOrState;
            composer.q(false);
            AppSupport.labeledCheckbox(providerName, isSelected, onClick, null, false, composer, 0, 24);
          }
        }
        return kotlin.Unit.INSTANCE;
      }
      case 2: {
        z.y_2 columnScope = (z.y_2) p1;
        C3.a_2 collapse = (C3.a_2) p2;
        R.p_2 composer = (R.p_2) p3;
        int bits = ((Number) p4).intValue();
        D3.l_2.f(columnScope, "$this$SettingsExpandableRow");
        D3.l_2.f(collapse, "collapse");
        int dirty = (bits & 48) == 0 ? (bits | (composer.i(collapse) ? 32 : 16)) : bits;
        if ((dirty & 145) == 144 && composer.E()) {
          composer.S();
        } else {
          String str = "\u4ec5\u5f71\u54cd\u4e2d\u6587\u8f93\u5165\uff1b\u82f1\u6587\u3001\u76f4\u8f93\u6216\u5f15\u64ce\u964d\u7ea7\u65f6\u4f7f\u7528\u5168\u952e\u76d8\u3002";
          ComposeUtils.hintText(str, composer, 6);
          for (o3.i_2 pair : (List<o3.i_2>) this.primary) {
            // Each list element carries the layout in its d field and the row label in its e
            // field.
            KeyboardLayout layout = (KeyboardLayout) pair.d;
            String label = (String) pair.e;
            KeyboardLayout selected = (KeyboardLayout) this.secondary;
            boolean isSelected = selected == layout;
            int n = 939256861;
            composer.Y(n);
            Function1 function1 = (Function1) this.onSelect;
            boolean changed = composer.g(function1) | composer.g(layout);
            // Whether the collapse callback was reported as changed.
            boolean collapseChanged = (dirty & 112) == 32;
            Object nextOrState = composer.O();
            if (collapseChanged | changed || nextOrState == R.l_2.a) {
              // Same caching as the provider rows, but the click runs a DeferredAction with mode
              // 17.
              DeferredAction deferredAction = new DeferredAction(function1, layout, collapse, 17);
              composer.i0(deferredAction);
              nextOrState = deferredAction;
            }
            C3.a_2 onClick = (C3.a_2) nextOrState;
            composer.q(false);
            AppSupport.labeledCheckbox(label, isSelected, onClick, null, false, composer, 0, 24);
          }
        }
        return kotlin.Unit.INSTANCE;
      }
      default: {
        QuickPanelLayoutSpec panelSpec = (QuickPanelLayoutSpec) p1;
        C3.d_2 idleContent = (C3.d_2) p2;
        R.p_2 composer = (R.p_2) p3;
        int bits = ((Number) p4).intValue();
        D3.l_2.f(panelSpec, "spec");
        D3.l_2.f(idleContent, "idleContent");
        int dirty;
        // Merges two change fields: 2 or 4 for panelSpec via composer.g, and 16 or 32 for
        // idleContent via composer.i. Each is added only when the caller left that field empty.
        if ((bits & 6) == 0) {
          dirty = (composer.g(panelSpec) ? 4 : 2) | bits;
        } else {
          dirty = bits;
        }
        if ((bits & 48) == 0) {
          dirty |= composer.i(idleContent) ? 32 : 16;
        }
        // Mask 147 covers bits 1, 2, 16 and 128. Drawing is skipped only when both inputs are
        // flagged unchanged and bit 128 is set (dirty 146) and composer.E() is true.
        if ((dirty & 147) == 146 && composer.E()) {
          composer.S();
        } else {
          composer.Y(978432113);
          VImeInputMethodService service = (VImeInputMethodService) this.onSelect;
          boolean changed = composer.i(service);
          Object returnSlot = composer.O();
          T_2 empty = R.l_2.a;
          // The return-to-letters callback is an ImeActionSupplier with mode 17, bound to the
          // service and rebuilt when the service changes.
          if (changed || returnSlot == empty) {
            returnSlot = new ImeActionSupplier(service, 17);
            composer.i0(returnSlot);
          }
          C3.a_2 onReturnToLetters = (C3.a_2) returnSlot;
          composer.q(false);
          HapticFeedback tapHaptics = service.haptics;
          // A null haptics field is passed by name to D3.l_2.j, then throw null raises a
          // NullPointerException, so nothing below runs without haptics.
          if (tapHaptics == null) {
            D3.l_2.j("haptics");
            throw null;
          }
          composer.Y(978435281);
          boolean changed2 = composer.i(tapHaptics);
          Object tapSlot = composer.O();
          if (changed2 || tapSlot == empty) {
            tapSlot = new BoundMethodAction(0, tapHaptics, HapticFeedback.class, "performKeyboardTap", "performKeyboardTap()V", 0, 5);
            composer.i0(tapSlot);
          }
          D3.j tapReference = (D3.j) tapSlot;
          composer.q(false);
          C3.a_2 onAcceptedTap = (C3.a_2) tapReference;
          HapticFeedback errorHaptics = service.haptics;
          if (errorHaptics == null) {
            D3.l_2.j("haptics");
            throw null;
          }
          composer.Y(978437451);
          boolean changed3 = composer.i(errorHaptics);
          Object errorSlot = composer.O();
          if (changed3 || errorSlot == empty) {
            errorSlot = new BoundMethodAction(0, errorHaptics, HapticFeedback.class, "performVoiceStart", "performVoiceStart()V", 0, 6);
            composer.i0(errorSlot);
          }
          D3.j errorReference = (D3.j) errorSlot;
          composer.q(false);
          C3.a_2 onRejectedTap = (C3.a_2) errorReference;
          // Moves dirty bits 2/4/8 to 16/32/64 and bits 16/32/64 to 65536/131072/262144. For dirty
          // 36 (panelSpec 4, idleContent 32) this gives 32 + 131072 = 131104.
          int forwardedBits = (dirty << 12 & 458752) | (dirty << 3 & 112);
          FullKeyboardDogfoodExtensionImpl dogfoodExtension = (FullKeyboardDogfoodExtensionImpl) this.primary;
          KeyboardViewToken token = (KeyboardViewToken) this.secondary;
          composer.Y(2011462128);
          Q0_2 suggestedWords = u0.c_2.E(dogfoodExtension.typingEngine.uiState, composer, 0);
          composer.Y(-1667763358);
          // The candidate bar is drawn only when this token is the extension's current one and
          // uiState holds at least one candidate; otherwise idleContent is drawn.
          if (dogfoodExtension.isCurrentToken(token) && !((KeyboardUiState) suggestedWords.getValue()).candidates.isEmpty()) {
            // Pairs with the Y(-1667763358) call right after the check, whereas the else branch
            // makes that pairing call at its end.
            composer.q(false);
            KeyboardUiState keyboardState = (KeyboardUiState) suggestedWords.getValue();
            composer.Y(-1667749685);
            // Each bar callback is keyed on the extension and the token, and those built with
            // onAcceptedTap and onRejectedTap also key on them, so a new token rebuilds all of
            // them.
            boolean dirty1 = composer.i(dogfoodExtension) | composer.g(token) | composer.g(onAcceptedTap) | composer.g(onRejectedTap);
            Object nextOrState = composer.O();
            if (dirty1 || nextOrState == empty) {
              nextOrState = new ConditionalAction(dogfoodExtension, token, onAcceptedTap, onRejectedTap, 0);
              composer.i0(nextOrState);
            }
            Function1 function1 = (Function1) nextOrState;
            composer.q(false);
            composer.Y(-1667747124);
            boolean dirty2 = composer.i(dogfoodExtension) | composer.g(token);
            Object nextOrState2 = composer.O();
            if (dirty2 || nextOrState2 == empty) {
              nextOrState2 = new DispatchAction(dogfoodExtension, 3, token);
              composer.i0(nextOrState2);
            }
            C3.a_2 callback = (C3.a_2) nextOrState2;
            composer.q(false);
            composer.Y(-1667744453);
            boolean dirty3 = composer.i(dogfoodExtension) | composer.g(token);
            Object nextOrState3 = composer.O();
            if (dirty3 || nextOrState3 == empty) {
              nextOrState3 = new DispatchLambda(dogfoodExtension, 6, token);
              composer.i0(nextOrState3);
            }
            Function1 dispatch = (Function1) nextOrState3;
            composer.q(false);
            composer.Y(-1667741000);
            boolean dirty4 = composer.i(dogfoodExtension) | composer.g(token) | composer.g(onReturnToLetters) | composer.g(onAcceptedTap) | composer.g(onRejectedTap);
            Object nextOrState4 = composer.O();
            if (dirty4 || nextOrState4 == empty) {
              // This handler alone also takes onReturnToLetters, which is why its key list adds
              // it. ActionFunction receives the reject callback before the accept callback.
              ActionFunction actionFunction = new ActionFunction(dogfoodExtension, token, onReturnToLetters, onRejectedTap, onAcceptedTap, 1);
              composer.i0(actionFunction);
              nextOrState4 = actionFunction;
            }
            Function1 onCandidateClick = (Function1) nextOrState4;
            composer.q(false);
            composer.Y(-1667728850);
            boolean dirty5 = composer.i(dogfoodExtension) | composer.g(token) | composer.g(onAcceptedTap) | composer.g(onRejectedTap);
            Object nextOrState5 = composer.O();
            if (dirty5 || nextOrState5 == empty) {
              nextOrState5 = new DeferredAction2(dogfoodExtension, token, onAcceptedTap, onRejectedTap, 0);
              composer.i0(nextOrState5);
            }
            C3.a_2 onAutocorrectReject = (C3.a_2) nextOrState5;
            composer.q(false);
            composer.Y(-1667726047);
            boolean dirty6 = composer.i(dogfoodExtension) | composer.g(token) | composer.g(onAcceptedTap) | composer.g(onRejectedTap);
            Object nextOrState6 = composer.O();
            if (dirty6 || nextOrState6 == empty) {
              nextOrState6 = new ConditionalAction(dogfoodExtension, token, onAcceptedTap, onRejectedTap, 1);
              composer.i0(nextOrState6);
            }
            Function1 secondaryAction = (Function1) nextOrState6;
            // The three DefaultValueProvider(5) callbacks have no keys, so each is built once when
            // its slot is empty and then reused.
            Object slot2 = StringUtils.nextGroupValue(composer, false, -1667721512);
            if (slot2 == empty) {
              slot2 = new DefaultValueProvider(5);
              composer.i0(slot2);
            }
            C3.a_2 callback2 = (C3.a_2) slot2;
            Object slot3 = StringUtils.nextGroupValue(composer, false, -1667718984);
            if (slot3 == empty) {
              slot3 = new DefaultValueProvider(5);
              composer.i0(slot3);
            }
            C3.a_2 callback3 = (C3.a_2) slot3;
            Object slot4 = StringUtils.nextGroupValue(composer, false, -1667717928);
            if (slot4 == empty) {
              slot4 = new DefaultValueProvider(5);
              composer.i0(slot4);
            }
            C3.a_2 callback4 = (C3.a_2) slot4;
            composer.q(false);
            RecompositionProbe keyboardProbe = new RecompositionProbe();
            // Only panelSpec's field (mask 112) of forwardedBits is merged into the first flag
            // word; for dirty 36 that adds 32.
            CandidateLayouts.candidateTopBar(keyboardState, panelSpec, panelSpec.topBarHeight, function1, callback, dispatch,
                onCandidateClick, onAutocorrectReject, secondaryAction, null, callback2, onReturnToLetters, callback3,
                callback4, null, keyboardProbe, composer, 0x30000008 | forwardedBits & 112, 200070, 16384);
            composer.q(false);
          } else {
            // Shifting right by 15 and masking with 14 brings idleContent's flags back to 2/4/8.
            // For dirty 36 this gives 131104 >> 15 & 14 = 4.
            idleContent.k(composer, forwardedBits >> 15 & 0xe);
            composer.q(false);
            composer.q(false);
          }
        }
        return kotlin.Unit.INSTANCE;
      }
    }
  }
}
