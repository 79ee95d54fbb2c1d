package app.keyboard.ui2;

/** The side of a voice action button's touch box, in dp. */
public final class ActionButtonDimens {
    public static final float size = 48.0f;

    private ActionButtonDimens() {
    }
}
