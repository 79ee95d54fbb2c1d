package app.lexicon;

import java.util.Arrays;
import java.util.List;

import androidx.lifecycle.U_2;

/**
 * Whether a user term's pronunciations are ready, not needed (no Han characters), or still to be
 * derived by the platform; stored by wireValue.
 */
public enum PronunciationState {
    Ready("ready"),
    NotRequired("not-required"),
    PendingPlatformDerivation("pending-platform-derivation");

    public static final U_2 Companion = new U_2(0);

    public static final List ENTRIES = Arrays.asList(values());

    public final String wireValue;

    PronunciationState(String wireValue) {
        this.wireValue = wireValue;
    }
}
