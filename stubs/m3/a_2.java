// Stands in for dagger.hilt.internal.GeneratedComponent: the mark of a generated component, which entry points are cast from.
package m3;

public interface a_2 {
}
