/*
 * Captures the state of one recording segment: its identifiers, target file, routing and retry
 * flags, an optional Job, two objects made per instance by O3.w_2.a(), and mutable slots for two
 * O3.X_2 values, a byte count and a pause flag. The constructor takes a bit mask that replaces
 * some arguments with defaults. equals, hashCode and toString cover every field, the mutable ones
 * included. As a result, the value of hashCode changes whenever bytes, capture, network or
 * memoryPaused is reassigned.
 */
package app.quicknote2;

import java.io.File;
import kotlinx.coroutines.Job;

public final class Capture {
    public final String noteId;
    public final String segmentId;
    public final File file;
    public final boolean messageRoute;
    public final boolean localRoute;
    public final boolean saveRetryChunks;
    public final Job engine;
    /**
     * Both this field and registered are created fresh in the constructor and are never taken from
     * the caller, so two instances built from the same arguments hold distinct objects here, and
     * their equality also depends on how D3.l_2.a judges these objects.
     */
    public final O3.l_2 sealed;
    public final O3.l_2 registered;
    /**
     * Both this field and network start null and are only assigned after construction; hashCode
     * maps null to 0.
     */
    public O3.X_2 capture;
    public O3.X_2 network;
    /**
     * Mutable, unlike attempt and offsetMs, so changing it alters the results of equals and
     * hashCode.
     */
    public long bytes;
    public final int attempt;
    public final long offsetMs;
    public boolean memoryPaused;

    /**
     * Bits of i10 pick defaults: 32 forces saveRetryChunks to true, 64 sets engine to null, 2048
     * sets bytes to 0, 4096 sets attempt to 0 and 8192 sets offsetMs to 0. For example, i10 = 96
     * (32 | 64) ignores both the passed saveRetryChunks and the passed engine. Other bits have no
     * effect here, and noteId, segmentId and file are always taken as given.
     */
    public Capture(String noteId, String segmentId, File file, boolean messageRoute, boolean localRoute, boolean saveRetryChunks, Job engine, long bytes, int attempt, long offsetMs, int i10) {
        saveRetryChunks = (i10 & 32) != 0 ? true : saveRetryChunks;
        engine = (i10 & 64) != 0 ? null : engine;
        bytes = (i10 & 2048) != 0 ? 0L : bytes;
        attempt = (i10 & 4096) != 0 ? 0 : attempt;
        offsetMs = (i10 & 8192) != 0 ? 0L : offsetMs;
        O3.m_2 sealed = O3.w_2.a();
        O3.m_2 registered = O3.w_2.a();

        this.noteId = noteId;
        this.segmentId = segmentId;
        this.file = file;
        this.messageRoute = messageRoute;
        this.localRoute = localRoute;
        this.saveRetryChunks = saveRetryChunks;
        this.engine = engine;
        this.sealed = sealed;
        this.registered = registered;
        this.capture = null;
        this.network = null;
        this.bytes = bytes;
        this.attempt = attempt;
        this.offsetMs = offsetMs;
        this.memoryPaused = false;
    }

    /**
     * Compares all fifteen fields in declaration order and stops at the first difference;
     * object-typed fields go through D3.l_2.a, the rest are compared by value.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Capture)) {
            return false;
        }
        Capture capture = (Capture) other;

        if (!D3.l_2.a(this.noteId, capture.noteId)) {
            return false;
        }
        if (!D3.l_2.a(this.segmentId, capture.segmentId)) {
            return false;
        }
        if (!D3.l_2.a(this.file, capture.file)) {
            return false;
        }
        if (this.messageRoute != capture.messageRoute) {
            return false;
        }
        if (this.localRoute != capture.localRoute) {
            return false;
        }
        if (this.saveRetryChunks != capture.saveRetryChunks) {
            return false;
        }
        if (!D3.l_2.a(this.engine, capture.engine)) {
            return false;
        }
        if (!D3.l_2.a(this.sealed, capture.sealed)) {
            return false;
        }
        if (!D3.l_2.a(this.registered, capture.registered)) {
            return false;
        }
        if (!D3.l_2.a(this.capture, capture.capture)) {
            return false;
        }
        if (!D3.l_2.a(this.network, capture.network)) {
            return false;
        }
        if (this.bytes != capture.bytes) {
            return false;
        }
        if (this.attempt != capture.attempt) {
            return false;
        }
        if (this.offsetMs != capture.offsetMs) {
            return false;
        }
        return this.memoryPaused == capture.memoryPaused;
    }

    /**
     * Folds the fields in the same order as equals, with the usual multiply-by-31 step. Booleans
     * become 1231 or 1237, and the nullable engine, capture and network contribute 0 when null.
     * noteId, segmentId, file, sealed and registered are dereferenced directly, so a null in any
     * of them makes this throw NullPointerException.
     */
    @Override
    public final int hashCode() {
        int result = this.noteId.hashCode();
        result *= 31;
        result += this.segmentId.hashCode();
        result = result * 31 + this.file.hashCode();
        result = result * 31 + (this.messageRoute ? 1231 : 1237);
        result = result * 31 + (this.localRoute ? 1231 : 1237);
        result = result * 31 + (this.saveRetryChunks ? 1231 : 1237);

        Job activeJob = this.engine;
        int activeHash;
        if (activeJob == null) {
            activeHash = 0;
        } else {
            activeHash = activeJob.hashCode();
        }
        result = result * 31 + activeHash;
        // From here on, each block adds its field and then multiplies, so the final multiply comes
        // just before memoryPaused is added.
        result *= 31;

        O3.l_2 signal = this.sealed;
        result += signal.hashCode();
        result *= 31;

        O3.l_2 registeredSignal = this.registered;
        result += registeredSignal.hashCode();
        result *= 31;

        O3.X_2 captureJob = this.capture;
        if (captureJob == null) {
            activeHash = 0;
        } else {
            activeHash = captureJob.hashCode();
        }
        result += activeHash;
        result *= 31;

        O3.X_2 networkJob = this.network;
        if (networkJob == null) {
            activeHash = 0;
        } else {
            activeHash = networkJob.hashCode();
        }
        result += activeHash;
        result *= 31;

        result += Long.hashCode(this.bytes);
        result *= 31;

        result += Integer.hashCode(this.attempt);
        result *= 31;

        result += Long.hashCode(this.offsetMs);
        result *= 31;

        result = result + Boolean.hashCode(this.memoryPaused);

        return result;
    }

    /**
     * Renders every field as name=value in declaration order, using each object's own toString and
     * printing null for unset slots.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Capture(noteId=");
        builder.append(this.noteId);
        builder.append(", segmentId=");
        builder.append(this.segmentId);
        builder.append(", file=");
        builder.append(this.file);
        builder.append(", messageRoute=");
        builder.append(this.messageRoute);
        builder.append(", localRoute=");
        builder.append(this.localRoute);
        builder.append(", saveRetryChunks=");
        builder.append(this.saveRetryChunks);
        builder.append(", engine=");
        builder.append(this.engine);
        builder.append(", sealed=");
        builder.append(this.sealed);
        builder.append(", registered=");
        builder.append(this.registered);
        builder.append(", capture=");
        builder.append(this.capture);
        builder.append(", network=");
        builder.append(this.network);
        builder.append(", bytes=");
        builder.append(this.bytes);
        builder.append(", attempt=");
        builder.append(this.attempt);
        builder.append(", offsetMs=");
        builder.append(this.offsetMs);
        builder.append(", memoryPaused=");
        builder.append(this.memoryPaused);
        builder.append(")");
        return builder.toString();
    }
}
