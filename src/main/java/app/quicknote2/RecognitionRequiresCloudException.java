/*
 * Extends CancellationException, so code that handles cancellation also catches it. Its message is
 * fixed.
 */
package app.quicknote2;

import java.util.concurrent.CancellationException;

public final class RecognitionRequiresCloudException extends CancellationException {
    public RecognitionRequiresCloudException() {
        super("QuickNote recognition requires cloud mode");
    }
}
