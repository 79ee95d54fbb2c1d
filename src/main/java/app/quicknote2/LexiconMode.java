/*
 * Two modes, each carrying the Chinese display label given to its constructor.
 */
package app.quicknote2;

public enum LexiconMode {
   QuickNote("速记"),
   HistoryAndLexicon("历史记录与个人词库");

   public final String label;

   private LexiconMode(String label) {
      this.label = label;
   }
}
