/*
 * Minimal chat message made of a role and content; by default it is a user message saying ping.
 */
package app.asr2;

public final class TestChatMessage {

   public static final TestChatMessageCompanion Companion = new TestChatMessageCompanion();
   public final String content;
   public final String role;


   public TestChatMessage(int seenFields, String role, String content) {
      // Mask 3 means both role and content must have been seen; seenFields 1 or 2 fails.
      if(3 != (seenFields & 3)) {
         b4.O_2.f(seenFields, 3, TestChatMessageSerializer.INSTANCE.d());
         throw null;
      } else {
         this.role = role;
         this.content = content;
      }
   }

   public TestChatMessage() {
      this.role = "user";
      this.content = "ping";
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof TestChatMessage)) {
         return false;
      } else {
         TestChatMessage message = (TestChatMessage)other;
         if(!D3.l_2.a(this.role, message.role)) {
            return false;
         } else if(!D3.l_2.a(this.content, message.content)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      // Calls hashCode on both fields directly, so a null in either throws NullPointerException;
      // for role user and content ping the result is ping.hashCode() + 31 * user.hashCode().
      return this.content.hashCode() + this.role.hashCode() * 31;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("TestChatMessage(role=");
      builder.append(this.role);
      builder.append(", content=");
      return B.a_2.o(builder, this.content, ")");
   }
}
