package app.ui.layout;

/** The shared instance that LayoutHolder touches, so that this class is initialised when a holder is built. */
public final class LayoutCallbacks {
    public static final LayoutCallbacks INSTANCE = new LayoutCallbacks();

    private LayoutCallbacks() {
    }
}
