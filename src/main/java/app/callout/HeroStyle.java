/*
 * Hero presentation styles that a PagePlanner or NotePagePlan may hold.
 */
package app.callout;

public enum HeroStyle {
    plain,
    band,
    tags,
}
