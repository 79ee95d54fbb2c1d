package E2;

import kotlin.jvm.functions.Function1;

/**
 * A lambda bag under its minified name: a row's click that hands the row's value to the list's
 * callback. Kind 21 is the share sheet's format row (ShareSheetContent); kind 24 the keyboard
 * colour option (StoreUpdate.KeyboardColorSetting), which hands on the option's colour (its a),
 * the ThemeColor the colour callback takes.
 */
public final class N_2 implements C3.a_2 {
    public final Function1 callback;
    public final int kind;
    public final Object value;

    public N_2(Function1 callback, int kind, Object value) {
        this.callback = callback;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object b() {
        this.callback.invoke(this.kind == 24 ? ((I2.E_2) this.value).a : this.value);
        return kotlin.Unit.INSTANCE;
    }
}
