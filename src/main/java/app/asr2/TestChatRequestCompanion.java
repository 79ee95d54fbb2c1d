/*
 * Returns the single TestChatRequestSerializer instance.
 */
package app.asr2;

public final class TestChatRequestCompanion {

   public final X3.a_2 serializer() {
      return TestChatRequestSerializer.instance;
   }
}
