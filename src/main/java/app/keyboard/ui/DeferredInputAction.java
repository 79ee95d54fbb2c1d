/*
 * Composable content taking (composer, changed) that holds the arguments for one of two calls,
 * chosen by the constructor. Kind 0 renders a candidate through CandidateLayouts.candidateItem,
 * and any other kind renders a QuickNoteUiKt.ActionButton. payload, code, flag and mode are shared
 * slots whose meaning depends on kind.
 */
package app.keyboard.ui;

import app.callback.Action2;
import app.callback.ActionCallback;
import app.ime.TypingCandidate;
import app.voiceinput.QuickNoteUiKt;

import kotlin.Unit;

/** 重组时转发到候选项或操作按钮。 */
public final class DeferredInputAction implements Action2 {
    public final int kind;
    public final Object payload;
    public final ActionCallback callback;
    public final boolean flag;
    public final int code;
    public final int mode;

    /** 候选项分支：(候选, 序号, 标志, 回调, changed) */
    public DeferredInputAction(TypingCandidate candidate, int index, boolean isDefault, ActionCallback onSelect, int changed) {
        this.kind = 0;
        this.payload = candidate;
        this.code = index;
        this.flag = isDefault;
        this.callback = onSelect;
        this.mode = changed;
    }

    /** 操作按钮分支：(changed, 默认参数掩码, 动作, 文案, enabled) */
    public DeferredInputAction(int changed, int repeatInterval, ActionCallback action, String text, boolean enabled) {
        this.kind = 1;
        this.payload = text;
        this.callback = action;
        this.flag = enabled;
        this.code = changed;
        this.mode = repeatInterval;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The changed argument given here is ignored in both branches; only the values saved at
        // construction are used.
        switch (kind) {
            case 0: {
                // code carries the index, and mode, the saved changed value, is ORed with 0x1
                // before going through R.d_2.e0.
                CandidateLayouts.candidateItem((TypingCandidate) payload, code, flag, (C3.a_2) callback, (R.p_2) composer, R.d_2.e0(mode | 0x1));
                return Unit.INSTANCE;
            }
            default: {
                // Here the roles swap: code is the saved changed value, ORed with 0x1, and mode,
                // the constructor's repeatInterval, is passed last unchanged.
                QuickNoteUiKt.ActionButton((String) payload, callback, flag, (R.p_2) composer, R.d_2.e0(code | 0x1), mode);
                return Unit.INSTANCE;
            }
        }
    }
}
