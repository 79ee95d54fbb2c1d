/*
 * Immutable holder for one request: the text, an optional source text, the RewriteMode kind, the
 * OutputMode, the RenderingProfile, a fallbackPath flag and an optional copy of the text as it
 * stood before whitespace canonicalisation. All seven fields take part in equals and hashCode, so
 * two requests that differ only in fallbackPath or in the raw text are distinct.
 */
package app.rewrite;

public final class PrePolicyNormalizationRequest {
    public final String text;
    /**
     * Nullable; hashes as 0 when absent.
     */
    public final String sourceText;
    public final RewriteMode kind;
    public final OutputMode mode;
    public final RenderingProfile promptStrategy;
    public final boolean fallbackPath;
    /**
     * Nullable like sourceText, with the same 0 hash when null.
     */
    public final String rawTextBeforeWhitespaceCanonicalization;

    /**
     * sourceText and rawTextBeforeWhitespaceCanonicalization are the two reference parameters
     * stored without a D3.l_2.f call.
     */
    public PrePolicyNormalizationRequest(String text, String sourceText, RewriteMode kind, OutputMode mode, RenderingProfile promptStrategy, boolean fallbackPath, String rawTextBeforeWhitespaceCanonicalization) {
        D3.l_2.f(text, "text");
        D3.l_2.f(kind, "kind");
        D3.l_2.f(mode, "mode");
        D3.l_2.f(promptStrategy, "promptStrategy");
        this.text = text;
        this.sourceText = sourceText;
        this.kind = kind;
        this.mode = mode;
        this.promptStrategy = promptStrategy;
        this.fallbackPath = fallbackPath;
        this.rawTextBeforeWhitespaceCanonicalization = rawTextBeforeWhitespaceCanonicalization;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrePolicyNormalizationRequest)) {
            return false;
        }
        PrePolicyNormalizationRequest prePolicyNormalizationRequest = (PrePolicyNormalizationRequest) obj;
        // kind, mode and promptStrategy are compared with ==, the strings through D3.l_2.a.
        return D3.l_2.a(this.text, prePolicyNormalizationRequest.text) && D3.l_2.a(this.sourceText, prePolicyNormalizationRequest.sourceText) && this.kind == prePolicyNormalizationRequest.kind && this.mode == prePolicyNormalizationRequest.mode && this.promptStrategy == prePolicyNormalizationRequest.promptStrategy && this.fallbackPath == prePolicyNormalizationRequest.fallbackPath && D3.l_2.a(this.rawTextBeforeWhitespaceCanonicalization, prePolicyNormalizationRequest.rawTextBeforeWhitespaceCanonicalization);
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain in field order: text, sourceText (0 if null), kind, mode,
        // promptStrategy, fallbackPath through c1.a_2.c, and finally the raw text (0 if null)
        // added without a further multiply.
        int hashCode = this.text.hashCode() * 31;
        String str = this.sourceText;
        String raw = this.rawTextBeforeWhitespaceCanonicalization;
        return c1.a_2.c((this.promptStrategy.hashCode() + ((this.mode.hashCode() + ((this.kind.hashCode() + ((hashCode + (str == null ? 0 : str.hashCode())) * 31)) * 31)) * 31)) * 31, 31, this.fallbackPath) + (raw != null ? raw.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PrePolicyNumericNormalizationRequest(text=");
        sb.append(this.text);
        sb.append(", sourceText=");
        sb.append(this.sourceText);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", mode=");
        sb.append(this.mode);
        sb.append(", promptStrategy=");
        sb.append(this.promptStrategy);
        sb.append(", fallbackPath=");
        sb.append(this.fallbackPath);
        sb.append(", rawTextBeforeWhitespaceCanonicalization=");
        return B.a_2.o(sb, this.rawTextBeforeWhitespaceCanonicalization, ")");
    }
}
