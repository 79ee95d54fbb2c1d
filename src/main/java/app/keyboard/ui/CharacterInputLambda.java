/*
 * Function taking LetterKeyTouchEvidence that sends the stored character, as a one-character
 * string, to the sink together with that evidence.
 */
package app.keyboard.ui;

import app.callback.Action2;
import app.keyboard.ui2.LetterKeyTouchEvidence;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** 把字符连同触摸证据交给输出回调。 */
public final class CharacterInputLambda implements Function1 {
    public final int kind;
    public final Action2 sink;
    public final char character;

    public CharacterInputLambda(Action2 sink, char character, int mode) {
        this.kind = mode;
        this.sink = sink;
        this.character = character;
    }

    @Override
    public final Object invoke(Object evidence) {
        // Every kind value, 0 or any other, takes the same steps: String.valueOf(character) and
        // then sink.invoke with the evidence.
        switch (kind) {
            case 0: {
                String valueOf = String.valueOf(character);
                // The argument is cast to LetterKeyTouchEvidence, so any other type throws
                // ClassCastException. A null argument passes the cast and reaches the sink.
                sink.invoke(valueOf, (LetterKeyTouchEvidence) evidence);
                break;
            }
            default: {
                String valueOf = String.valueOf(character);
                sink.invoke(valueOf, (LetterKeyTouchEvidence) evidence);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
