package app.ime;

import java.util.Arrays;
import java.util.List;

/**
 * Where one pronunciation of a user lexicon entry came from, by its origin value: typed by the user
 * (also every legacy free-form pronunciation), or derived by the platform for an entry pending
 * platform derivation.
 */
public enum PronunciationOrigin {
    UserSpecified("user-specified"),
    PlatformDerived("platform-derived");

    public static final List<PronunciationOrigin> ENTRIES = Arrays.asList(values());

    public final String value;

    PronunciationOrigin(String value) {
        this.value = value;
    }
}
