/*
 * IllegalStateException that also carries a SelectionFailure. The message must be non-null, while
 * cause may be null.
 */
package app.lexicon.staging;

import kotlin.jvm.internal.Intrinsics;
import app.ime.SelectionFailure;

public final class LexiconStateException extends IllegalStateException {
    public final SelectionFailure error;

    public LexiconStateException(SelectionFailure error, String message, Throwable cause) {
        super(message, cause);
        Intrinsics.checkNotNullParameter(message, "message");
        this.error = error;
    }
}
