/*
 * Composable content that saves the arguments for CandidateLayouts.letterRow and makes that call
 * when invoked with a composer. code is ORed with 0x1 and passed through R.d_2.e0, flags goes
 * through R.d_2.e0 alone, and index is passed last unchanged. The changed value given to invoke is
 * only cast to Integer. parent is stored as Action2 but cast to C3.d_2 at the call, so it must
 * implement that type too.
 */
package app.keyboard.ui;

import app.callback.Action2;
import app.ime.UiLanguage;
import app.keyboard.ui2.LetterKeyGeometry;
import app.keyboard.ui2.LetterLanguage;
import app.keyboard.ui2.LockState;
import app.keyboard.ui2.QuickPanelLayoutSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** 重组时转发到按键行布局。 */
public final class KeyboardLayoutContent implements Action2 {
    public final String text;
    public final LetterKeyGeometry state;
    public final Action2 parent;
    public final UiLanguage rule;
    public final LockState viewState;
    public final QuickPanelLayoutSpec sizes;
    public final LetterLanguage config;
    public final float weight;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final float radius;
    /**
     * code, flags and index are flag words for the call rather than key data; see how each is
     * transformed in invoke.
     */
    public final int code;
    public final int flags;
    public final int index;

    public KeyboardLayoutContent(String text, LetterKeyGeometry state, Action2 parent, UiLanguage rule, LockState viewState, QuickPanelLayoutSpec sizes, LetterLanguage config, float weight, Function1 onClick, Function1 onLongClick, float radius, int code, int flags, int index) {
        this.text = text;
        this.state = state;
        this.parent = parent;
        this.rule = rule;
        this.viewState = viewState;
        this.sizes = sizes;
        this.config = config;
        this.weight = weight;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.radius = radius;
        this.code = code;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // Example: code 0x10 becomes 0x11 before R.d_2.e0, while flags is not ORed.
        int $changed = R.d_2.e0(code | 0x1);
        int $changed1 = R.d_2.e0(flags);
        String str = text;
        LetterKeyGeometry letterKeyGeometry = state;
        Action2 action2 = parent;
        UiLanguage uiLanguage = rule;
        LockState lockState = viewState;
        QuickPanelLayoutSpec quickPanelLayoutSpec = sizes;
        LetterLanguage letterLanguage = config;
        float f = weight;
        Function1 function1 = onClick;
        Function1 function12 = onLongClick;
        float f2 = radius;
        int $changed2 = index;
        // The arguments keep the constructor's order, with the composer inserted after radius and
        // the three flag words last.
        CandidateLayouts.letterRow(str, letterKeyGeometry, (C3.d_2) action2, uiLanguage, lockState, quickPanelLayoutSpec, letterLanguage, f, function1, function12, f2, (R.p_2) composer, $changed, $changed1, $changed2);
        return Unit.INSTANCE;
    }
}
