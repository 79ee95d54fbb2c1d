// Stands in for kotlin.jvm.functions.Function4 (minified: h = invoke); is a real Function4.
package C3;

public interface e_2<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, R> {

    R h(P1 p1, P2 p2, P3 p3, P4 p4);

    @Override
    @SuppressWarnings("unchecked")
    default R invoke(P1 p1, P2 p2, P3 p3, P4 p4) {
        return h(p1, p2, p3, (P4) s3.d_2.adapt(p4));
    }
}
