package app.keyboard;

import app.ui.layout.LayoutCallback;
import app.ui.layout.LayoutCallbacks;

public final class LayoutHolder implements LayoutCallback {
    public final ModelConfig component;

    /**
     * Touching LayoutCallbacks.INSTANCE forces that class to initialise when a holder is built.
     */
    public LayoutHolder(ModelConfig component) {
        this.component = component;
        // Touches the shared instance so its class is initialised.
        LayoutCallbacks.INSTANCE.getClass();
    }
}
