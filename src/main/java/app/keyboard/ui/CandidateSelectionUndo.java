/*
 * Immutable record of the input state captured before a candidate was selected, together with the
 * committed text and learning records, so two such records can be compared and logged. Equality
 * covers all nine fields, the hash folds them in the same order with multiplier 31 and 0 for
 * nulls, and toString labels most fields as values from before the selection.
 */
package app.keyboard.ui;

import strings.StringUtils;
import app.ime.CommitBoundaryContext;
import app.ime.ConfirmedContext;
import app.ime.EditorContextSeed;
import app.ime.InputMethod;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class CandidateSelectionUndo {
    /**
     * Nullable; the hash uses 0 for it when null, as it does for every other nullable field.
     */
    public final String rawInput;
    public final String committedText;
    public final CommitBoundaryContext boundaryContext;
    public final EditorContextSeed contextSeed;
    public final InputMethod inputCode;
    public final Pair learningRecords;
    public final String contextToken;
    public final ConfirmedContext confirmedContext;
    public final List nineGridHints;

    /**
     * Only committedText and inputCode must be non-null; the Kotlin null checks throw at
     * construction, which lets hashCode call inputCode.hashCode() without a guard.
     */
    public CandidateSelectionUndo(String rawInput, String committedText, CommitBoundaryContext boundaryContext, EditorContextSeed contextSeed, InputMethod inputCode, Pair learningRecords, String contextToken, ConfirmedContext confirmedContext, List nineGridHints) {
        Intrinsics.checkNotNullParameter(committedText, "committedText");
        Intrinsics.checkNotNullParameter(inputCode, "inputCode");
        this.rawInput = rawInput;
        this.committedText = committedText;
        this.boundaryContext = boundaryContext;
        this.contextSeed = contextSeed;
        this.inputCode = inputCode;
        this.learningRecords = learningRecords;
        this.contextToken = contextToken;
        this.confirmedContext = confirmedContext;
        this.nineGridHints = nineGridHints;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity shortcut; after it, fields are compared in declaration order and the first
        // difference returns false.
        if (this == other) {
            return true;
        }

        // The class is final, so only another CandidateSelectionUndo can match; null also fails
        // this test.
        if (!(other instanceof CandidateSelectionUndo)) {
            return false;
        }

        CandidateSelectionUndo candidateSelectionUndo = (CandidateSelectionUndo) other;

        // areEqual treats two nulls as equal, so optional fields absent on both sides match.
        if (!Intrinsics.areEqual(this.rawInput, candidateSelectionUndo.rawInput)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.committedText, candidateSelectionUndo.committedText)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.boundaryContext, candidateSelectionUndo.boundaryContext)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.contextSeed, candidateSelectionUndo.contextSeed)) {
            return false;
        }

        // inputCode is compared by reference, unlike the other fields, which go through areEqual.
        if (this.inputCode != candidateSelectionUndo.inputCode) {
            return false;
        }

        if (!Intrinsics.areEqual(this.learningRecords, candidateSelectionUndo.learningRecords)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.contextToken, candidateSelectionUndo.contextToken)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.confirmedContext, candidateSelectionUndo.confirmedContext)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.nineGridHints, candidateSelectionUndo.nineGridHints)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from rawInput's hash times 31 and folds committedText in through
        // StringUtils.hashStep; each later field is added and the sum multiplied by 31.
        int c2 = StringUtils.hashStep((this.rawInput == null ? 0 : this.rawInput.hashCode()) * 31, 31, this.committedText);

        CommitBoundaryContext boundaryContext = this.boundaryContext;
        int hashCode = (c2 + (boundaryContext == null ? 0 : boundaryContext.hashCode())) * 31;

        EditorContextSeed editorContextSeed = this.contextSeed;
        // inputCode needs no null guard because the constructor rejects null.
        int q2 = (this.inputCode.hashCode() + (hashCode + (editorContextSeed == null ? 0 : editorContextSeed.hashCode())) * 31) * 31;

        Pair pair = this.learningRecords;
        int hashCode2 = (q2 + (pair == null ? 0 : pair.hashCode())) * 31;

        String hashCode3 = this.contextToken;
        int hashCode4 = (hashCode2 + (hashCode3 == null ? 0 : hashCode3.hashCode())) * 31;

        ConfirmedContext confirmedContext = this.confirmedContext;

        // nineGridHints is added last without a trailing multiply; every field that equals
        // compares is hashed, so equal records get equal hashes.
        return (this.nineGridHints == null ? 0 : this.nineGridHints.hashCode()) + ((hashCode4 + (confirmedContext != null ? confirmedContext.hashCode() : 0)) * 31);
    }

    public final String toString() {
        // Labels use before-selection names such as rawInputBeforeSelection and
        // contextSeedBeforeSelection, which differ from the field names they print.
        StringBuilder sb = new StringBuilder("CandidateSelectionUndo(rawInputBeforeSelection=");
        sb.append(this.rawInput);
        sb.append(", committedText=");
        sb.append(this.committedText);
        sb.append(", boundaryContextBeforeSelection=");
        sb.append(this.boundaryContext);
        sb.append(", contextSeedBeforeSelection=");
        sb.append(this.contextSeed);
        sb.append(", inputCode=");
        sb.append(this.inputCode);
        sb.append(", learningRecords=");
        sb.append(this.learningRecords);
        sb.append(", contextTokenBeforeSelection=");
        sb.append(this.contextToken);
        sb.append(", confirmedContextBeforeSelection=");
        sb.append(this.confirmedContext);
        sb.append(", nineGridHintsBeforeSelection=");
        sb.append(this.nineGridHints);
        sb.append(')');
        return sb.toString();
    }
}
