/*
 * Names three swipe outcomes: upward, vertical drag, and horizontal or cancelled.
 */
package app.keyboard.ui2;

public enum SwipeGesture {
    Up,
    VerticalDrag,
    HorizontalOrCancelled
}
