/*
 * Returns the shared ChatCompletionResponseSerializer.instance for ChatCompletionResponse.
 */
package app.asr2;

public final class ChatCompletionResponseCompanion {
   public final X3.a_2 serializer() {
      return ChatCompletionResponseSerializer.instance;
   }
}
