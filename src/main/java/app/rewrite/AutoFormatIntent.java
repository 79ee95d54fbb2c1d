/*
 * Value object carrying one text for the AutoFormatIntent prompt section; the constructor fixes
 * the kind, so equality and hashing depend on the text alone.
 */
package app.rewrite;

public final class AutoFormatIntent implements SignalSource {
    public final PromptSection kind;
    public final String text;

    public AutoFormatIntent(String text) {
        this.text = text;
        this.kind = PromptSection.AutoFormatIntent;
    }

    @Override
    public PromptSection kind() {
        return kind;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AutoFormatIntent)) {
            return false;
        }
        AutoFormatIntent other = (AutoFormatIntent) o;
        // The kind needs no check, since every instance has the same one.
        if (!D3.l_2.a(text, other.text)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashing only the text keeps this consistent with equals.
        return text.hashCode();
    }

    @Override
    public String toString() {
        return "AutoFormatIntent(text=" + text + ")";
    }
}
