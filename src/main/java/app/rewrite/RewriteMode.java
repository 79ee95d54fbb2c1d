/*
 * Three rewrite modes, matching RewriteKind without its Unknown constant.
 */
package app.rewrite;

public enum RewriteMode {
    Normal,
    Translation,
    Edit;
}
