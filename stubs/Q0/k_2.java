// Stand-in for androidx.compose.ui.text.font.FontWeight: a weight from 1 to 1000 with the named weights.
package Q0;

public final class k_2 implements Comparable<k_2> {
    public static final k_2 c = new k_2(300);
    public static final k_2 e = new k_2(400);
    public static final k_2 f = new k_2(500);
    public static final k_2 g = new k_2(600);
    public static final k_2 h = new k_2(700);
    public static final k_2 Light = c;
    public static final k_2 Normal = e;
    public static final k_2 Medium = f;
    public static final k_2 SemiBold = g;
    public static final k_2 Bold = h;
    public final int a;
    /** The weight, as minified code reads it (KeyboardUtils compares weights by it). */
    public final int d;

    public k_2(int weight) {
        this.a = weight;
        this.d = weight;
    }

    /** The weight (1..1000), as Kotlin code reads it (value). */
    public int getValue() {
        return a;
    }

    @Override
    public int compareTo(k_2 other) {
        return Integer.compare(a, other.a);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof k_2 && ((k_2) o).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }

    @Override
    public String toString() {
        return "FontWeight(weight=" + a + ")";
    }
}
