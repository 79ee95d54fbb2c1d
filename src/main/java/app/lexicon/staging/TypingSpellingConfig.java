/*
 * Immutable pair of a set of enabled fuzzy pairs and an InputMethod. equals matches the set
 * through D3.l_2.a and the method by identity, and hashCode combines the same two.
 */
package app.lexicon.staging;

import java.util.Set;

import app.ime.InputMethod;

public final class TypingSpellingConfig {
    public final Set enabledFuzzyPairs;
    public final InputMethod inputCode;

    public TypingSpellingConfig(Set enabledFuzzyPairs, InputMethod inputCode) {
        this.enabledFuzzyPairs = enabledFuzzyPairs;
        this.inputCode = inputCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypingSpellingConfig)) {
            return false;
        }
        TypingSpellingConfig typingSpellingConfig = (TypingSpellingConfig) obj;
        return D3.l_2.a(this.enabledFuzzyPairs, typingSpellingConfig.enabledFuzzyPairs) && this.inputCode == typingSpellingConfig.inputCode;
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced, so hashing needs them non-null; the set's hash is
        // multiplied by 31 before the method's hash is added.
        return this.inputCode.hashCode() + (this.enabledFuzzyPairs.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TypingSpellingConfig(enabledFuzzyPairs=" + this.enabledFuzzyPairs + ", inputCode=" + this.inputCode + ")";
    }
}
