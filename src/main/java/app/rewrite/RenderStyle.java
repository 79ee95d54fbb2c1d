/*
 * Six rendering styles, including Auto, Unknown and two Legacy variants.
 */
package app.rewrite;

public enum RenderStyle {
    Auto,
    Prose,
    Bullets,
    LegacyCompact,
    LegacyMixed,
    Unknown
}
