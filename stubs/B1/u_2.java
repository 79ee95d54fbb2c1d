// Stands in for androidx.biometric.BiometricPrompt.PromptInfo under its minified name (title and the
// allowed-authenticators kind the caller passes).
package B1;

public final class u_2 {
    public final CharSequence title;
    public final int kind;

    public u_2(CharSequence title, int kind) {
        this.title = title;
        this.kind = kind;
    }
}
