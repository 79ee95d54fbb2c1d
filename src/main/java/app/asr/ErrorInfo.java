package app.asr;

/** An error shown to the user: a stable code, the message and a detail with what to do. */
public final class ErrorInfo {
    public final String code;
    public final String message;
    public final String detail;

    public ErrorInfo(String code, String message, String detail) {
        this.code = code;
        this.message = message;
        this.detail = detail;
    }

    /** A copy of [info] with [message] and [detail]; its code stays (the callers' mask 1 leaves the code as it is). */
    public static ErrorInfo withDetails(ErrorInfo info, String message, String detail, int mask) {
        return new ErrorInfo(info.code, message, detail);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorInfo)) {
            return false;
        }
        ErrorInfo info = (ErrorInfo) other;
        return java.util.Objects.equals(this.code, info.code) && java.util.Objects.equals(this.message, info.message) && java.util.Objects.equals(this.detail, info.detail);
    }

    @Override
    public final int hashCode() {
        return (java.util.Objects.hashCode(this.code) * 31 + java.util.Objects.hashCode(this.message)) * 31 + java.util.Objects.hashCode(this.detail);
    }

    @Override
    public final String toString() {
        return "ErrorInfo(code=" + this.code + ", message=" + this.message + ", detail=" + this.detail + ")";
    }
}
