package app.callout;

import kotlin.text.Regex;

public final class PatternSet {
   public final String label;
   public final Regex firstPattern;
   public final Regex secondPattern;
   public final Regex thirdPattern;

   /**
    * The label is the last constructor argument. The three strings become patterns in order.
    */
   public PatternSet(String first, String second, String third, String label) {
      this.label = label;
      this.firstPattern = new Regex(first);
      this.secondPattern = new Regex(second);
      this.thirdPattern = new Regex(third);
   }
}
