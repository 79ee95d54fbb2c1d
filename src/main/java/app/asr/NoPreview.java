/*
 * Failure reason with the fixed code "no_preview", shared through the INSTANCE singleton.
 */
package app.asr;

public final class NoPreview extends FailureReason {
    public static final NoPreview INSTANCE = new NoPreview("no_preview");

    public NoPreview(String s) {
        super(s);
    }
}
