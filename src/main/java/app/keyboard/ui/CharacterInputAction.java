/*
 * No-argument action that wraps its character in a CharKeyAction for the ime with mode 1 and
 * passes that to onInput. It returns Unit and does not type anything itself.
 */
package app.keyboard.ui;

import app.callback.ActionCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** 键盘输出辅助。 */
public final class CharacterInputAction implements C3.a_2 {
    public final Function1 onInput;
    public final SurfaceActions ime;
    public final char character;

    public CharacterInputAction(Function1 onInput, SurfaceActions ime, char character) {
        this.onInput = onInput;
        this.ime = ime;
        this.character = character;
    }

    @Override
    public final Object b() {
        // A new CharKeyAction is made on each call, so repeated taps each deliver their own
        // object.
        CharKeyAction action = new CharKeyAction(ime, character, 1);
        onInput.invoke(action);
        return Unit.INSTANCE;
    }
}
