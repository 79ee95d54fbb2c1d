// Stands in for a flatbuffers Table of androidx.emoji2's metadata (MetadataList / MetadataItem, minified): d = the
// table's position, g = its ByteBuffer, b(vtableOffset) = __offset; vector, vectorLength and indirect read the buffer.
package C1;

import java.nio.ByteBuffer;

public class b_2 {
    public int d;
    public Object g;

    public b_2(ByteBuffer buffer, int position) {
        this.g = buffer;
        this.d = position;
    }

    private ByteBuffer bb() {
        return (ByteBuffer) g;
    }

    /** __offset: where the field at vtableOffset sits, relative to the table, or 0 when it is absent. */
    public int b(int vtableOffset) {
        int vtable = d - bb().getInt(d);
        return vtableOffset < bb().getShort(vtable) ? bb().getShort(vtable + vtableOffset) : 0;
    }

    /** __vector: the absolute start of the vector whose field is at offset. */
    public int vector(int offset) {
        int at = offset + d;
        return at + bb().getInt(at) + 4;
    }

    /** __vector_len */
    public int vectorLength(int offset) {
        int at = offset + d;
        return bb().getInt(at + bb().getInt(at));
    }

    /** __indirect */
    public int indirect(int offset) {
        return offset + bb().getInt(offset);
    }
}
