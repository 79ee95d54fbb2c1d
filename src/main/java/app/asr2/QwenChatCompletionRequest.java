/*
 * Request body for a chat completion call: model, message list, temperature, and the stream and
 * enableThinking flags. The mask-checking constructor requires all five fields to have been seen.
 * The three-argument constructor is for direct callers and fixes both flags to false.
 */
package app.asr2;

import java.util.List;

public final class QwenChatCompletionRequest {

   public static final QwenChatCompletionRequestCompanion Companion = new QwenChatCompletionRequestCompanion();
   /**
    * One slot per field, in field order; only the second slot is filled, wrapping
    * ChatMessageSerializer.
    */
   public static final X3.a_2[] childSerializers = new X3.a_2[]{null, new b4.c_2(ChatMessageSerializer.instance), null, null, null};
   public final String model;
   public final List messages;
   public final boolean stream;
   public final double temperature;
   public final boolean enableThinking;


   public QwenChatCompletionRequest(int seenFields, String model, List messages, double temperature, boolean stream, boolean enableThinking) {
      // 31 covers the low five bits, one per field. Any clear bit fails the check before the
      // assignments run; for example, seenFields 15 is missing bit 16. If the reporting call
      // returns, throw null raises a NullPointerException.
      if(31 != (seenFields & 31)) {
         b4.O_2.f(seenFields, 31, QwenChatCompletionRequestSerializer.INSTANCE.d());
         throw null;
      } else {
         this.model = model;
         this.messages = messages;
         this.temperature = temperature;
         this.stream = stream;
         this.enableThinking = enableThinking;
      }
   }

   public QwenChatCompletionRequest(String model, List messages, double temperature) {
      D3.l_2.f(model, "model");
      this.model = model;
      this.messages = messages;
      this.temperature = temperature;
      // This constructor always leaves stream and enableThinking false; only the mask-checked
      // constructor can set them.
      this.stream = false;
      this.enableThinking = false;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof QwenChatCompletionRequest)) {
         return false;
      } else {
         QwenChatCompletionRequest request = (QwenChatCompletionRequest)other;
         if(!D3.l_2.a(this.model, request.model)) {
            return false;
         } else if(!D3.l_2.a(this.messages, request.messages)) {
            return false;
         } else if(Double.compare(this.temperature, request.temperature) != 0) {
            return false;
         } else if(this.stream != request.stream) {
            return false;
         } else if(this.enableThinking != request.enableThinking) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      int messagesHash = c1.a_2.d(this.messages, this.model.hashCode() * 31, 31);
      int streamHash = c1.a_2.c((Double.hashCode(this.temperature) + messagesHash) * 31, 31, this.stream);
      return Boolean.hashCode(this.enableThinking) + streamHash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("QwenChatCompletionRequest(model=");
      builder.append(this.model);
      builder.append(", messages=");
      builder.append(this.messages);
      builder.append(", temperature=");
      builder.append(this.temperature);
      builder.append(", stream=");
      builder.append(this.stream);
      builder.append(", enableThinking=");
      builder.append(this.enableThinking);
      builder.append(")");
      return builder.toString();
   }
}
