/*
 * Three output modes; OutputModeLabels maps them by this declaration order.
 */
package app.rewrite;

public enum OutputMode {
    Verbatim,
    Tidy,
    Clean
}
