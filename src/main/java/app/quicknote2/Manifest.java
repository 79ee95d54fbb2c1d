/*
 * Holds an export manifest with a format tag, version, export time and note list, with value
 * equality, hashing and a text form.
 */
package app.quicknote2;

import java.util.ArrayList;
import java.util.List;

public final class Manifest {
    public static final UndoSerializerHolder Companion = new UndoSerializerHolder();
    /**
     * Only index 3, the notes list, gets an entry, a b4.c_2 built from
     * ManifestNoteSerializer.INSTANCE; the other three fields get null.
     */
    public static final X3.a_2[] childSerializers = {null, null, null, new b4.c_2(ManifestNoteSerializer.INSTANCE)};
    public final String format;
    public final int version;
    public final long exportedAt;
    public final List notes;

    // Each bit of the mask marks a field that was present when deserialized
    public Manifest(int mask, String format, int version, long exportedAt, List notes) {
        // For example mask 5 sets bits 1 and 4, so format and exportedAt are kept while version
        // becomes 0 and notes becomes p3.v_2.d.
        if ((mask & 1) == 0) {
            this.format = "";
        } else {
            this.format = format;
        }
        if ((mask & 2) == 0) {
            this.version = 0;
        } else {
            this.version = version;
        }
        if ((mask & 4) == 0) {
            this.exportedAt = 0L;
        } else {
            this.exportedAt = exportedAt;
        }
        if ((mask & 8) == 0) {
            this.notes = p3.v_2.d;
        } else {
            this.notes = notes;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Manifest)) {
            return false;
        }
        Manifest manifest = (Manifest) obj;
        String manifestFormat = manifest.format;
        if (!D3.l_2.a(this.format, manifestFormat)) {
            return false;
        }
        if (this.version != manifest.version) {
            return false;
        }
        if (this.exportedAt != manifest.exportedAt) {
            return false;
        }
        if (!D3.l_2.a(this.notes, manifest.notes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int formatHash = this.format.hashCode() * 31;
        // Combines the same four fields that equals compares, in declaration order, passing 31 as
        // the multiplier.
        int combined = c1.a_2.b(t.h_2.a(this.version, formatHash, 31), 31, this.exportedAt);
        return this.notes.hashCode() + combined;
    }

    @Override
    public final String toString() {
        return "Manifest(format=" + this.format + ", version=" + this.version + ", exportedAt=" + this.exportedAt + ", notes=" + this.notes + ")";
    }

    /**
     * Fixes format and version, so only exportedAt and the notes list come from the caller; the
     * list reference is stored as passed.
     */
    public Manifest(long exportedAt, ArrayList notes) {
        this.format = "vime-quicknote-export";
        this.version = 1;
        this.exportedAt = exportedAt;
        this.notes = notes;
    }
}
