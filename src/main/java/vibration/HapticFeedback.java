/*
 * Plays short feedback for keyboard and voice events, either as a view haptic constant or as a
 * vibrator pattern. The perform method first checks the channel's switch, then reads a PresetMode
 * through the settings field to pick performHaptic or playWaveform; the preset helpers only supply
 * a constant and a pattern. The Vibrator, the view source and the attached flag all come from a
 * VibratorHolder built in the constructor.
 */
package vibration;

import D3.l_2;

import F1.v_2;

import app.ime.ui.SettingsComposables;
import app.settings.PresetMode;

import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

import com.prirofen.android.ime.VImeInputMethodService;

public final class HapticFeedback {
    public final T3.c_2 scope;
    public final C3.a_2 settings;
    public final C3.a_2 keyboardEnabled;
    public final C3.a_2 voiceEnabled;
    public final VibratorHolder vibrator;

    public HapticFeedback(
            VImeInputMethodService service,
            T3.c_2 scope,
            C3.a_2 settings,
            C3.a_2 voiceEnabled,
            C3.a_2 keyboardEnabled,
            C3.a_2 hapticEnabled
    ) {
        T3.c_2 scope2 = scope;
        C3.a_2 settings2 = settings;
        l_2.f(scope2, "scope");
        VibratorHolder stateHolder = new VibratorHolder(service, settings2);
        this.scope = scope2;
        this.voiceEnabled = voiceEnabled;
        this.keyboardEnabled = keyboardEnabled;
        // The settings field receives hapticEnabled, which perform reads as a PresetMode; the
        // settings argument is used only to build the VibratorHolder.
        this.settings = hapticEnabled;
        this.vibrator = stateHolder;
    }

    public final void playWaveform(FeedbackType feedbackType, SettingsComposables settingsComposables) {
        if (isEnabled(feedbackType)) {
            VibratorHolder stateHolder = this.vibrator;
            stateHolder.getClass();
            // A null Vibrator from the holder skips all vibration silently.
            Vibrator vibrator = (Vibrator) stateHolder.registry;
            if (vibrator != null) {
                // Any failure while vibrating is caught and dropped.
                try {
                    if (settingsComposables instanceof SingleVibration) {
                        vibrator.vibrate(VibrationEffect.createOneShot(
                                ((SingleVibration) settingsComposables).durationMs,
                                stateHolder.attached ? ((SingleVibration) settingsComposables).amplitude : -1
                        ));
                        return;
                    } else if (settingsComposables instanceof WaveformVibration) {
                        int[] iArr = new int[4];
                        if (!stateHolder.attached) {
                            // Without attachment, each of the first four amplitudes collapses to
                            // -1 if positive or to 0 otherwise, so {0, 255, 0, 200} becomes {0,
                            // -1, 0, -1}; amplitudes needs at least four entries.
                            for (int i = 0; i < 4; i++) {
                                iArr[i] = ((WaveformVibration) settingsComposables).amplitudes[i] > 0 ? -1 : 0;
                            }
                        } else {
                            iArr = ((WaveformVibration) settingsComposables).amplitudes;
                        }

                        vibrator.vibrate(VibrationEffect.createWaveform(
                                ((WaveformVibration) settingsComposables).timings,
                                iArr,
                                -1
                        ));
                        return;
                    } else {
                        // Any other pattern type throws here and lands in the catch below.
                        throw new v_2(0);
                    }
                } catch (Throwable th) {
                    o3.a_2.b(th);
                }
            }
        }
    }

    public final boolean isEnabled(FeedbackType feedbackType) {
        return (feedbackType == feedbackType.Voice ? (Boolean) this.voiceEnabled.b() : (Boolean) this.keyboardEnabled.b()).booleanValue();
    }

    public final void performHaptic(FeedbackType feedbackType, int i) {
        View view;
        // Nothing happens when the view callback yields null.
        if (isEnabled(feedbackType) && (view = (View) ((C3.a_2) this.vibrator.owner).b()) != null) {
            view.performHapticFeedback(i);
        }
    }

    public final void performVoiceStart() {
        int i = Build.VERSION.SDK_INT;
        // Before API 30 the haptic constant drops to 0; the pattern waits 0 ms, pulses 90 ms at
        // 255, pauses 60 ms, then pulses 50 ms at 200.
        perform(FeedbackType.Voice, i >= 30 ? 17 : 0, new WaveformVibration(
                new long[]{0L, 90L, 60L, 50L}, new int[]{0, 255, 0, 200}
        ));
    }

    public final void performKeyboardTap() {
        perform(FeedbackType.Keyboard, 4, new SingleVibration(20L, 160));
    }

    public final void performVoiceShort() {
        perform(FeedbackType.Voice, 3, new SingleVibration(30L, 200));
    }

    public final void perform(FeedbackType feedbackType, int i, SettingsComposables settingsComposables) {
        if (!isEnabled(feedbackType)) {
            return;
        }
        // The choice rests on PresetMode's declaration order: ordinal 0 uses the view constant, 1
        // uses the pattern, and any other ordinal throws, uncaught here.
        int ordinal = ((PresetMode) this.settings.b()).ordinal();
        if (ordinal == 0) {
            performHaptic(feedbackType, i);
            return;
        }
        if (ordinal == 1) {
            playWaveform(feedbackType, settingsComposables);
        } else {
            throw new v_2(0);
        }
    }
}
