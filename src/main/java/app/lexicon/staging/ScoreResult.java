package app.lexicon.staging;

import java.util.Arrays;
import java.util.List;

/**
 * Status of a librime bridge call. The code is what the native side returns; RimeSupport.checkResultCode
 * maps each ordinal to a SelectionFailure, and UserLexiconStaging.fromCode maps a code back.
 */
public enum ScoreResult {
    Ok(0),
    NotInitialized(1),
    InvalidArgument(2),
    CorruptData(3),
    SchemaNotFound(4),
    SessionNotFound(5),
    Timeout(6),
    DeployFailed(7),
    IoError(8),
    Unsupported(9),
    InternalFailure(10),
    OutOfMemory(11),
    InvalidPayload(12),
    Cancelled(13);

    public static final List<ScoreResult> ENTRIES = Arrays.asList(values());

    public final int code;

    ScoreResult(int code) {
        this.code = code;
    }
}
