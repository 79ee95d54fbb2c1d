// Stands in for okhttp3.RequestBody and okhttp3.WebSocketListener, which R8 merged into one class (minified):
// a body made by k carries the real RequestBody in `body`; a listener subclass overrides Q = onOpen,
// P = onMessage, A = onClosing, N = onFailure. Statics: s = MediaType.get, k = RequestBody.create,
// v = Headers.of(map), b / e = header name / value checks.
package f4;

import java.util.Map;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public abstract class c_2 extends WebSocketListener {
    public final RequestBody body;

    protected c_2() {
        this(null);
    }

    protected c_2(RequestBody body) {
        this.body = body;
    }

    public static MediaType s(String mediaType) {
        return MediaType.get(mediaType);
    }

    public static c_2 k(String content, MediaType mediaType) {
        return new c_2(RequestBody.create(content, mediaType)) {
        };
    }

    public static n_2 v(Map<String, String> headers) {
        return new n_2(Headers.of(headers));
    }

    public static void b(String name) {
        new Headers.Builder().add(name, "");
    }

    public static void e(String value, String name) {
        new Headers.Builder().add(name, value);
    }

    // WebSocketListener, minified: like the real one, a listener hears nothing it does not override.

    public void Q(WebSocket webSocket, Response response) {
    }

    public void P(String text, WebSocket webSocket) {
    }

    public void A(WebSocket webSocket, int code, String reason) {
    }

    public void N(WebSocket webSocket, Exception error, Response response) {
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        Q(webSocket, response);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        P(text, webSocket);
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        A(webSocket, code, reason);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        N(webSocket, t instanceof Exception ? (Exception) t : new Exception(t), response);
    }
}
