package app.lexicon;

/**
 * Where a stored pronunciation came from: given by the user, or derived by the platform; stored by
 * wireValue.
 */
public enum PronunciationOrigin {
    UserSpecified("user-specified"),
    PlatformDerived("platform-derived");

    public final String wireValue;

    PronunciationOrigin(String wireValue) {
        this.wireValue = wireValue;
    }
}
