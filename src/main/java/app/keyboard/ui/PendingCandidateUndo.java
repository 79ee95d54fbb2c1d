/*
 * Immutable value that carries a session lease, an action id and the raw input, boundary context,
 * editor seed, input method, pinyin keys, learned-word flag, context token, confirmed context and
 * nine-grid hints named as before a selection. Its equality, hash and text form each cover all
 * thirteen fields in declaration order. The two pinyin keys are printed through
 * TypingCandidatePinyinKey.formatPinyinKey, while every other field is printed as given.
 */
package app.keyboard.ui;

import hashing.HashHelper;
import app.ime.CommitBoundaryContext;
import app.ime.ConfirmedContext;
import app.ime.EditorContextSeed;
import app.ime.InputMethod;
import app.ime.TypingCandidatePinyinKey;
import app.ime.TypingViewSessionLease;
import strings.StringUtils;

import java.util.List;

public final class PendingCandidateUndo {
    public final TypingViewSessionLease session;
    public final long actionId;
    public final String rawInputBeforeSelection;
    public final CommitBoundaryContext boundaryContextBeforeSelection;
    public final EditorContextSeed contextSeedBeforeSelection;
    public final InputMethod inputCode;
    public final String pinyinKey;
    public final String fullPinyin;
    public final String typedPinyinKey;
    public final boolean refreshLearnedWord;
    public final String contextTokenBeforeSelection;
    public final ConfirmedContext confirmedContextBeforeSelection;
    public final List nineGridHintsBeforeSelection;

    /**
     * session and inputCode are passed to D3.l_2.f with their names before any field is set; the
     * other reference fields are stored as given.
     */
    public PendingCandidateUndo(TypingViewSessionLease session, long actionId, String rawInputBeforeSelection,
            CommitBoundaryContext boundaryContextBeforeSelection, EditorContextSeed contextSeedBeforeSelection,
            InputMethod inputCode, String pinyinKey, String fullPinyin, String typedPinyinKey,
            boolean refreshLearnedWord, String contextTokenBeforeSelection,
            ConfirmedContext confirmedContextBeforeSelection, List nineGridHintsBeforeSelection) {
        D3.l_2.f(session, "session");
        D3.l_2.f(inputCode, "inputCode");
        this.session = session;
        this.actionId = actionId;
        this.rawInputBeforeSelection = rawInputBeforeSelection;
        this.boundaryContextBeforeSelection = boundaryContextBeforeSelection;
        this.contextSeedBeforeSelection = contextSeedBeforeSelection;
        this.inputCode = inputCode;
        this.pinyinKey = pinyinKey;
        this.fullPinyin = fullPinyin;
        this.typedPinyinKey = typedPinyinKey;
        this.refreshLearnedWord = refreshLearnedWord;
        this.contextTokenBeforeSelection = contextTokenBeforeSelection;
        this.confirmedContextBeforeSelection = confirmedContextBeforeSelection;
        this.nineGridHintsBeforeSelection = nineGridHintsBeforeSelection;
    }

    /**
     * Checks fields in declaration order and returns false at the first mismatch; an argument that
     * is not a PendingCandidateUndo, including null, gives false.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PendingCandidateUndo)) {
            return false;
        }
        PendingCandidateUndo other = (PendingCandidateUndo) o;
        if (!D3.l_2.a(session, other.session)) {
            return false;
        }
        if (actionId != other.actionId) {
            return false;
        }
        if (!D3.l_2.a(rawInputBeforeSelection, other.rawInputBeforeSelection)) {
            return false;
        }
        if (!D3.l_2.a(boundaryContextBeforeSelection, other.boundaryContextBeforeSelection)) {
            return false;
        }
        if (!D3.l_2.a(contextSeedBeforeSelection, other.contextSeedBeforeSelection)) {
            return false;
        }
        // inputCode is compared by reference with !=, not through D3.l_2.a like its neighbours.
        if (inputCode != other.inputCode) {
            return false;
        }
        String pinyin = pinyinKey;
        String otherPinyin = other.pinyinKey;
        boolean pinyinEqual;
        // Two null keys match, a null and a non-null key never match, and only two non-null keys
        // reach D3.l_2.a.
        if (pinyin == null) {
            pinyinEqual = otherPinyin == null;
        } else if (otherPinyin != null) {
            pinyinEqual = D3.l_2.a(pinyin, otherPinyin);
        } else {
            pinyinEqual = false;
        }
        if (!pinyinEqual) {
            return false;
        }
        if (!D3.l_2.a(fullPinyin, other.fullPinyin)) {
            return false;
        }
        String typed = typedPinyinKey;
        String otherTyped = other.typedPinyinKey;
        boolean typedEqual;
        // typedPinyinKey uses the same three-way null check as pinyinKey.
        if (typed == null) {
            typedEqual = otherTyped == null;
        } else if (otherTyped != null) {
            typedEqual = D3.l_2.a(typed, otherTyped);
        } else {
            typedEqual = false;
        }
        if (!typedEqual) {
            return false;
        }
        // refreshLearnedWord takes part in equality, so two records differing only in this flag
        // are not equal.
        if (refreshLearnedWord != other.refreshLearnedWord) {
            return false;
        }
        if (!D3.l_2.a(contextTokenBeforeSelection, other.contextTokenBeforeSelection)) {
            return false;
        }
        if (!D3.l_2.a(confirmedContextBeforeSelection, other.confirmedContextBeforeSelection)) {
            return false;
        }
        if (!D3.l_2.a(nineGridHintsBeforeSelection, other.nineGridHintsBeforeSelection)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds fields in declaration order, multiplying by 31 after each; session's hash starts
        // the chain and is read without a null check.
        int hash = StringUtils.addHash(HashHelper.addLongHash(session.hashCode() * 31, 31, actionId), 31,
                rawInputBeforeSelection);
        CommitBoundaryContext boundary = boundaryContextBeforeSelection;
        // A null boundary adds 0: with hash 10 this step gives (10 + 0) * 31 = 310.
        int h1 = (hash + (boundary == null ? 0 : boundary.hashCode())) * 31;
        EditorContextSeed seed = contextSeedBeforeSelection;
        int h2 = (h1 + (seed == null ? 0 : seed.hashCode())) * 31;
        // inputCode is hashed without a null check.
        int h3 = (inputCode.hashCode() + h2) * 31;
        String pinyin = pinyinKey;
        int h4 = (h3 + (pinyin == null ? 0 : pinyin.hashCode())) * 31;
        String full = fullPinyin;
        int h5 = (h4 + (full == null ? 0 : full.hashCode())) * 31;
        String typed = typedPinyinKey;
        int h6 = HashHelper.addBooleanHash((h5 + (typed == null ? 0 : typed.hashCode())) * 31, 31,
                refreshLearnedWord);
        String token = contextTokenBeforeSelection;
        int h7 = (h6 + (token == null ? 0 : token.hashCode())) * 31;
        ConfirmedContext confirmed = confirmedContextBeforeSelection;
        int h8 = (h7 + (confirmed == null ? 0 : confirmed.hashCode())) * 31;
        // nineGridHintsBeforeSelection is hashed without a null check and, unlike the others, is
        // added last with no final multiply by 31.
        return nineGridHintsBeforeSelection.hashCode() + h8;
    }

    @Override
    public final String toString() {
        String pinyin = pinyinKey;
        // A null key prints as the text null; a non-null key is shown through formatPinyinKey
        // rather than raw.
        String pinyinText = pinyin == null ? "null" : TypingCandidatePinyinKey.formatPinyinKey(pinyin);
        String typed = typedPinyinKey;
        String typedText = typed != null ? TypingCandidatePinyinKey.formatPinyinKey(typed) : "null";
        StringBuilder builder = new StringBuilder("PendingCandidateUndo(session=");
        builder.append(session);
        builder.append(", actionId=");
        builder.append(actionId);
        builder.append(", rawInputBeforeSelection=");
        builder.append(rawInputBeforeSelection);
        builder.append(", boundaryContextBeforeSelection=");
        builder.append(boundaryContextBeforeSelection);
        builder.append(", contextSeedBeforeSelection=");
        builder.append(contextSeedBeforeSelection);
        builder.append(", inputCode=");
        builder.append(inputCode);
        builder.append(", pinyinKey=");
        builder.append(pinyinText);
        builder.append(", fullPinyin=");
        // The appendAll arguments continue the label sequence: the raw fullPinyin, the
        // typedPinyinKey label, typedText and the refreshLearnedWord label.
        HashHelper.appendAll(builder, fullPinyin, ", typedPinyinKey=", typedText, ", refreshLearnedWord=");
        // The remaining fields follow in declaration order, ending with a closing parenthesis.
        return builder.append(refreshLearnedWord).append(", contextTokenBeforeSelection=")
                .append(contextTokenBeforeSelection).append(", confirmedContextBeforeSelection=")
                .append(confirmedContextBeforeSelection).append(", nineGridHintsBeforeSelection=")
                .append(nineGridHintsBeforeSelection).append(")").toString();
    }
}
