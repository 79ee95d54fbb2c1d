/*
 * Value pair of a locator string and a reason string. It has equality and hashing over both fields
 * and text output of the form ReadDiagnostic(locator=..., reason=...).
 */
package app.lexicon.staging;

import kotlin.jvm.internal.Intrinsics;
import strings.StringUtils;

public final class ReadDiagnostic {
    public final String locator;
    public final String reason;

    /**
     * No null checks are made, but hashCode dereferences both fields, so both are expected to be
     * non-null.
     */
    public ReadDiagnostic(String locator, String reason) {
        this.locator = locator;
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadDiagnostic)) {
            return false;
        }
        ReadDiagnostic readDiagnostic = (ReadDiagnostic) obj;
        if (!Intrinsics.areEqual((Object) this.locator, (Object) readDiagnostic.locator)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.reason, (Object) readDiagnostic.reason);
    }

    @Override
    public final int hashCode() {
        // The locator is weighted by 31 and the reason hash is added.
        return this.reason.hashCode() + (this.locator.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ReadDiagnostic(locator=");
        sb.append(this.locator);
        sb.append(", reason=");
        // finishWithString appends the reason and the closing parenthesis to the builder and
        // returns the text.
        return StringUtils.finishWithString(sb, this.reason, ")");
    }
}
