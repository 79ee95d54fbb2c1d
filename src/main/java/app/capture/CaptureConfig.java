package app.capture;

import java.util.List;
import java.util.Objects;

/**
 * The editor a dictation is captured for, from its EditorInfo: the package, the input type and IME
 * options, and whether it is a password field (then nothing is read back from it).
 */
public final class CaptureConfig {
    public final String packageName;
    public final int inputType;
    public final int imeOptions;
    public final boolean passwordField;
    /** The editor's lexicon lines for the rewrite (VoiceSessionController.buildTerms); null: none. */
    public List hints;

    public CaptureConfig(String packageName, int inputType, int imeOptions, boolean passwordField) {
        this.packageName = packageName;
        this.inputType = inputType;
        this.imeOptions = imeOptions;
        this.passwordField = passwordField;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CaptureConfig)) {
            return false;
        }
        CaptureConfig that = (CaptureConfig) other;
        return Objects.equals(this.packageName, that.packageName) && this.inputType == that.inputType && this.imeOptions == that.imeOptions && this.passwordField == that.passwordField;
    }

    @Override
    public final int hashCode() {
        return ((Objects.hashCode(this.packageName) * 31 + this.inputType) * 31 + this.imeOptions) * 31 + Boolean.hashCode(this.passwordField);
    }

    @Override
    public final String toString() {
        return "CaptureConfig(packageName=" + this.packageName + ", inputType=" + this.inputType + ", imeOptions=" + this.imeOptions + ", passwordField=" + this.passwordField + ")";
    }
}
