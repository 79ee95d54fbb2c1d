// Stands in for library classes R8 merged under one minified name, chosen by kind: 2 the Grouping of groupingBy { it } over a list (kotlin-stdlib), 4 okhttp3.Headers.Builder (over the real one), 6 Compose's vector PathBuilder (its steps are q0's PathNodes).
package G2;

import java.util.ArrayList;

import okhttp3.Headers;

public final class K_2 implements kotlin.collections.Grouping<Object, Object> {
    public final int kind;
    /** Kind 6: the path's steps, in order (PathBuilder.nodes). */
    public final ArrayList<q0.j> e = new ArrayList<>();
    private final Headers.Builder headers;

    /** Kind 2: the grouped elements. */
    private final Iterable<?> source;

    public K_2(int kind) {
        this.kind = kind;
        this.headers = kind == 4 ? new Headers.Builder() : null;
        this.source = null;
    }

    /** Kind 2: groupingBy { it } over source. */
    public K_2(int kind, Iterable<?> source) {
        this.kind = kind;
        this.headers = null;
        this.source = source;
    }

    @Override
    @SuppressWarnings("unchecked")
    public java.util.Iterator<Object> sourceIterator() {
        return (java.util.Iterator<Object>) source.iterator();
    }

    @Override
    public Object keyOf(Object element) {
        return element;
    }

    // Kind 4, Headers.Builder.

    /** add(name, value) */
    public K_2 a(String name, String value) {
        headers.add(name, value);
        return this;
    }

    /** removeAll(name) */
    public K_2 y(String name) {
        headers.removeAll(name);
        return this;
    }

    /** build() */
    public f4.n_2 c() {
        return new f4.n_2(headers.build());
    }

    // Kind 6, PathBuilder.

    private K_2 add(q0.j node) {
        e.add(node);
        return this;
    }

    /** close() */
    public K_2 e() {
        return add(q0.j.c);
    }

    /** moveTo */
    public K_2 s(float x, float y) {
        return add(new q0.n_2(x, y));
    }

    /** lineTo */
    public K_2 p(float x, float y) {
        return add(new q0.m_2(x, y));
    }

    /** lineToRelative */
    public K_2 q(float dx, float dy) {
        return add(new q0.u_2(dx, dy));
    }

    /** horizontalLineTo */
    public K_2 n(float x) {
        return add(new q0.l_2(x));
    }

    /** horizontalLineToRelative */
    public K_2 o(float dx) {
        return add(new q0.t_2(dx));
    }

    /** verticalLineTo */
    public K_2 A(float y) {
        return add(new q0.A_2(y));
    }

    /** verticalLineToRelative */
    public K_2 B(float dy) {
        return add(new q0.z_2(dy));
    }

    /** curveTo */
    public K_2 i(float x1, float y1, float x2, float y2, float x3, float y3) {
        return add(new q0.k_2(x1, y1, x2, y2, x3, y3));
    }

    /** curveToRelative */
    public K_2 k(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        return add(new q0.s_2(dx1, dy1, dx2, dy2, dx3, dy3));
    }

    /** reflectiveCurveTo */
    public K_2 t(float x1, float y1, float x2, float y2) {
        return add(new q0.p_2(x1, y1, x2, y2));
    }

    /** reflectiveCurveToRelative */
    public K_2 x(float dx1, float dy1, float dx2, float dy2) {
        return add(new q0.x_2(dx1, dy1, dx2, dy2));
    }
}
