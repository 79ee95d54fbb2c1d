package app.quicknote2;

/**
 * What reading an import archive gives: the notes read (ReadResult) or why it was refused (Refused).
 */
public interface PrewarmContinuation {
}
