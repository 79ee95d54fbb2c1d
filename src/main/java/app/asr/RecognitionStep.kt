package app.asr

/** The next step of the streaming preview's recognizer loop, decided under the session's lock. */
sealed interface RecognitionStep

/** The session is closed: the loop ends. */
object QueueClosed : RecognitionStep

/** Capture stopped and the queue is drained: the recognizer finishes its input. */
object EndOfStream : RecognitionStep

/** Nothing queued yet: the loop waits for the session's wake-up signal. */
object AwaitingAudio : RecognitionStep

/** One queued PCM frame for the recognizer. */
class AudioChunk(val bytes: ByteArray) : RecognitionStep
