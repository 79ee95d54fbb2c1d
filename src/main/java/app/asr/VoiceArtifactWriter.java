/*
 * Streams PCM frames into a pending voice file and keeps its metadata in PendingVoiceStore up to
 * date while this writer is the store's active writer and the stored metadata still carries its
 * session id. writeAudio appends frames, validateTerms records operations and the current length,
 * isSupported switches the metadata to translation settings, transcribe finishes and promotes the
 * file, and onPartial aborts it. Every public method runs under the writer's monitor and takes
 * PendingVoiceStore.lock only inside it, so in this class the two locks are always taken in the
 * same order.
 */
package app.asr;

import app.settings.PolicyOrigin;
import app.settings.ProcessingRoute;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class VoiceArtifactWriter implements SpeechBackend {
    public boolean finished;
    public PendingVoiceArtifactMetadata metadata;
    public final PendingVoiceStore store;
    /**
     * Counts every frame offered, including one rejected for going over the cap, and this count
     * sets the duration computed in validateTerms.
     */
    public long bytesWritten = 0;
    public final BufferedOutputStream output;
    public final File file;

    public VoiceArtifactWriter(PendingVoiceStore store, PendingVoiceArtifactMetadata metadata, File file) throws FileNotFoundException {
        this.store = store;
        this.metadata = metadata;
        this.file = file;
        // Opening the stream creates or truncates the file, and with the 8 KiB buffer the bytes
        // reach disk only on flush or close.
        this.output = new BufferedOutputStream(new FileOutputStream(file), 8192);
    }

    @Override
    public final synchronized boolean isSupported(String promptStrategy, String promptVariant, String lanveVelModelDigest) {
        boolean updated;
        synchronized (PendingVoiceStore.lock) {
            // Only an unfinished writer that is still active may rewrite metadata, and only when
            // the stored copy belongs to the same session; otherwise the method returns false and
            // writes nothing.
            if (!this.finished && this.store.activeWriter == this) {
                PendingVoiceArtifactMetadata readMetadata = PendingVoiceStore.readMetadata(this.store.getMetadata());
                String sessionId = readMetadata == null ? null : readMetadata.sessionId;
                if (Intrinsics.areEqual(sessionId, this.metadata.sessionId)) {
                    PendingVoiceArtifactMetadata translationMetadata = PendingVoiceArtifactMetadata.copy(this.metadata, 0L, 0L, 0L, "Translation", promptStrategy, promptVariant, lanveVelModelDigest, null, null, null, 33451519);
                    PendingVoiceStore.writeMetadata(this.store.getMetadata(), translationMetadata);
                    this.metadata = translationMetadata;
                    updated = true;
                } else {
                    updated = false;
                }
            } else {
                updated = false;
            }
        }
        return updated;
    }

    @Override
    public final synchronized PendingVoiceArtifact transcribe(AsrErrorType asrErrorType, long startedAt, long finishedAt, ProcessingRoute lanveVelMode, String sessionMode, String promptStrategy, String promptVariant, String lanveVelModelDigest) throws IOException {
        // Later calls return null, so a session is promoted at most once.
        if (this.finished) {
            return null;
        }
        // finished is set before the flush, so a failed flush still blocks further frames and
        // promotions; that failure propagates after the stream is closed with it attached.
        this.finished = true;
        BufferedOutputStream bufferedOutputStream = this.output;
        try {
            bufferedOutputStream.flush();
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(bufferedOutputStream, th);
            }
        }
        CloseableKt.closeFinally(bufferedOutputStream, null);
        // Promotion runs outside PendingVoiceStore.lock; only the clearing of the active writer
        // happens under the lock, and only if no other writer has taken its place.
        PendingVoiceArtifact promotePending = PendingVoiceStore.promotePending(this.store, this.metadata, this.file, asrErrorType, startedAt, finishedAt, lanveVelMode, sessionMode, promptStrategy, promptVariant, lanveVelModelDigest);
        synchronized (PendingVoiceStore.lock) {
            if (this.store.activeWriter == this) {
                this.store.activeWriter = null;
            }
        }
        return promotePending;
    }

    @Override
    public final synchronized boolean validateTerms(PendingAsrOperation operation, List knownOperations) {
        try {
            if (this.finished) {
                // Once finished, operations go to the store by session id instead of through this
                // writer's stream.
                return this.store.updateOfficialSession(this.metadata.sessionId, operation, knownOperations);
            }
            if (this.metadata.asrServiceSource != PolicyOrigin.Official || this.store.activeWriter != this) {
                return false;
            }
            this.output.flush();
            // 16 kHz mono 16-bit PCM: 32000 bytes per second
            PendingVoiceArtifactMetadata withLength = PendingVoiceArtifactMetadata.copy(this.metadata, 0L, this.bytesWritten, 1000L * this.bytesWritten / 32000L, null, null, null, null, null, null, null, 33554047);
            PendingVoiceArtifactMetadata appendOperation = PendingVoiceStore.appendOperation(PendingVoiceStore.mergeOperations(withLength, knownOperations), operation);
            synchronized (PendingVoiceStore.lock) {
                PendingVoiceArtifactMetadata readMetadata = PendingVoiceStore.readMetadata(this.store.getMetadata());
                // If the stored metadata is absent or belongs to another session, the merged
                // metadata is dropped and false is returned.
                if (!Intrinsics.areEqual(readMetadata == null ? null : readMetadata.sessionId, this.metadata.sessionId)) {
                    return false;
                }
                PendingVoiceStore.writeMetadata(this.store.getMetadata(), appendOperation);
                this.metadata = appendOperation;
                return true;
            }
        } catch (Throwable th) {
            // Any failure, including an IOException from flush, leaves as an unchecked throw,
            // since the method declares no checked exceptions.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final synchronized void onPartial(String reason) {
        if (!this.finished) {
            this.finished = true;
            try {
                this.output.close();
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
        synchronized (PendingVoiceStore.lock) {
            if (this.store.activeWriter == this) {
                PendingVoiceArtifactMetadata readMetadata = PendingVoiceStore.readMetadata(this.store.getMetadata());
                if (Intrinsics.areEqual(readMetadata == null ? null : readMetadata.sessionId, this.metadata.sessionId)) {
                    // The file is deleted only when the store's metadata matches this session, but
                    // the active writer is cleared either way; a writer that is no longer active
                    // leaves the file in place.
                    this.file.delete();
                }
                this.store.activeWriter = null;
            }
        }
    }

    @Override
    public final synchronized void writeAudio(byte[] pcmFrame) throws IOException {
        if (this.finished) {
            return;
        }
        long length = this.bytesWritten + pcmFrame.length;
        this.bytesWritten = length;
        // Reaching the cap exactly is allowed: with a cap of 1000 and 900 bytes written, a
        // 100-byte frame passes, while a 101-byte frame aborts the artifact before any of it is
        // written.
        if (length > this.store.maxPcmBytes) {
            onPartial("too_large");
            throw new IllegalStateException("pending voice artifact exceeds max bytes");
        }
        this.output.write(pcmFrame);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
