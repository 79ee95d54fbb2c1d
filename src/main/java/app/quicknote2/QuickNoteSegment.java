/*
 * Holds the state of one recorded segment of a quick note: id, transcript, draft, timings,
 * recording status, retry data, sentences, chunks and quality flags. It has three constructors.
 * One is for decoding and takes a presence mask, one is a short form that fills defaults by mask,
 * and the last takes every field. copy builds a new segment and keeps the source's values for the
 * fields whose mask bits are set. In both the decode constructor and copy, field n uses bit 1 <<
 * n, from id at bit 0 to localQualityIssue at bit 12. equals, hashCode and toString cover all
 * thirteen fields.
 */
package app.quicknote2;

import app.asr2.ProviderErrorKind;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import hashing.HashHelper;
import hashing.HashUtils;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import strings.StringUtils;
import java.util.List;

public final class QuickNoteSegment {
    public static final Serializer Companion = new Serializer();
    /**
     * There is one entry per field index, 0 to 12. Only status, lastFailure, sentences and chunks
     * need their own serializers. The other entries are null.
     */
    public static final X3.a_2[] childSerializers = {null, null, null, null, X3.a_2.of(RecordingState.Companion.serializer()), null, X3.a_2.of(ProviderErrorKind.Companion.serializer()), X3.a_2.of(new ArrayListSerializer(QuickNoteSentenceSerializer.INSTANCE)), X3.a_2.of(new ArrayListSerializer(QuickNoteChunkSerializer.INSTANCE)), null, null, null, null};
    public final int attempt;
    public final List chunks;
    public final String draft;
    public final long durationMs;
    public final String id;
    public final ProviderErrorKind lastFailure;
    public final boolean localQualityIssue;
    public final boolean localTranscription;
    public final List sentences;
    public final RecordingState status;
    public final boolean suspect;
    public final String transcript;
    public final Long voicedMs;

    // Bit n of the mask is set when field n was present in the decoded input
    public QuickNoteSegment(int i, String str, String str2, String str3, long j, RecordingState recordingState, int i2, ProviderErrorKind providerErrorKind, List list, List list2, Long l, boolean z, boolean z2, boolean z3) {
        // Id, at bit 0, is the one required field. A mask without that bit raises the
        // missing-field error.
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, QuickNoteSegmentSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = str;
        if ((i & 2) == 0) {
            // For example, mask 1 (id only) gives an empty transcript and draft, duration 0,
            // status Recording, attempt 0, a null lastFailure, empty sentence and chunk lists, a
            // null voicedMs, and all three flags false.
            this.transcript = "";
        } else {
            this.transcript = str2;
        }
        if ((i & 4) == 0) {
            this.draft = "";
        } else {
            this.draft = str3;
        }
        this.durationMs = (i & 8) == 0 ? 0L : j;
        this.status = (i & 16) == 0 ? RecordingState.Recording : recordingState;
        if ((i & 32) == 0) {
            this.attempt = 0;
        } else {
            this.attempt = i2;
        }
        if ((i & 64) == 0) {
            this.lastFailure = null;
        } else {
            this.lastFailure = providerErrorKind;
        }
        // Absent sentence and chunk lists both share the single empty-list instance.
        EmptyList emptyList = EmptyList.INSTANCE;
        this.sentences = (i & 128) == 0 ? emptyList : list;
        this.chunks = (i & 256) == 0 ? emptyList : list2;
        if ((i & 512) == 0) {
            this.voicedMs = null;
        } else {
            this.voicedMs = l;
        }
        if ((i & 1024) == 0) {
            this.suspect = false;
        } else {
            this.suspect = z;
        }
        if ((i & 2048) == 0) {
            this.localTranscription = false;
        } else {
            this.localTranscription = z2;
        }
        if ((i & 4096) == 0) {
            this.localQualityIssue = false;
        } else {
            this.localQualityIssue = z3;
        }
    }

    // Bits in the mask select the default for the matching parameter
    public QuickNoteSegment(String str, String str2, long j, RecordingState recordingState, boolean z, int i) {
        // Mask bits 2, 8, 16 and 2048 switch transcript, duration, status and localTranscription
        // to their defaults. For example, with mask 2 the transcript is "" whatever str2 holds.
        // Draft, attempt, failure, lists, voicedMs and the other two flags always take their
        // defaults here.
        this(str, (i & 2) != 0 ? "" : str2, "", (i & 8) != 0 ? 0L : j, (i & 16) != 0 ? RecordingState.Recording : recordingState, 0, null, EmptyList.INSTANCE, EmptyList.INSTANCE, null, false, (i & 2048) != 0 ? false : z, false);
    }

    /**
     * Transcript, draft, status and both lists must be non-null. Id, lastFailure and voicedMs are
     * not checked, and the last two may be null.
     */
    public QuickNoteSegment(String str, String str2, String str3, long j, RecordingState recordingState, int i, ProviderErrorKind providerErrorKind, List list, List list2, Long l, boolean z, boolean z2, boolean z3) {
        Intrinsics.checkNotNullParameter(str2, "transcript");
        Intrinsics.checkNotNullParameter(str3, "draft");
        Intrinsics.checkNotNullParameter(recordingState, "status");
        Intrinsics.checkNotNullParameter(list, "sentences");
        Intrinsics.checkNotNullParameter(list2, "chunks");
        this.id = str;
        this.transcript = str2;
        this.draft = str3;
        this.durationMs = j;
        this.status = recordingState;
        this.attempt = i;
        this.lastFailure = providerErrorKind;
        this.sentences = list;
        this.chunks = list2;
        this.voicedMs = l;
        this.suspect = z;
        this.localTranscription = z2;
        this.localQualityIssue = z3;
    }

    /**
     * A set bit keeps the source value. For example, i2 = 6 keeps transcript and draft and takes
     * every other field from the arguments. Id has no bit and is always copied from the source.
     */
    public static QuickNoteSegment copy(QuickNoteSegment quickNoteSegment, String str, String str2, long j, RecordingState recordingState, int i, ProviderErrorKind providerErrorKind, List list, List list2, Long l, boolean z, boolean z2, boolean z3, int i2) {
        String str3 = (i2 & 2) != 0 ? quickNoteSegment.transcript : str;
        String str4 = (i2 & 4) != 0 ? quickNoteSegment.draft : str2;
        long j2 = (i2 & 8) != 0 ? quickNoteSegment.durationMs : j;
        RecordingState recordingState2 = (i2 & 16) != 0 ? quickNoteSegment.status : recordingState;
        int i3 = (i2 & 32) != 0 ? quickNoteSegment.attempt : i;
        ProviderErrorKind providerErrorKind2 = (i2 & 64) != 0 ? quickNoteSegment.lastFailure : providerErrorKind;
        List list3 = (i2 & 128) != 0 ? quickNoteSegment.sentences : list;
        List list4 = (i2 & 256) != 0 ? quickNoteSegment.chunks : list2;
        Long l2 = (i2 & 512) != 0 ? quickNoteSegment.voicedMs : l;
        boolean z4 = (i2 & 1024) != 0 ? quickNoteSegment.suspect : z;
        boolean z5 = (i2 & 2048) != 0 ? quickNoteSegment.localTranscription : z2;
        boolean z6 = (i2 & 4096) != 0 ? quickNoteSegment.localQualityIssue : z3;
        String str5 = quickNoteSegment.id;
        Intrinsics.checkNotNullParameter(str5, "id");
        Intrinsics.checkNotNullParameter(str3, "transcript");
        Intrinsics.checkNotNullParameter(str4, "draft");
        Intrinsics.checkNotNullParameter(recordingState2, "status");
        Intrinsics.checkNotNullParameter(list3, "sentences");
        Intrinsics.checkNotNullParameter(list4, "chunks");
        return new QuickNoteSegment(str5, str3, str4, j2, recordingState2, i3, providerErrorKind2, list3, list4, l2, z4, z5, z6);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuickNoteSegment)) {
            return false;
        }
        QuickNoteSegment quickNoteSegment = (QuickNoteSegment) other;
        // Enum fields are compared by identity and the rest by value. Lists are equal when their
        // elements are equal in the same order.
        return Intrinsics.areEqual(this.id, quickNoteSegment.id) && Intrinsics.areEqual(this.transcript, quickNoteSegment.transcript) && Intrinsics.areEqual(this.draft, quickNoteSegment.draft) && this.durationMs == quickNoteSegment.durationMs && this.status == quickNoteSegment.status && this.attempt == quickNoteSegment.attempt && this.lastFailure == quickNoteSegment.lastFailure && Intrinsics.areEqual(this.sentences, quickNoteSegment.sentences) && Intrinsics.areEqual(this.chunks, quickNoteSegment.chunks) && Intrinsics.areEqual(this.voicedMs, quickNoteSegment.voicedMs) && this.suspect == quickNoteSegment.suspect && this.localTranscription == quickNoteSegment.localTranscription && this.localQualityIssue == quickNoteSegment.localQualityIssue;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in equals order, multiplying by 31 at each step. A null lastFailure or
        // voicedMs adds 0.
        int iCombine = HashHelper.combineLong(StringUtils.combineHash(StringUtils.combineHash(this.id.hashCode() * 31, 31, this.transcript), 31, this.draft), 31, this.durationMs);
        int iHashCode = (this.status.hashCode() + iCombine) * 31;
        int iCombine2 = HashUtils.combine(this.attempt, iHashCode, 31);
        ProviderErrorKind providerErrorKind = this.lastFailure;
        int iHashCode2 = (iCombine2 + (providerErrorKind == null ? 0 : providerErrorKind.hashCode())) * 31;
        int iCombine3 = HashHelper.combineList(this.sentences, iHashCode2, 31);
        int iCombine4 = HashHelper.combineList(this.chunks, iCombine3, 31);
        Long l = this.voicedMs;
        int iCombine5 = HashHelper.combineBoolean(HashHelper.combineBoolean((iCombine4 + (l != null ? l.hashCode() : 0)) * 31, 31, this.suspect), 31, this.localTranscription);
        return Boolean.hashCode(this.localQualityIssue) + iCombine5;
    }

    @Override
    public final String toString() {
        return HashHelper.appendEnd(new StringBuilder("QuickNoteSegment(id=").append(this.id).append(", transcript=").append(this.transcript).append(", draft=").append(this.draft).append(", durationMs=").append(this.durationMs).append(", status=").append(this.status).append(", attempt=").append(this.attempt).append(", lastFailure=").append(this.lastFailure).append(", sentences=").append(this.sentences).append(", chunks=").append(this.chunks).append(", voicedMs=").append(this.voicedMs).append(", suspect=").append(this.suspect).append(", localTranscription=").append(this.localTranscription).append(", localQualityIssue="), this.localQualityIssue, ")");
    }
}
