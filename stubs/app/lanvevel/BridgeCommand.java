// Stands in for androidx.core's font-request failure task under an invented name: hands the reason to the font
// request callback, a ContentBridge whose handler is the FontCallback it adapts.
package app.lanvevel;

import app.host.ContentBridge;
import fonts.FontCallback;

public final class BridgeCommand implements Runnable {
    private final ContentBridge callback;
    private final int reason;

    public BridgeCommand(ContentBridge callback, int reason) {
        this.callback = callback;
        this.reason = reason;
    }

    @Override
    public void run() {
        ((FontCallback) callback.handler).onFontRetrievalFailed(reason);
    }
}
