/*
 * Six named layout values, essay through compare, carrying no state.
 */
package app.callout;

public enum DocumentLayout {
    essay,
    brief,
    board,
    timeline,
    guide,
    compare;

    DocumentLayout() {}
}
