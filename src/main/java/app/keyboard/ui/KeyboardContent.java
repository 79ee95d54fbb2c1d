/*
 * Composes the bottom letter row left to right from the values handed to the constructor. The left
 * key is a text key running a NavigationAction of kind 11 when the language is Chinese and
 * segmentation is enabled and not suppressed; otherwise it is a mode key driven by lockState.
 * Seven letter keys follow, each with a tap, a lookup and an overflow callback, and then a
 * backspace icon. Each callback object is kept in the composer and rebuilt only when a composer
 * check on the values it captures returns true or nothing is stored yet.
 */
package app.keyboard.ui;

import androidx.compose.foundation.layout.FillElement;

import app.asr.ActionTask;
import app.asr.DefaultValueProvider;
import app.compose.HashHelper;
import app.ime.UiLanguage;
import app.keyboard.ui2.ComponentsKt;
import app.keyboard.ui2.KeyInsets;
import app.keyboard.ui2.KeyboardGestureSpec;
import app.keyboard.ui2.KeySymbols;
import app.keyboard.ui2.LetterKeyGeometry;
import app.keyboard.ui2.LetterLanguage;
import app.keyboard.ui2.LockState;
import app.keyboard.ui2.QuickPanelLayoutSpec;
import app.voiceinput.VoiceInputUtils;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Bottom letter row: segmentation or shift key, the letters "zxcvbnm" and backspace.
public final class KeyboardContent implements C3.d_2 {
    public final UiLanguage language;
    /**
     * Both flags gate the segmentation key: it shows only when segmentEnabled is true,
     * segmentSuppressed is false and the language is Chinese.
     */
    public final boolean segmentEnabled;
    public final boolean segmentSuppressed;
    public final Function1 onAction;
    public final SurfaceActions surfaceActions;
    public final QuickPanelLayoutSpec layoutSpec;
    /**
     * The letter keys read entries 1 through 7, so the list must hold at least eight entries or
     * get throws IndexOutOfBoundsException.
     */
    public final List keyInsets;
    public final LockState lockState;
    /**
     * Captured by the shift ActionTask; a new value rebuilds that action.
     */
    public final long shiftTimestamp;
    public final LetterLanguage letterLanguage;
    public final KeyboardGestureSpec gestureSpec;
    public final LetterKeyGeometry keyGeometry;
    /**
     * Passed with each letter to CharacterInputLambda to build that key's overflow content.
     */
    public final C3.d_2 overflowKeys;

    public KeyboardContent(UiLanguage language, boolean segmentEnabled, boolean segmentSuppressed, Function1 onAction, SurfaceActions surfaceActions, QuickPanelLayoutSpec layoutSpec, List keyInsets, LockState lockState, long shiftTimestamp, LetterLanguage letterLanguage, KeyboardGestureSpec gestureSpec, LetterKeyGeometry keyGeometry, C3.d_2 overflowKeys) {
        this.language = language;
        this.segmentEnabled = segmentEnabled;
        this.segmentSuppressed = segmentSuppressed;
        this.onAction = onAction;
        this.surfaceActions = surfaceActions;
        this.layoutSpec = layoutSpec;
        this.keyInsets = keyInsets;
        this.lockState = lockState;
        this.shiftTimestamp = shiftTimestamp;
        this.letterLanguage = letterLanguage;
        this.gestureSpec = gestureSpec;
        this.keyGeometry = keyGeometry;
        this.overflowKeys = overflowKeys;
    }

    @Override
    public final Object k(Object composerObj, Object changedFlags) {
        R.p_2 composer = (R.p_2) composerObj;
        // Skip path: nothing is composed when the low two flag bits equal 2 and composer.E() is
        // true.
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.E()) {
            composer.S();
            return kotlin.Unit.INSTANCE;
        }
        // Each stored callback is built anew when its change checks return true or composer.O()
        // returns this value.
        R.T_2 empty = R.l_2.a;
        SurfaceActions surfaceActions = this.surfaceActions;
        Function1 onAction = this.onAction;
        List keyInsets = this.keyInsets;
        // Worked case: Chinese with segmentEnabled true and segmentSuppressed false shows the '词
        // key; English, or either flag set the other way, shows the mode key.
        if (this.language == UiLanguage.Chinese && this.segmentEnabled && !this.segmentSuppressed) {
            composer.Y(-1102571342);
            composer.Y(1627011793);
            boolean segmentChanged = composer.g(onAction) | composer.g(surfaceActions);
            Object segmentRemembered = composer.O();
            if (segmentChanged || segmentRemembered == empty) {
                // Kind 11 selects the segmentation action; it is rebuilt when onAction or
                // surfaceActions changes.
                segmentRemembered = new NavigationAction(onAction, surfaceActions, 11);
                composer.i0(segmentRemembered);
            }
            C3.a_2 segmentAction = (C3.a_2) segmentRemembered;
            composer.q(false);
            d0.q_2 segmentModifier = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.c_2.c, "letterRowSegmentation");
            float firstStart = ((KeyInsets) p3.n_2.I0(keyInsets)).start;
            float firstEnd = ((KeyInsets) p3.n_2.I0(keyInsets)).end;
            ComponentsKt.TextAction("'词", segmentAction, segmentModifier, null, this.layoutSpec.keyVisualHeight, firstStart, firstEnd, composer, 390, 8);
            composer.q(false);
        } else {
            composer.Y(-1101761405);
            // Locked sets both flags; a state that is neither Off nor Locked marks shift as active
            // but not locked.
            boolean locked = this.lockState == LockState.Locked;
            boolean shiftActive = this.lockState != LockState.Off;
            composer.Y(1627033681);
            boolean actionsChanged = composer.g(onAction) | composer.g(surfaceActions);
            long timestamp = this.shiftTimestamp;
            // The timestamp joins the change checks, so a new shiftTimestamp gives a fresh
            // ActionTask even when the callbacks are the same.
            boolean shiftChanged = actionsChanged | composer.f(timestamp);
            Object shiftRemembered = composer.O();
            if (shiftChanged || shiftRemembered == empty) {
                ActionTask shiftTask = new ActionTask(1, timestamp, onAction, surfaceActions);
                composer.i0(shiftTask);
                shiftRemembered = shiftTask;
            }
            C3.a_2 shiftAction = (C3.a_2) shiftRemembered;
            composer.q(false);
            FillElement shiftModifier = androidx.compose.foundation.layout.c_2.c;
            float firstStart = ((KeyInsets) p3.n_2.I0(keyInsets)).start;
            float firstEnd = ((KeyInsets) p3.n_2.I0(keyInsets)).end;
            CandidateLayouts.modeKey(locked, shiftActive, shiftAction, shiftModifier, this.layoutSpec.keyVisualHeight, firstStart, firstEnd, composer, 3072);
            composer.q(false);
        }
        composer.Y(1627058304);
        int keyIndex = 0;
        // The loop index is bumped before the inset lookup, so z (index 0) reads keyInsets.get(1)
        // and m (index 6) reads keyInsets.get(7).
        while (keyIndex < 7) {
            char letter = "zxcvbnm".charAt(keyIndex);
            keyIndex++;
            String letterText = String.valueOf(letter);
            // Each key has two texts: the letter as mapped by letterLanguage, which feeds the
            // lookup action, and the label built from language and lockState, which is passed as
            // the key label.
            String lookedUpLetter = this.letterLanguage.lookupLetter(letterText);
            String label = CandidateLayouts.keyLabel(this.language, this.lockState, String.valueOf(letter));
            String tag = "letterKey:" + letter;
            float swipeThreshold = this.gestureSpec.letterSwipeUpThreshold;
            FillElement keyModifier = androidx.compose.foundation.layout.c_2.c;
            float keyStart = ((KeyInsets) keyInsets.get(keyIndex)).start;
            float keyEnd = ((KeyInsets) keyInsets.get(keyIndex)).end;
            composer.Y(-1069323682);
            // The tap action captures the raw char and is rebuilt when that char or either
            // callback holder changes.
            boolean tapChanged = composer.g(onAction) | composer.g(surfaceActions) | composer.c(letter);
            Object tapRemembered = composer.O();
            if (tapChanged || tapRemembered == empty) {
                tapRemembered = new CharacterInputAction(onAction, surfaceActions, letter);
                composer.i0(tapRemembered);
            }
            C3.a_2 tapAction = (C3.a_2) tapRemembered;
            composer.q(false);
            composer.Y(-1069320112);
            // The lookup action depends on the mapped text, not on the char.
            boolean lookupChanged = composer.g(lookedUpLetter) | composer.g(onAction) | composer.g(surfaceActions);
            Object lookupRemembered = composer.O();
            if (lookupChanged || lookupRemembered == empty) {
                lookupRemembered = new StringInputAction(lookedUpLetter, onAction, surfaceActions);
                composer.i0(lookupRemembered);
            }
            C3.a_2 lookupAction = (C3.a_2) lookupRemembered;
            composer.q(false);
            composer.Y(-1069328457);
            C3.d_2 overflowKeys = this.overflowKeys;
            boolean overflowChanged = composer.g(overflowKeys) | composer.c(letter);
            Object overflowRemembered = composer.O();
            if (overflowChanged || overflowRemembered == empty) {
                overflowRemembered = new CharacterInputLambda(overflowKeys, letter, 0);
                composer.i0(overflowRemembered);
            }
            Function1 overflowContent = (Function1) overflowRemembered;
            composer.q(false);
            // Every letter key shares keyModifier, keyVisualHeight, keyGeometry and the swipe-up
            // threshold from gestureSpec; only the texts, actions, tag (for example letterKey:z)
            // and insets differ from letter to letter.
            KeySymbols.LetterKey(label, lookedUpLetter, tapAction, lookupAction, tag, swipeThreshold, keyModifier, this.layoutSpec.keyVisualHeight, null, false, false, true, 0L, this.keyGeometry, overflowContent, keyStart, keyEnd, composer, 1572864, 48, 5888);
        }
        composer.q(false);
        q0.f_2 backspaceIcon = VoiceInputUtils.getBackspaceIcon();
        FillElement backspaceModifier = androidx.compose.foundation.layout.c_2.c;
        float iconSize = 22;
        float lastStart = ((KeyInsets) p3.n_2.Q0(keyInsets)).start;
        float lastEnd = ((KeyInsets) p3.n_2.Q0(keyInsets)).end;
        composer.Y(1627109451);
        // The press action has no inputs, so it is created on the first composition and reused on
        // every later one.
        Object pressRemembered = composer.O();
        if (pressRemembered == empty) {
            pressRemembered = new DefaultValueProvider(5);
            composer.i0(pressRemembered);
        }
        C3.a_2 pressAction = (C3.a_2) pressRemembered;
        // Kind 12 gives the backspace target its second action, which is rebuilt when onAction or
        // surfaceActions changes.
        boolean deleteChanged = HashHelper.changedInGroup(1627111053, composer, onAction, false) | composer.g(surfaceActions);
        Object deleteRemembered = composer.O();
        if (deleteChanged || deleteRemembered == empty) {
            deleteRemembered = new NavigationAction(onAction, surfaceActions, 12);
            composer.i0(deleteRemembered);
        }
        C3.a_2 deleteAction = (C3.a_2) deleteRemembered;
        composer.q(false);
        ComponentsKt.IconTapTarget(backspaceIcon, "Backspace", pressAction, backspaceModifier, null, deleteAction, null, iconSize, 1.0f, this.layoutSpec.keyVisualHeight, null, null, lastStart, lastEnd, composer, 113249712, 0, 3152);
        return kotlin.Unit.INSTANCE;
    }
}
