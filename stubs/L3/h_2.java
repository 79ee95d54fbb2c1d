// Stands in for kotlin.text.MatchGroup (final in Kotlin, so a class of its own; minified: a = value, b = range).
package L3;

import java.util.Objects;

public final class h_2 {
    public final String a;
    public final I3.g_2 b;

    public h_2(String value, I3.g_2 range) {
        this.a = value;
        this.b = range;
    }

    static I3.g_2 range(kotlin.ranges.IntRange range) {
        return new I3.g_2(range.getFirst(), range.getLast(), 1);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof h_2 && Objects.equals(a, ((h_2) other).a) && Objects.equals(b, ((h_2) other).b);
    }

    @Override
    public int hashCode() {
        return a.hashCode() * 31 + b.hashCode();
    }

    @Override
    public String toString() {
        return "MatchGroup(value=" + a + ", range=" + b + ')';
    }
}
