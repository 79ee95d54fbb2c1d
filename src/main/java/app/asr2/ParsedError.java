/*
 * Holds an error message and an error code, either of which may be null. Equality and hashing
 * treat null as an ordinary value.
 */
package app.asr2;

import strings.StringUtils;

public final class ParsedError {
    public final String message;
    public final String code;

    public ParsedError(String message, String code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public final boolean equals(Object p1) {
        if (this == p1) {
            return true;
        }
        if (!(p1 instanceof ParsedError)) {
            return false;
        }
        ParsedError other = (ParsedError) p1;
        if (!D3.l_2.a(this.message, other.message)) {
            return false;
        }
        if (!D3.l_2.a(this.code, other.code)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        java.lang.String message = this.message;
        int codeHash = 0;
        // A null field contributes 0. Example: message null and code "x" (hash 120) give 0 * 31 +
        // 120 = 120.
        int hashCode = (message == null ? 0 : message.hashCode()) * 31;
        java.lang.String code = this.code;
        if (code != null) {
            codeHash = code.hashCode();
        }
        return hashCode + codeHash;
    }

    @Override
    public final String toString() {
        return StringUtils.appendAndBuild(new StringBuilder("ParsedError(message=").append(this.message).append(", code="), this.code, ")");
    }
}
