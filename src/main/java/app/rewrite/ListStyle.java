/*
 * Three list styles, named like the first three RenderStyle constants.
 */
package app.rewrite;

public enum ListStyle {
    Auto,
    Prose,
    Bullets
}
