/*
 * Single suspending operation that takes raw bytes and two strings and yields an untyped result
 * through the continuation.
 */
package app.asr2;

public interface ChatTransport
{

    Object transcribe( byte[] data, String first, String second, kotlin.coroutines.Continuation continuation );
}
