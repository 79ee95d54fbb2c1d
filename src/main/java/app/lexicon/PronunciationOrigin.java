package app.lexicon;

import java.util.Arrays;
import java.util.List;

/**
 * Where a stored pronunciation came from: given by the user, or derived by the platform; stored by
 * wireValue.
 */
public enum PronunciationOrigin {
    UserSpecified("user-specified"),
    PlatformDerived("platform-derived");

    public static final List ENTRIES = Arrays.asList(values());

    public final String wireValue;

    PronunciationOrigin(String wireValue) {
        this.wireValue = wireValue;
    }
}
