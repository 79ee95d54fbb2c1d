/*
 * Deferred key press: b() sends character to owner, and owner must have the type that caseIndex
 * expects. Case 0 calls InputSession.onDigitKey with the char. Case 1 types it as a one-character
 * String through SurfaceActions.typeLetter and returns that Boolean. Any other case passes the
 * String to a Function1 and returns Unit.
 */
package app.keyboard.ui;

import kotlin.jvm.functions.Function1;

public final class CharKeyAction implements C3.a_2 {
    public final int caseIndex;
    public final char character;
    public final Object owner;

    public CharKeyAction(Object owner, char character, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.character = character;
    }

    @Override // C3.a_2
    public final Object b() {
        int i = this.caseIndex;
        char c = this.character;
        Object obj = this.owner;
        switch (i) {
            case 0:
                return ((InputSession) obj).onDigitKey(c);
            case 1:
                return (Boolean) ((SurfaceActions) obj).typeLetter.invoke(String.valueOf(c));
            default:
                ((Function1) obj).invoke(String.valueOf(c));
                return kotlin.Unit.INSTANCE;
        }
    }
}
