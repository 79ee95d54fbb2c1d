/*
 * Describes one delivery of a typed payload: its id, source, confirmed context token, optional
 * candidate id, at most one of an association seed or a continuation raw input, an optional
 * boundary space, an explicit trailing digit and a caret offset from the end. The full constructor
 * enforces every invariant, the mask constructor and copyWith feed it defaults, and
 * payloadWithBoundarySpace yields the text with the optional leading space.
 */
package app.ime;

import hashing.HashHelper;
import strings.StringUtils;

public final class TypingDeliveryAction {
    public final long actionId;
    public final String logicalPayload;
    public final CandidateOrigin2 source;
    public final String confirmedContextToken;
    public final String candidateId;
    public final String associationSeed;
    public final String continuationRawInput;
    public final boolean boundarySpace;
    /**
     * Set only through the full constructor or copyWith; the mask constructor always leaves it
     * null.
     */
    public final Character explicitTrailingDigit;
    public final int caretFromEnd;

    /**
     * Each set defaultsMask bit discards its argument: 0x10, 0x20 and 0x40 null candidateId,
     * associationSeed and continuationRawInput, and 0x200 makes caretFromEnd 0. Example: mask 0x30
     * keeps only continuationRawInput of the three strings.
     */
    public TypingDeliveryAction(long actionId, String logicalPayload, CandidateOrigin2 source, String confirmedContextToken, String candidateId, String associationSeed, String continuationRawInput, boolean boundarySpace, int caretFromEnd, int defaultsMask) {
        this(actionId, logicalPayload, source, confirmedContextToken,
                (defaultsMask & 0x10) != 0 ? null : candidateId,
                (defaultsMask & 0x20) != 0 ? null : associationSeed,
                (defaultsMask & 0x40) != 0 ? null : continuationRawInput,
                boundarySpace, null, (defaultsMask & 0x200) != 0 ? 0 : caretFromEnd);
    }

    public TypingDeliveryAction(long actionId, String logicalPayload, CandidateOrigin2 source, String confirmedContextToken, String candidateId, String associationSeed, String continuationRawInput, boolean boundarySpace, Character explicitTrailingDigit, int caretFromEnd) {
        D3.l_2.f(logicalPayload, "logicalPayload");
        D3.l_2.f(confirmedContextToken, "confirmedContextToken");
        this.actionId = actionId;
        this.logicalPayload = logicalPayload;
        this.source = source;
        this.confirmedContextToken = confirmedContextToken;
        this.candidateId = candidateId;
        this.associationSeed = associationSeed;
        this.continuationRawInput = continuationRawInput;
        this.boundarySpace = boundarySpace;
        this.explicitTrailingDigit = explicitTrailingDigit;
        this.caretFromEnd = caretFromEnd;
        
        // Required: actionId above 0, a non-empty payload and context token, and caretFromEnd from
        // 0 to the payload length, so payload "hello" allows 0 to 5.
        if (actionId <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (logicalPayload.length() <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (caretFromEnd < 0 || caretFromEnd > logicalPayload.length()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Optional strings are either null or non-empty; an empty seed or continuation is rejected
        // rather than read as absent.
        if (associationSeed != null && associationSeed.length() <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (continuationRawInput != null && continuationRawInput.length() <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (confirmedContextToken.length() <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // A delivery can carry an association seed or a continuation raw input, never both;
        // neither at all is allowed.
        if (associationSeed != null && continuationRawInput != null) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    /**
     * Prefixes one space when boundarySpace is set, so "hi" becomes " hi"; since caretFromEnd
     * counts from the end, the prefix leaves its meaning unchanged.
     */
    public final String payloadWithBoundarySpace() {
        return this.boundarySpace ? HashHelper.concat(" ", this.logicalPayload) : this.logicalPayload;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TypingDeliveryAction)) return false;
        TypingDeliveryAction typingDeliveryAction = (TypingDeliveryAction) other;
        if (this.actionId != typingDeliveryAction.actionId) return false;
        if (!D3.l_2.a(this.logicalPayload, typingDeliveryAction.logicalPayload)) return false;
        if (this.source != typingDeliveryAction.source) return false;
        if (!D3.l_2.a(this.confirmedContextToken, typingDeliveryAction.confirmedContextToken)) return false;
        if (!D3.l_2.a(this.candidateId, typingDeliveryAction.candidateId)) return false;
        if (!D3.l_2.a(this.associationSeed, typingDeliveryAction.associationSeed)) return false;
        if (!D3.l_2.a(this.continuationRawInput, typingDeliveryAction.continuationRawInput)) return false;
        if (this.boundarySpace != typingDeliveryAction.boundarySpace) return false;
        if (!D3.l_2.a(this.explicitTrailingDigit, typingDeliveryAction.explicitTrailingDigit)) return false;
        return this.caretFromEnd == typingDeliveryAction.caretFromEnd;
    }

    @Override
    public int hashCode() {
        // Mixes all ten fields in the order equals checks them; a null optional field adds 0
        // before the next multiply by 31.
        int result = Long.hashCode(this.actionId) * 31;
        result = StringUtils.hashCombine(result, 31, this.logicalPayload);
        result = StringUtils.hashCombine((this.source.hashCode() + result) * 31, 31, this.confirmedContextToken);
        result = (result + (this.candidateId == null ? 0 : this.candidateId.hashCode())) * 31;
        result = (result + (this.associationSeed == null ? 0 : this.associationSeed.hashCode())) * 31;
        result = HashHelper.hashCombine((result + (this.continuationRawInput == null ? 0 : this.continuationRawInput.hashCode())) * 31, 31, this.boundarySpace);
        result = (result + (this.explicitTrailingDigit == null ? 0 : this.explicitTrailingDigit.hashCode())) * 31;
        return Integer.hashCode(this.caretFromEnd) + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TypingDeliveryAction(actionId=");
        sb.append(this.actionId);
        sb.append(", logicalPayload=");
        sb.append(this.logicalPayload);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", confirmedContextToken=");
        sb.append(this.confirmedContextToken);
        sb.append(", candidateId=");
        sb.append(this.candidateId);
        sb.append(", associationSeed=");
        sb.append(this.associationSeed);
        sb.append(", continuationRawInput=");
        sb.append(this.continuationRawInput);
        sb.append(", boundarySpace=");
        sb.append(this.boundarySpace);
        sb.append(", explicitTrailingDigit=");
        sb.append(this.explicitTrailingDigit);
        sb.append(", caretFromEnd=");
        return StringUtils.finishBuilder(sb, this.caretFromEnd, ")");
    }

    /**
     * Copies every field but explicitTrailingDigit and caretFromEnd. Here bit 0x100 keeps the old
     * digit and bit 0x200 keeps the old caret, unlike the mask constructor, where 0x200 means
     * caret 0. The result passes through the full constructor again, so a caret past the payload
     * length throws.
     */
    public static TypingDeliveryAction copyWith(TypingDeliveryAction action, Character explicitTrailingDigit, int caretFromEnd, int defaultsMask) {
        if ((defaultsMask & 0x100) != 0) {
            explicitTrailingDigit = action.explicitTrailingDigit;
        }
        int caret = (defaultsMask & 0x200) != 0 ? action.caretFromEnd : caretFromEnd;
        long actionId = action.actionId;
        String logicalPayload = action.logicalPayload;
        D3.l_2.f(logicalPayload, "logicalPayload");
        CandidateOrigin2 source = action.source;
        D3.l_2.f(source, "source");
        String confirmedContextToken = action.confirmedContextToken;
        D3.l_2.f(confirmedContextToken, "confirmedContextToken");
        return new TypingDeliveryAction(actionId, logicalPayload, source, confirmedContextToken, action.candidateId, action.associationSeed, action.continuationRawInput, action.boundarySpace, explicitTrailingDigit, caret);
    }
}
