/*
 * Holds a text, its sentences and a local quality flag as a value type; equality and hashing use
 * all three fields, so two results that differ only in the flag are not equal.
 */
package app.quicknote2;

import hashing.HashHelper;
import java.util.List;

public final class CompletionResult implements ShareMarker {
    public final boolean localQualityIssue;
    public final Object sentences;
    public final String text;

    /**
     * sentences is stored as passed, and must be non-null because equals and hashCode call its
     * methods.
     */
    public CompletionResult(String str, List list, boolean z) {
        D3.l_2.f(str, "text");
        this.text = str;
        this.sentences = list;
        this.localQualityIssue = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletionResult)) {
            return false;
        }
        CompletionResult completionResult = (CompletionResult) obj;
        if (!D3.l_2.a(this.text, completionResult.text)) {
            return false;
        }
        if (this.sentences.equals(completionResult.sentences)) {
            return this.localQualityIssue == completionResult.localQualityIssue;
        }
        return false;
    }

    public final int hashCode() {
        // Combines the fields as (text.hashCode() * 31 + sentences.hashCode()) * 31 + the flag's
        // hash, in the same field order equals compares.
        return Boolean.hashCode(this.localQualityIssue) + ((this.sentences.hashCode() + (this.text.hashCode() * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Complete(text=");
        sb.append(this.text);
        sb.append(", sentences=");
        sb.append(this.sentences);
        sb.append(", localQualityIssue=");
        return HashHelper.finishWithFlag(sb, this.localQualityIssue, ")");
    }
}
