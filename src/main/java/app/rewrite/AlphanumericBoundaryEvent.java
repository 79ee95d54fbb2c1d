/*
 * Immutable value record of one boundary event between an expected and an observed rendering,
 * tagged with a category, a status, an action and a recommended PostprocessMode layer. Equality
 * and hashing cover all six fields, so two events built from the same facts compare equal and
 * collapse to one entry in hash-based collections.
 */
package app.rewrite;

/**
 * Alphanumeric-identifier boundary event.
 *
 * <p>Holds only structural facts and performs no diagnosis.
 */
public final class AlphanumericBoundaryEvent {
  public final ConfigKey category;
  public final String expectedRendering;
  public final String observedRendering;
  public final DigitPreservationIssue status;
  public final PostprocessAction action;
  public final PostprocessMode recommendedLayer;

  /**
   * Category and both renderings go through D3.l_2.f with their parameter names before any field
   * is set; status, action and recommendedLayer are assigned as given.
   */
  public AlphanumericBoundaryEvent(ConfigKey category, String expectedRendering, String observedRendering, DigitPreservationIssue status, PostprocessAction action, PostprocessMode recommendedLayer) {
    D3.l_2.f(category, "category");
    D3.l_2.f(expectedRendering, "expectedRendering");
    D3.l_2.f(observedRendering, "observedRendering");

    this.category = category;
    this.expectedRendering = expectedRendering;
    this.observedRendering = observedRendering;
    this.status = status;
    this.action = action;
    this.recommendedLayer = recommendedLayer;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof AlphanumericBoundaryEvent)) {
      return false;
    }
    AlphanumericBoundaryEvent other = (AlphanumericBoundaryEvent) obj;
    ConfigKey category = this.category;
    ConfigKey otherCategory = other.category;
    // Category, status, action and layer are compared by reference, and the two renderings through
    // D3.l_2.a; the first mismatch returns false.
    if (category != otherCategory) {
      return false;
    }
    if (!D3.l_2.a(this.expectedRendering, other.expectedRendering)) {
      return false;
    }
    if (!D3.l_2.a(this.observedRendering, other.observedRendering)) {
      return false;
    }
    if (this.status != other.status) {
      return false;
    }
    if (this.action != other.action) {
      return false;
    }
    if (this.recommendedLayer != other.recommendedLayer) {
      return false;
    }
    return true;
  }

  public final int hashCode() {
    // Standard 31-multiplier chain over the six fields in declaration order, which keeps the hash
    // consistent with equals.
    int hash = (((((this.category.hashCode() * 31) + this.expectedRendering.hashCode()) * 31) + this.observedRendering.hashCode()) * 31) + this.status.hashCode();
    return (((hash * 31) + this.action.hashCode()) * 31) + this.recommendedLayer.hashCode();
  }

  public final String toString() {
    return "AlphanumericIdentifierBoundaryEvent(category=" + this.category + ", expectedRendering=" + this.expectedRendering + ", observedRendering=" + this.observedRendering + ", status=" + this.status + ", action=" + this.action + ", recommendedLayer=" + recommendedLayer + ")";
  }
}
