// Stands in for okhttp3.internal.ws.RealWebSocket under an invented name, handing on to the real one.
// extensions and pendingMessages are this stand-in's own: the real socket keeps its negotiated
// extensions and its queue private (it negotiates them itself when okhttp opens it).
package app.socket;

import java.io.IOException;
import java.util.ArrayDeque;

import app.net.HttpResponse;
import app.net.call.ExchangeStreams;
import okhttp3.Response;
import okhttp3.WebSocketListener;
import okhttp3.internal.ws.RealWebSocket;
import okhttp3.internal.ws.WebSocketExtensions;

public final class SocketSession {
    public final RealWebSocket socket;
    public final Listener listener;
    public final ArrayDeque<Object> pendingMessages = new ArrayDeque<>();
    public WebSocketExtensions extensions;
    private Response response;

    public SocketSession(RealWebSocket socket) {
        this.socket = socket;
        this.listener = new Listener(socket.getListener$okhttp());
    }

    public void failWebSocket(Exception e, HttpResponse response) {
        socket.failWebSocket(e, response == null ? null : response.response, false);
    }

    /** Checks the 101 upgrade of the response; throws when it is not one. */
    public void acceptResponse(HttpResponse response, j4.d_2 exchange) throws IOException {
        socket.checkUpgradeSuccess$okhttp(response.response);
        this.response = response.response;
    }

    public boolean close(String reason, int code) {
        return socket.close(code, reason);
    }

    public void startLoops(String name, ExchangeStreams streams) {
        socket.initReaderAndWriter(name, streams.socket, true);
    }

    public void loopReader() throws IOException {
        socket.loopReader(response);
    }

    /** The socket's okhttp3.WebSocketListener, told of this session's socket and response. */
    public static final class Listener {
        public final WebSocketListener listener;

        public Listener(WebSocketListener listener) {
            this.listener = listener;
        }

        public void onOpen(SocketSession session, HttpResponse response) {
            listener.onOpen(session.socket, response.response);
        }
    }
}
