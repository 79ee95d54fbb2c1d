/*
 * Working state for building a code of at most four characters from one word: the word with its
 * cached length and last index, a mutable read position, a flag computed once at construction, and
 * the growing code. Reads outside the word return a space and window matches beyond it fail, so
 * callers can probe around the position without range checks.
 */
package app.rewrite;

public final class PhoneticEncoder {
    public final StringBuilder code;
    public int index;
    public final boolean isSlavoGermanic;
    public final int lastIndex;
    public final int length;
    public final String word;

    public PhoneticEncoder(String word) {
        this.word = word;
        this.length = word.length();
        this.lastIndex = this.length - 1;
        this.isSlavoGermanic = L3.q_2.t0(word, 'W') || L3.q_2.t0(word, 'K') || L3.q_2.s0(word, "CZ", false) || L3.q_2.s0(word, "WITZ", false);
        this.code = new StringBuilder(4);
    }

    // The code is capped at four characters.
    public final void appendCode(String value) {
        StringBuilder sb = this.code;
        if (sb.length() >= 4) {
            return;
        }
        sb.append(value);
        // Overshoot is trimmed: a code of length 3 plus "KS" reaches 5 and is cut back to 4.
        if (sb.length() > 4) {
            sb.setLength(4);
        }
    }

    public final char charAt(int position) {
        // Positions that are negative or past the end read as a space, which is not in the vowel
        // set.
        return (position < 0 || position >= this.length) ? ' ' : this.word.charAt(position);
    }

    public final boolean isVowel(int position) {
        return L3.q_2.t0("AEIOUY", charAt(position));
    }

    public final boolean matchesAt(int start, int count, String... patterns) {
        // A negative start, a non-positive count or a window running past the word matches
        // nothing, e.g. start 3 with count 2 on a 4-letter word.
        if (start < 0 || count <= 0 || start + count > this.length) {
            return false;
        }
        String substring = this.word.substring(start, start + count);
        D3.l_2.e(substring, "substring(...)");
        for (String pattern : patterns) {
            if (D3.l_2.a(pattern, substring)) {
                return true;
            }
        }
        return false;
    }
}
