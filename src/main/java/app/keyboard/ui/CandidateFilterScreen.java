/*
 * Holds every argument for one candidate-row draw and replays them when invoked as a two-argument
 * callback. It forwards them to NineGridKt.CandidateRow along with the composer and recomputed
 * changed flags. The fields are set once in the constructor and only read in invoke, so each call
 * passes the same values. invoke always returns Unit.
 */
package app.keyboard.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.keyboard.ui2.KeyboardGestureSpec;
import app.keyboard.ui2.QuickPanelLayoutSpec;
import app.ime.UiLanguage;

public final class CandidateFilterScreen implements C3.BiCallback {

    public final UiLanguage language;

    public final boolean expanded;

    public final boolean enabled;

    public final List candidates;

    public final String text;

    public final A.E_2 speechSession;

    public final app.actions.Action action;

    public final QuickPanelLayoutSpec layoutSpec;
    public final float width;
    public final float height;

    public final KeyboardGestureSpec gestureSpec;

    public final SurfaceActions surfaceActions;
    public final Function1 callback;
    public final boolean active;

    public final C3.a_2 onAction;

    public final RecompositionProbe recompositionProbe;
    public final d0.Modifier modifier;
    public final int changed;
    public final int changed1;

    public CandidateFilterScreen(UiLanguage language, boolean enabled, boolean expanded, List candidates, String text, A.E_2 speechSession, app.actions.Action action, QuickPanelLayoutSpec layoutSpec, float width, float height, KeyboardGestureSpec gestureSpec, SurfaceActions surfaceActions, Function1 callback, boolean active, C3.a_2 onAction, RecompositionProbe recompositionProbe, d0.Modifier modifier, int changed, int changed1) {
        this.language = language;
        this.enabled = enabled;
        this.expanded = expanded;
        this.candidates = candidates;
        this.text = text;
        this.speechSession = speechSession;
        this.action = action;
        this.layoutSpec = layoutSpec;
        this.width = width;
        this.height = height;
        this.gestureSpec = gestureSpec;
        this.surfaceActions = surfaceActions;
        this.callback = callback;
        this.active = active;
        this.onAction = onAction;
        this.recompositionProbe = recompositionProbe;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a R.Composer and the second an Integer. The Integer is only
        // checked, by a cast and by a getClass call that throws on null, and its value is never
        // used.
        R.Composer composer = (R.Composer) obj;
        ((Integer) obj2).getClass();
        UiLanguage uiLanguage = this.language;
        // Bit 0 of changed is forced on before updateChangedFlags, so a changed of 6 becomes 7.
        // changed1 goes to updateChangedFlags without that bit being set.
        int changedFlags = R.ComposeHelpers.updateChangedFlags(this.changed | 1);
        int changedFlags1 = R.ComposeHelpers.updateChangedFlags(this.changed1);
        QuickPanelLayoutSpec quickPanelLayoutSpec = this.layoutSpec;
        // CandidateRow receives enabled before expanded, following the constructor's parameter
        // order rather than the field declaration order. modifier and composer are cast to d0.q_2
        // and R.p_2, which throws if the stored objects are not of those types.
        NineGridKt.CandidateRow(uiLanguage, this.enabled, this.expanded, this.candidates, this.text, this.speechSession, this.action, quickPanelLayoutSpec, this.width, this.height, this.gestureSpec, this.surfaceActions, this.callback, this.active, this.onAction, this.recompositionProbe, (d0.q_2) this.modifier, (R.p_2) composer, changedFlags, changedFlags1);
        return kotlin.Unit.INSTANCE;
    }
}
