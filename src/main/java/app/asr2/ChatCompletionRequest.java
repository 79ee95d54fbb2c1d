/*
 * Immutable request body holding a model name, a list of chat messages, a temperature and a stream
 * flag, with value equality over all four. One constructor rebuilds it from a presence bitmask;
 * the other builds it directly with stream fixed to false.
 */
package app.asr2;

import java.util.List;

public final class ChatCompletionRequest {
   public static final ChatCompletionRequestCompanion Companion = new ChatCompletionRequestCompanion();
   /**
    * Slot 1 (messages) holds a serializer built around ChatMessageSerializer.instance; the slots
    * for model, temperature and stream are null.
    */
   public static final X3.a_2[] childSerializers = new X3.a_2[]{null, new b4.c_2(ChatMessageSerializer.instance), null, null};
   public final String model;
   public final List messages;
   public final double temperature;
   public final boolean stream;

   public ChatCompletionRequest(int seen, String model, List messages, double temperature, boolean stream) {
      // Bits 1, 2, 4 and 8 follow the field order model, messages, temperature, stream, and all
      // four must be set: seen 7 (no stream bit) gives 7 & 15 = 7 and takes the missing-field
      // path, and the throw keeps the constructor from completing.
      if ((seen & 0xF) != 15) {
         b4.O_2.f(seen, 15, ChatCompletionRequestSerializer.INSTANCE.d());
         throw null;
      }

      this.model = model;
      this.messages = messages;
      this.temperature = temperature;
      this.stream = stream;
   }

   public ChatCompletionRequest(String model, List messages, double temperature) {
      D3.l_2.f(model, "model");
      this.model = model;
      this.messages = messages;
      this.temperature = temperature;
      this.stream = false;
   }

   @Override
   public final String toString() {
      return "ChatCompletionRequest(model=" + this.model + ", messages=" + this.messages + ", temperature=" + this.temperature + ", stream=" + this.stream + ')';
   }

   @Override
   public final int hashCode() {
      int result = this.model.hashCode();
      result = result * 31 + this.messages.hashCode();
      result = result * 31 + Double.hashCode(this.temperature);
      return result * 31 + Boolean.hashCode(this.stream);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChatCompletionRequest)) {
         return false;
      } else {
         ChatCompletionRequest request = (ChatCompletionRequest) other;
         if (!D3.l_2.a(this.model, request.model)) {
            return false;
         } else if (!D3.l_2.a(this.messages, request.messages)) {
            return false;
         } else if (Double.compare(this.temperature, request.temperature) != 0) {
            return false;
         } else {
            return this.stream == request.stream;
         }
      }
   }
}
