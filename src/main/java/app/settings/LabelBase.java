/*
 * Abstract base that keeps one final label string given at construction.
 */
package app.settings;

public abstract class LabelBase {
   public final String label;

   public LabelBase(String label) {
      this.label = label;
   }
}
