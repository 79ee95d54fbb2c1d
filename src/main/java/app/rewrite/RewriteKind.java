/*
 * Four rewrite kinds; Unknown is the one constant RewriteMode lacks.
 */
package app.rewrite;

public enum RewriteKind {
    Normal,
    Translation,
    Edit,
    Unknown;
}
