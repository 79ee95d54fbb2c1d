/*
 * Compose content lambda taking (modifier, composer, changed) that draws one icon button beside
 * the candidates. The expanded flag selects the close icon and its description; otherwise
 * candidateExplorerExpanded on the shared KeyboardUiState selects the up or down arrow. The click
 * action is an app.keyboard.ui.ActionCallback built from the flag, both callbacks and the state.
 * It is stored in the composer and rebuilt only when one of those inputs reports a change, then
 * handed to CandidateLayouts.actionIcon.
 */
package app.keyboard.ui;

import app.callback.ActionCallback;
import app.quicknote2.KeyboardUtils;
import app.voiceinput.QuickNoteUiKt;
import app.voiceinput.VoiceInputUtils;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/** 清空联想或展开、收起候选的图标按钮。 */
public final class CandidateExpandToggle implements Function3 {
    public final boolean expanded;
    public final KeyboardUiState state;
    public final ActionCallback onClick;
    public final Function1 onItemSelected;
    public final float height;

    public CandidateExpandToggle(boolean expanded, KeyboardUiState state, ActionCallback onClick, Function1 onItemSelected, float height) {
        this.expanded = expanded;
        this.state = state;
        this.onClick = onClick;
        this.onItemSelected = onItemSelected;
        this.height = height;
    }

    @Override
    public final Object invoke(Object modifier, Object composer, Object changed) {
        Modifier m = (Modifier) modifier;
        R.p_2 c = (R.p_2) composer;
        int $dirty = ((Number) changed).intValue();
        Intrinsics.checkNotNullParameter(m, "modifier");
        // When bits 0x6 are clear, c.g(m) is consulted, and 0x4 is recorded if it returns true,
        // 0x2 otherwise.
        if (($dirty & 0x6) == 0) {
            $dirty |= c.g(m) ? 0x4 : 0x2;
        }
        // When the masked bits equal 18 and c.E() is true, c.S() is called and nothing is drawn.
        // In every other case drawing proceeds.
        if (($dirty & 0x13) == 18) {
            if (c.E()) {
                c.S();
                return Unit.INSTANCE;
            }
        }
        boolean isExpanded = expanded;
        KeyboardUiState keyboardUiState = state;
        // Three-way choice: expanded gives the close icon; otherwise the arrow points up while the
        // explorer is expanded and down while it is not. The description on the next line follows
        // the same order.
        q0.f_2 chevronIcon = isExpanded ? QuickNoteUiKt.getCloseIcon() : keyboardUiState.candidateExplorerExpanded ? VoiceInputUtils.getKeyboardArrowUpIcon() : KeyboardUtils.getKeyboardArrowDownIcon();
        String contentDescription = isExpanded ? "\u6e05\u7a7a\u8054\u60f3" : keyboardUiState.candidateExplorerExpanded ? "\u6536\u8d77\u5019\u9009" : "\u5c55\u5f00\u5019\u9009";
        c.Y(573418377);
        boolean invalid$iv = false;
        // Each captured input is folded into invalid$iv. If any reports true, or the stored slot
        // equals R.l_2.a, a new action is built and stored with i0; otherwise the stored one is
        // reused.
        invalid$iv |= c.h(isExpanded);
        invalid$iv |= c.g(onClick);
        invalid$iv |= c.g(onItemSelected);
        invalid$iv |= c.i(keyboardUiState);
        Object $dirty2 = c.O();
        if (invalid$iv || $dirty2 == R.l_2.a) {
            $dirty2 = new app.keyboard.ui.ActionCallback(isExpanded, (C3.a_2) onClick, onItemSelected, keyboardUiState);
            c.i0($dirty2);
        }
        C3.a_2 action = (C3.a_2) $dirty2;
        c.q(false);
        // The modifier's change bits are shifted left 12 and masked with 0xe000, moving them into
        // bits 13 to 15; for example 0x4 becomes 0x4000.
        CandidateLayouts.actionIcon(chevronIcon, contentDescription, action, height, (d0.q_2) m, c, ($dirty << 0x0c) & 0xe000, 0x0);
        return Unit.INSTANCE;
    }
}
