/*
 * An IllegalStateException subtype that adds only a message constructor.
 */
package app.audio;

public final class RecorderStateException extends IllegalStateException {
    public RecorderStateException(String message) { super(message); }
}
