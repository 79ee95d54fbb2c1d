/*
 * An immutable row model for one note in a list, with value equality over all seven fields. The
 * constructor rejects a null id, title or excerpt; meta, formTag and dot may be null, and equals
 * and hashCode handle those nulls without dereferencing them.
 */
package app.quicknote2;

import strings.StringUtils;
import hashing.HashHelper;
import kotlin.jvm.internal.Intrinsics;

public final class NoteRow {
    public final ReviewStatus dot;
    public final String excerpt;
    public final String formTag;
    public final String id;
    public final String meta;
    public final boolean recording;
    public final String title;

    public NoteRow(String str, String str2, String str3, String str4, String str5, ReviewStatus reviewStatus, boolean z) {
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(str2, "title");
        Intrinsics.checkNotNullParameter(str3, "excerpt");
        this.id = str;
        this.title = str2;
        this.excerpt = str3;
        this.meta = str4;
        this.formTag = str5;
        this.dot = reviewStatus;
        this.recording = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoteRow)) {
            return false;
        }
        NoteRow noteRow = (NoteRow) obj;
        // dot is compared by reference, while the string fields go through areEqual, so two null
        // metas or formTags count as equal.
        return Intrinsics.areEqual(this.id, noteRow.id) && Intrinsics.areEqual(this.title, noteRow.title) && Intrinsics.areEqual(this.excerpt, noteRow.excerpt) && Intrinsics.areEqual(this.meta, noteRow.meta) && Intrinsics.areEqual(this.formTag, noteRow.formTag) && this.dot == noteRow.dot && this.recording == noteRow.recording;
    }

    @Override
    public final int hashCode() {
        // The hash is seeded with id.hashCode() * 31, then title, excerpt and meta are chained
        // through StringUtils.combine, each with the argument 31.
        int iHashCode = StringUtils.combine(StringUtils.combine(StringUtils.combine(this.id.hashCode() * 31, 31, this.title), 31, this.excerpt), 31, this.meta);
        String str = this.formTag;
        ReviewStatus reviewStatus = this.dot;
        // A null formTag or dot adds 0. Each step multiplies by 31 before the next field is added,
        // and recording is added last without multiplying: 1231 when true and 1237 when false,
        // from Boolean.hashCode.
        return Boolean.hashCode(this.recording) + ((((iHashCode + (str == null ? 0 : str.hashCode())) * 31) + (reviewStatus != null ? reviewStatus.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sbM = new StringBuilder("NoteRow(id=");
        sbM.append(this.id);
        sbM.append(", title=");
        sbM.append(this.title);
        sbM.append(", excerpt=");
        sbM.append(this.excerpt);
        sbM.append(", meta=");
        sbM.append(this.meta);
        sbM.append(", formTag=");
        sbM.append(this.formTag);
        sbM.append(", dot=");
        sbM.append(this.dot);
        sbM.append(", recording=");
        return HashHelper.appendLast(sbM, this.recording, ")");
    }
}
