// Stand-in for kotlin.IllegalStateException (thrown with a message and a cause), under the name the app files use.
package app.errors;

public final class ActivationException extends IllegalStateException {
    public ActivationException(String message, Throwable cause) {
        super(message, cause);
    }
}
