/*
 * Immutable value identifying one pending syllable facet by token, session, raw input, accepted
 * request sequence, requested query input, kind and an optional hint recovery. equals, hashCode
 * and toString each cover all seven fields in declaration order, with token first.
 */
package app.keyboard.ui;

import hashing.HashHelper;
import app.ime.TypingViewSessionLease;
import strings.StringUtils;

public final class PendingSyllableFacet {
    public final long token;
    public final TypingViewSessionLease session;
    public final String rawInput;
    public final long acceptedRequestSequence;
    public final String requestedQueryInput;
    public final PendingFacetKind kind;
    public final NineGridHintRecovery hintRecovery;

    public PendingSyllableFacet(long token, TypingViewSessionLease session, String rawInput,
            long acceptedRequestSequence, String requestedQueryInput, PendingFacetKind kind,
            NineGridHintRecovery hintRecovery) {
        // session, rawInput and requestedQueryInput pass through D3.l_2.f with their names; kind
        // and hintRecovery are stored as given.
        D3.l_2.f(session, "session");
        D3.l_2.f(rawInput, "rawInput");
        D3.l_2.f(requestedQueryInput, "requestedQueryInput");
        this.token = token;
        this.session = session;
        this.rawInput = rawInput;
        this.acceptedRequestSequence = acceptedRequestSequence;
        this.requestedQueryInput = requestedQueryInput;
        this.kind = kind;
        this.hintRecovery = hintRecovery;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PendingSyllableFacet)) {
            return false;
        }
        PendingSyllableFacet other = (PendingSyllableFacet) o;
        if (token != other.token) {
            return false;
        }
        if (!D3.l_2.a(session, other.session)) {
            return false;
        }
        if (!D3.l_2.a(rawInput, other.rawInput)) {
            return false;
        }
        if (acceptedRequestSequence != other.acceptedRequestSequence) {
            return false;
        }
        if (!D3.l_2.a(requestedQueryInput, other.requestedQueryInput)) {
            return false;
        }
        // kind is compared by reference, which works for PendingFacetKind since each enum constant
        // has a single instance.
        if (kind != other.kind) {
            return false;
        }
        if (!D3.l_2.a(hintRecovery, other.hintRecovery)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The chain starts from Long.hashCode of token times 31, then adds session, rawInput,
        // acceptedRequestSequence and requestedQueryInput, multiplying by 31 between steps.
        int hash = Long.hashCode(token) * 31;
        int combined = StringUtils.addHash(HashHelper.addLongHash(StringUtils.addHash((session.hashCode() + hash) * 31,
                31, this.rawInput), 31, acceptedRequestSequence), 31, requestedQueryInput);
        // kind's hash is read without a null check, so hashing needs a non-null kind.
        int withKind = (kind.hashCode() + combined) * 31;
        NineGridHintRecovery recovery = this.hintRecovery;
        // A null hintRecovery adds 0, and this last term gets no final multiply by 31.
        return withKind + (recovery == null ? 0 : recovery.hashCode());
    }

    @Override
    public final String toString() {
        return "PendingSyllableFacet(token=" + token + ", session=" + session + ", rawInput=" + rawInput
                + ", acceptedRequestSequence=" + acceptedRequestSequence + ", requestedQueryInput="
                + requestedQueryInput + ", kind=" + kind + ", hintRecovery=" + hintRecovery + ")";
    }
}
