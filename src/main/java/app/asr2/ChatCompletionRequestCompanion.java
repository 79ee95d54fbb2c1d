/*
 * Hands out the shared ChatCompletionRequestSerializer.INSTANCE for ChatCompletionRequest.
 */
package app.asr2;

public final class ChatCompletionRequestCompanion {
   public final X3.a_2 serializer() {
      return ChatCompletionRequestSerializer.INSTANCE;
   }
}
