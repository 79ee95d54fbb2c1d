/*
 * Implements five one-argument updates in one class: kind chooses the branch, and first, second,
 * third and flag hold its captured inputs. Kind 0 updates a session snapshot's mode and kind 1
 * fills accessibility semantics. Kind 2 and the default branch rewrite the segment of a quick note
 * that matches a capture, and kind 3 finishes note organizing. The note branches never mutate
 * their input but return copies, and kinds 0 and 3 also report through a BooleanRef.
 */
package app.asr;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import app.collections.IterablesKt;
import kotlin.jvm.functions.Function0;
import app.keyboard.ui.DelegatingAction;
import kotlin.Unit;
import app.quicknote2.Capture;
import app.quicknote2.CompletionResult;
import app.quicknote2.NoteWorkflowState;
import app.quicknote2.QuickNote;
import app.quicknote2.QuickNoteDraft;
import app.quicknote2.QuickNotePrevious;
import app.quicknote2.QuickNoteSegment;
import app.quicknote2.QuickNoteSentence;
import app.quicknote2.RecordingState;
import app.quicknote2.SegmentProgress;
import app.quicknote2.ShareMarker;
import app.quicknote2.TextMetrics;
import kotlin.text.Regex;
import app.text.StringsJvmKt;
import kotlin.text.StringsKt;
import app.voice.Alignment;
import app.asr.SessionPhase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class NoteUpdater implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;

    /**
     * Sets kind freely. Kind 0 reads third as a BooleanRef, and the default branch reads it as
     * replacement text.
     */
    public NoteUpdater(Object obj, boolean z, Object obj2, Serializable serializable, int i) {
        this.kind = i;
        this.first = obj;
        this.flag = z;
        this.second = obj2;
        this.third = serializable;
    }

    public NoteUpdater(Capture capture, ShareMarker shareMarker, Long l, boolean z) {
        this.kind = 2;
        this.first = capture;
        this.second = shareMarker;
        this.third = l;
        this.flag = z;
    }

    /**
     * The BooleanRef goes into third and the draft into second, which is where kind 3 reads them.
     */
    public NoteUpdater(QuickNote quickNote, BooleanRef completionFlag, QuickNoteDraft quickNoteDraft, boolean z) {
        this.kind = 3;
        this.first = quickNote;
        this.third = completionFlag;
        this.second = quickNoteDraft;
        this.flag = z;
    }

    public NoteUpdater(String str, String str2, boolean z, Function0 actionCallback) {
        this.kind = 1;
        this.first = str;
        this.second = str2;
        this.flag = z;
        this.third = actionCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.third;
        boolean z = this.flag;
        Object obj3 = this.first;
        Object obj4 = this.second;
        switch (i) {
            case 0:
                SessionSnapshot snapshot = (SessionSnapshot) obj;
                Intrinsics.checkNotNullParameter(snapshot, "snapshot");
                SessionPhase phase = snapshot.phase;
                // When the flag is set, states listed as interruptible are resolved as if idle.
                SessionPhase effectivePhase = z && VoiceSessionController.interruptibleStates.contains(phase) ? SessionPhase.Idle : phase;
                // Example: with the flag set and an interruptible phase, resolveMode sees Idle.
                // The requested mode held in second then replaces the snapshot's alignment, and
                // changed is true.
                BootstrapBody resolved = VoiceImeHistory.resolveMode(effectivePhase, snapshot.alignment, (Alignment) obj4);
                // The BooleanRef is overwritten on every call, so after each invocation it tells
                // whether this snapshot got a new mode. An unchanged snapshot is returned as the
                // same object.
                return (((BooleanRef) obj2).element = resolved.changed)
                        ? SessionSnapshot.copy(snapshot, null, null, 0.0, false, false, null, null, false, null, null, false, 0L, false,
                        null, resolved.mode, null, null, null, false, false, false, false, false, false, false, 33538047)
                        : snapshot;
            case 1:
                J0.j semantics = (J0.j) obj;
                Intrinsics.checkNotNullParameter(semantics, "$this$clearAndSetSemantics");
                // Writes the two captured strings, the constant 0 and the flag into the semantics.
                // The extra string is added only when the flag is true, and a DelegatingAction
                // wraps the captured callback.
                J0.u_2.k(semantics, (String) obj3);
                J0.u_2.f(semantics, (String) obj4);
                J0.u_2.h(semantics, 0);
                J0.u_2.i(semantics, z);
                if (z) {
                    J0.u_2.j(semantics, "已选中");
                }
                J0.u_2.e(semantics, new DelegatingAction(((Function0) obj2)::invoke, 3));
                return Unit.INSTANCE;
            case 2:
                QuickNote note = (QuickNote) obj;
                Intrinsics.checkNotNullParameter(note, "note");
                Capture capture = (Capture) obj3;
                ShareMarker marker = (ShareMarker) obj4;
                Long l = (Long) obj2;
                List<QuickNoteSegment> list = note.segments;
                ArrayList arrayList = new ArrayList(IterablesKt.collectionSizeOrDefault(list, 10));
                for (QuickNoteSegment quickNoteSegment : list) {
                    // A segment matches only when both its id and its attempt equal the capture's,
                    // so a result for an older attempt of the same segment leaves that segment
                    // untouched. Every matching segment is rewritten, and the others are copied
                    // through unchanged.
                    if (Intrinsics.areEqual(quickNoteSegment.id, capture.segmentId) && quickNoteSegment.attempt == capture.attempt) {
                        // The marker is read as a CompletionResult. Its text becomes the
                        // transcript, and only sentences with isFinal set are kept.
                        CompletionResult result = (CompletionResult) marker;
                        String transcript = result.text;
                        List<QuickNoteSentence> results = (List<QuickNoteSentence>) result.sentences;
                        ArrayList all = new ArrayList();
                        for (Object obj5 : results) {
                            if (((QuickNoteSentence) obj5).isFinal) {
                                all.add(obj5);
                            }
                        }
                        // The segment is marked Complete and stores the third value and the flag
                        // together with the result's local quality issue.
                        quickNoteSegment = QuickNoteSegment.copy(quickNoteSegment, transcript, "", 0L, RecordingState.Complete, 0, null, all, EmptyList.INSTANCE, l, z, false, result.localQualityIssue, 2089);
                    }
                    arrayList.add(quickNoteSegment);
                }
                // Returns a copy of the note built with the new segment list.
                return QuickNote.copy$default(note, null, null, 0L, 0L, 0L, null, false, null, arrayList, null, null, 0L, null, null, false, false, null, false, 524031);
            case 3:
                QuickNote note2 = (QuickNote) obj;
                // Applies only when the note still has the captured note's revision and is
                // Organizing. Otherwise the note is returned unchanged and the BooleanRef keeps
                // its value.
                if (note2.revision == ((QuickNote) obj3).revision && note2.status == NoteWorkflowState.Organizing) {
                    ((BooleanRef) obj2).element = true;
                    String body = note2.body;
                    // The current title, body, organized ids and form are kept as the previous
                    // version only when the body has non-blank text; otherwise no previous version
                    // is recorded.
                    QuickNotePrevious quickNotePrevious = !StringsKt.isBlank(body) ? new QuickNotePrevious(note2.title, note2.body, note2.organizedSegmentIds, note2.form, null, 0, null) : null;
                    QuickNoteDraft quickNoteDraft = (QuickNoteDraft) obj4;
                    String title = note2.title;
                    // The draft's title is used only when titleEdited is false, the body is blank
                    // and the draft title is non-null. Otherwise the note's own title stands.
                    if (!note2.titleEdited && StringsKt.isBlank(body)) {
                        String draftTitle = quickNoteDraft.title;
                        if (draftTitle != null) {
                            title = draftTitle;
                        }
                    }
                    String str;
                    // With the flag set, the new body is built from the existing body, a separator
                    // and the draft body. Without the flag, the draft body alone is used.
                    if (z) {
                        L3.n_2 regex = TextMetrics.wordPattern;
                        String draftBody = quickNoteDraft.body;
                        // Separate the appended text by a blank line unless the body already ends with one.
                        String separator = "\n\n";
                        // Example: a body ending in two newlines gets an empty separator, and one
                        // ending in a single newline gets one more newline. Any other body,
                        // including an empty one, gets two newlines.
                        if (StringsJvmKt.endsWith(body, "\n\n", false)) {
                            separator = "";
                        } else if (StringsJvmKt.endsWith(body, "\n", false)) {
                            separator = "\n";
                        }
                        str = c1.a_2.i(body, separator, draftBody);
                    } else {
                        str = quickNoteDraft.body;
                    }
                    List<QuickNoteSegment> list2 = note2.segments;
                    // Every current segment id is recorded as organized, and the note's status
                    // moves to Ready.
                    ArrayList arrayList2 = new ArrayList(IterablesKt.collectionSizeOrDefault(list2, 10));
                    for (QuickNoteSegment quickNoteSegment2 : list2) {
                        arrayList2.add(quickNoteSegment2.id);
                    }
                    note2 = QuickNote.copy$default(note2, null, title, 0L, 0L, 0L, str, false, quickNotePrevious, null, arrayList2, NoteWorkflowState.Ready, 0L, null, null, false, false, null, false, 522589);
                }
                return note2;
            default:
                QuickNote note3 = (QuickNote) obj;
                Intrinsics.checkNotNullParameter(note3, "note");
                // Rewrites each segment that matches the capture's id and attempt, using the
                // progress chunks from second.
                ArrayList arrayList3 = new ArrayList(IterablesKt.collectionSizeOrDefault(note3.segments, 10));
                for (QuickNoteSegment quickNoteSegment3 : (List<QuickNoteSegment>) note3.segments) {
                    if (Intrinsics.areEqual(quickNoteSegment3.id, ((Capture) obj3).segmentId) && quickNoteSegment3.attempt == ((Capture) obj3).attempt) {
                        SegmentProgress progress = (SegmentProgress) obj4;
                        // With the flag set, only the chunks are passed. Without it, the third
                        // value as text and an empty list are passed as well.
                        quickNoteSegment3 = z ? QuickNoteSegment.copy(quickNoteSegment3, null, null, 0L, null, 0, null, null, progress.chunks, null, false, false, false, 7935) : QuickNoteSegment.copy(quickNoteSegment3, (String) obj2, null, 0L, null, 0, null, EmptyList.INSTANCE, progress.chunks, null, false, false, false, 7805);
                    }
                    arrayList3.add(quickNoteSegment3);
                }
                return QuickNote.copy$default(note3, null, null, 0L, 0L, 0L, null, false, null, arrayList3, null, null, 0L, null, null, false, false, null, false, 524031);
        }
    }
}
