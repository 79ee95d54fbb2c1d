/*
 * Immutable snapshot of a note recording: target note id, recording, paused and closing flags,
 * elapsed time, preview text, an optional message and an optional pause reason. Changes go through
 * copy$default, which builds a new instance with selected fields replaced. Equality and hashing
 * cover all eight fields.
 */
package app.quicknote2;

import kotlin.jvm.internal.Intrinsics;

public final class QuickNoteRecordingState {
    public final boolean closing;
    public final long elapsedMs;
    public final String message;
    public final String noteId;
    public final PauseReason pauseReason;
    public final boolean paused;
    public final String preview;
    public final boolean recording;

    /**
     * Bits in i choose defaults: bit 1 forces noteId null, bit 8 forces closing false and bit 64
     * forces message null. recording and paused start false, elapsed at 0, preview empty and
     * pauseReason null. For example, i = 65 with z true yields noteId null, message null and
     * closing true.
     */
    public QuickNoteRecordingState(int i, String str, String str2, boolean z) {
        this((i & 1) != 0 ? null : str, false, false, (i & 8) != 0 ? false : z, 0L, "", (i & 64) != 0 ? null : str2, null);
    }

    public QuickNoteRecordingState(String str, boolean z, boolean z2, boolean z3, long j, String str2, String str3, PauseReason pauseReason) {
        // Only preview is checked; noteId, message and pauseReason may be null.
        Intrinsics.checkNotNullParameter(str2, "preview");
        this.noteId = str;
        this.recording = z;
        this.paused = z2;
        this.closing = z3;
        this.elapsedMs = j;
        this.preview = str2;
        this.message = str3;
        this.pauseReason = pauseReason;
    }

    /**
     * A set bit in i keeps the existing field instead of the argument: 1 noteId, 2 recording, 4
     * paused, 8 closing, 16 elapsedMs, 32 preview, 64 message, 128 pauseReason. Mask 239 keeps
     * everything except elapsedMs, which takes j.
     */
    public static QuickNoteRecordingState copy$default(QuickNoteRecordingState quickNoteRecordingState, String str, boolean z, boolean z2, boolean z3, long j, String str2, String str3, PauseReason pauseReason, int i) {
        if ((i & 1) != 0) {
            str = quickNoteRecordingState.noteId;
        }
        if ((i & 2) != 0) {
            z = quickNoteRecordingState.recording;
        }
        boolean z4 = z;
        if ((i & 4) != 0) {
            z2 = quickNoteRecordingState.paused;
        }
        boolean z5 = z2;
        if ((i & 8) != 0) {
            z3 = quickNoteRecordingState.closing;
        }
        boolean z6 = z3;
        if ((i & 16) != 0) {
            j = quickNoteRecordingState.elapsedMs;
        }
        long j2 = j;
        if ((i & 32) != 0) {
            str2 = quickNoteRecordingState.preview;
        }
        String str4 = str2;
        if ((i & 64) != 0) {
            str3 = quickNoteRecordingState.message;
        }
        String str5 = str3;
        if ((i & 128) != 0) {
            pauseReason = quickNoteRecordingState.pauseReason;
        }
        // Dereferencing the source makes a null source fail here even when no field is read from
        // it.
        quickNoteRecordingState.getClass();
        Intrinsics.checkNotNullParameter(str4, "preview");
        return new QuickNoteRecordingState(str, z4, z5, z6, j2, str4, str5, pauseReason);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuickNoteRecordingState)) {
            return false;
        }
        QuickNoteRecordingState quickNoteRecordingState = (QuickNoteRecordingState) obj;
        // pauseReason compares by reference, which is enough for enum constants.
        if (!Intrinsics.areEqual(this.noteId, quickNoteRecordingState.noteId) || this.recording != quickNoteRecordingState.recording || this.paused != quickNoteRecordingState.paused || this.closing != quickNoteRecordingState.closing || this.elapsedMs != quickNoteRecordingState.elapsedMs || !Intrinsics.areEqual(this.preview, quickNoteRecordingState.preview) || !Intrinsics.areEqual(this.message, quickNoteRecordingState.message) || this.pauseReason != quickNoteRecordingState.pauseReason) {
            return false;
        }
        return true;
    }

    public final String getNoteId() {
        return this.noteId;
    }

    public final String getMessage() {
        return this.message;
    }

    /**
     * A null pauseReason reports the label of PauseReason.Manual.
     */
    public final String getPauseReasonKey() {
        PauseReason pauseReason = this.pauseReason;
        if (pauseReason == null) {
            pauseReason = PauseReason.Manual;
        }
        return pauseReason.label;
    }

    public final String getPreview() {
        return this.preview;
    }

    @Override
    public final int hashCode() {
        String str = this.noteId;
        // Fields are folded in constructor order; a null noteId, message or pauseReason
        // contributes 0.
        int hashCode = B.a_2.c(c1.a_2.b(c1.a_2.c(c1.a_2.c(c1.a_2.c((str == null ? 0 : str.hashCode()) * 31, 31, this.recording), 31, this.paused), 31, this.closing), 31, this.elapsedMs), 31, this.preview);
        String str2 = this.message;
        int combine = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        PauseReason pauseReason = this.pauseReason;
        return combine + (pauseReason != null ? pauseReason.hashCode() : 0);
    }

    public final boolean isClosing() {
        return this.closing;
    }

    @Override
    public final String toString() {
        return "QuickNoteRecordingState(noteId=" + this.noteId + ", recording=" + this.recording + ", paused=" + this.paused + ", closing=" + this.closing + ", elapsedMs=" + this.elapsedMs + ", preview=" + this.preview + ", message=" + this.message + ", pauseReason=" + this.pauseReason + ")";
    }
}
