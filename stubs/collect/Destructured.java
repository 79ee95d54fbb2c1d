// Stand-in for kotlin.collections.IndexedValue (Java reads index and value as fields; IndexedValue is final), under the name the app files use.
package collect;

public final class Destructured {
    public final int index;
    public final Object value;

    public Destructured(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    public final int component1() {
        return index;
    }

    public final Object component2() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Destructured && index == ((Destructured) other).index
                && java.util.Objects.equals(value, ((Destructured) other).value);
    }

    @Override
    public int hashCode() {
        return index * 31 + (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return "IndexedValue(index=" + index + ", value=" + value + ")";
    }
}
