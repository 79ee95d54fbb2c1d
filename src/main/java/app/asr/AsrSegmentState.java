package app.asr;

import kotlin.jvm.functions.Function1;

/**
 * One Function1 for several call sites (an R8-merged lambda), chosen by kind; the three slots hold
 * that kind's captured values. Kind 2 is the full keyboard's selectChineseLayout (first: the
 * extension's layout handler, second: its isActive reference, third: the view token), kind 4 the
 * recording capsule's menu pick, kind 5 the mic's listening bars, kind 7 the letter panel's key commit, kind 19 the import wizard's password submit and kind 1 the
 * extension's rejected-tap effect (built by ComposeContent).
 */
public final class AsrSegmentState implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public AsrSegmentState(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object layout) {
        switch (this.kind) {
            case 1: {
                // The extension's rejected-tap effect (first: the extension, second: the view token, third:
                // the current onRejectedTap): while this token's page shows, a key action the typing session
                // could not carry out (InputSession.callback, run when a queued action fails) plays it; the
                // page leaving clears it.
                app.keyboard.ui.InputSession session = ((com.prirofen.android.ime.typing.FullKeyboardDogfoodExtensionImpl) this.first).typingEngine;
                androidx.compose.runtime.State onRejectedTap = (androidx.compose.runtime.State) this.third;
                session.setCallback(() -> {
                    ((kotlin.jvm.functions.Function0) onRejectedTap.getValue()).invoke();
                    return kotlin.Unit.INSTANCE;
                });
                return (androidx.compose.runtime.DisposableEffectResult) () -> session.setCallback(null);
            }
            case 4:
                // The recording capsule's menu pick (first: the quick-note controller's holder,
                // second: the panel's open action, third: the menu's expanded flag): the menu
                // closes, Open opens the panel and the others go to the recording service.
                ((R.Z_2) this.third).setValue(Boolean.FALSE);
                if (layout == app.keyboard.ui2.CapsuleAction.Open) {
                    ((C3.a_2) this.second).b();
                } else {
                    ((app.quicknote2.ControllerStateHolder) this.first).bridge.invoke(app.voiceinput.QuickNoteUiKt.actionForState(
                            quicknotes.QuickNoteAction.valueOf(((app.keyboard.ui2.CapsuleAction) layout).name())));
                }
                return kotlin.Unit.INSTANCE;
            case 5: {
                // The mic's listening graphic (first: its colours, second: the animated level,
                // third: the wave's phase): five bars as tall as the level allows, each a step
                // behind the last in the wave.
                m0.d_2 canvas = (m0.d_2) layout;
                float width = j0.f_2.d(canvas.h());
                float height = j0.f_2.b(canvas.h());
                float bar = canvas.Q(3);
                float gap = canvas.Q(3);
                float level = Math.max(0.2f, Math.min(1.0f, ((Number) ((R.Q0_2) this.second).getValue()).floatValue()));
                float phase = ((Number) ((t.F_2) this.third).g.getValue()).floatValue();
                float x = (width - (5 * bar + 4 * gap)) / 2.0f + bar / 2.0f;
                for (int i = 0; i < 5; i++) {
                    float half = height * level * (0.3f + 0.7f * Math.abs((float) Math.sin(phase + i * 0.9f))) / 2.0f;
                    m0.d_2.R(canvas, ((app.keyboard.ui2.CircleColors) this.first).fg, app.geometry.Offsets.pack(x, height / 2.0f - half),
                            app.geometry.Offsets.pack(x, height / 2.0f + half), bar, 1, 0);
                    x += bar + gap;
                }
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                // The letter panel's key commit (first: the commit callback, second: the shift state,
                // third: the last shift tap): the letter takes the shift's case, and a one-shot shift
                // falls back to Off once it has been used.
                app.keyboard.ui2.LockState shift = (app.keyboard.ui2.LockState) ((R.Z_2) this.second).getValue();
                String text = (String) layout;
                ((Function1) this.first).invoke(shift == app.keyboard.ui2.LockState.Off
                        ? text : text.toUpperCase(java.util.Locale.ROOT));
                if (shift == app.keyboard.ui2.LockState.Once) {
                    ((R.Z_2) this.second).setValue(app.keyboard.ui2.LockState.Off);
                    ((R.Z_2) this.third).setValue(null);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 19:
                // The import wizard's password submit (first: the focus manager, second: the
                // software keyboard, third: onDecrypt): the field lets go and the keyboard hides
                // before the password is handed on.
                ((i0.g_2) this.first).a(false);
                if (this.second != null) {
                    ((D0.c1_2) this.second).a();
                }
                ((Function1) this.third).invoke(layout);
                return kotlin.Unit.INSTANCE;
            default:
                break;
        }
        // The layout goes to the handler only while the extension is active for the token and a
        // handler is set; true only when it was handed on.
        if (!(Boolean) ((Function1) this.second).invoke(this.third) || this.first == null) {
            return Boolean.FALSE;
        }
        ((Function1) this.first).invoke(layout);
        return Boolean.TRUE;
    }
}
