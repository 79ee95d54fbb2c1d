/*
 * Width setting that a SectionStyle carries alongside its column count and surface.
 */
package app.callout;

public enum ColumnWidth {
    measure,
    wide,
}
