/*
 * Value key pairing a non-null span text with an optional SelectionFailure. Two keys are equal
 * when their texts are equal and their reasons are the same object or both null; hashCode follows
 * the same two fields.
 */
package app.keyboard.ui;

import app.ime.SelectionFailure;
import kotlin.jvm.internal.Intrinsics;

/** 大写拉丁片段分组键。 */
public final class UpperLatinSpan implements DateGroup {
    /** 片段文本。 */
    public final String span;
    /** 不可输原因，可为空。 */
    public final SelectionFailure blockedReason;

    public UpperLatinSpan(String span, SelectionFailure blockedReason) {
        // Only span is null-checked; blockedReason may be null.
        Intrinsics.checkNotNullParameter(span, "span");
        this.span = span;
        this.blockedReason = blockedReason;
    }

    /** 结构相等。 */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpperLatinSpan)) {
            return false;
        }
        UpperLatinSpan other = (UpperLatinSpan) obj;
        String a = span;
        String b = other.span;
        if (!Intrinsics.areEqual(a, b)) {
            return false;
        }
        // The reasons are compared by reference, not with equals().
        if (blockedReason != other.blockedReason) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = span.hashCode();
        // A null reason contributes 0; for example, span "AB" with no reason hashes to 2081 * 31 =
        // 64511.
        result = (result * 31) + (blockedReason == null ? 0 : blockedReason.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "UpperLatin(span=" + span + ", blockedReason=" + blockedReason + ")";
    }
}
