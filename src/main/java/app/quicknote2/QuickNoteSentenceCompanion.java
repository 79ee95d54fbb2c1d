/*
 * Static holder whose serializer() returns the QuickNoteSentenceSerializer instance.
 */
package app.quicknote2;

public final class QuickNoteSentenceCompanion {
   public final X3.a_2 serializer() {
      return QuickNoteSentenceSerializer.INSTANCE;
   }
}
