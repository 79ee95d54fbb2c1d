// Stands in for kotlin.jvm.functions.Function0 (minified: b = invoke); is a real Function0, and is also
// each invented name the files give Function0, so a C3.a_2 goes wherever they are taken.
package C3;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R>, ActionCallback<R>,
        actions.ActionCallback<R>, app.action.ActionCallback<R>, app.callback.ActionCallback<R>, app.callbacks.ActionCallback<R>, app.collect.ActionCallback<R>, app.function.Action<R>, app.function.ActionCallback<R>, app.functions.ActionCallback<R>, app.functions.ValueSupplier<R>, app.ui.actions.ActionCallback<R>, callback.ActionCallback<R>, callbacks.ActionCallback<R>, functions.ActionCallback<R> {

    R b();

    @Override
    default R invoke() {
        return b();
    }

    /** The other names the invented interfaces call invoke by. */
    @Override
    default R call() {
        return b();
    }

    @Override
    default R execute() {
        return b();
    }

    @Override
    default R onClick() {
        return b();
    }
}
