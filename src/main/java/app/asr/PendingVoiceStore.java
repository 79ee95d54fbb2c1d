/*
 * Runs the keep-for-retry cycle behind the ChatClient calls. openWriter resets the slot and hands
 * out a VoiceArtifactWriter that streams into audio.pcm.part. The writer later calls
 * promotePending, which either deletes its audio (recognized) or renames it to audio.pcm and
 * stamps a reason and expiry into metadata.json. findArtifact and findArtifactByTime read the slot
 * back, rescuing a part file an ended process left behind and dropping expired audio.
 * updateOfficialSession merges hosted-service operations into the stored metadata. Every step that
 * reads or rewrites the slot's files runs under the class-wide lock and consults activeWriter.
 */
package app.asr;

import android.util.Log;
import app.settings.PolicyOrigin;
import app.settings.ProcessingRoute;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the audio of one dictation on disk (16 kHz mono 16-bit PCM) so that a failed recognition
 * can be retried later or after a restart. One slot: the metadata file names the session, the
 * writer streams into a part file, and a finished failure is promoted to the kept audio file.
 * Every read-compare-write of the metadata runs under lock.
 */
public final class PendingVoiceStore implements ChatClient {
    /**
     * Static, so every PendingVoiceStore in the process shares this one monitor, even when their
     * directories differ.
     */
    public static final Object lock = new Object();
    /** 16 kHz mono 16-bit PCM. */
    public static final long BYTES_PER_SECOND = 32000L;
    /** Ten minutes of audio. */
    public static final long DEFAULT_MAX_PCM_BYTES = BYTES_PER_SECOND * 600L;
    /** How long kept audio may be retried. */
    public static final long RETENTION_MS = 24L * 60L * 60L * 1000L;
    // copy() keeps the source value for each set bit; this keeps all ten but officialOperations.
    private static final int KEEP_ALL_BUT_OPERATIONS = 8 | 128 | 256 | 512 | 4096 | 32768 | 65536 | 131072 | 4194304;

    /**
     * Holds metadata.json, audio.pcm, audio.pcm.part and the transient metadata.json.tmp; nothing
     * else in it is touched.
     */
    public final File dir;
    public final long maxPcmBytes;
    /**
     * The writer that owns the slot; read and written only under lock. While it is set,
     * findArtifact leaves the part file alone, since that file is still being recorded.
     */
    public VoiceArtifactWriter activeWriter;

    public PendingVoiceStore(File dir) {
        // DEFAULT_MAX_PCM_BYTES is 32,000 bytes/s × 600 s = 19,200,000 bytes.
        this(dir, DEFAULT_MAX_PCM_BYTES);
    }

    public PendingVoiceStore(File dir, long maxPcmBytes) {
        this.dir = dir;
        this.maxPcmBytes = maxPcmBytes;
    }

    public final File getMetadata() {
        return new File(this.dir, "metadata.json");
    }

    public final File getAudio() {
        return new File(this.dir, "audio.pcm");
    }

    public final File getPartialAudio() {
        return new File(this.dir, "audio.pcm.part");
    }

    /** A new dictation takes the slot: an older writer loses it and earlier audio is dropped. */
    @Override
    public SpeechBackend openWriter(PendingVoiceArtifactMetadata metadata) {
        synchronized (lock) {
            // Cleared first, so if writing the metadata or opening the part file throws, no writer
            // from before still counts as the owner.
            this.activeWriter = null;
            this.dir.mkdirs();
            // Both earlier audio files go before the new metadata is written. A stop between these
            // steps leaves the old metadata with no audio, which findArtifact reports as nothing
            // kept.
            getAudio().delete();
            File part = getPartialAudio();
            part.delete();
            // The sessionId written here is what promotePending later compares against to decide
            // whether the finishing writer still owns the slot.
            writeMetadata(getMetadata(), metadata);
            try {
                VoiceArtifactWriter writer = new VoiceArtifactWriter(this, metadata, part);
                this.activeWriter = writer;
                return writer;
            } catch (FileNotFoundException e) {
                // The new metadata is already on disk but no part file exists, so findArtifact
                // returns null for this session.
                throw new UncheckedIOException(e);
            }
        }
    }

    /**
     * Called by the writer when its dictation failed: the part file becomes the kept audio and the
     * metadata records why, how much and until when. A session that no longer owns the slot keeps
     * nothing.
     */
    public static PendingVoiceArtifact promotePending(PendingVoiceStore store, PendingVoiceArtifactMetadata metadata, File file, AsrErrorType reason, long startedAt, long finishedAt, ProcessingRoute lanveVelMode, String sessionMode, String promptStrategy, String promptVariant, String lanveVelModelDigest) {
        synchronized (lock) {
            PendingVoiceArtifactMetadata stored = readMetadata(store.getMetadata());
            // Another openWriter has replaced the metadata, or markFailed has dropped it, so this
            // writer's file is deleted and nothing is kept.
            if (stored == null || !stored.sessionId.equals(metadata.sessionId)) {
                file.delete();
                return null;
            }
            if (reason == null) {
                // Recognized: nothing to keep.
                file.delete();
                // After a success the metadata goes too, leaving the slot empty.
                store.getMetadata().delete();
                return null;
            }
            // Each null argument sets its field's bit, so copy keeps the value already stored in
            // metadata instead of writing null.
            int mask = 0;
            if (sessionMode == null) mask |= 512;
            if (promptStrategy == null) mask |= 4096;
            if (promptVariant == null) mask |= 32768;
            if (lanveVelModelDigest == null) mask |= 65536;
            if (lanveVelMode == null) mask |= 131072;
            long bytes = file.length();
            // Expiry is finishedAt + 86,400,000 ms. Duration multiplies before dividing to keep
            // precision: 48,000 bytes gives 1000 × 48,000 / 32,000 = 1500 ms, where dividing first
            // would give 1000 ms.
            PendingVoiceArtifactMetadata kept = PendingVoiceArtifactMetadata.copy(metadata, finishedAt + RETENTION_MS, bytes, 1000L * bytes / BYTES_PER_SECOND, sessionMode, promptStrategy, promptVariant, lanveVelModelDigest, lanveVelMode, reason, null, mask | 16777216);
            File audio = store.getAudio();
            audio.delete();
            // If the rename fails, null is returned and the metadata is not rewritten, so no
            // reason is recorded for this audio.
            if (!file.renameTo(audio)) {
                return null;
            }
            // Written only after the rename. A stop in between leaves audio.pcm under metadata
            // without the new reason.
            writeMetadata(store.getMetadata(), kept);
            // The whole file is read into memory.
            return new PendingVoiceArtifact(kept, readAudio(audio));
        }
    }

    /**
     * The kept audio, or null when there is none or it has expired (then it is dropped). Audio a
     * writer left behind (the process ended while recording) is kept under defaultReason.
     */
    @Override
    public PendingVoiceArtifact findArtifact(long now, AsrErrorType defaultReason) {
        synchronized (lock) {
            PendingVoiceArtifactMetadata metadata = readMetadata(getMetadata());
            if (metadata == null) {
                return null;
            }
            File audio = getAudio();
            File part = getPartialAudio();
            // Only a part file, no kept audio, and no writer owning the slot in this process: the
            // recording was cut off. The part file is kept from now, for 24 hours, under
            // defaultReason.
            if (!audio.isFile() && part.isFile() && this.activeWriter == null) {
                long bytes = part.length();
                metadata = PendingVoiceArtifactMetadata.copy(metadata, now + RETENTION_MS, bytes, 1000L * bytes / BYTES_PER_SECOND, null, null, null, null, null, defaultReason, null, 512 | 4096 | 32768 | 65536 | 131072 | 16777216);
                if (!part.renameTo(audio)) {
                    return null;
                }
                writeMetadata(getMetadata(), metadata);
            }
            // A session that is still recording, or metadata written by openWriter without a
            // reason, yields null here without deleting anything.
            if (!audio.isFile() || metadata.reason == null) {
                return null;
            }
            // The comparison is strict, so audio is still returned at exactly expiresAtMs.
            if (now > metadata.expiresAtMs) {
                drop();
                return null;
            }
            return new PendingVoiceArtifact(metadata, readAudio(audio));
        }
    }

    @Override
    public PendingVoiceArtifact findArtifactByTime(long now, Function0 mayRecover) {
        // Checked before the lock is taken, so a false answer reads no files. TimeoutAction passes
        // its watchdog here, so a lookup whose job ended or timed out does nothing.
        if (!(Boolean) mayRecover.invoke()) {
            return null;
        }
        // Audio left by an interrupted session counts as a processing failure.
        return findArtifact(now, AsrErrorType.AsrProcessingFailure);
    }

    /** Drops the kept audio of sessionId (any session when null). */
    @Override
    public void markFailed(String reason, String sessionId) {
        synchronized (lock) {
            PendingVoiceArtifactMetadata metadata = readMetadata(getMetadata());
            // The log line names the stored sessionId, which is also the one dropped when
            // sessionId is null.
            if (metadata != null && (sessionId == null || sessionId.equals(metadata.sessionId))) {
                Log.i("PendingVoiceStore", "pending_voice_dropped reason=" + reason + " sessionId=" + metadata.sessionId);
                // Releasing the writer means its later promotePending finds no metadata and
                // deletes its own file instead of keeping it.
                if (this.activeWriter != null && metadata.sessionId.equals(this.activeWriter.metadata.sessionId)) {
                    this.activeWriter = null;
                }
                drop();
            }
        }
    }

    @Override
    public boolean tryRegister(String sessionId, PendingAsrOperation operation, List knownOperations) {
        return updateOfficialSession(sessionId, operation, knownOperations);
    }

    /** Records a hosted-service operation on the kept session's audio; false when it is not kept. */
    public final boolean updateOfficialSession(String sessionId, PendingAsrOperation operation, List knownOperations) {
        synchronized (lock) {
            PendingVoiceArtifactMetadata metadata = readMetadata(getMetadata());
            // False when nothing is stored or the slot belongs to another session, so operations
            // are recorded only against the session whose metadata is on disk.
            if (metadata == null || !metadata.sessionId.equals(sessionId)) {
                return false;
            }
            // Merging runs before appending. With stored [a], known [a', b] and operation b'': the
            // merge gives [a, b] (a' is skipped because a exists), and the append gives [a, b''].
            writeMetadata(getMetadata(), appendOperation(mergeOperations(metadata, knownOperations), operation));
            return true;
        }
    }

    /** Adds the operation, replacing one with the same id. */
    public static PendingVoiceArtifactMetadata appendOperation(PendingVoiceArtifactMetadata metadata, PendingAsrOperation operation) {
        ArrayList operations = new ArrayList();
        for (Object item : metadata.officialOperations) {
            // Filtering and then adding moves a replaced operation to the end of the list.
            if (!((PendingAsrOperation) item).operationId.equals(operation.operationId)) {
                operations.add(item);
            }
        }
        operations.add(operation);
        // The zero and null arguments are ignored because their bits are in the mask; only
        // officialOperations changes.
        return PendingVoiceArtifactMetadata.copy(metadata, 0L, 0L, 0L, null, null, null, null, null, null, operations, KEEP_ALL_BUT_OPERATIONS);
    }

    /** Adds the known operations the metadata does not have yet. */
    public static PendingVoiceArtifactMetadata mergeOperations(PendingVoiceArtifactMetadata metadata, List knownOperations) {
        ArrayList operations = new ArrayList(metadata.officialOperations);
        for (Object item : knownOperations) {
            boolean present = false;
            for (Object existing : operations) {
                // Items already added from knownOperations count as present too, so a repeated id
                // in that list is added once.
                present |= ((PendingAsrOperation) existing).operationId.equals(((PendingAsrOperation) item).operationId);
            }
            if (!present) {
                operations.add(item);
            }
        }
        return PendingVoiceArtifactMetadata.copy(metadata, 0L, 0L, 0L, null, null, null, null, null, null, operations, KEEP_ALL_BUT_OPERATIONS);
    }

    /**
     * Delete results are ignored; any file that could not be removed stays on disk.
     */
    private void drop() {
        getAudio().delete();
        getPartialAudio().delete();
        getMetadata().delete();
    }

    private static byte[] readAudio(File audio) {
        try {
            return Files.readAllBytes(audio.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static PendingVoiceArtifactMetadata readMetadata(File file) {
        // A missing metadata file means nothing is kept and is not logged as unreadable.
        if (!file.isFile()) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            ArrayList operations = new ArrayList();
            JSONArray array = o.getJSONArray("officialOperations");
            for (int i = 0; i < array.length(); i++) {
                JSONObject op = array.getJSONObject(i);
                operations.add(new PendingAsrOperation(op.getString("operationId"), op.getLong("startByte"), op.getLong("endByte"), op.getBoolean("tail"), op.getString("enqueueReason"), op.getString("semanticParameters"), OperationState.valueOf(op.getString("state")), op.getBoolean("submitted"), op.getBoolean("replayRequested"), op.getBoolean("replaySubmitted"), op.getBoolean("firstAttemptRefunded")));
            }
            // A missing or JSON-null optional key reads as null through text and isNull, and a
            // missing required key throws. An unknown enum name makes valueOf throw
            // IllegalArgumentException, which is caught below.
            return new PendingVoiceArtifactMetadata(o.getInt("schemaVersion"), o.getString("sessionId"), o.getLong("createdAtMs"), o.getLong("expiresAtMs"), o.getInt("sampleRateHz"), o.getInt("channels"), o.getString("encoding"), o.getLong("capturedBytes"), o.getLong("durationMs"), text(o, "sessionMode"), text(o, "enhancementMode"), text(o, "outputFormat"), text(o, "promptStrategy"), text(o, "cleanV3Policy"), text(o, "runtimeProfile"), text(o, "promptVariant"), text(o, "promptProfile"), o.isNull("lanveVelMode") ? null : ProcessingRoute.valueOf(o.getString("lanveVelMode")), text(o, "lanveVelModelId"), text(o, "asrLanguage"), text(o, "asrProviderId"), text(o, "llmProviderId"), o.isNull("reason") ? null : AsrErrorType.valueOf(o.getString("reason")), o.isNull("asrServiceSource") ? null : PolicyOrigin.valueOf(o.getString("asrServiceSource")), operations);
        } catch (IOException | JSONException | IllegalArgumentException e) {
            // Unreadable metadata keeps nothing retryable.
            Log.w("PendingVoiceStore", "pending_voice_metadata_unreadable", e);
            return null;
        }
    }

    public static void writeMetadata(File file, PendingVoiceArtifactMetadata m) {
        try {
            JSONArray operations = new JSONArray();
            for (Object item : m.officialOperations) {
                PendingAsrOperation op = (PendingAsrOperation) item;
                operations.put(new JSONObject().put("operationId", op.operationId).put("startByte", op.startByte).put("endByte", op.endByte).put("tail", op.tail).put("enqueueReason", op.enqueueReason).put("semanticParameters", op.semanticParameters).put("state", op.state.name()).put("submitted", op.submitted).put("replayRequested", op.replayRequested).put("replaySubmitted", op.replaySubmitted).put("firstAttemptRefunded", op.firstAttemptRefunded));
            }
            // org.json's put with a null value stores no key, so null fields are written absent
            // and readMetadata reads them back as null.
            JSONObject o = new JSONObject().put("schemaVersion", m.schemaVersion).put("sessionId", m.sessionId).put("createdAtMs", m.createdAtMs).put("expiresAtMs", m.expiresAtMs).put("sampleRateHz", m.sampleRateHz).put("channels", m.channels).put("encoding", m.encoding).put("capturedBytes", m.capturedBytes).put("durationMs", m.durationMs).put("sessionMode", m.sessionMode).put("enhancementMode", m.enhancementMode).put("outputFormat", m.outputFormat).put("promptStrategy", m.promptStrategy).put("cleanV3Policy", m.cleanV3Policy).put("runtimeProfile", m.runtimeProfile).put("promptVariant", m.promptVariant).put("promptProfile", m.promptProfile).put("lanveVelMode", m.lanveVelMode == null ? null : m.lanveVelMode.name()).put("lanveVelModelId", m.lanveVelModelId).put("asrLanguage", m.asrLanguage).put("asrProviderId", m.asrProviderId).put("llmProviderId", m.llmProviderId).put("reason", m.reason == null ? null : m.reason.name()).put("asrServiceSource", m.asrServiceSource == null ? null : m.asrServiceSource.name()).put("officialOperations", operations);
            // The JSON is written to a side file first, so a stop during the write leaves
            // metadata.json as it was. The target changes only through the rename.
            File tmp = new File(file.getPath() + ".tmp");
            Files.write(tmp.toPath(), o.toString().getBytes(StandardCharsets.UTF_8));
            if (!tmp.renameTo(file)) {
                throw new IOException("cannot replace " + file);
            }
        } catch (IOException | JSONException e) {
            // Callers get an unchecked exception. openWriter passes it on after the old audio is
            // already deleted.
            throw new IllegalStateException("pending voice metadata not written", e);
        }
    }

    /**
     * Returns null for both an absent key and an explicit JSON null.
     */
    private static String text(JSONObject o, String name) throws JSONException {
        return o.isNull(name) ? null : o.getString(name);
    }
}
