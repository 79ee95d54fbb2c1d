// Stands in for kotlinx.serialization.internal.AbstractPolymorphicSerializer (minified).
package X3;

public interface c_2 extends a_2 {
}
