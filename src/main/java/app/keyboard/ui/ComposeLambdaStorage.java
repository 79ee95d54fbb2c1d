/*
 * Captures a selector and two arguments so that one of thirteen composables can be called again
 * when the composer restarts it. k picks the target by kind, casts the composer to R.p_2 and each
 * stored argument to the type that target takes, then passes flags rebuilt from the captured
 * changedFlags. Both constructors fill the same four fields. They differ only in parameter order
 * and in the second one declaring firstArg as a kotlin.Function. Every branch returns
 * kotlin.Unit.INSTANCE.
 */
package app.keyboard.ui;

import app.export.EnvelopeMetadata;
import app.ime.ui.SettingsComposables;
import app.keyboard.ui2.KeyPreviewGeometry;
import app.navigation.NoteUiUtils;
import app.onboarding.HistoryOnboardingState;
import app.presence.CacheState;
import app.quicknote2.KeyboardUtils;
import app.settings.AppSettings;
import app.settings.KeyboardLayout;
import app.settings.PresetMode;
import app.settings.ThemeColor;
import app.ui2.AsrSettingsUi;
import app.ui2.LanveVelSetupViewModel;
import app.ui2.SharedHelpersKt;
import app.ui2.UiHelpers;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Restart lambda that re-invokes one of several composables, chosen by {@code kind}, with its captured arguments.
 */
public final class ComposeLambdaStorage implements C3.d_2 {
  /**
   * Values 0 to 11 pick a specific composable. Any other value, negatives included, falls through
   * to PasswordStep.
   */
  public final int kind;
  /**
   * Its expected type depends on kind. A mismatch only shows up in k, as a ClassCastException at
   * that branch's cast.
   */
  public final Object firstArg;
  /**
   * This is not always passed second: kinds 4 and 10 hand it to their target as the first
   * argument.
   */
  public final Object secondArg;
  /**
   * These are the flags captured at creation. k sets the lowest bit before passing them through
   * R.d_2.e0, so a stored 4 goes in as 5.
   */
  public final int changedFlags;

  public ComposeLambdaStorage(int changedFlags, int kind, Object firstArg, Object secondArg) {
    this.kind = kind;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.changedFlags = changedFlags;
  }

  /**
   * Takes secondArg first and kind last, the reverse of the other constructor. Both trailing
   * parameters are ints, so swapping flags and kind still compiles and selects the wrong branch.
   */
  public ComposeLambdaStorage(Object secondArg, kotlin.Function firstArg, int changedFlags, int kind) {
    this.kind = kind;
    this.secondArg = secondArg;
    this.firstArg = firstArg;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object k(Object rawComposer, Object changed) {
    int updatedFlags;
    switch(kind) {
      case 0: {
        R.p_2 composer = (R.p_2)rawComposer;
        ((Number)changed).intValue();
        // Every branch repeats the same flag step: changedFlags OR 1, then R.d_2.e0.
        updatedFlags = R.d_2.e0(changedFlags | 1);
        CandidateLayouts.roundActionButton((C3.a_2) firstArg, (d0.q_2) secondArg, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
      }
      case 1: {
        R.p_2 composer = (R.p_2)rawComposer;
        ((Number)changed).intValue();
        updatedFlags = R.d_2.e0(changedFlags | 1);
        KeyboardUtils.KeyPressBubble((String) firstArg, (KeyPreviewGeometry) secondArg, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
      }
      case 2: {
        R.p_2 composer = (R.p_2)rawComposer;
        ((Number)changed).intValue();
        updatedFlags = R.d_2.e0(changedFlags | 1);
        NoteUiUtils.ReturnToSettingsHandler((O1.C_2) firstArg, (Z.a_2) secondArg, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
      }
      case 3: {
        R.p_2 composer = (R.p_2)rawComposer;
        ((Number)changed).intValue();
        updatedFlags = R.d_2.e0(changedFlags | 1);
        SettingsComposables.historySettingsSection((HistoryOnboardingState) firstArg, (Function1) secondArg, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
      }
      case 4: {
        R.p_2 composer = (R.p_2)rawComposer;
        ((Number)changed).intValue();
        updatedFlags = R.d_2.e0(changedFlags | 1);
        // CacheState comes from secondArg and the C3.a_2 from firstArg, so a kind 4 lambda stores
        // them in the reverse of the call order.
        NoteUiUtils.TranscriptionStatus((CacheState) secondArg, (C3.a_2) firstArg, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
      }
      case 5: {
        R.p_2 composer = (R.p_2)rawComposer;
        ((Number)changed).intValue();
        updatedFlags = R.d_2.e0(changedFlags | 1);
        app.ui2.StoreUpdate.KeyboardLayoutSetting((KeyboardLayout) firstArg, (Function1) secondArg, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
      }
      case 6: {
        R.p_2 composer = (R.p_2)rawComposer;
        ((Number)changed).intValue();
        updatedFlags = R.d_2.e0(changedFlags | 1);
        app.ui2.StoreUpdate.EnhancedHapticsToggle((PresetMode) firstArg, (Function1) secondArg, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
      }
      case 7: {
        R.p_2 composer = (R.p_2)rawComposer;
        ((Number)changed).intValue();
        updatedFlags = R.d_2.e0(changedFlags | 1);
        app.ui2.StoreUpdate.KeyboardColorSetting((ThemeColor) firstArg, (Function1) secondArg, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
      }
      case 8: {
        R.p_2 composer = (R.p_2)rawComposer;
        ((Number)changed).intValue();
        updatedFlags = R.d_2.e0(changedFlags | 1);
        app.ui2.SharedHelpersKt.VoiceModelSection((C3.a_2) firstArg, (LanveVelSetupViewModel) secondArg, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
      }
      case 9: {
        R.p_2 composer = (R.p_2)rawComposer;
        ((Number)changed).intValue();
        updatedFlags = R.d_2.e0(changedFlags | 1);
        AsrSettingsUi.fuzzyPinyinSection((AppSettings) firstArg, (Function1) secondArg, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
      }
      case 10: {
        R.p_2 composer = (R.p_2)rawComposer;
        ((Number)changed).intValue();
        updatedFlags = R.d_2.e0(changedFlags | 1);
        // As with kind 4, the stored order is reversed: the d0.q_2 is secondArg and the Z.a_2 is
        // firstArg.
        UiHelpers.LogoBox((d0.q_2) secondArg, (Z.a_2) firstArg, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
      }
      case 11: {
        R.p_2 composer = (R.p_2)rawComposer;
        ((Number)changed).intValue();
        updatedFlags = R.d_2.e0(changedFlags | 1);
        app.ui2.StoreUpdate.TagChipRow((List) firstArg, (Function1) secondArg, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
      }
      default: {
        R.p_2 composer = (R.p_2)rawComposer;
        ((Number)changed).intValue();
        updatedFlags = R.d_2.e0(changedFlags | 1);
        // Every kind outside 0 to 11 lands here, so such a lambda must carry an EnvelopeMetadata
        // and a Function1, or these casts throw.
        app.ui2.StoreUpdate.PasswordStep((EnvelopeMetadata) firstArg, (Function1) secondArg, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
      }
    }
  }
}
