package app.quicknote2;

/**
 * The state of a note's long-image share preview (ReadyBitmapState once the bitmap is drawn).
 */
public interface PreviewState {
}
