/*
 * Immutable value holding a word's text, its frequency and its mixable flag, as decoded by
 * CompactDictionary.wordAt. equals and hashCode both cover all three fields, so words that differ
 * only in frequency are unequal.
 */
package spelling.hints;

import D3.l_2;

import hashing.HashUtils;

import hashing.HashHelper;

public final class Word {
    public final String text;
    public final int frequency;
    public final boolean mixable;

    public Word(int frequency, String text, boolean mixable) {
        this.text = text;
        this.frequency = frequency;
        this.mixable = mixable;
    }

    /**
     * Copies frequency and mixable from word and replaces only the text.
     */
    public static Word withText(Word word, String text) {
        int newFrequency = word.frequency;
        boolean newMixable = word.mixable;
        l_2.f(text, "text");
        return new Word(newFrequency, text, newMixable);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Word)) return false;
        Word other = (Word) o;
        String otherText = other.text;
        if (!l_2.a(this.text, otherText)) return false;
        if (this.frequency != other.frequency) return false;
        return this.mixable == other.mixable;
    }

    @Override
    public final int hashCode() {
        int result = this.text.hashCode();
        // Folds the text hash times 31 with the frequency, then adds the mixable flag's hash, so
        // each field that equals compares affects the result.
        result = HashUtils.combine(this.frequency, result * 31, 31);
        return result + Boolean.hashCode(this.mixable);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Word(text=");
        sb.append(this.text);
        sb.append(", frequency=");
        sb.append(this.frequency);
        sb.append(", mixable=");
        return HashHelper.finishString(sb, this.mixable, ")");
    }
}
