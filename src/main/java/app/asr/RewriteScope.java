/*
 * Three scopes a rewrite can target; EditPreview stores one as its scope.
 */
package app.asr;

public enum RewriteScope {
    Selection,
    ScopedRange,
    WholeEditor
}
