/*
 * An IllegalArgumentException that also keeps its message in its own public final field.
 */
package app.quicknote2;

public final class ArchiveFormatException extends IllegalArgumentException {
    public final String message;

    public ArchiveFormatException(String message) {
        super(message);
        this.message = message;
    }
}
