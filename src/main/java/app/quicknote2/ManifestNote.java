/*
 * Holds one note's manifest entry as an immutable value with field-by-field equality. One
 * constructor builds an entry from a serializer's field-presence bitmask and fills defaults for
 * the two optional trailing fields. The other takes every value directly.
 */
package app.quicknote2;

import hashing.HashHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import strings.StringUtils;

/**
 * 一条笔记的最小信息。
 */
public final class ManifestNote {

    public static final ManifestNoteCompanion Companion = new ManifestNoteCompanion();

    public final String file;

    public final String title;

    public final long createdAt;

    public final long updatedAt;

    public final long durationMs;

    // 笔记形态，缺省为自然形态
    public final String formKey;

    // 反序列化用：seen 是已读到字段的位掩码，前四个字段必须都有
    public ManifestNote(int seen, String file, String title, long createdAt, long updatedAt, long durationMs, String formKey) {
        // Bits 0 to 3 (mask 0xf) stand for file, title, createdAt and updatedAt. If any of them is
        // unset, as with seen = 0x1d, the missing-field helper throws before any field is
        // assigned.
        if (15 != (seen & 0xf)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, ManifestNoteSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.file = file;
        this.title = title;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        // Bit 0x10 marks durationMs and bit 0x20 marks formKey. With seen = 0x1f the given
        // duration is kept but formKey is replaced by the Natural form's wire name.
        if ((seen & 0x10) == 0) {
            this.durationMs = 0;
        } else {
            this.durationMs = durationMs;
        }
        if ((seen & 0x20) == 0) {
            this.formKey = FormType.Natural.getWireName();
        } else {
            this.formKey = formKey;
        }
    }

    /**
     * Only file and title are null-checked; formKey may be null, and equals and hashCode allow for
     * that.
     */
    public ManifestNote(String file, String title, long createdAt, long updatedAt, long durationMs, String formKey) {
        Intrinsics.checkNotNullParameter(file, "file");
        Intrinsics.checkNotNullParameter(title, "title");
        this.file = file;
        this.title = title;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.durationMs = durationMs;
        this.formKey = formKey;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ManifestNote)) {
            return false;
        }
        ManifestNote note = (ManifestNote) other;
        if (!Intrinsics.areEqual(this.file, note.file)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, note.title)) {
            return false;
        }
        if (this.createdAt != note.createdAt) {
            return false;
        }
        if (this.updatedAt != note.updatedAt) {
            return false;
        }
        if (this.durationMs != note.durationMs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.formKey, note.formKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result2 = HashHelper.hashWithLong(HashHelper.hashWithLong(HashHelper.hashWithLong(
                StringUtils.hashWithString(file.hashCode() * 31, 31, title), 31, createdAt), 31, updatedAt), 31, durationMs);
        // A null formKey adds 0. The same six fields feed equals and this hash, so equal entries
        // always hash alike.
        return (formKey == null ? 0 : formKey.hashCode()) + result2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ManifestNote(file=");
        sb.append(file);
        sb.append(", title=");
        sb.append(title);
        sb.append(", createdAt=");
        sb.append(createdAt);
        sb.append(", updatedAt=");
        sb.append(updatedAt);
        sb.append(", durationMs=");
        sb.append(durationMs);
        sb.append(", formKey=");
        sb.append(formKey);
        sb.append(")");
        return sb.toString();
    }
}
