/*
 * Holds one immutable match record: a NoteField, two int positions, a context string, a
 * closing-delimiter string, three flags, and an optional I3.g_2 with a flag of its own. equals,
 * hashCode and toString are value-based over all ten fields in declaration order, so two instances
 * with the same values are interchangeable as map keys.
 */
package app.quicknote2;

public final class Occurrence {
    public final NoteField field;
    public final int start;
    public final int end;
    public final String context;
    public final boolean tableCell;
    public final String closingDelimiters;
    public final boolean headingContent;
    public final boolean listContent;
    /**
     * Nullable, and hashCode maps null to 0. By contrast, context and closingDelimiters must be
     * non-null, because their hashCode is called directly.
     */
    public final I3.g_2 literalRange;
    public final boolean crossesLiteral;

    public Occurrence(NoteField field, int start, int end, String context, boolean tableCell, String closingDelimiters, boolean headingContent, boolean listContent, I3.g_2 literalRange, boolean crossesLiteral) {
        this.field = field;
        this.start = start;
        this.end = end;
        this.context = context;
        this.tableCell = tableCell;
        this.closingDelimiters = closingDelimiters;
        this.headingContent = headingContent;
        this.listContent = listContent;
        this.literalRange = literalRange;
        this.crossesLiteral = crossesLiteral;
    }

    /**
     * field is compared by reference, the strings and literalRange through D3.l_2.a, and ints and
     * booleans by value; the first mismatch returns false.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Occurrence)) {
            return false;
        }
        Occurrence otherOccurrence = (Occurrence) other;
        NoteField otherField = otherOccurrence.field;

        if (this.field != otherField) {
            return false;
        }
        int otherStart = otherOccurrence.start;
        if (this.start != otherStart) {
            return false;
        }
        int otherEnd = otherOccurrence.end;
        if (this.end != otherEnd) {
            return false;
        }
        String otherContext = otherOccurrence.context;

        if (!D3.l_2.a(this.context, otherContext)) {
            return false;
        }
        boolean otherTableCell = otherOccurrence.tableCell;
        if (this.tableCell != otherTableCell) {
            return false;
        }
        String otherClosingDelimiters = otherOccurrence.closingDelimiters;

        if (!D3.l_2.a(this.closingDelimiters, otherClosingDelimiters)) {
            return false;
        }
        boolean otherHeadingContent = otherOccurrence.headingContent;
        if (this.headingContent != otherHeadingContent) {
            return false;
        }
        boolean otherListContent = otherOccurrence.listContent;
        if (this.listContent != otherListContent) {
            return false;
        }
        I3.g_2 otherLiteralRange = otherOccurrence.literalRange;

        if (!D3.l_2.a(this.literalRange, otherLiteralRange)) {
            return false;
        }
        boolean otherCrossesLiteral = otherOccurrence.crossesLiteral;
        return this.crossesLiteral == otherCrossesLiteral;
    }

    /**
     * The locals start, end and context are running hash accumulators, not copies of the fields
     * with those names. partHash first holds the hash of start and is later reused for the hash of
     * literalRange.
     */
    @Override
    public final int hashCode() {
        int result = this.field.hashCode();
        int partHash = Integer.hashCode(this.start);
        // For example, with field hash f, start 2 and end 5, the sum after the third field is
        // (f*31 + 2)*31 + 5, and every later field repeats the multiply-by-31-then-add step.
        int start = result * 31;
        int end = start + partHash;
        int context = end * 31;
        int endHash = Integer.hashCode(this.end);
        context += endHash;
        String contextText = this.context;
        context = context * 31 + contextText.hashCode();
        // Booleans use 1231 for true and 1237 for false, matching Boolean.hashCode, which the last
        // field uses directly.
        context = context * 31 + (this.tableCell ? 1231 : 1237);
        String delimiters = this.closingDelimiters;
        context = context * 31 + delimiters.hashCode();
        context = context * 31 + (this.headingContent ? 1231 : 1237);
        context = context * 31 + (this.listContent ? 1231 : 1237);

        I3.g_2 range = this.literalRange;
        int none = 0;
        if (range == null) {
            partHash = none;
        } else {
            partHash = range.hashCode();
        }
        context = context * 31 + partHash;
        context *= 31;

        return context + Boolean.hashCode(this.crossesLiteral);
    }

    /**
     * Produces Occurrence(field=..., start=..., ...) listing all ten fields; a null literalRange
     * prints as null.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Occurrence(field=");
        builder.append(this.field);
        builder.append(", start=");
        builder.append(this.start);
        builder.append(", end=");
        builder.append(this.end);
        builder.append(", context=");
        builder.append(this.context);
        builder.append(", tableCell=");
        builder.append(this.tableCell);
        builder.append(", closingDelimiters=");
        builder.append(this.closingDelimiters);
        builder.append(", headingContent=");
        builder.append(this.headingContent);
        builder.append(", listContent=");
        builder.append(this.listContent);
        builder.append(", literalRange=");
        builder.append(this.literalRange);
        builder.append(", crossesLiteral=");
        builder.append(this.crossesLiteral);
        builder.append(")");
        return builder.toString();
    }
}
