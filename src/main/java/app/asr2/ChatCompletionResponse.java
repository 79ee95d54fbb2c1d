/*
 * Response body holding the list of ChatChoice entries, compared and hashed by that list alone.
 */
package app.asr2;

import java.util.List;

public final class ChatCompletionResponse {
   public static final ChatCompletionResponseCompanion Companion = new ChatCompletionResponseCompanion();
   public static final X3.a_2[] childSerializers = new X3.a_2[]{new b4.c_2(ChatChoiceSerializer.instance)};
   public final List<ChatChoice> choices;

   public ChatCompletionResponse(int seen, List choices) {
      // When bit 0 of seen is clear, choices falls back to p3.v_2.d, the same value the serializer
      // tests before leaving choices out, so an omitted field decodes back to it.
      if ((seen & 1) == 0) {
         choices = p3.v_2.d;
      }

      this.choices = choices;
   }

   @Override
   public final String toString() {
      return "ChatCompletionResponse(choices=" + this.choices + ')';
   }

   @Override
   public final int hashCode() {
      return this.choices.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChatCompletionResponse)) {
         return false;
      } else {
         return D3.l_2.a(this.choices, ((ChatCompletionResponse) other).choices);
      }
   }
}
