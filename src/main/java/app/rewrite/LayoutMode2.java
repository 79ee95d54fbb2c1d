/*
 * Four layout choices: Auto plus the Prose, Bullets and Mixed forms.
 */
package app.rewrite;

public enum LayoutMode2 {
    Auto,
    Prose,
    Bullets,
    Mixed
}
