/*
 * Emits one letter key per character of text, in string order, each time k runs. For each
 * character it derives the shown label through CandidateLayouts.keyLabel, the letter through
 * letterLanguage.lookupLetter, and the width and height from the letterSizes entry at the same
 * index, then builds three callbacks and passes everything to KeySymbols.LetterKey. letterSizes
 * needs at least as many entries as text has characters.
 */
package app.keyboard.ui;

import androidx.compose.foundation.layout.FillElement;
import app.ime.UiLanguage;
import app.keyboard.ui2.KeySymbols;
import app.keyboard.ui2.LetterKeyGeometry;
import app.keyboard.ui2.LetterLanguage;
import app.keyboard.ui2.LockState;
import app.keyboard.ui2.QuickPanelLayoutSpec;

import app.keyboard.ui2.KeyInsets;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PinyinLetterKeys implements C3.d_2 {
    public final String text;
    public final LetterLanguage letterLanguage;
    public final UiLanguage uiLanguage;
    public final LockState lockState;
    public final QuickPanelLayoutSpec layoutSpec;
    public final List letterSizes;
    public final Function1 onLetter;
    public final Function1 onSwipe;
    public final float gap;
    public final LetterKeyGeometry geometry;
    public final C3.d_2 content;

    public PinyinLetterKeys(final String text, final LetterLanguage letterLanguage, final UiLanguage uiLanguage, final LockState lockState, final QuickPanelLayoutSpec layoutSpec, final List letterSizes, final Function1 onLetter, final Function1 onSwipe, final float gap, final LetterKeyGeometry geometry, final C3.d_2 content) {
        this.text = text;
        this.letterLanguage = letterLanguage;
        this.uiLanguage = uiLanguage;
        this.lockState = lockState;
        this.layoutSpec = layoutSpec;
        this.letterSizes = letterSizes;
        this.onLetter = onLetter;
        this.onSwipe = onSwipe;
        this.gap = gap;
        this.geometry = geometry;
        this.content = content;
    }

    @Override
    public final Object k(final Object o, final Object o2) {
        final R.p_2 composer = (R.p_2) o;
        // The keys are skipped and S is called instead only when the low two bits of the second
        // argument equal 2 and E returns true; any other value lays out every key.
        if ((((Number) o2).intValue() & 0x3) != 0x2 || !composer.E()) {
            int i = 0;
            // sizeIndex advances in step with i, so the n-th character always uses the n-th
            // KeyInsets; a shorter letterSizes throws IndexOutOfBoundsException.
            int sizeIndex = 0;
            while (i < this.text.length()) {
                final char letter = this.text.charAt(i);
                final int nextSizeIndex = sizeIndex + 1;
                final String lookupLetter = this.letterLanguage.lookupLetter(String.valueOf(letter));
                final FillElement fill = androidx.compose.foundation.layout.c_2.c;
                final QuickPanelLayoutSpec layoutSpec = this.layoutSpec;
                final List letterSizes = this.letterSizes;
                final String applyLetterCase = CandidateLayouts.keyLabel(this.uiLanguage, this.lockState, String.valueOf(letter));
                final String string = "letterKey:" + letter;
                // start serves as the key width and end as its height.
                final float width = ((KeyInsets) letterSizes.get(sizeIndex)).start;
                final float height = ((KeyInsets) letterSizes.get(sizeIndex)).end;
                // Each of the three callback blocks opens with Y and its own fixed number and
                // closes with q(false), and the blocks run in the same order for every key.
                composer.Y(2014233116);
                final Function1 onLetter = this.onLetter;
                final boolean letterChanged = composer.g(onLetter) | composer.c(letter);
                Object letterAction = composer.O();
                final R.T_2 empty = R.l_2.a;
                // The letter callback is rebuilt and stored with i0 when g or c report a change in
                // onLetter or the letter, or when O returned R.l_2.a; otherwise the object O
                // returned is reused.
                if (letterChanged || letterAction == empty) {
                    letterAction = new CharKeyAction(onLetter, letter, 2);
                    composer.i0(letterAction);
                }
                final C3.a_2 actionCallback = (C3.a_2) letterAction;
                composer.q(false);
                composer.Y(2014235274);
                final Function1 onSwipe = this.onSwipe;
                final boolean swipeChanged = composer.g(lookupLetter) | composer.g(onSwipe);
                Object swipeAction = composer.O();
                // The swipe callback captures the looked-up letter rather than the raw character,
                // so it is rebuilt on changes to lookupLetter or onSwipe.
                if (swipeChanged || swipeAction == empty) {
                    swipeAction = new StringCallbackAction(lookupLetter, onSwipe, 0);
                    composer.i0(swipeAction);
                }
                final C3.a_2 actionCallback2 = (C3.a_2) swipeAction;
                composer.q(false);
                composer.Y(2014229388);
                final C3.d_2 content = this.content;
                final boolean contentChanged = composer.g(content) | composer.c(letter);
                Object inputAction = composer.O();
                if (contentChanged || inputAction == empty) {
                    inputAction = new CharacterInputLambda(content, letter, 1);
                    composer.i0(inputAction);
                }
                final Function1 function1 = (Function1) inputAction;
                composer.q(false);
                KeySymbols.LetterKey(applyLetterCase, lookupLetter, actionCallback, actionCallback2, string, this.gap, fill, layoutSpec.keyVisualHeight, null, false, false, true, 0L, this.geometry, function1, width, height, composer, 1572864, 48, 5888);
                ++i;
                sizeIndex = nextSizeIndex;
            }
        }
        else {
            composer.S();
        }
        return kotlin.Unit.INSTANCE;
    }
}
