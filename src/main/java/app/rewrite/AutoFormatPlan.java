/*
 * Immutable bundle of a chosen OutputFormat, its classification, an optional prompt hint and a
 * routed flag, with value equality over all four fields.
 */
package app.rewrite;

/** Structured classifier result: output format, classification and optional prompt hint. */
public final class AutoFormatPlan {
  public final OutputFormat outputFormat;
  public final AutoFormatClassification classification;
  public final String promptHint;
  public final boolean routed;

  public AutoFormatPlan(OutputFormat outputFormat, AutoFormatClassification autoFormatClassification, String promptHint, boolean routed) {
    this.outputFormat = outputFormat;
    this.classification = autoFormatClassification;
    this.promptHint = promptHint;
    this.routed = routed;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof AutoFormatPlan)) {
      return false;
    }
    AutoFormatPlan other = (AutoFormatPlan) obj;
    // outputFormat is compared by reference, classification and promptHint through D3.l_2.a, and
    // routed by value.
    if (this.outputFormat != other.outputFormat) {
      return false;
    }
    if (!D3.l_2.a(this.classification, other.classification)) {
      return false;
    }
    if (!D3.l_2.a(this.promptHint, other.promptHint)) {
      return false;
    }
    if (this.routed != other.routed) {
      return false;
    }
    return true;
  }

  public final int hashCode() {
    int hash = ((this.outputFormat.hashCode() * 31) + this.classification.hashCode()) * 31;
    // promptHint is the one field treated as nullable here and adds 0 when absent; outputFormat
    // and classification are dereferenced directly.
    String hint = this.promptHint;
    return ((hash + (hint == null ? 0 : hint.hashCode())) * 31) + Boolean.hashCode(this.routed);
  }

  public final String toString() {
    return "AutoFormatPlan(outputFormat=" + this.outputFormat + ", classification=" + this.classification + ", promptHint=" + this.promptHint + ", routed=" + this.routed + ")";
  }
}
