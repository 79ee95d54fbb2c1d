/*
 * Holds the earlier state of a quick note: title, body, segment ids, form, undo data, replaced
 * count and whether the title was edited, with field-by-field equality and hashing. One
 * constructor serves deserialization, using a presence bit mask to default omitted fields, while
 * the other takes every value directly. Companion and childSerializers link the type to
 * QuickNotePreviousSerializer.
 */
package app.quicknote2;

import java.util.List;

public final class QuickNotePrevious {
    public static final SerializerHolder Companion = new SerializerHolder();
    /**
     * The seven entries line up with the seven fields in constructor order; only the third and
     * fourth are non-null, matching the list field and the FormType field.
     */
    public static final X3.a_2[] childSerializers = {null, null, new b4.c_2(b4.b0_2.a), X3.a_2.of(FormType.Companion.serializer()), null, null, null};
    public final String body;
    public final FormType form;
    public final int replacedCount;
    public final List segmentIds;
    public final Boolean titleEdited;
    public final QuickNoteTermUndo termUndo;
    public final String title;

    public QuickNotePrevious(int bitMask, String title, String body, List segmentIds, FormType form, QuickNoteTermUndo termUndo, int replacedCount, Boolean titleEdited) {
        // the first three fields are required
        if (7 != (bitMask & 7)) {
            b4.O_2.f(bitMask, 7, QuickNotePreviousSerializer.INSTANCE.d());
            throw null;
        }
        this.title = title;
        this.body = body;
        this.segmentIds = segmentIds;
        // Optional bits are 8 for form (default FormType.Natural), 16 for termUndo (null), 32 for
        // replacedCount (0) and 64 for titleEdited (null); mask 15 keeps the given form and
        // defaults the other three.
        int i2 = bitMask & 8;
        FormType formType = FormType.Natural;
        if (i2 == 0) {
            this.form = formType;
        } else {
            this.form = form;
        }
        this.termUndo = ((bitMask & 16) == 0) ? null : termUndo;
        this.replacedCount = ((bitMask & 32) == 0) ? 0 : replacedCount;
        this.titleEdited = ((bitMask & 64) == 0) ? null : titleEdited;
    }

    public QuickNotePrevious(String title, String body, List organizedSegmentIds, FormType form, QuickNoteTermUndo termUndo, int replacedCount, Boolean titleEdited) {
        D3.l_2.f(title, "title");
        D3.l_2.f(body, "body");
        D3.l_2.f(organizedSegmentIds, "organizedSegmentIds");
        D3.l_2.f(form, "form");
        this.title = title;
        this.body = body;
        this.segmentIds = organizedSegmentIds;
        this.form = form;
        this.termUndo = termUndo;
        this.replacedCount = replacedCount;
        this.titleEdited = titleEdited;
    }

    public final int getReplacedCount() {
        return this.replacedCount;
    }

    @Override
    public final int hashCode() {
        // Combines all seven fields with multiplier 31, counting null as 0, so values that equals
        // treats as equal hash alike.
        return (((((((((((this.title.hashCode() * 31) + this.body.hashCode()) * 31) + this.segmentIds.hashCode()) * 31) + this.form.hashCode()) * 31) + (this.termUndo == null ? 0 : this.termUndo.hashCode())) * 31) + this.replacedCount) * 31) + (this.titleEdited == null ? 0 : this.titleEdited.hashCode());
    }

    @Override
    public final String toString() {
        // Labels the segment list organizedSegmentIds, the name used by the direct constructor,
        // not the field name.
        return "QuickNotePrevious(title=" + title + ", body=" + body + ", organizedSegmentIds=" + segmentIds + ", form=" + form + ", termUndo=" + termUndo + ", replacedCount=" + replacedCount + ", titleEdited=" + titleEdited + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuickNotePrevious)) {
            return false;
        }
        QuickNotePrevious previous = (QuickNotePrevious) obj;
        String str = previous.title;
        if (!D3.l_2.a(this.title, str)) {
            return false;
        }
        String str2 = previous.body;
        if (!D3.l_2.a(this.body, str2)) {
            return false;
        }
        List list = previous.segmentIds;
        if (!D3.l_2.a(this.segmentIds, list)) {
            return false;
        }
        FormType formType = previous.form;
        // form is compared by reference, which works for enum constants; the other reference
        // fields go through D3.l_2.a.
        if (this.form != formType) {
            return false;
        }
        QuickNoteTermUndo quickNoteTermUndo = previous.termUndo;
        if (!D3.l_2.a(this.termUndo, quickNoteTermUndo)) {
            return false;
        }
        int base = previous.replacedCount;
        if (this.replacedCount != base) {
            return false;
        }
        Boolean bool = previous.titleEdited;
        if (!D3.l_2.a(this.titleEdited, bool)) {
            return false;
        }
        return true;
    }
}
