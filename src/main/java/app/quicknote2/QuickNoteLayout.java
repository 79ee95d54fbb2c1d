/*
 * An immutable, serializable record of a note's layout: a list of lines, the strings bodySha256,
 * specVersion and promptSha256, the applied and automatic flags, and a generatedAt time. One
 * constructor is used when deserializing and rejects input missing any field; the other builds
 * instances directly. withApplied copies a layout with only the applied flag changed. equals,
 * hashCode and toString cover all seven fields.
 */
package app.quicknote2;

import java.util.List;

public final class QuickNoteLayout {
    public static final QuickNoteLayoutCompanion Companion = new QuickNoteLayoutCompanion();
    /**
     * The array holds one entry per field in declaration order, and only the first entry, for
     * lines, is set.
     */
    public static final X3.a_2[] childSerializers = {new b4.c_2(b4.b0_2.a), null, null, null, null, null, null};
    public final List lines;
    public final String bodySha256;
    public final String specVersion;
    public final String promptSha256;
    public final boolean applied;
    public final boolean automatic;
    public final long generatedAt;

    /**
     * Deserializing constructor: seen has one bit per field found in the input, and once all bits
     * are present the values are stored with no further checks.
     */
    public QuickNoteLayout(final int seen, final List lines, final String bodySha256, final String specVersion, final String promptSha256, final boolean applied, final boolean automatic, final long generatedAt) {
        // All seven fields are required when deserializing
        if (127 != (seen & 0x7F)) {
            b4.O_2.f(seen, 127, QuickNoteLayoutSerializer.INSTANCE.d());
            throw null;
        }
        this.lines = lines;
        this.bodySha256 = bodySha256;
        this.specVersion = specVersion;
        this.promptSha256 = promptSha256;
        this.applied = applied;
        this.automatic = automatic;
        this.generatedAt = generatedAt;
    }

    /**
     * Only lines and bodySha256 go through D3.l_2.f here, whereas withApplied passes all four
     * object fields to it.
     */
    public QuickNoteLayout(final List lines, final String bodySha256, final String specVersion, final String promptSha256, final boolean applied, final boolean automatic, final long generatedAt) {
        D3.l_2.f(lines, "lines");
        D3.l_2.f(bodySha256, "bodySha256");
        this.lines = lines;
        this.bodySha256 = bodySha256;
        this.specVersion = specVersion;
        this.promptSha256 = promptSha256;
        this.applied = applied;
        this.automatic = automatic;
        this.generatedAt = generatedAt;
    }

    /**
     * Every field except applied is copied from the source, so the copy keeps the original
     * generatedAt and automatic values.
     */
    public static QuickNoteLayout withApplied(final QuickNoteLayout layout, final boolean applied) {
        List lines = layout.lines;
        String bodySha256 = layout.bodySha256;
        String specVersion = layout.specVersion;
        String promptSha256 = layout.promptSha256;
        boolean automatic = layout.automatic;
        long generatedAt = layout.generatedAt;
        D3.l_2.f(lines, "lines");
        D3.l_2.f(bodySha256, "bodySha256");
        D3.l_2.f(specVersion, "specVersion");
        D3.l_2.f(promptSha256, "promptSha256");
        return new QuickNoteLayout(lines, bodySha256, specVersion, promptSha256, applied, automatic, generatedAt);
    }

    public final boolean getApplied() {
        return this.applied;
    }

    /**
     * Fields are compared in declaration order, object fields through D3.l_2.a and the two flags
     * and generatedAt by value.
     */
    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuickNoteLayout)) {
            return false;
        }
        QuickNoteLayout layout = (QuickNoteLayout) other;
        List otherLines = layout.lines;
        if (!D3.l_2.a(this.lines, otherLines)) {
            return false;
        }
        if (!D3.l_2.a(bodySha256, layout.bodySha256)) {
            return false;
        }
        if (!D3.l_2.a(specVersion, layout.specVersion)) {
            return false;
        }
        if (!D3.l_2.a(promptSha256, layout.promptSha256)) {
            return false;
        }
        if (applied != layout.applied) {
            return false;
        }
        if (automatic != layout.automatic) {
            return false;
        }
        return generatedAt == layout.generatedAt;
    }

    @Override
    public final int hashCode() {
        // The nested helpers take the running value, 31 and the next field, starting from
        // lines.hashCode() * 31; Long.hashCode(generatedAt) is added last without a further
        // multiply.
        int result = c1.a_2.c(c1.a_2.c(B.a_2.c(B.a_2.c(B.a_2.c(lines.hashCode() * 31, 31, bodySha256), 31, specVersion), 31, promptSha256), 31, applied), 31, automatic);
        return Long.hashCode(generatedAt) + result;
    }

    @Override
    public final String toString() {
        return "QuickNoteLayout(lines=" + lines + ", bodySha256=" + bodySha256 + ", specVersion=" + specVersion + ", promptSha256=" + promptSha256
                + ", applied=" + applied + ", automatic=" + automatic + ", generatedAt=" + generatedAt + ")";
    }
}
