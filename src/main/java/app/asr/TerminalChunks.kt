package app.asr

import app.asr2.ChatTransport
import app.audio.WavEncoder

/** One chunk of the terminal decode (PCM), sent to the on-device provider as WAV: its text. */
internal suspend fun ChatTransport.transcribeChunk(pcm: ByteArray): String = transcribe(WavEncoder.encodeWav(pcm), null, null) as String
