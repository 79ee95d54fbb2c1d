// Stands in for kotlinx.serialization's serializer a descriptor builder lambda captures (minified).
package b4;

public interface N_2 extends X3.a_2 {
}
