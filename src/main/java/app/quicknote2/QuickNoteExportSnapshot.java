/*
 * Captures a quick note at export time so that a layout plan can later be put back only onto that
 * same, unchanged note. The constructor records the note id, hashes of the body and title, and a
 * random request id. It also copies the layout lines, but only if the saved layout is applied,
 * uses spec "page-plan v1" and still matches the body. withLayoutPlan compares a later note
 * against the captured id and hashes, and returns a copy carrying a rebuilt layout, or null if
 * anything changed.
 */
package app.quicknote2;

import app.callout.MarkdownText;
import kotlin.jvm.internal.Intrinsics;
import app.collections.ByteArrayUtils;
import app.quicknote.JsonConfigLambda;
import kotlin.text.Charsets;
import strings.StringUtils;
import app.voiceinput.VoiceInputUtils;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.UUID;

public final class QuickNoteExportSnapshot implements Serializable {
    public final String noteId;
    public final String bodySha256;
    public final String titleSha256;
    public final ArrayList layoutLines;
    public final UiAction kind;
    public final String requestId;

    public QuickNoteExportSnapshot(QuickNote quickNote, UiAction uiAction) throws NoSuchAlgorithmException {
        String str = quickNote.body;
        // These body and title hashes cover the full text and are used for the later change check.
        // The layout check below hashes a different form of the body.
        String strSha256Hex = VoiceInputUtils.sha256Hex(str);
        String strSha256Hex2 = VoiceInputUtils.sha256Hex(quickNote.title);
        ArrayList arrayList = null;
        QuickNoteLayout quickNoteLayout = quickNote.layout;
        if (quickNoteLayout != null) {
            // The saved layout is only kept while it was made for the current body
            if (quickNoteLayout.applied && Intrinsics.areEqual(quickNoteLayout.specVersion, "page-plan v1")) {
                // The layout's stored hash covers the body with its front matter removed. An edit
                // that touches only the front matter therefore keeps the layout valid.
                String strStripFrontMatter = MarkdownText.stripFrontMatter(str);
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                byte[] bytes = strStripFrontMatter.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                byte[] bArrDigest = messageDigest.digest(bytes);
                Intrinsics.checkNotNullExpressionValue(bArrDigest, "digest(...)");
                // The digest bytes are joined with an empty separator by the formatter lambda. The
                // resulting string is compared with the hash the layout stored.
                String strDigestHex = ByteArrayUtils.joinToString(bArrDigest, "", null, null, new JsonConfigLambda(20), 30);
                if (!Intrinsics.areEqual(quickNoteLayout.bodySha256, strDigestHex)) {
                    quickNoteLayout = null;
                }
            } else {
                // A layout that is not applied, or that uses any other spec version, is dropped
                // and never exported.
                quickNoteLayout = null;
            }
            if (quickNoteLayout != null) {
                // The lines are copied into a new list, so later changes to the note's layout list
                // do not reach the snapshot.
                arrayList = new ArrayList<>(quickNoteLayout.lines);
            }
        }
        // Every snapshot gets its own random request id. Because equals compares it, two snapshots
        // of the same unchanged note still differ.
        String strUuid = UUID.randomUUID().toString();
        String strNoteId = quickNote.id;
        Intrinsics.checkNotNullParameter(strNoteId, "noteId");
        Intrinsics.checkNotNullParameter(strUuid, "requestId");
        this.noteId = strNoteId;
        this.bodySha256 = strSha256Hex;
        this.titleSha256 = strSha256Hex2;
        this.layoutLines = arrayList;
        this.kind = uiAction;
        this.requestId = strUuid;
    }

    public final String getRequestId() {
        return this.requestId;
    }

    /**
     * Returns null unless the id, the full body hash and the title hash all match the captured
     * ones. A note edited after the snapshot gets no plan.
     */
    public final QuickNote withLayoutPlan(QuickNote quickNote) {
        try {
            QuickNote quickNoteCopy;
            QuickNoteLayout quickNoteLayout = null;
            if (Intrinsics.areEqual(quickNote.id, this.noteId) && VoiceInputUtils.sha256Hex(quickNote.body).equals(this.bodySha256) && VoiceInputUtils.sha256Hex(quickNote.title).equals(this.titleSha256)) {
                ArrayList arrayList = this.layoutLines;
                if (arrayList != null) {
                    // This local is never read. The layout below is built by calling the
                    // constructor directly.
                    Object companion = QuickNoteLayout.Companion;
                    String str = quickNote.body;
                    String strStripFrontMatter = MarkdownText.stripFrontMatter(str);
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                    byte[] bytes = strStripFrontMatter.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                    byte[] bArrDigest = messageDigest.digest(bytes);
                    Intrinsics.checkNotNullExpressionValue(bArrDigest, "digest(...)");
                    // The rebuilt layout carries the captured lines, a fresh hash of the current
                    // body without front matter, spec "page-plan v1" and applied set to true. It
                    // therefore passes the same check the constructor uses.
                    quickNoteLayout = new QuickNoteLayout(arrayList, ByteArrayUtils.joinToString(bArrDigest, "", null, null, new JsonConfigLambda(20), 30), "page-plan v1", "", true, false, 0L);
                }
                // Only the layout argument is supplied. When no lines were captured, that argument
                // is null.
                quickNoteCopy = QuickNote.copy$default(quickNote, null, null, 0L, 0L, 0L, null, false, null, null, null, null, 0L, null, null, false, false, quickNoteLayout, false, 458751);
            } else {
                quickNoteCopy = null;
            }
            return quickNoteCopy;
        } catch (Throwable th) {
            // Lets the checked NoSuchAlgorithmException from the digest pass out without a throws
            // clause on this method.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuickNoteExportSnapshot)) {
            return false;
        }
        QuickNoteExportSnapshot quickNoteExportSnapshot = (QuickNoteExportSnapshot) other;
        return Intrinsics.areEqual(this.noteId, quickNoteExportSnapshot.noteId) && Intrinsics.areEqual(this.bodySha256, quickNoteExportSnapshot.bodySha256) && Intrinsics.areEqual(this.titleSha256, quickNoteExportSnapshot.titleSha256) && Intrinsics.areEqual(this.layoutLines, quickNoteExportSnapshot.layoutLines) && this.kind == quickNoteExportSnapshot.kind && Intrinsics.areEqual(this.requestId, quickNoteExportSnapshot.requestId);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order equals compares them, multiplying by 31 at each step.
        // A null layoutLines adds 0.
        int iCombineHash = StringUtils.combineHash(StringUtils.combineHash(this.noteId.hashCode() * 31, 31, this.bodySha256), 31, this.titleSha256);
        ArrayList arrayList = this.layoutLines;
        int iHashCode = (iCombineHash + (arrayList == null ? 0 : arrayList.hashCode())) * 31;
        int iHashCode2 = (this.kind.hashCode() + iHashCode) * 31;
        return this.requestId.hashCode() + iHashCode2;
    }

    @Override
    public final String toString() {
        return StringUtils.appendAll(new StringBuilder("QuickNoteExportSnapshot(noteId=").append(this.noteId).append(", bodySha256=").append(this.bodySha256).append(", titleSha256=").append(this.titleSha256).append(", layoutLines=").append(this.layoutLines).append(", kind=").append(this.kind).append(", requestId="), this.requestId, ")");
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
