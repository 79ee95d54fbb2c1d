package app.keyboard.ui2;

/** The voice action buttons' resting shadow, in dp; a press lowers it towards none. */
public final class ShadowDimens {
    public static final float elevation = 4.0f;

    private ShadowDimens() {
    }
}
