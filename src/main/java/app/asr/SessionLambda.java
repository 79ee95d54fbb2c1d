/*
 * One class carrying three callbacks, chosen by classId. Branch 0 forwards a streaming failure
 * reason, with the stored time, to a PreviewSession. Branch 1 handles a clear request on an
 * AdaptiveFreqCache: under its lock it compares the request time with a stored marker and a
 * pending time, deletes files, and resets the in-memory entries and indexes. It then records the
 * marker or keeps the time pending. Any other id draws the recording state on a canvas, reading
 * the long field as the colour.
 */
package app.asr;

import app.callback.ActionCallback;
import app.keyboard.ui.AdaptiveFreqCache;
import app.recording.RecordingStatus;
import app.ui2.AppHelpersKt;
import app.ui2.SizeHelpers;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class SessionLambda implements Function1 {
    public final int classId;
    public final Object $recording;
    /**
     * A time in branches 0 and 1, and a colour in the drawing branch.
     */
    public final long $timestamp;

    public SessionLambda(int classId, long timestamp, Object recording) {
        this.classId = classId;
        this.$recording = recording;
        this.$timestamp = timestamp;
    }

    /**
     * Always builds the drawing branch.
     */
    public SessionLambda(long timestamp, R.Z_2 recording) {
        this.classId = 2;
        this.$timestamp = timestamp;
        this.$recording = recording;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean cleared = false;
        switch (this.classId) {
            case 0:
                String reason = (String) obj;
                D3.l_2.f(reason, "reason");
                ((PreviewSession) this.$recording).onStreamingFailed(this.$timestamp, reason);
                return kotlin.Unit.INSTANCE;
            case 1:
                AdaptiveFreqCache adaptiveFreqCache = (AdaptiveFreqCache) this.$recording;
                long timestamp = this.$timestamp;
                ActionCallback actionCallback = (ActionCallback) obj;
                D3.l_2.f(actionCallback, "it");
                Object lock = adaptiveFreqCache.lock;
                // All reads and resets of the cache fields below happen under this lock, so no
                // thread holding the same lock sees a partial reset.
                synchronized (lock) {
                    long handledMs = 0;
                    File file = new File(adaptiveFreqCache.dir, "clear-handled-ms");
                    Object stored;
                    try {
                        stored = (Long) adaptiveFreqCache.fileTimestampReader.invoke(file);
                    } catch (Throwable error) {
                        stored = o3.a_2.b(error);
                    }
                    // A Result.Failure is treated as no marker, which leaves handledMs at 0.
                    if (stored instanceof kotlin.Result.Failure) {
                        stored = null;
                    }
                    Long storedMs = (Long) stored;
                    if (storedMs != null) {
                        handledMs = storedMs.longValue();
                    }
                    Number pendingMs = adaptiveFreqCache.handledClearMs;
                    // Skip clears that were already handled.
                    if ((pendingMs == null || timestamp < pendingMs.longValue()) && timestamp <= handledMs) {
                        return kotlin.Unit.INSTANCE;
                    }
                    // If the temporary file step or the file clear fails, nothing in memory
                    // changes and no marker is written.
                    if (adaptiveFreqCache.clearFile(new File(adaptiveFreqCache.dir, "clear-handled-ms.tmp"))) {
                        cleared = adaptiveFreqCache.clearFiles();
                    }
                    if (!cleared) {
                        return kotlin.Unit.INSTANCE;
                    }
                    // Only after the files are gone are the entries and both indexes emptied,
                    // indexBuilt reset, loaded set and the version bumped.
                    adaptiveFreqCache.entries.clear();
                    adaptiveFreqCache.indexBuilt = false;
                    adaptiveFreqCache.pinyinIndex.clear();
                    adaptiveFreqCache.nineGridIndex.clear();
                    adaptiveFreqCache.loaded = true;
                    adaptiveFreqCache.bumpVersion();
                    if (adaptiveFreqCache.writeClearMarker(file, timestamp)) {
                        Number writtenMs = adaptiveFreqCache.handledClearMs;
                        // A pending time is dropped only if this request covers it; a newer
                        // pending time survives.
                        if (writtenMs != null && timestamp >= writtenMs.longValue()) {
                            adaptiveFreqCache.handledClearMs = null;
                        }
                    } else {
                        // Remember the timestamp so the clear is retried later.
                        Long previousMs = adaptiveFreqCache.handledClearMs;
                        // Keeps the later time: pending 1200 and a request at 1100 leave 1200.
                        adaptiveFreqCache.handledClearMs = Long.valueOf(Math.max(previousMs != null ? previousMs.longValue() : 0L, timestamp));
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                m0.d_2 drawScope = (m0.d_2) obj;
                D3.l_2.f(drawScope, "$this$Canvas");
                RecordingStatus recordingStatus = (RecordingStatus) ((R.Z_2) this.$recording).getValue();
                long color = this.$timestamp;
                // While recording, l0 is called twice with a size of one third of the j0.f_2.d
                // value, at offsets 0 and two thirds, leaving the middle third uncovered.
                // Otherwise P is called once.
                if (recordingStatus.recording) {
                    m0.d_2.l0(drawScope, color, 0L, SizeHelpers.size(j0.f_2.d(drawScope.h()) / 3, j0.f_2.b(drawScope.h())), 0.0f, 122);
                    m0.d_2.l0(drawScope, color, AppHelpersKt.offset((j0.f_2.d(drawScope.h()) * 2) / 3, 0.0f), SizeHelpers.size(j0.f_2.d(drawScope.h()) / 3, j0.f_2.b(drawScope.h())), 0.0f, 120);
                } else {
                    m0.d_2.P(drawScope, color, 0.0f, 0L, null, 126);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
