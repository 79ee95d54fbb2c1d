// Stands in for kotlin.Pair (the last link of the pair chain that starts at app.core.ValuePair, so it is each pair name; minified: d = first, e = second).
package o3;

public final class i_2<A, B> extends core.Pair {
    public final A d;
    public final B e;

    public i_2(A first, B second) {
        super(first, second);
        this.d = first;
        this.e = second;
    }

    public A getFirst() {
        return d;
    }

    public B getSecond() {
        return e;
    }

    public A component1() {
        return d;
    }

    public B component2() {
        return e;
    }

    /** The same pair as a real kotlin.Pair. */
    public kotlin.Pair<A, B> toPair() {
        return new kotlin.Pair<>(d, e);
    }
}
