/*
 * Streaming recognition contract: push audio chunks, watch events as a StateFlow, finish, then
 * close.
 */
package app.asr2;

public interface AsrSession extends AutoCloseable {
   void sendAudio(byte[] chunk);

   kotlinx.coroutines.flow.StateFlow events();

   Object finish(kotlin.coroutines.Continuation completion);
}
