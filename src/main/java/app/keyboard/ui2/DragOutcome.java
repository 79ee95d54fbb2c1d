package app.keyboard.ui2;

/** How DragTrackingLambda's pointer tracking ends: the pointer lifted, a vertical drag claimed, or a horizontal drag / a cancelled pointer. */
public enum DragOutcome {
    Up,
    VerticalDrag,
    HorizontalOrCancelled
}
