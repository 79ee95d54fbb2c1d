// Stand-in for androidx.compose.foundation.BorderModifierNodeElement (Modifier.border(width, brush, shape)): recorded on the modifier; nothing is drawn.
package androidx.compose.foundation;

public final class BorderModifierNodeElement implements d0.q_2 {
    public final float a;
    public final Object b;
    public final Object c;

    public BorderModifierNodeElement(float width, Object brush, Object shape) {
        this.a = width;
        this.b = brush;
        this.c = shape;
    }

    @Override
    public String toString() {
        return "border(" + a + ", " + b + ", " + c + ")";
    }
}
