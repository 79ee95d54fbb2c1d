/*
 * Lists three load phases. Their ordinals follow the declared order: Loaded, Finished, Drawn.
 */
package app.quicknote2;

public enum LoadPhase {
    Loaded,
    Finished,
    Drawn
}
