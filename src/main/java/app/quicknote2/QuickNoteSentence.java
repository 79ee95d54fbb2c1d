/*
 * Value type for one sentence: a task id, a numeric id, its text and a final flag. Its equals,
 * hashCode and toString are all built from those four fields. One constructor checks a bitmask of
 * present fields before assigning them, and the other takes the values directly. The static
 * Companion hands out QuickNoteSentenceSerializer.
 */
package app.quicknote2;

public final class QuickNoteSentence {
   public static final QuickNoteSentenceCompanion Companion = new QuickNoteSentenceCompanion();
   public final String taskId;
   public final int id;
   public final String text;
   public final boolean isFinal;

   // Used by the generated serializer; all four fields must be present.
   public QuickNoteSentence(int seen1, String taskId, int id, String text, boolean isFinal) {
      // Bits 0 to 3 must all be set. For example, seen1 = 7 gives 7 & 15 = 7 and fails, while 31
      // gives 15 and passes, because extra bits are ignored. On failure, if b4.O_2.f returns,
      // throw null raises NullPointerException, so no object is built.
      if (15 != (seen1 & 15)) {
         b4.O_2.f(seen1, 15, QuickNoteSentenceSerializer.INSTANCE.d());
         throw null;
      } else {
         this.taskId = taskId;
         this.id = id;
         this.text = text;
         this.isFinal = isFinal;
      }
   }

   /**
    * Takes id before taskId, the reverse of the checked constructor's order.
    */
   public QuickNoteSentence(int id, String taskId, String text, boolean isFinal) {
      D3.l_2.f(taskId, "taskId");
      D3.l_2.f(text, "text");
      this.taskId = taskId;
      this.id = id;
      this.text = text;
      this.isFinal = isFinal;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof QuickNoteSentence)) {
         return false;
      } else {
         QuickNoteSentence sentence = (QuickNoteSentence)other;
         if (!D3.l_2.a(this.taskId, sentence.taskId)) {
            return false;
         } else if (this.id != sentence.id) {
            return false;
         } else if (!D3.l_2.a(this.text, sentence.text)) {
            return false;
         } else {
            return this.isFinal == sentence.isFinal;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the same four fields that equals compares, so equal objects get equal hashes.
      int hash = this.taskId.hashCode() * 31;
      int combined = B.a_2.c(t.h_2.a(this.id, hash, 31), 31, this.text);
      return Boolean.hashCode(this.isFinal) + combined;
   }

   @Override
   public final String toString() {
      // Produces, for example, QuickNoteSentence(taskId=t1, id=3, text=hi, isFinal=true).
      String taskId = this.taskId;
      int id = this.id;
      String text = this.text;
      boolean isFinal = this.isFinal;
      StringBuilder builder = new StringBuilder("QuickNoteSentence(taskId=");
      builder.append(taskId);
      builder.append(", id=");
      builder.append(id);
      builder.append(", text=");
      builder.append(text);
      builder.append(", isFinal=");
      builder.append(isFinal);
      builder.append(")");
      return builder.toString();
   }
}
