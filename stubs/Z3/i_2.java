// Stands in for kotlinx.serialization.descriptors.StructureKind (minified): h = OBJECT.
package Z3;

import kotlinx.serialization.descriptors.StructureKind;

public final class i_2 {
    public static final StructureKind h = StructureKind.OBJECT.INSTANCE;

    private i_2() {
    }
}
