/*
 * Holds two long values, bg and fg, as an immutable pair with value equality. equals compares each
 * field through k0.t_2.c, and toString formats each field with k0.t_2.i.
 */
package app.keyboard.ui2;

public final class CircleColors {
    public final long bg;
    public final long fg;

    public CircleColors(long bg, long fg) {
        this.bg = bg;
        this.fg = fg;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CircleColors)) {
            return false;
        }
        CircleColors circleColors = (CircleColors) obj;
        return k0.t_2.c(this.bg, circleColors.bg) && k0.t_2.c(this.fg, circleColors.fg);
    }

    @Override
    public final String toString() {
        return "CircleColors(bg=" + k0.t_2.i(this.bg) + ", fg=" + k0.t_2.i(this.fg) + ")";
    }

    @Override
    public final int hashCode() {
        int colorField = k0.t_2.h;
        // For bg = 1 and fg = 2 the result is 1 × 31 + 2 = 33.
        int bgHash = Long.hashCode(this.bg) * 31;
        return Long.hashCode(this.fg) + bgHash;
    }
}
