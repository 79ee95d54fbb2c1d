// Stands in for kotlin.jvm.functions.Function4 (minified: h = invoke; raw, as the minified code names it);
// is a real Function4. A real Continuation passed in last by Kotlin is handed on as s3.d_2.
package C3;

public interface e_2 extends kotlin.jvm.functions.Function4 {

    Object h(Object p1, Object p2, Object p3, Object p4);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return h(p1, p2, p3, s3.d_2.adapt(p4));
    }
}
