package app.ime;

import java.util.Arrays;
import java.util.List;

/**
 * Whether a user lexicon entry's pronunciations are ready, by its pronunciationState value: Ready
 * comes with a pronunciation list; an entry without one is NotRequired, or PendingPlatformDerivation
 * when its canonical form holds Han characters.
 */
public enum PronunciationState {
    Ready("ready"),
    NotRequired("not-required"),
    PendingPlatformDerivation("pending-platform-derivation");

    public static final List<PronunciationState> ENTRIES = Arrays.asList(values());

    public final String value;

    PronunciationState(String value) {
        this.value = value;
    }
}
