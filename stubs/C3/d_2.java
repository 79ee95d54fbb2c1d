// Stands in for kotlin.jvm.functions.Function2 (minified: k = invoke; raw, as Kotlin code names it without
// type arguments); is a real Function2, and is also each invented name the files give Function2, so a
// C3.d_2 goes wherever they are taken. A real Continuation passed in by Kotlin is handed on as s3.d_2, the
// type the minified code casts to.
package C3;

public interface d_2 extends kotlin.jvm.functions.Function2, Action2, BiCallback,
        actions.Action2, app.action.Action2, app.callback.Action2, app.function.Action2, app.functions.Action2, app.lexicon.actions.Action2, app.telemetry.Action2, app.ui.actions.Action2, callbackkit.Action2, callbacks.Action2, functions.Action2, tracing.Action2 {

    Object k(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return k(p1, s3.d_2.adapt(p2));
    }
}
