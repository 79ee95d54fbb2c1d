/*
 * Names the two composition modes, Composition and Association.
 */
package app.ime;

public enum CompositionMode {
   Composition,
   Association;
}
