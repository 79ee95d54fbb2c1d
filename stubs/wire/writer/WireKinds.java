// Stand-in for kotlinx.serialization.descriptors.StructureKind under the invented name wire.writer.WireKinds.
package wire.writer;

public final class WireKinds {
    /** StructureKind.OBJECT */
    public static final kotlinx.serialization.descriptors.SerialKind OBJECT = kotlinx.serialization.descriptors.StructureKind.OBJECT.INSTANCE;

    private WireKinds() {
    }
}
