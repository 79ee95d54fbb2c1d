/*
 * A single Function1 whose behaviour is fixed by the kind code given at construction. invoke
 * switches on that code to format a map entry, answer false for flags and strings, move a
 * QuickNote to another workflow state or patch its segments, format a byte as hex, set semantics
 * descriptions, or turn figure nodes and inline tokens into text and HTML fragments. The only
 * state is the final kind, so an instance can be reused for any number of calls.
 */
package app.quicknote2;

import app.callout.Code;
import app.callout.Emphasis;
import app.callout.InlineToken;
import app.callout.NotePageBlock;
import app.callout.NotePageChildList;
import app.callout.Text;
import kotlin.jvm.internal.Intrinsics;
import app.lists.CollectionMapper;
import app.semantics.SemanticsScope;
import app.semantics.SemanticsSetters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Each kind from 0 to 28 picks its own branch; any other value, negatives included, falls to the
 * default branch, which does the same work as kind 28.
 */
public final class StateReducer implements Function1 {
    /**
     * Set once in the constructor, so an instance always runs the same branch.
     */
    public final int kind;

    public StateReducer(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Returned by the semantics branches, which act only by side effect.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Stays null for the note branches that decline to build a copy, so their caller receives
        // null.
        QuickNote result = null;
        switch (this.kind) {
            case 0:
                // A key that is not a SanitizerStage fails with ClassCastException before its tag
                // is read.
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "it");
                // Formats an entry as label=value, using the parameter key's label (the sanitizer stage's tag).
                return ((SanitizerStage) entry.getKey()).tag + "=" + entry.getValue();
            case 1:
                // Kinds 1 and 2 ignore their argument beyond the null check and answer false for
                // every flag or string.
                Intrinsics.checkNotNullParameter((FeatureFlag) obj, "it");
                return Boolean.FALSE;
            case 2:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return Boolean.FALSE;
            case 3:
                QuickNote quickNote = (QuickNote) obj;
                Intrinsics.checkNotNullParameter(quickNote, "it");
                // Passes only placeholder arguments, so which fields change is set entirely by the
                // mask handed to QuickNote.copy$default.
                return QuickNote.copy$default(quickNote, null, null, 0L, 0L, 0L, null, false, null, null, null, null, 0L, null, null, false, false, null, false, 520191);
            // Kinds 4 and 5 are identical, both building a copy with NeedsTranscription, as kinds
            // 6 and 12 are with Empty and kinds 10 and 17 with Transcribing.
            case 4:
                QuickNote quickNote2 = (QuickNote) obj;
                Intrinsics.checkNotNullParameter(quickNote2, "it");
                return QuickNote.copy$default(quickNote2, null, null, 0L, 0L, 0L, null, false, null, null, null, NoteWorkflowState.NeedsTranscription, 0L, null, null, false, false, null, false, 523263);
            case 5:
                QuickNote quickNote3 = (QuickNote) obj;
                Intrinsics.checkNotNullParameter(quickNote3, "it");
                return QuickNote.copy$default(quickNote3, null, null, 0L, 0L, 0L, null, false, null, null, null, NoteWorkflowState.NeedsTranscription, 0L, null, null, false, false, null, false, 523263);
            case 6:
                QuickNote quickNote4 = (QuickNote) obj;
                Intrinsics.checkNotNullParameter(quickNote4, "it");
                return QuickNote.copy$default(quickNote4, null, null, 0L, 0L, 0L, null, false, null, null, null, NoteWorkflowState.Empty, 0L, null, null, false, false, null, false, 523263);
            case 7:
                QuickNote quickNote5 = (QuickNote) obj;
                // Rebuilds the segment list in order, replacing each segment marked suspect with a
                // copy and keeping the others as the same objects, then hands the new list to
                // copy$default.
                Iterable iterable = quickNote5.segments;
                ArrayList arrayList = new ArrayList(CollectionMapper.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    QuickNoteSegment quickNoteSegment = (QuickNoteSegment) it.next();
                    if (quickNoteSegment.suspect) {
                        quickNoteSegment = QuickNoteSegment.copy(quickNoteSegment, null, null, 0L, null, 0, null, null, null, null, false, false, false, 7167);
                    }
                    arrayList.add(quickNoteSegment);
                }
                return QuickNote.copy$default(quickNote5, null, null, 0L, 0L, 0L, null, false, null, arrayList, null, null, 0L, null, null, false, false, null, false, 524031);
            case 8:
                QuickNote quickNote6 = (QuickNote) obj;
                // Returns null when the note is being deleted or its layout is not stale; only a
                // live note with a stale layout gets a copy.
                if (!quickNote6.deleting && quickNote6.layoutStale) {
                    result = QuickNote.copy$default(quickNote6, null, null, 0L, 0L, 0L, null, false, null, null, null, null, 0L, null, null, false, false, null, false, 262143);
                }
                return result;
            case 9:
                return QuickNote.copy$default((QuickNote) obj, null, null, 0L, 0L, 0L, null, false, null, null, null, null, 0L, null, null, false, false, null, false, 524159);
            case 10:
                return QuickNote.copy$default((QuickNote) obj, null, null, 0L, 0L, 0L, null, false, null, null, null, NoteWorkflowState.Transcribing, 0L, null, null, false, false, null, false, 523263);
            case 11:
                QuickNote quickNote7 = (QuickNote) obj;
                // Collects every segment id in segment order, an empty list when there are no
                // segments, and hands it to copy$default together with Ready.
                Iterable iterable2 = quickNote7.segments;
                ArrayList arrayList2 = new ArrayList(CollectionMapper.collectionSizeOrDefault(iterable2, 10));
                Iterator it2 = iterable2.iterator();
                while (it2.hasNext()) {
                    arrayList2.add(((QuickNoteSegment) it2.next()).id);
                }
                return QuickNote.copy$default(quickNote7, null, null, 0L, 0L, 0L, null, false, null, null, arrayList2, NoteWorkflowState.Ready, 0L, null, null, false, false, null, false, 522751);
            case 12:
                return QuickNote.copy$default((QuickNote) obj, null, null, 0L, 0L, 0L, null, false, null, null, null, NoteWorkflowState.Empty, 0L, null, null, false, false, null, false, 523263);
            case 13:
                return QuickNote.copy$default((QuickNote) obj, null, null, 0L, 0L, 0L, null, false, null, null, null, NoteWorkflowState.NeedsOrganization, 0L, null, null, false, false, null, false, 523263);
            case 14:
                return QuickNote.copy$default((QuickNote) obj, null, null, 0L, 0L, 0L, null, false, null, null, null, NoteWorkflowState.Organizing, 0L, null, null, false, false, null, false, 523263);
            case 15:
                QuickNote quickNote8 = (QuickNote) obj;
                // Only a note still Organizing becomes OrganizeFailed; any other status comes back
                // as the very same instance.
                if (quickNote8.status == NoteWorkflowState.Organizing) {
                    quickNote8 = QuickNote.copy$default(quickNote8, null, null, 0L, 0L, 0L, null, false, null, null, null, NoteWorkflowState.OrganizeFailed, 0L, null, null, false, false, null, false, 523263);
                }
                return quickNote8;
            case 16:
                QuickNote quickNote9 = (QuickNote) obj;
                // A copy is made only for a note not being deleted that has a layout or a stale
                // flag; for example deleting false, layout null, stale true gives a copy, while
                // layout null and stale false give null.
                if (!quickNote9.deleting && (quickNote9.layout != null || quickNote9.layoutStale)) {
                    result = QuickNote.copy$default(quickNote9, null, null, 0L, 0L, 0L, null, false, null, null, null, null, 0L, null, null, false, false, null, false, 196607);
                }
                return result;
            case 17:
                return QuickNote.copy$default((QuickNote) obj, null, null, 0L, 0L, 0L, null, false, null, null, null, NoteWorkflowState.Transcribing, 0L, null, null, false, false, null, false, 523263);
            case 18:
                QuickNote quickNote11 = (QuickNote) obj;
                // Segments still Recording or Closing are copied as Incomplete, the rest pass
                // through unchanged, and the note itself is given Interrupted.
                NoteWorkflowState noteWorkflowState = NoteWorkflowState.Interrupted;
                Iterable iterable3 = quickNote11.segments;
                ArrayList arrayList3 = new ArrayList(CollectionMapper.collectionSizeOrDefault(iterable3, 10));
                Iterator it3 = iterable3.iterator();
                while (it3.hasNext()) {
                    QuickNoteSegment quickNoteSegment2 = (QuickNoteSegment) it3.next();
                    RecordingState recordingState = quickNoteSegment2.status;
                    if (recordingState == RecordingState.Recording || recordingState == RecordingState.Closing) {
                        quickNoteSegment2 = QuickNoteSegment.copy(quickNoteSegment2, null, null, 0L, RecordingState.Incomplete, 0, null, null, null, null, false, false, false, 8175);
                    }
                    arrayList3.add(quickNoteSegment2);
                }
                return QuickNote.copy$default(quickNote11, null, null, 0L, 0L, 0L, null, false, null, arrayList3, null, noteWorkflowState, 0L, null, null, false, false, null, false, 523007);
            case 19:
                // Formats one byte as exactly two lowercase hex digits; Formatter treats a
                // negative byte as unsigned, so 10 gives 0a and -1 gives ff.
                return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
            case 20:
                // Kinds 20 and 21 set a fixed description on the semantics scope and return Unit;
                // only kind 20 null-checks its receiver.
                SemanticsScope semanticsScope = (SemanticsScope) obj;
                Intrinsics.checkNotNullParameter(semanticsScope, "$this$semantics");
                SemanticsSetters.setDescription(semanticsScope, "搜索文稿");
                return unit;
            case 21:
                SemanticsSetters.setDescription((SemanticsScope) obj, "音量");
                return unit;
            case 22:
                ((Integer) obj).intValue();
                return "";
            case 23:
                Iterable iterable4 = (List) obj;
                // Maps each figure node to a NodeContent of its joined lines with an empty second
                // part, keeping order; an empty list gives an empty list.
                Intrinsics.checkNotNullParameter(iterable4, "nodes");
                ArrayList arrayList4 = new ArrayList(CollectionMapper.collectionSizeOrDefault(iterable4, 10));
                Iterator it4 = iterable4.iterator();
                while (it4.hasNext()) {
                    arrayList4.add(new NodeContent(((FigureNode) it4.next()).joinedLines(), ""));
                }
                return arrayList4;
            case 24:
                app.base.Pair pair = (app.base.Pair) obj;
                // Destructures the pair as block and content; the output starts with "<p", the
                // block's attributes, ">" and the inline text, after which appendAndBuild receives
                // the decoration and "</p>".
                Intrinsics.checkNotNullParameter(pair, "<destruct>");
                NotePageBlock notePageBlock = (NotePageBlock) pair.first;
                NodeContent paragraphContent = (NodeContent) pair.second;
                String blockAttributes = NoteHtml.blockAttributes(notePageBlock, null);
                String str = paragraphContent.inline;
                return strings.StringUtils.appendAndBuild(new StringBuilder("<p").append(blockAttributes).append(">").append(str), paragraphContent.decoration, "</p>");
            case 25:
                NotePageChildList notePageChildList = (NotePageChildList) obj;
                Intrinsics.checkNotNullParameter(notePageChildList, "it");
                // Forwards the list's items, ordered flag and start number to renderList.
                return NoteHtml.renderList(notePageChildList.items, notePageChildList.ordered, notePageChildList.start, null, null, 56);
            case 26:
                // Produces plain text: Text and Code give their raw value, Emphasis recurses
                // through plainText over its children, and any other token type throws
                // CancelException.
                InlineToken inlineToken = (InlineToken) obj;
                Intrinsics.checkNotNullParameter(inlineToken, "it");
                if (inlineToken instanceof Text) {
                    return ((Text) inlineToken).value;
                }
                if (inlineToken instanceof Code) {
                    return ((Code) inlineToken).value;
                }
                if (inlineToken instanceof Emphasis) {
                    return NoteHtml.plainText(((Emphasis) inlineToken).children);
                }
                throw new app.errors.CancelException(0);
            case 27:
                InlineToken inlineToken2 = (InlineToken) obj;
                // HTML counterpart of kind 26: Text is escaped, Code is escaped and placed inside
                // code tags, and a token that is none of Text, Code or Emphasis throws
                // CancelException.
                Intrinsics.checkNotNullParameter(inlineToken2, "it");
                boolean z = inlineToken2 instanceof Text;
                if (z) {
                    return NoteHtml.escapeHtml(((Text) inlineToken2).value);
                }
                if (inlineToken2 instanceof Code) {
                    return strings.StringUtils.concat("<code>", NoteHtml.escapeHtml(((Code) inlineToken2).value), "</code>");
                }
                if (!(inlineToken2 instanceof Emphasis)) {
                    throw new app.errors.CancelException(0);
                }
                Emphasis emphasis = (Emphasis) inlineToken2;
                // For Emphasis the pieces reach the builder in this order: "<", the tag, ">", the
                // children joined by joinText, "</", the tag and ">"; the tag goes in as given,
                // without escaping.
                String str4 = emphasis.tag;
                String joinText = NoteHtml.joinText(emphasis.children);
                StringBuilder sb = new StringBuilder("<");
                hashing.HashHelper.appendAll(sb, str4, ">", joinText, "</");
                return strings.StringUtils.appendAndBuild(sb, str4, ">");
            case 28:
                Iterable iterable5 = (List) obj;
                Intrinsics.checkNotNullParameter(iterable5, "it");
                // Kind 28 and the default branch both map every figure node, in order, through
                // buildTimeFigure.
                ArrayList arrayList5 = new ArrayList(CollectionMapper.collectionSizeOrDefault(iterable5, 10));
                Iterator it5 = iterable5.iterator();
                while (it5.hasNext()) {
                    arrayList5.add(NoteHtml.buildTimeFigure((FigureNode) it5.next()));
                }
                return arrayList5;
            default:
                Iterable iterable6 = (List) obj;
                Intrinsics.checkNotNullParameter(iterable6, "it");
                ArrayList arrayList6 = new ArrayList(CollectionMapper.collectionSizeOrDefault(iterable6, 10));
                Iterator it6 = iterable6.iterator();
                while (it6.hasNext()) {
                    arrayList6.add(NoteHtml.buildTimeFigure((FigureNode) it6.next()));
                }
                return arrayList6;
        }
    }
}
