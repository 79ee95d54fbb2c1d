// Stands in for okhttp3's web socket streams under an invented name: the upgraded connection as okhttp's BufferedSocket.
package app.net.call;

import okhttp3.internal.connection.BufferedSocket;

public final class ExchangeStreams {
    public final BufferedSocket socket;

    public ExchangeStreams(BufferedSocket socket) {
        this.socket = socket;
    }
}
