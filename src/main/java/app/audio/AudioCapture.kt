package app.audio

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** 16 kHz mono 16-bit PCM, the format every provider and the local engine take. */
const val CAPTURE_SAMPLE_RATE = 16_000

/** 100 ms of audio a frame. */
const val CAPTURE_FRAME_BYTES = CAPTURE_SAMPLE_RATE * 2 / 10

/**
 * Records the microphone for one dictation and emits its PCM frames until the session is stopped
 * (stopSession, or the system silencing this recorder). Only one capture runs at a time: while one
 * holds the recorder, another fails with RecorderStateException, and [RecordingManager.instance]
 * names the manager that is recording.
 */
fun RecordingManager.audioFrames(): Flow<ByteArray> = flow {
    val manager = this@audioFrames
    val minBuffer = AudioRecord.getMinBufferSize(CAPTURE_SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
    val record = AudioRecord(
        MediaRecorder.AudioSource.VOICE_RECOGNITION,
        CAPTURE_SAMPLE_RATE,
        AudioFormat.CHANNEL_IN_MONO,
        AudioFormat.ENCODING_PCM_16BIT,
        maxOf(minBuffer, CAPTURE_FRAME_BYTES * 4),
    )
    if (record.state != AudioRecord.STATE_INITIALIZED) {
        record.release()
        throw IllegalStateException("AudioRecord not initialized")
    }
    val session = RecordingSession()
    session.audioRecord = record
    val busy = synchronized(manager.monitor) {
        if (manager.currentSession != null) {
            true
        } else {
            manager.currentSession = session
            manager.recordingState.set(null, true)
            false
        }
    }
    if (busy) {
        record.release()
        throw RecorderStateException("recorder is held by another session")
    }
    synchronized(RecordingManager.lock) { RecordingManager.instance = manager }
    val listener = RecordingConfigListener(session, manager, record)
    manager.audioManager.registerAudioRecordingCallback(listener, null)
    try {
        record.startRecording()
        val buffer = ByteArray(CAPTURE_FRAME_BYTES)
        // stopSession marks the session (isActive) before it stops the recorder.
        while (!session.isActive) {
            val read = record.read(buffer, 0, buffer.size)
            if (read < 0) throw IllegalStateException("AudioRecord.read failed: $read")
            if (read > 0 && !session.isActive) emit(buffer.copyOf(read))
        }
    } finally {
        manager.audioManager.unregisterAudioRecordingCallback(listener)
        manager.stopSession(session)
        synchronized(session) {
            session.audioRecord = null
            record.release()
        }
        synchronized(RecordingManager.lock) {
            if (RecordingManager.instance === manager) RecordingManager.instance = null
        }
    }
}.flowOn(Dispatchers.IO)
