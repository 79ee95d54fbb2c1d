/*
 * Holds the text of a recognition result, with equality, hashing and the "Result(text=...)" string
 * all based on that text alone; the companion hands out the matching serializer.
 */
package app.asr2;

public final class AsrResult {
    public static final AsrResultCompanion Companion = new AsrResultCompanion();
    public final String text;

    public AsrResult(String text, int seenMask) {
        // Bit 1 of seenMask says text was decoded; without it text becomes "", the value the
        // serializer may leave out when writing.
        if ((seenMask & 1) == 0) {
            this.text = "";
        } else {
            this.text = text;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AsrResult)) {
            return false;
        }
        AsrResult otherResult = (AsrResult) other;
        return D3.l_2.a(this.text, otherResult.text);
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return strings.StringUtils.appendToString(new StringBuilder("Result(text="), this.text, ")");
    }
}
