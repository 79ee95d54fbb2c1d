/*
 * Handles values delivered for one voice session: label 0 treats each value as a 16-bit
 * little-endian PCM frame, and any other label treats it as preview text. A frame passes in a
 * fixed order through the fallback audioBuffer, the live preview recognizer, the terminal
 * decoder's current chunk and the artifact writer. It then updates peak, voice and recording
 * statistics and the UI snapshot, goes to the live ASR session, and finally triggers cloud
 * fallback and chunk flushing. Controller fields are changed directly, while PreviewSession and
 * TerminalDecoder fields are touched only inside their own locks. The captured session id is
 * checked at entry, after a send failure and before the final steps.
 */
package app.asr;

import app.asr2.AsrSession;
import app.asr2.FailureReason;
import app.asr2.HttpStatusClass;
import app.asr2.ProviderFailureException;
import app.audio.RecordingStats;
import app.asr.SessionPhase;
import app.settings.LanveVelEngine;
import java.util.concurrent.CancellationException;

public final class AudioFrameContinuation implements R3.g_2 {
   public final int label;
   public final VoiceSessionController session;
   /**
    * Session id fixed at construction; the handler checks it against the controller's current
    * sessionId through D3.l_2.a.
    */
   public final String sessionId;

   public AudioFrameContinuation(VoiceSessionController session, String sessionId, int label) {
      this.label = label;
      this.session = session;
      this.sessionId = sessionId;
   }

   @Override
   public final Object g(Object value, s3.d_2 continuation) {
      // Label 0 handles a PCM frame; any other label takes the default branch and handles text.
      switch (this.label) {
         case 0: {
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            byte[] frame = (byte[])value;
            // A frame whose ids fail D3.l_2.a returns Unit before any buffer, counter or UI
            // update.
            if (!D3.l_2.a(this.session.sessionId, this.sessionId)) {
               return unit;
            }

            // finishing2 acts as a once-flag: only a frame that finds it false logs
            // first_audio_frame, e.g. bytes=640 for a 640-byte frame.
            if (!this.session.finishing2) {
               this.session.finishing2 = true;
               String frameSize = String.valueOf(frame.length);
               this.session.logEvent("first_audio_frame", p3.B_2.X(new o3.i_2("bytes", frameSize)));
            }

            // Without a live session the frame is always kept in audioBuffer; with one, it is kept
            // only while both artifactStore and lastError are null.
            if (!this.session.hasSession() || this.session.artifactStore == null && this.session.lastError == null) {
               this.session.audioBuffer.write(frame, 0, frame.length);
            }

            // Feed the live preview recognizer
            PreviewSession preview = this.session.captureController;
            if (preview != null) {
               // Preview state is read and changed only under preview.lock; frames that arrive
               // before startedAtMs is set, or after stop or cancel, are ignored.
               synchronized (preview.lock) {
                  if (preview.startedAtMs != null && !preview.stopped && !preview.cancelled) {
                     preview.receivedBytes += (long)frame.length;
                     if (!preview.usesProviderPartials) {
                        // StreamingZipformer feeds the frame to its decoder only while the stream
                        // is ready, not finished, not failed and not closed; otherwise the frame
                        // is only counted in receivedBytes.
                        if (preview.engine == LanveVelEngine.StreamingZipformer) {
                           if (preview.streamReady && !preview.inputFinished && !preview.streamFailed && !preview.streamClosed) {
                              StreamingDecoder decoder = preview.streamingDecoder;
                              if (decoder != null) {
                                 decoder.feed(frame);
                              }
                           }
                        } else {
                           preview.pendingAudio.write(frame, 0, frame.length);
                        }
                     }
                  }
               }
            }

            // Buffer the frame for the terminal decoder and start its job once
            submit: {
               if (!this.session.hasSession()) {
                  Object client = this.session.asrClient;
                  if (client != null) {
                     TerminalDecoder terminal = (TerminalDecoder)client;
                     DecodeChunk chunk;
                     synchronized (terminal.lock) {
                        chunk = terminal.currentChunk;
                        if (chunk == null) {
                           break submit;
                        }

                        chunk.audio.write(frame, 0, frame.length);
                        // Only the first frame into a chunk with eagerDecode keeps chunk non-null,
                        // so at most one decode job starts per chunk; later frames only append.
                        if (terminal.eagerDecode && !chunk.started) {
                           chunk.started = true;
                        } else {
                           chunk = null;
                        }
                     }

                     // The job is launched after the lock is released, and its handle is stored on
                     // the chunk under the lock again.
                     if (chunk != null) {
                        O3.n0_2 job = O3.w_2.u(terminal.scope, terminal.dispatcher, null, new TerminalDecodeTask(terminal, chunk, null), 2);
                        synchronized (terminal.lock) {
                           chunk.job = job;
                        }
                     }
                  }
               }
            }

            this.session.capturedBytes += (long)frame.length;
            VoiceSessionController controller = this.session;
            SpeechBackend writer = controller.artifactResult;
            if (writer != null && !controller.artifactUnavailable) {
               Object writeResult;
               try {
                  writer.writeAudio(frame);
                  writeResult = unit;
               } catch (Throwable error) {
                  writeResult = o3.a_2.b(error);
               }

               Throwable failure = o3.l_2.a(writeResult);
               // A failed write marks the artifact unavailable, sends write_failed to the writer,
               // detaches it and logs the error's class name, so later frames skip writing.
               if (failure != null) {
                  controller.artifactUnavailable = true;
                  writer.onPartial("write_failed");
                  controller.artifactResult = null;
                  String errorName = failure.getClass().getSimpleName();
                  controller.logEvent("voice_artifact_write_failed", p3.B_2.X(new o3.i_2("error", errorName)));
               }
            }

            // Peak level of the 16-bit little-endian PCM frame, in 0..1
            int length = frame.length;
            if (length < 0) {
               throw new IllegalArgumentException("length must be non-negative");
            }

            if (length > frame.length) {
               throw new IllegalArgumentException("offset + length exceeds buffer size");
            }

            // Peak is the largest |sample|/32767, and an odd trailing byte is ignored. Example:
            // bytes 0x00,0x40 form 16384, giving a level of about 0.50.
            double peak;
            if (length != 0) {
               int sampleCount = length / 2;
               peak = 0.0;
               for (int index = 0; index < sampleCount; index++) {
                  int offset = index * 2;
                  short sample = (short)(frame[offset] & 255 | frame[offset + 1] << 8);
                  double level = 1.0;
                  // -32768 is pinned to 1.0 because its magnitude 32768 would exceed 32767.
                  if (sample != -32768) {
                     level = Math.abs(sample) / 32767.0;
                  }

                  if (level > peak) {
                     peak = level;
                  }
               }

               if (peak > 1.0) {
                  peak = 1.0;
               }
            } else {
               peak = 0.0;
            }

            if (peak > 0.0) {
               this.session.audioSignalSeen = true;
            }

            RecordingStats stats = this.session.audioSource3;
            // Empty frames leave the stats alone; otherwise readOffset rises by one per frame and
            // totalBytes by the frame's length.
            if (frame.length > 0) {
               stats.totalBytes += (long)frame.length;
               ++stats.readOffset;
               if (peak > stats.peakLevel) {
                  stats.peakLevel = peak;
               }

               // frameCount counts peaks of 0.1 or more and bufferSize counts peaks of 0.18 or
               // more, so a 0.2 peak bumps both and a 0.15 peak bumps only frameCount.
               if (peak >= 0.1) {
                  ++stats.frameCount;
               }

               if (peak >= 0.18) {
                  ++stats.bufferSize;
               }
            }

            R3.e0_2 uiState = this.session.uiState;
            SessionSnapshot snapshot = (SessionSnapshot)uiState.getValue();
            // Publishes a copy of the current snapshot built with this frame's peak, so the UI
            // level updates once per frame.
            uiState.m(
               null,
               SessionSnapshot.copy$default(
                  snapshot,
                  null,
                  null,
                  peak,
                  false,
                  false,
                  null,
                  null,
                  false,
                  null,
                  null,
                  false,
                  0L,
                  false,
                  null,
                  null,
                  null,
                  null,
                  null,
                  false,
                  false,
                  false,
                  false,
                  false,
                  false,
                  false,
                  33554427
               )
            );
            long now = System.currentTimeMillis();

            // Voice detection by RMS of the frame
            boolean voiced;
            if (frame.length >= 2) {
               int sampleCount = frame.length / 2;
               long sumOfSquares = 0L;
               // Voiced means an RMS above 300. Example: samples 400 and -200 give
               // (160000+40000)/2 = 100000, whose root is about 316, so the frame is voiced.
               for (int offset = 0; offset + 1 < frame.length; offset += 2) {
                  long sample = (short)(frame[offset + 1] << 8 | frame[offset] & 255);
                  sumOfSquares += sample * sample;
               }

               voiced = Math.sqrt((double)sumOfSquares / (double)sampleCount) > 300.0;
            } else {
               voiced = false;
            }

            // Quiet frames can still be active: 0.003 is about 98.3/32767, so a single sample of
            // magnitude 99 is enough.
            boolean active = voiced || peak >= 0.003;
            // lastStatsTime marks the start of the current unvoiced run: voiced frames reset it to
            // 0, and the next unvoiced frame stamps now.
            if (voiced) {
               this.session.lastStatsTime = 0L;
            } else if (this.session.lastStatsTime == 0L) {
               this.session.lastStatsTime = now;
            }

            // capturedBytesCount receives the time of the latest active frame.
            if (active) {
               this.session.capturedBytesCount = now;
            }

            if (this.session.hasSession()) {
               try {
                  AsrSession asrSession = this.session.artifactStore;
                  if (asrSession != null) {
                     asrSession.sendAudio(frame);
                  }
               } catch (Exception exception) {
                  // Cancellation propagates unchanged instead of being reported as a recognition
                  // failure.
                  if (exception instanceof CancellationException) {
                     throw (CancellationException)exception;
                  }

                  if (!D3.l_2.a(this.session.sessionId, this.sessionId)) {
                     return unit;
                  }

                  VoiceSessionController failedSession = this.session;
                  // For OpenAiRealtime, every send failure goes to handleError.
                  if (failedSession.asrProvider == PolishBackend.OpenAiRealtime) {
                     VoiceSessionController.handleError(failedSession, exception);
                     return unit;
                  }

                  if (((SessionSnapshot)failedSession.uiState.getValue()).phase == SessionPhase.Listening && exception instanceof ProviderFailureException) {
                     ProviderFailureException providerFailure = (ProviderFailureException)exception;
                     FailureReason reason = providerFailure.failure;
                     // During Listening, a network or timeout failure with no HTTP status is kept
                     // in lastError, the preview tail is flushed and resources are released,
                     // without reporting a save failure.
                     if ((reason == FailureReason.NetworkIo || reason == FailureReason.TransportTimeout)
                        && providerFailure.httpStatus == HttpStatusClass.None) {
                        VoiceSessionController current = this.session;
                        current.lastError = exception;
                        PreviewSession capture = current.captureController;
                        if (capture != null) {
                           capture.flushTail();
                        }

                        this.session.releaseResources();
                        return unit;
                     }
                  }

                  // All other failures are mapped by mapAsrError and reported, ending this frame's
                  // handling.
                  this.session.reportSaveFailure(VoiceSessionController.mapAsrError(exception));
                  return unit;
               }
            }

            if (!D3.l_2.a(this.session.sessionId, this.sessionId)) {
               return unit;
            }

            // Runs for each frame that gets this far, and flushAudioChunk receives the same now
            // that was used for silence tracking.
            this.session.activateCloudFallback();
            this.session.flushAudioChunk(now);
            return unit;
         }
         default: {
            String text = (String)value;
            partial: {
               if (D3.l_2.a(this.session.sessionId, this.sessionId)) {
                  PreviewSession preview = this.session.captureController;
                  if (preview != null) {
                     long startedAt;
                     synchronized (preview.lock) {
                        Long started = preview.startedAtMs;
                        // Text is dropped unless the preview has started and relies on provider
                        // partials; startedAt is read under the lock and passed to the task.
                        if (started == null || !preview.usesProviderPartials) {
                           break partial;
                        }

                        startedAt = started;
                     }

                     // The task is launched outside the lock, and only when L3.q_2.I0 returns
                     // false for the text.
                     if (!L3.q_2.I0(text)) {
                        O3.w_2.u(preview.scope, preview.dispatcher, null, new PreviewPartialTask(preview, text, startedAt, null), 2);
                     }
                  }
               }
            }

            return kotlin.Unit.INSTANCE;
         }
      }
   }
}
