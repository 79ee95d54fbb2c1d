/*
 * Immutable record of a queued operation over the byte range startByte to endByte. It carries an
 * id, reason, parameters, an OperationState and four progress flags. Changes go through
 * copy$default, which keeps the identity and range fields and replaces only state and flags,
 * returning a new instance. equals and hashCode cover all eleven fields, so any flag change yields
 * a distinct value.
 */
package app.asr;

import hashing.HashHelper;
import strings.StringUtils;

public final class PendingAsrOperation {
    public final String enqueueReason;
    /**
     * Byte offsets of the covered audio. The constructor accepts any pair, including an endByte
     * below startByte.
     */
    public final long endByte;
    public final boolean firstAttemptRefunded;
    public final String operationId;
    /**
     * The four booleans are independent. Nothing here ties replaySubmitted to replayRequested, or
     * submitted to state.
     */
    public final boolean replayRequested;
    public final boolean replaySubmitted;
    public final String semanticParameters;
    public final boolean tail;
    public final long startByte;
    public final OperationState state;
    public final boolean submitted;

    public PendingAsrOperation(String operationId, long startByte, long endByte, boolean tail, String enqueueReason, String semanticParameters, OperationState state, boolean submitted, boolean replayRequested, boolean replaySubmitted, boolean firstAttemptRefunded) {
        D3.l_2.f(enqueueReason, "enqueueReason");
        D3.l_2.f(semanticParameters, "semanticParameters");
        D3.l_2.f(state, "state");
        this.operationId = operationId;
        this.startByte = startByte;
        this.endByte = endByte;
        this.tail = tail;
        this.enqueueReason = enqueueReason;
        this.semanticParameters = semanticParameters;
        this.state = state;
        this.submitted = submitted;
        this.replayRequested = replayRequested;
        this.replaySubmitted = replaySubmitted;
        this.firstAttemptRefunded = firstAttemptRefunded;
    }

    /**
     * Builds a copy that always takes operationId, the range, tail, enqueueReason and
     * semanticParameters from original. For the other five fields, a set mask bit keeps the
     * original value and a clear bit takes the argument: 64 state, 128 submitted, 256
     * replayRequested, 512 replaySubmitted, 1024 firstAttemptRefunded. For example, mask 1984 (all
     * five bits) returns an equal copy, while mask 1920 replaces only state.
     */
    public static PendingAsrOperation copy$default(PendingAsrOperation original, OperationState state, boolean submitted, boolean replayRequested, boolean replaySubmitted, boolean firstAttemptRefunded, int mask) {
        boolean newFirstAttemptRefunded;
        String operationId = original.operationId;
        long startByte = original.startByte;
        long endByte = original.endByte;
        boolean tail = original.tail;
        String enqueueReason = original.enqueueReason;
        String semanticParameters = original.semanticParameters;
        // With bit 64 set, the state argument is ignored, even if it is null.
        OperationState newState = (mask & 64) != 0 ? original.state : state;
        boolean newSubmitted = (mask & 128) != 0 ? original.submitted : submitted;
        boolean newReplayRequested = (mask & 256) != 0 ? original.replayRequested : replayRequested;
        boolean newReplaySubmitted = (mask & 512) != 0 ? original.replaySubmitted : replaySubmitted;
        if ((mask & 1024) != 0) {
            newFirstAttemptRefunded = original.firstAttemptRefunded;
        } else {
            newFirstAttemptRefunded = firstAttemptRefunded;
        }
        original.getClass();
        D3.l_2.f(enqueueReason, "enqueueReason");
        D3.l_2.f(semanticParameters, "semanticParameters");
        D3.l_2.f(newState, "state");
        // The original stays unchanged; callers must use the returned object.
        return new PendingAsrOperation(operationId, startByte, endByte, tail, enqueueReason, semanticParameters, newState, newSubmitted, newReplayRequested, newReplaySubmitted, newFirstAttemptRefunded);
    }

    public final boolean getSubmitted() {
        return this.submitted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingAsrOperation)) {
            return false;
        }
        PendingAsrOperation pendingAsrOperation = (PendingAsrOperation) obj;
        // Every field takes part, so two entries with the same operationId but different flags or
        // state are unequal.
        if (!D3.l_2.a(this.operationId, pendingAsrOperation.operationId) || this.startByte != pendingAsrOperation.startByte || this.endByte != pendingAsrOperation.endByte || this.tail != pendingAsrOperation.tail || !D3.l_2.a(this.enqueueReason, pendingAsrOperation.enqueueReason) || !D3.l_2.a(this.semanticParameters, pendingAsrOperation.semanticParameters) || this.state != pendingAsrOperation.state || this.submitted != pendingAsrOperation.submitted || this.replayRequested != pendingAsrOperation.replayRequested || this.replaySubmitted != pendingAsrOperation.replaySubmitted || this.firstAttemptRefunded != pendingAsrOperation.firstAttemptRefunded) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, matching equals. It calls
        // operationId.hashCode() directly, so hashing needs a non-null id.
        return Boolean.hashCode(this.firstAttemptRefunded) + HashHelper.mixBoolean(HashHelper.mixBoolean(HashHelper.mixBoolean((this.state.hashCode() + StringUtils.mixString(StringUtils.mixString(HashHelper.mixBoolean(HashHelper.mixLong(HashHelper.mixLong(this.operationId.hashCode() * 31, 31, this.startByte), 31, this.endByte), 31, this.tail), 31, this.enqueueReason), 31, this.semanticParameters)) * 31, 31, this.submitted), 31, this.replayRequested), 31, this.replaySubmitted);
    }

    @Override
    public final String toString() {
        String operationId = this.operationId;
        long startByte = this.startByte;
        long endByte = this.endByte;
        boolean tail = this.tail;
        String enqueueReason = this.enqueueReason;
        String semanticParameters = this.semanticParameters;
        OperationState state = this.state;
        boolean submitted = this.submitted;
        boolean replayRequested = this.replayRequested;
        boolean replaySubmitted = this.replaySubmitted;
        boolean firstAttemptRefunded = this.firstAttemptRefunded;
        // The printed label is PendingOfficialAsrOperation rather than the class name, which
        // matters when searching logs.
        StringBuilder sb = new StringBuilder("PendingOfficialAsrOperation(operationId=");
        sb.append(operationId);
        sb.append(", startByte=");
        sb.append(startByte);
        sb.append(", endByte=");
        sb.append(endByte);
        sb.append(", tail=");
        sb.append(tail);
        sb.append(", enqueueReason=");
        sb.append(enqueueReason);
        sb.append(", semanticParameters=");
        sb.append(semanticParameters);
        sb.append(", state=");
        sb.append(state);
        sb.append(", submitted=");
        sb.append(submitted);
        sb.append(", replayRequested=");
        sb.append(replayRequested);
        sb.append(", replaySubmitted=");
        sb.append(replaySubmitted);
        sb.append(", firstAttemptRefunded=");
        sb.append(firstAttemptRefunded);
        sb.append(")");
        return sb.toString();
    }
}
