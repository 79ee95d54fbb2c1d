/*
 * Holds an enabled flag plus four recomposition callbacks and three measurement callbacks for the
 * full keyboard. The no-argument constructor leaves it disabled and gives every callback its own
 * new default object. equals, hashCode and toString cover all eight fields, so whether two probes
 * are equal depends on how those callback objects compare.
 */
package app.keyboard.ui;

import app.asr.CallbackDispatcher;
import app.asr.DefaultValueProvider;

import kotlin.jvm.functions.Function1;

/**
 * Callbacks fired when parts of the full keyboard are recomposed or measured.
 */
public final class RecompositionProbe {
  public static final RecompositionProbe instance = new RecompositionProbe();
  /**
   * The only constructor sets this to false, and nothing here reassigns it.
   */
  public final boolean enabled;
  public final C3.a_2 onSurfaceRecomposed;
  public final C3.a_2 onTopBarRecomposed;
  public final C3.a_2 onKeypadRecomposed;
  public final C3.a_2 onCandidateContentRecomposed;
  public final Function1 onTopBarMeasured;
  public final Function1 onKeypadMeasured;
  public final Function1 onCandidateContentMeasured;
  public RecompositionProbe() {
    this.enabled = false;
    // Each recomposition field binds invoke on a separate DefaultValueProvider(7) as a C3.a_2, so
    // no two fields share an object.
    this.onSurfaceRecomposed = new DefaultValueProvider(7)::invoke;
    this.onTopBarRecomposed = new DefaultValueProvider(7)::invoke;
    this.onKeypadRecomposed = new DefaultValueProvider(7)::invoke;
    this.onCandidateContentRecomposed = new DefaultValueProvider(7)::invoke;
    // The measurement fields are CallbackDispatcher(13) objects used directly as Function1 values,
    // again one per field.
    this.onTopBarMeasured = new CallbackDispatcher(13);
    this.onKeypadMeasured = new CallbackDispatcher(13);
    this.onCandidateContentMeasured = new CallbackDispatcher(13);
  }

  @Override
  public String toString() {
    // Prints the label FullKeyboardRecompositionProbe rather than the class name, so logs show
    // that label.
    return "FullKeyboardRecompositionProbe(enabled=" + this.enabled + ", onSurfaceRecomposed=" + this.onSurfaceRecomposed + ", onTopBarRecomposed=" + this.onTopBarRecomposed + ", onKeypadRecomposed=" + this.onKeypadRecomposed + ", onCandidateContentRecomposed=" + this.onCandidateContentRecomposed + ", onTopBarMeasured=" + this.onTopBarMeasured + ", onKeypadMeasured=" + this.onKeypadMeasured + ", onCandidateContentMeasured=" + this.onCandidateContentMeasured + ")";
  }

  @Override
  public int hashCode() {
    // Starts from the flag and folds in each callback with the multiplier 31, in declaration
    // order.
    int result = Boolean.hashCode(this.enabled);
    result = result * 31 + this.onSurfaceRecomposed.hashCode();
    result = result * 31 + this.onTopBarRecomposed.hashCode();
    result = result * 31 + this.onKeypadRecomposed.hashCode();
    result = result * 31 + this.onCandidateContentRecomposed.hashCode();
    result = result * 31 + this.onTopBarMeasured.hashCode();
    result = result * 31 + this.onKeypadMeasured.hashCode();
    result = result * 31 + this.onCandidateContentMeasured.hashCode();
    return result;
  }

  @Override
  public boolean equals(Object other) {
    // The identity check runs first. Otherwise the flag must match, then each callback in the same
    // order as hashCode, compared through D3.l_2.a.
    if (this == other) return true;
    if (!(other instanceof RecompositionProbe)) return false;
    RecompositionProbe that = (RecompositionProbe)other;
    if (this.enabled != that.enabled) return false;
    if (!D3.l_2.a(this.onSurfaceRecomposed, that.onSurfaceRecomposed)) return false;
    if (!D3.l_2.a(this.onTopBarRecomposed, that.onTopBarRecomposed)) return false;
    if (!D3.l_2.a(this.onKeypadRecomposed, that.onKeypadRecomposed)) return false;
    if (!D3.l_2.a(this.onCandidateContentRecomposed, that.onCandidateContentRecomposed)) return false;
    if (!D3.l_2.a(this.onTopBarMeasured, that.onTopBarMeasured)) return false;
    if (!D3.l_2.a(this.onKeypadMeasured, that.onKeypadMeasured)) return false;
    if (!D3.l_2.a(this.onCandidateContentMeasured, that.onCandidateContentMeasured))
      return false;
    return true;
  }

}
