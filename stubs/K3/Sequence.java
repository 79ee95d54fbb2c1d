// Stands in for kotlin.sequences.Sequence; is a real Sequence.
package K3;

public interface Sequence<T> extends kotlin.sequences.Sequence<T> {
}
