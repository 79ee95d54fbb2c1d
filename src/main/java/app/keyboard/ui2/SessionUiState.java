/*
 * Keeps every argument of one showVoiceToolbar call so that the bar can be drawn again later. The
 * constructor stores the arguments, and k replays them in the same order with whatever composer it
 * is handed. No field is read or changed between construction and replay.
 */
package app.keyboard.ui2;

import kotlin.jvm.functions.Function1;

/**
 * VoiceBarUi.showVoiceToolbar's restart (the voice keyboard's top bar): it draws the bar again with
 * the arguments, change flags and defaults it was given.
 */
public final class SessionUiState implements C3.d_2 {
    public final C3.a_2 onBackToVoice;
    public final C3.a_2 onSelectLetters;
    public final C3.a_2 onSwitchIme;
    public final C3.a_2 onOpenSettings;
    public final C3.a_2 onCollapse;
    public final QuickPanelLayoutSpec layout;
    public final String hint;
    public final String hintDisplayText;
    public final C3.a_2 onHintClick;
    public final Function1 hintAction;
    public final d0.q_2 modifier;
    public final d0.q_2 switchBarModifier;
    public final float switchBarHeight;
    /**
     * These are the bit masks of the original call: two change masks and one defaults mask. They
     * are kept as given and only adjusted when k sends them back.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public SessionUiState(C3.a_2 onBackToVoice, C3.a_2 onSelectLetters, C3.a_2 onSwitchIme, C3.a_2 onOpenSettings,
            C3.a_2 onCollapse, QuickPanelLayoutSpec layout, String hint, String hintDisplayText, C3.a_2 onHintClick,
            Function1 hintAction, d0.q_2 modifier, d0.q_2 switchBarModifier, float switchBarHeight, int changed,
            int changed1, int defaults) {
        this.onBackToVoice = onBackToVoice;
        this.onSelectLetters = onSelectLetters;
        this.onSwitchIme = onSwitchIme;
        this.onOpenSettings = onOpenSettings;
        this.onCollapse = onCollapse;
        this.layout = layout;
        this.hint = hint;
        this.hintDisplayText = hintDisplayText;
        this.onHintClick = onHintClick;
        this.hintAction = hintAction;
        this.modifier = modifier;
        this.switchBarModifier = switchBarModifier;
        this.switchBarHeight = switchBarHeight;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object k(Object composer, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The change value handed to k is not used; the stored masks are sent instead, each passed
        // through R.d_2.e0. The lowest bit of the first mask is forced on, so a stored changed of
        // 6 goes in as 7.
        VoiceBarUi.showVoiceToolbar(this.onBackToVoice, this.onSelectLetters, this.onSwitchIme, this.onOpenSettings,
                this.onCollapse, this.layout, this.hint, this.hintDisplayText, this.onHintClick, this.hintAction,
                this.modifier, this.switchBarModifier, this.switchBarHeight, (R.p_2) composer,
                R.d_2.e0(this.changed | 1), R.d_2.e0(this.changed1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
