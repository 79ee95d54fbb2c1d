/*
 * Wraps an optional AsrResult, compared by value. The constructor takes a presence mask: if bit 0
 * is clear, result is set to null whatever was passed, so a missing field and an explicit null end
 * up the same.
 */
package app.asr2;

public final class FlashResponse {
    public static final FlashResponseCompanion Companion = new FlashResponseCompanion();
    public final AsrResult result;

    public FlashResponse(int i, AsrResult asrResult) {
        if ((i & 1) == 0) {
            this.result = null;
        } else {
            this.result = asrResult;
        }
    }

    @Override
    public final boolean equals(Object p1) {
        if (this == p1) {
            return true;
        }
        if (!(p1 instanceof FlashResponse)) {
            return false;
        }
        FlashResponse other = (FlashResponse) p1;
        if (!D3.l_2.a(this.result, other.result)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        AsrResult asrResult = this.result;
        // Only result.text is hashed, so a null result gives 0. Results that differ only outside
        // text share a hash.
        return (asrResult == null) ? 0 : asrResult.text.hashCode();
    }

    @Override
    public final String toString() {
        return "FlashResponse(result=" + this.result + ')';
    }
}
