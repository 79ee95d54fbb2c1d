package app.export;

/** Raised when an import cannot proceed. */
public abstract class ImportException extends Exception {
    /**
     * Abstract, so callers can catch one type that covers both ImportError and ConflictException.
     */
    public ImportException(String message) {
        super(message);
    }
}
