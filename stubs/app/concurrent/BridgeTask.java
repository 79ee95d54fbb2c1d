// Stands in for androidx.core's merged font-callback task under an invented name: kind 6 hands the retrieved
// typeface to the font request callback, a ContentBridge whose handler is the FontCallback it adapts.
package app.concurrent;

import android.graphics.Typeface;

import app.host.ContentBridge;
import fonts.FontCallback;

public final class BridgeTask implements Runnable {
    private final ContentBridge callback;
    private final int kind;
    private final Object value;

    public BridgeTask(ContentBridge callback, int kind, Object value) {
        this.callback = callback;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind != 6) {
            throw new IllegalStateException("BridgeTask kind " + kind);
        }
        ((FontCallback) callback.handler).onFontRetrieved((Typeface) value);
    }
}
