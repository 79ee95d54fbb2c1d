/*
 * A concrete ImportException that only passes its message up to the superclass.
 */
package app.export;

public final class ImportError extends ImportException {
    public ImportError(String message) {
        super(message);
    }
}
