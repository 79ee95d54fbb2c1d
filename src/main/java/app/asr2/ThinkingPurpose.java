/*
 * Kinds of thinking call, each with the lowercase label that OrganizeThinkingDiagnostics.describe
 * prints as purpose.
 */
package app.asr2;

public enum ThinkingPurpose {
   Clean("clean"),
   PostLayout("post_layout"),
   NoteDocument("note_document"),
   PagePlan("page_plan"),
   Edit("edit"),
   Translation("translation");


   public final String label;

   private ThinkingPurpose(String label) {
      this.label = label;
   }
}
