/*
 * Declares six constant values with no fields or behavior of their own.
 */
package app.quicknote2;

public enum ScreenRoute {

    Home,
    Live,
    Generating,
    Product,
    Original,
    Edit;
}
