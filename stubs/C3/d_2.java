// Stands in for kotlin.jvm.functions.Function2 (minified: k = invoke); is a real Function2. A real
// Continuation passed in by Kotlin is handed on as s3.d_2, the type the minified code casts to.
package C3;

public interface d_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {

    R k(P1 p1, P2 p2);

    @Override
    @SuppressWarnings("unchecked")
    default R invoke(P1 p1, P2 p2) {
        return k(p1, (P2) s3.d_2.adapt(p2));
    }
}
