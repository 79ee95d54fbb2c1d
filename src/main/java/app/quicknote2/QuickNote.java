/*
 * Immutable note record holding text, timestamps, audio segments, workflow status, the last
 * provider failure, form and layout flags, along with its kotlinx.serialization wiring. A note is
 * built in one of three ways: the full constructor, the seen-mask constructor used when decoding,
 * or copy$default, which takes each field from an existing note or from its own argument according
 * to a mask. All three masks give a field the bit matching its constructor position, from bit 0
 * for id to bit 18 for layoutStale. equals and hashCode both cover all nineteen fields, so two
 * notes that differ only in one flag, such as layoutStale, are unequal.
 */
package app.quicknote2;

import app.asr2.ProviderErrorKind;
import strings.StringUtils;
import hashing.HashHelper;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

public final class QuickNote {

    public static final OccurrenceCompanion Companion = new OccurrenceCompanion();
    /**
     * Per-element serializers, indexed like the constructor parameters. The non-null entries sit
     * at index 8 (segments), 9 (organizedSegmentIds as strings), 10 (status), 12 (lastFailure) and
     * 13 (form), and every other index holds null. If a field is added or moved, the array must
     * stay nineteen entries long and in this order.
     */
    public static final KSerializer[] childSerializers = {null, null, null, null, null, null, null, null,
            new ArrayListSerializer(QuickNoteSegmentSerializer.INSTANCE),
            new ArrayListSerializer(StringSerializer.INSTANCE), NoteWorkflowState.Companion.serializer(), null,
            ProviderErrorKind.Companion.serializer(), FormType.Companion.serializer(), null, null, null, null, null};

    public final QuickNotePrevious previous;
    public final FormType form;
    public final boolean deleting;
    public final boolean layoutTried;
    public final boolean layoutStale;
    public final boolean titleEdited;
    public final boolean unseen;
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof QuickNote)) {
                return false;
            }
            QuickNote obj1 = (QuickNote)obj;
            // Compares all nineteen fields in the same order that hashCode folds them.
            // Intrinsics.areEqual treats two nulls as equal for previous and layout, while the
            // enum fields status, lastFailure and form are compared by identity.
            if (!Intrinsics.areEqual(id, obj1.id) || !Intrinsics.areEqual(title, obj1.title) || createdAt != obj1.createdAt || updatedAt != obj1.updatedAt || durationMs != obj1.durationMs || !Intrinsics.areEqual(body, obj1.body) || titleEdited != obj1.titleEdited || !Intrinsics.areEqual(previous, obj1.previous) || !Intrinsics.areEqual(segments, obj1.segments) || !Intrinsics.areEqual(organizedSegmentIds, obj1.organizedSegmentIds) || status != obj1.status || revision != obj1.revision || lastFailure != obj1.lastFailure || form != obj1.form || unseen != obj1.unseen || deleting != obj1.deleting || !Intrinsics.areEqual(layout, obj1.layout) || layoutTried != obj1.layoutTried || layoutStale != obj1.layoutStale) {
                return false;
            }
        }
        return true;
    }
    public final String body;
    public final QuickNoteLayout layout;
    public final String getId() {
        return id;
    }
    public final List segments;
    public final String id;
    public final ProviderErrorKind lastFailure;
    public final List organizedSegmentIds;
    public final NoteWorkflowState status;
    public final long durationMs;
    // Non-blank segment transcripts, separated by blank lines.
    public final String getTranscript() {
        List segments = this.segments;
        // Sized from the segment count, or 10 when the size cannot be read.
        ArrayList transcripts = new ArrayList(CollectionsKt.collectionSizeOrDefault(segments, 10));
        for (Object segment : segments) {
            // Each element must be a QuickNoteSegment; any other type fails here with
            // ClassCastException.
            transcripts.add(((QuickNoteSegment) segment).transcript);
        }
        ArrayList nonBlank = new ArrayList();
        for (Object transcript : transcripts) {
            // isBlank drops empty and whitespace-only transcripts alike, so transcripts "a", "  "
            // and "b" leave only "a" and "b".
            if (!StringsKt.isBlank((String) transcript)) {
                nonBlank.add(transcript);
            }
        }
        return p3.n_2.P0(nonBlank, "\n\n", null, null, null, 62);
    }
    public final long revision;
    public final String title;
    public final long createdAt;
    public final boolean getLayoutStale() {
        return layoutStale;
    }
    public final long updatedAt;
    public final boolean getUnseen() {
        return unseen;
    }
    public final NoteWorkflowState getStatus() {
        return status;
    }
    /** Whether the note was recorded: it has audio segments (a note without any holds typed text only). */
    public final boolean hasRecording() {
        return !segments.isEmpty();
    }
    // Waiting for transcription, every segment complete and at least one segment flagged.
    public final boolean isReadyForTranscription() {
        // Any status other than NeedsTranscription returns false without looking at the segments.
        if (status == NoteWorkflowState.NeedsTranscription) {

            List list = segments;
            if (list.isEmpty()) {
                return false;
            }

            // Stops at the first segment whose status is not Complete, because one unfinished
            // segment is enough to make the whole note not ready.
            boolean allSegmentsComplete = true;
            for (Object segment : list) {
                if (((QuickNoteSegment) segment).status != RecordingState.Complete) {
                    allSegmentsComplete = false;
                    break;
                }
            }

            // Example: segments (Complete, not suspect) and (Complete, suspect) give true; if the
            // second segment is not suspect either, the result is false.
            boolean hasSuspect = false;
            for (Object seg : list) {
                if (((QuickNoteSegment) seg).suspect) {
                    hasSuspect = true;
                    break;
                }
            }

            return allSegmentsComplete && hasSuspect;
        } else {
            return false;
        }
    }
    @Override
    public final int hashCode() {
        // Folds id, title, createdAt, updatedAt, durationMs, body and titleEdited through the
        // helpers with multiplier 31, then adds the remaining fields below in the same order that
        // equals compares them.
        int result = HashHelper.combineBoolean(StringUtils.combineString(HashHelper.combineLong(HashHelper.combineLong(
                HashHelper.combineLong(StringUtils.combineString(id.hashCode() * 31, 31, title), 31, createdAt), 31,
                updatedAt), 31, durationMs), 31, body), 31, titleEdited);
        QuickNotePrevious previous = this.previous;
        // A null previous adds 0, and so do a null lastFailure and a null layout further down,
        // which matches equals treating two nulls as equal.
        result = (result + (previous == null ? 0 : previous.hashCode())) * 31;
        result = HashHelper.combineList(this.segments, result, 31);
        result = HashHelper.combineList(organizedSegmentIds, result, 31);
        result = HashHelper.combineLong((status.hashCode() + result) * 31, 31, revision);
        ProviderErrorKind lastFailure = this.lastFailure;
        result = (result + (lastFailure == null ? 0 : lastFailure.hashCode())) * 31;
        result = HashHelper.combineBoolean(HashHelper.combineBoolean((form.hashCode() + result) * 31, 31, unseen), 31, deleting);
        QuickNoteLayout layout = this.layout;
        result = HashHelper.combineBoolean((result + (layout != null ? layout.hashCode() : 0)) * 31, 31, layoutTried);
        // layoutStale is added last, with no further multiply.
        return Boolean.hashCode(layoutStale) + result;
    }
    @Override
    public final String toString() {
        return HashHelper.appendLast(new StringBuilder("QuickNote(id=").append(id).append(", title=").append(title)
                .append(", createdAt=").append(createdAt).append(", updatedAt=").append(updatedAt)
                .append(", durationMs=").append(durationMs).append(", body=").append(body)
                .append(", titleEdited=").append(titleEdited).append(", previous=").append(previous)
                .append(", segments=").append(segments).append(", organizedSegmentIds=").append(organizedSegmentIds)
                .append(", status=").append(status).append(", revision=").append(revision)
                .append(", lastFailure=").append(lastFailure).append(", form=").append(form)
                .append(", unseen=").append(unseen).append(", deleting=").append(deleting)
                .append(", layout=").append(layout).append(", layoutTried=").append(layoutTried)
                .append(", layoutStale="), layoutStale, ")");
    }

    public QuickNote(String id, String title, long createdAt, long updatedAt, long durationMs, String body, boolean titleEdited, QuickNotePrevious previous, List segments, List organizedSegmentIds, NoteWorkflowState status, long revision, ProviderErrorKind lastFailure, FormType form, boolean unseen, boolean deleting, QuickNoteLayout layout, boolean layoutTried, boolean layoutStale) {
        // title, body, segments, organizedSegmentIds, status and form throw on null; previous,
        // lastFailure and layout may be null.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(segments, "segments");
        Intrinsics.checkNotNullParameter(organizedSegmentIds, "organizedSegmentIds");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(form, "form");
        this.id = id;
        this.title = title;

        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.durationMs = durationMs;
        this.body = body;
        this.titleEdited = titleEdited;
        this.previous = previous;
        // Both lists are stored as given rather than copied, so later changes to the caller's list
        // show through this note and through its equals and hashCode.
        this.segments = segments;
        this.organizedSegmentIds = organizedSegmentIds;
        this.status = status;
        this.revision = revision;
        this.lastFailure = lastFailure;
        this.form = form;
        this.unseen = unseen;
        this.deleting = deleting;
        this.layout = layout;
        this.layoutTried = layoutTried;
        this.layoutStale = layoutStale;
    }

    // Deserialization constructor: bit n of seen is set when element n was read.
    public QuickNote(int seen, String id, String title, long createdAt, long updatedAt,
                 long durationMs,
                 String body,
                 boolean titleEdited, QuickNotePrevious previous, List segments, List organizedSegmentIds, NoteWorkflowState status, long revision, ProviderErrorKind lastFailure, FormType form, boolean unseen, boolean deleting, QuickNoteLayout layout, boolean layoutTried, boolean layoutStale) {
        // id, title, createdAt and updatedAt are required
        if (15 != (seen & 15)) {
            // Example: seen 7 sets bits 0 to 2 but lacks updatedAt, so decoding fails with a
            // missing-field exception.
            PluginExceptionsKt.throwMissingFieldException(seen, 15, QuickNoteSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.title = title;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        // Each optional field falls back to a default when its bit is clear, whatever value was
        // passed. The defaults are 0 for durationMs and revision, "" for body, false for the
        // flags, null for previous, lastFailure and layout, an empty list for both lists, Draft
        // for status and Natural for form. Example: seen 47 (15 | 32) keeps the decoded body and
        // defaults everything else.
        this.durationMs = (seen & 16) == 0 ? 0L : durationMs;
        this.body = (seen & 32) == 0 ? "" : body;
        this.titleEdited = (seen & 64) == 0 ? false : titleEdited;
        this.previous = (seen & 128) == 0 ? null : previous;
        this.segments = (seen & 256) == 0 ? EmptyList.INSTANCE : segments;
        this.organizedSegmentIds = (seen & 512) == 0 ? EmptyList.INSTANCE : organizedSegmentIds;
        this.status = (seen & 1024) == 0 ? NoteWorkflowState.Draft : status;
        this.revision = (seen & 2048) != 0 ? revision : 0L;
        this.lastFailure = (seen & 4096) == 0 ? null : lastFailure;
        this.form = (seen & 8192) == 0 ? FormType.Natural : form;
        this.unseen = (seen & 16384) == 0 ? false : unseen;
        this.deleting = (seen & 32768) == 0 ? false : deleting;
        this.layout = (seen & 65536) == 0 ? null : layout;
        this.layoutTried = (seen & 131072) == 0 ? false : layoutTried;
        this.layoutStale = (seen & 262144) == 0 ? false : layoutStale;
    }

    public QuickNote(String id, String title, long createdAt, long updatedAt,
              long durationMs, String body, boolean titleEdited, List segments, NoteWorkflowState draft, FormType natural, int mask) {


        // A set bit in mask replaces its argument with a default: 16 sets durationMs to 0, 32 sets
        // body to "", 64 sets titleEdited to false, 256 sets segments to an empty list and 1024
        // sets status to Draft. Every other field gets a fixed default, and form always comes from
        // natural whatever the mask. Example: mask 48 gives durationMs 0 and body "" while keeping
        // segments as passed.
        this(id, title,
                createdAt, updatedAt,
                ((mask & 16) != 0 ? 0L : durationMs),
                ((mask & 32) != 0 ? "" : body),
                ((mask & 64) != 0 ? false : titleEdited),
                null,
                ((mask & 256) != 0 ? EmptyList.INSTANCE : segments),
                EmptyList.INSTANCE,
                ((mask & 1024) != 0 ? NoteWorkflowState.Draft : draft),
                0L, null, natural, false, false, null, false, false);
    }

    // Fields whose bit is set in mask are taken from note; layoutTried is always carried over.
    public static QuickNote copy$default(
            QuickNote note,
            String id, String title, long createdAt, long updatedAt, long durationMs, String body, boolean titleEdited, QuickNotePrevious previous,
            List segments, List organizedSegmentIds,
            NoteWorkflowState status, long revision, ProviderErrorKind lastFailure, FormType form,
            boolean unseen, boolean deleting, QuickNoteLayout layout, boolean layoutStale, int mask) {

        // The bit positions match the seen mask above. So mask 524285, which is all nineteen bits
        // except bit 1, copies everything from note except title, and title comes from the
        // argument.
        String newId = (mask & 1) != 0 ? note.id : id;
        String newTitle = (mask & 2) != 0 ? note.title : title;
        long newCreatedAt = (mask & 4) != 0 ? note.createdAt : createdAt;
        long newUpdatedAt = (mask & 8) != 0 ? note.updatedAt : updatedAt;
        long newDurationMs = (mask & 16) != 0 ? note.durationMs : durationMs;
        String newBody = (mask & 32) != 0 ? note.body : body;
        boolean newTitleEdited = (mask & 64) != 0 ? note.titleEdited : titleEdited;
        QuickNotePrevious newPrevious = (mask & 128) != 0 ? note.previous : previous;
        List newSegments = (mask & 256) != 0 ? note.segments : segments;
        List newOrganizedSegmentIds = (mask & 512) != 0 ? note.organizedSegmentIds : organizedSegmentIds;
        NoteWorkflowState newStatus = (mask & 1024) != 0 ? note.status : status;
        long newRevision = (mask & 2048) != 0 ? note.revision : revision;
        ProviderErrorKind newLastFailure = (mask & 4096) != 0 ? note.lastFailure : lastFailure;
        FormType newForm = (mask & 8192) != 0 ? note.form : form;
        boolean newUnseen = (mask & 16384) != 0 ? note.unseen : unseen;
        boolean newDeleting = (mask & 32768) != 0 ? note.deleting : deleting;
        QuickNoteLayout newLayout = (mask & 65536) != 0 ? note.layout : layout;
        boolean newLayoutTried = note.layoutTried;
        boolean newLayoutStale = (mask & 262144) != 0 ? note.layoutStale : layoutStale;
        // The null checks run on the merged values, so a null argument is fine when its bit pulls
        // that field from note. An unmasked null id, title, body, list, status or form throws
        // here.
        Intrinsics.checkNotNullParameter(newId, "id");
        Intrinsics.checkNotNullParameter(newTitle, "title");
        Intrinsics.checkNotNullParameter(newBody, "body");
        Intrinsics.checkNotNullParameter(newSegments, "segments");
        Intrinsics.checkNotNullParameter(newOrganizedSegmentIds, "organizedSegmentIds");
        Intrinsics.checkNotNullParameter(newStatus, "status");
        Intrinsics.checkNotNullParameter(newForm, "form");
        return new QuickNote(
                newId,
                newTitle, newCreatedAt, newUpdatedAt, newDurationMs,
                newBody,
                newTitleEdited, newPrevious, newSegments,
                newOrganizedSegmentIds,
                newStatus, newRevision, newLastFailure, newForm,
                newUnseen, newDeleting, newLayout, newLayoutTried, newLayoutStale);
    }
}
