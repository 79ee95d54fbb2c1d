/*
 * Two-argument callback whose k reads its arguments and the owner, context and argument fields
 * differently by kind. Kinds 0 and 1 gate on the ActionDispatcher in owner, then forward a letter
 * with its touch evidence, or two long values, to the InputSession in argument, returning false
 * when the dispatcher refuses. Any other kind hands text and a reading to a new TerminalShadowJob
 * for the VoiceSessionController in owner and returns Unit.
 */
package app.keyboard.ui;

import app.asr.HistoryWriteContext;
import app.asr.TerminalShadowJob;
import app.asr.TerminalShadowReading;
import app.asr.VoiceSessionController;
import app.keyboard.ActionDispatcher;
import app.keyboard.ui2.LetterKeyTouchEvidence;

public final class KeyInputHandler implements C3.d_2 {
    public final int kind;
    public final Object owner;
    public final Object context;
    public final Object argument;

    public KeyInputHandler(Object owner, Object context, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
        this.argument = argument;
    }

    @Override
    public final Object k(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    String letter = (String) o;
                    LetterKeyTouchEvidence evidence = (LetterKeyTouchEvidence) o1;
                    D3.l_2.f(letter, "letter");
                    // The && means handleLetter is never called when the dispatcher returns false;
                    // kind 1 does the same for handleShiftTap.
                    return (Boolean) ((ActionDispatcher) this.owner).invoke((KeyboardViewToken) context)
                            && ((InputSession) argument).handleLetter(letter, evidence);
                }
            case 1:
                {
                    long start = (Long) o;
                    long end = (Long) o1;
                    return (Boolean) ((ActionDispatcher) this.owner).invoke((KeyboardViewToken) context)
                            && ((InputSession) argument).handleShiftTap(start, end);
                }
            default:
                {
                    String text = (String) o;
                    TerminalShadowReading reading = (TerminalShadowReading) o1;
                    D3.l_2.f(text, "text");
                    D3.l_2.f(reading, "reading");
                    VoiceSessionController controller = (VoiceSessionController) this.owner;
                    // argument reaches the job as a String and context as a HistoryWriteContext,
                    // together with the controller, whose coroutineScope is passed to the call.
                    O3.w_2.u(controller.coroutineScope, null, null, new TerminalShadowJob(controller,
                            (HistoryWriteContext) context, (String) argument, text, reading, null), 3);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
