/*
 * Request body of a minimal chat call: a model, a list of TestChatMessage and a token limit. The
 * plain constructor fixes the limit at 1. TestChatRequestSerializer writes the request and
 * rebuilds it through the mask-checking constructor.
 */
package app.asr2;

import java.util.List;

public final class TestChatRequest {

   public static final TestChatRequestCompanion Companion = new TestChatRequestCompanion();
   /**
    * Only slot 1 is filled, wrapping TestChatMessageSerializer for the messages list; slots 0 and
    * 2 are null.
    */
   public static final X3.a_2[] serializers = new X3.a_2[]{null, new b4.c_2(TestChatMessageSerializer.INSTANCE), null};
   public final int maxTokens;
   public final String model;
   public final List messages;


   public TestChatRequest(int seenFields, int maxTokens, String model, List messages) {
      // Bits 1, 2 and 4 stand for model, messages and max_tokens, as set by the serializer's
      // decode loop; 7 requires all three.
      if(7 != (seenFields & 7)) {
         b4.O_2.f(seenFields, 7, TestChatRequestSerializer.instance.d());
         throw null;
      } else {
         this.model = model;
         this.messages = messages;
         this.maxTokens = maxTokens;
      }
   }

   public TestChatRequest(String model, List messages) {
      this.model = model;
      this.messages = messages;
      // Only the mask-checked constructor can produce a maxTokens other than 1.
      this.maxTokens = 1;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof TestChatRequest)) {
         return false;
      } else {
         TestChatRequest request = (TestChatRequest)other;
         if(!D3.l_2.a(this.model, request.model)) {
            return false;
         } else if(!D3.l_2.a(this.messages, request.messages)) {
            return false;
         } else if(this.maxTokens != request.maxTokens) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      // model.hashCode is called directly, so a null model throws NullPointerException.
      return Integer.hashCode(this.maxTokens) + c1.a_2.d(this.messages, this.model.hashCode() * 31, 31);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("TestChatRequest(model=");
      builder.append(this.model);
      builder.append(", messages=");
      builder.append(this.messages);
      builder.append(", maxTokens=");
      return B.a_2.m(builder, this.maxTokens, ")");
   }
}
