// Stand-in for kotlinx.serialization.descriptors.SerialDescriptor under the invented name wire.writer.WireElement (a Z3.f_2).
package wire.writer;

public interface WireElement extends Z3.f_2 {
}
