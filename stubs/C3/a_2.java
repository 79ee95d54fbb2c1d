// Stands in for kotlin.jvm.functions.Function0 (minified: b = invoke; raw, as Kotlin code names it without
// type arguments); is a real Function0, and is also each invented name the files give Function0, so a C3.a_2
// goes wherever they are taken.
package C3;

public interface a_2 extends kotlin.jvm.functions.Function0, ActionCallback,
        actions.ActionCallback, app.action.ActionCallback, app.callback.ActionCallback, app.callbacks.ActionCallback, app.collect.ActionCallback, app.function.Action, app.function.ActionCallback, app.functions.ActionCallback, app.functions.ValueSupplier, app.ui.actions.ActionCallback, app.ui2.ActionCallback, callback.ActionCallback, callbacks.ActionCallback, functions.ActionCallback {

    Object b();

    @Override
    default Object invoke() {
        return b();
    }

    /** The other names the invented interfaces call invoke by. */
    @Override
    default Object call() {
        return b();
    }

    @Override
    default Object execute() {
        return b();
    }

    @Override
    default Object onClick() {
        return b();
    }
}
