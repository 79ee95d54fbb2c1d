/*
 * Value holder for a heading: its level, its text and a content range object, compared field by
 * field.
 */
package app.callout;

import kotlin.jvm.internal.Intrinsics;
import strings.StringUtils;

public final class Heading {
    public final int level;

    public final String text;

    public final I3.g_2 contentRange;

    /**
     * Only contentRange is null-checked; text may be null, and equals compares it with
     * Intrinsics.areEqual, which treats two nulls as equal.
     */
    public Heading(int level, I3.g_2 contentRange, String text) {
        Intrinsics.checkNotNullParameter(contentRange, "contentRange");
        this.level = level;
        this.text = text;
        this.contentRange = contentRange;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Heading)) {
            return false;
        }
        Heading casted = (Heading) other;
        if (this.level != casted.level) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, casted.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentRange, casted.contentRange)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from level times 31, folds in text via combineString, then adds the content
        // range's hash.
        return this.contentRange.hashCode() + StringUtils.combineString(Integer.hashCode(this.level) * 31, 31, this.text);
    }

    public final String toString() {
        return "Heading(level=" + this.level + ", text=" + this.text + ", contentRange=" + this.contentRange + ")";
    }
}
