/*
 * Immutable triple of the text left after tag stripping, the detected OutputFormat and whether a
 * tag was present; hashCode tolerates null only for detectedFormat.
 */
package app.rewrite;

/** Result of stripping the format tag from text. */
public final class ParseResult {

    public final String cleanedText;

    /**
     * Compared with == in equals, so two results match only on the same OutputFormat instance or
     * when both are null.
     */
    public final OutputFormat detectedFormat;

    public final boolean tagPresent;

    public ParseResult(String cleanedText, OutputFormat outputFormat, boolean z) {
        D3.l_2.f(cleanedText, "cleanedText");
        this.cleanedText = cleanedText;
        this.detectedFormat = outputFormat;
        this.tagPresent = z;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParseResult)) {
            return false;
        }
        ParseResult parseResult = (ParseResult) other;
        return D3.l_2.a(this.cleanedText, parseResult.cleanedText) && this.detectedFormat == parseResult.detectedFormat && this.tagPresent == parseResult.tagPresent;
    }

    public final int hashCode() {
        int hash = this.cleanedText.hashCode() * 31;
        OutputFormat outputFormat = this.detectedFormat;
        // Computes ((cleanedText hash * 31 + format hash, or 0 when null) * 31) plus
        // Boolean.hashCode, which is 1231 for true and 1237 for false.
        return Boolean.hashCode(this.tagPresent) + ((hash + (outputFormat == null ? 0 : outputFormat.hashCode())) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ParseResult(cleanedText=");
        sb.append(this.cleanedText);
        sb.append(", detectedFormat=");
        sb.append(this.detectedFormat);
        sb.append(", tagPresent=");
        return c1.a_2.k(sb, this.tagPresent, ")");
    }
}
