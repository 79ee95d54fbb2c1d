/*
 * Five outcomes of a rewrite rollback, from Restored through WriteFailed.
 */
package app.asr;

public enum RewriteRollbackResult {
    Restored,
    NoSnapshot,
    EditorChanged,
    TextChanged,
    WriteFailed
}
