/*
 * Four cleaning style constants, ending with an Unknown value.
 */
package app.rewrite;

public enum CleanStyle {
    Clean,
    Tidy,
    Verbatim,
    Unknown;

    CleanStyle() {
    }
}
