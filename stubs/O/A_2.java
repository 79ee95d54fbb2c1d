// Stand-in for androidx.compose.material3.ButtonColors: container and content colours, enabled and disabled (kept as values; nothing is drawn).
package O;

public final class A_2 {
    public final long a;
    public final long b;
    public final long c;
    public final long d;

    public A_2(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor) {
        this.a = containerColor;
        this.b = contentColor;
        this.c = disabledContainerColor;
        this.d = disabledContentColor;
    }

    /** copy(containerColor, contentColor, disabledContainerColor, disabledContentColor): Color.Unspecified keeps the current one */
    public A_2 a(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor) {
        return new A_2(containerColor != k0.t_2.g ? containerColor : a, contentColor != k0.t_2.g ? contentColor : b,
                disabledContainerColor != k0.t_2.g ? disabledContainerColor : c, disabledContentColor != k0.t_2.g ? disabledContentColor : d);
    }
}
