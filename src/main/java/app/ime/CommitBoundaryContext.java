/*
 * Holds the one character at a commit boundary and tests whether it is an ASCII letter or digit or
 * a CJK ideograph, keeping it out of toString.
 */
package app.ime;

public final class CommitBoundaryContext {
    public final char character;

    public CommitBoundaryContext(char character) {
        this.character = character;
    }

    /**
     * The boundary trusted as it was read: the logical separator before the cursor, none when there is
     * no such character.
     */
    public static CommitBoundaryContext Trusted(Character separator) {
        return separator == null ? null : new CommitBoundaryContext(separator);
    }

    public final boolean isAsciiAlphanumeric() {
        return ('a' <= this.character && this.character < '{')
                || ('A' <= this.character && this.character < '[')
                || ('0' <= this.character && this.character < ':');
    }

    /**
     * The ranges are CJK Extension A U+3400 to U+4DBF, the main CJK Unified Ideographs U+4E00 to
     * U+9FFF, and the compatibility ideographs U+F900 to U+FAFF.
     */
    public final boolean isCjkIdeograph() {
        return ('\u3400' <= this.character && this.character < '\u4dc0')
                || ('\u4e00' <= this.character && this.character < '\ua000')
                || ('\uf900' <= this.character && this.character < '\ufb00');
    }

    @Override
    public final String toString() {
        return "CommitBoundaryContext(redacted)";
    }
}
