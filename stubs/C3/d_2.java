// Stands in for kotlin.jvm.functions.Function2 (minified: k = invoke); is a real Function2, and is also
// each invented name the files give Function2, so a C3.d_2 goes wherever they are taken. A real
// Continuation passed in by Kotlin is handed on as s3.d_2, the type the minified code casts to.
package C3;

public interface d_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R>, Action2<P1, P2, R>, BiCallback<P1, P2, R>,
        actions.Action2<P1, P2, R>, app.action.Action2<P1, P2, R>, app.callback.Action2<P1, P2, R>, app.function.Action2<P1, P2, R>, app.functions.Action2<P1, P2, R>, app.lexicon.actions.Action2<P1, P2, R>, app.telemetry.Action2<P1, P2, R>, app.ui.actions.Action2<P1, P2, R>, callbackkit.Action2<P1, P2, R>, callbacks.Action2<P1, P2, R>, functions.Action2<P1, P2, R>, tracing.Action2<P1, P2, R> {

    R k(P1 p1, P2 p2);

    @Override
    @SuppressWarnings("unchecked")
    default R invoke(P1 p1, P2 p2) {
        return k(p1, (P2) s3.d_2.adapt(p2));
    }
}
