/*
 * Wraps a callback so that it runs only while the given view token is still current for the
 * keyboard extension. A token that has been replaced turns the call into a no-op that still
 * returns Unit. The kind field picks a branch, but all four branches run the same check and call.
 */
package app.keyboard.ui;

import com.prirofen.android.ime.typing.FullKeyboardDogfoodExtensionImpl;

public final class ConditionalInvoker implements C3.a_2 {
    public final int kind;
    public final FullKeyboardDogfoodExtensionImpl impl;
    public final KeyboardViewToken target;
    public final C3.a_2 action;

    public ConditionalInvoker(FullKeyboardDogfoodExtensionImpl fullKeyboardDogfoodExtensionImpl, KeyboardViewToken keyboardViewToken, C3.a_2 actionCallback, int i) {
        this.kind = i;
        this.impl = fullKeyboardDogfoodExtensionImpl;
        this.target = keyboardViewToken;
        this.action = actionCallback;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                if (this.impl.isCurrentToken(this.target)) {
                    this.action.b();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                if (this.impl.isCurrentToken(this.target)) {
                    this.action.b();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                if (this.impl.isCurrentToken(this.target)) {
                    this.action.b();
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (this.impl.isCurrentToken(this.target)) {
                    this.action.b();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
