/*
 * Action that wraps the ime and the text in a FlagSupplier and passes it to onInput. The
 * supplier's mode depends on kind: 7 for kind 0, 9 for kind 1 and 12 for every other kind. b() and
 * invoke() do the same work.
 */
package app.keyboard.ui;

import app.callback.ActionCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** 键盘输出辅助。 */
public final class StringInputAction implements ActionCallback, C3.a_2 {
    public final int kind;
    public final Function1 onInput;
    public final SurfaceActions ime;
    public final String text;

    /** kind 0：文本非空时才输出。 */
    public StringInputAction(String text, Function1 onInput, SurfaceActions ime) {
        this.kind = 0;
        this.text = text;
        this.onInput = onInput;
        this.ime = ime;
    }

    /** 按 mode 选择输出方式。 */
    public StringInputAction(Function1 onInput, SurfaceActions ime, String text, int mode) {
        this.kind = mode;
        this.onInput = onInput;
        this.ime = ime;
        this.text = text;
    }

    /** The minified name its callers run it by (C3.a_2's invoke hands on to it). */
    @Override
    public final Object b() {
        return invoke();
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                String s = text;
                // Only kind 0 checks the length: empty text produces no call here, while kind 1
                // and the default branch pass even empty text on.
                if (s.length() > 0) {
                    FlagSupplier action = new FlagSupplier(ime, s, 7);
                    onInput.invoke(action);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                FlagSupplier action = new FlagSupplier(ime, text, 9);
                onInput.invoke(action);
                return Unit.INSTANCE;
            }
            // Any mode other than 0 or 1, including negative values, produces a supplier with 12.
            default: {
                FlagSupplier action = new FlagSupplier(ime, text, 12);
                onInput.invoke(action);
                return Unit.INSTANCE;
            }
        }
    }
}
