// Stand-in for the serializer a descriptor builder lambda captures (b4.N_2) under the invented name wire.writer.WireBuilder.
package wire.writer;

public interface WireBuilder extends b4.N_2 {
}
