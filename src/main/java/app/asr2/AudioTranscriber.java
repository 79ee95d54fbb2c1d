/*
 * ChatTransport that also transcribes audio bytes and reports through a Function1 callback.
 */
package app.asr2;

import kotlin.jvm.functions.Function1;

public interface AudioTranscriber extends ChatTransport {
   Object transcribe(byte[] audio, String name, String type, Function1 callback, kotlin.coroutines.Continuation completion);
}
