package app.asr2;

/**
 * One upload to the hosted ASR service: its operation id (sent as X-Vime-Operation-Id), whether it
 * is exempt from the quota (then no prepared grant is required) and whether it replays an earlier
 * attempt (then X-Vime-Replay is sent).
 */
public final class AsrOperation {
    public final String operationId;
    public final boolean quotaExempt;
    public final boolean replay;

    public AsrOperation(String operationId, boolean quotaExempt, boolean replay) {
        D3.l_2.f(operationId, "operationId");
        this.operationId = operationId;
        this.quotaExempt = quotaExempt;
        this.replay = replay;
    }
}
