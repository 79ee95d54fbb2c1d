/*
 * Immutable pairing of a dictionary Word with the MistakeKind that links it to the input, with
 * value equality over both fields.
 */
package spelling.hints;

import D3.l_2;

public final class NearbyWord {
    public final Word word;
    public final MistakeKind kind;

    public NearbyWord(Word word, MistakeKind kind) {
        this.word = word;
        this.kind = kind;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NearbyWord)) return false;
        NearbyWord other = (NearbyWord) o;
        Word otherWord = other.word;
        if (!l_2.a(this.word, otherWord)) return false;
        return this.kind == other.kind;
    }

    @Override
    public final int hashCode() {
        // Word's hash times 31 plus the kind's hash, matching the two fields equals checks.
        int result = this.word.hashCode();
        result = result * 31;
        return result + this.kind.hashCode();
    }

    @Override
    public final String toString() {
        return "Nearby(word=" + this.word + ", kind=" + this.kind + ")";
    }
}
