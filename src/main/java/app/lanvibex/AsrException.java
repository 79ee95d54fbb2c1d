/*
 * Runtime exception carrying an AsrErrorCode plus two optional text fields. The int mask clears
 * optional arguments: bit 4 drops the cause, bit 8 the extra and bit 32 the detail, so mask 36
 * leaves only extra.
 */
package app.lanvibex;

import kotlin.jvm.internal.Intrinsics;

public final class AsrException extends RuntimeException {
    public final AsrErrorCode errorCode;
    public final String extra;
    public final String extraDetail;

    public AsrException(AsrErrorCode asrErrorCode, String str, Throwable th, String str2, String str3, int i) {
        super(str, (i & 4) != 0 ? null : th);
        // The message must be non-null, and this check fails only after super has already run.
        Intrinsics.checkNotNullParameter(str, "message");
        str2 = (i & 8) != 0 ? null : str2;
        str3 = (i & 32) != 0 ? null : str3;
        this.errorCode = asrErrorCode;
        this.extra = str2;
        this.extraDetail = str3;
    }
}
