/*
 * Bundles a label with three patterns, each constructed eagerly from its string argument; the
 * label is the last constructor argument.
 */
package app.callout;


public final class PatternSet {
   public final String label;
   public final L3.n_2 firstPattern;
   public final L3.n_2 secondPattern;
   public final L3.n_2 thirdPattern;

   public PatternSet(String first, String second, String third, String label) {
      this.label = label;
      this.firstPattern = new L3.n_2(first);
      this.secondPattern = new L3.n_2(second);
      this.thirdPattern = new L3.n_2(third);
   }
}
