package app.ime;

import java.util.Arrays;
import java.util.List;

/**
 * What a user lexicon entry is for, by the value a lexicon document writes in its roles array.
 * TypingCandidate ("typing-candidate", the role the keyboard's reader consumes) is allowed from
 * schema 3 on; a schema 1 entry without roles is OutputNormalization only.
 */
public enum LexiconRole {
    TypingCandidate("typing-candidate"),
    OutputNormalization("output-normalization");

    public static final List<LexiconRole> ENTRIES = Arrays.asList(values());

    public final String value;

    LexiconRole(String value) {
        this.value = value;
    }
}
