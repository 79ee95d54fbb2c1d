/*
 * Two cleaning modes: the normal one and a conservative variant.
 */
package app.rewrite;

public enum CleanMode {
    Normal,
    ConservativeClean
}
