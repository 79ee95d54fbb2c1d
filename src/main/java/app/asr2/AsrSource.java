package app.asr2;

import java.util.List;

/**
 * A failure of the hosted ASR service: a reported one matches when both its HTTP status and its
 * name (the stable-result header) agree. NotPrepared has no response (-1).
 */
public enum AsrSource {
    NotPrepared(-1),
    QuotaExceeded(409),
    Conflict(409),
    Duplicate(409),
    Rejected(422),
    MissingOperation(404),
    ReplayUnavailable(410),
    Timeout(504),
    InvalidResponse(502);

    public static final List<AsrSource> entries = List.of(values());

    public final int httpStatus;

    AsrSource(int httpStatus) {
        this.httpStatus = httpStatus;
    }

    public final int getStatusCode() {
        return this.httpStatus;
    }
}
