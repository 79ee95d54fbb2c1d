/*
 * Names the three kinds a PendingSyllableFacet records in its kind field.
 */
package app.keyboard.ui;

public enum PendingFacetKind {
    ExplorerFacet,
    NineGridHint,
    AdaptiveRefresh
}
