// Stands in for okhttp3.internal.connection.Exchange (minified), over the real one of a response:
// b = the upgraded socket's streams, a = bodyComplete.
package j4;

import java.io.IOException;
import java.net.ProtocolException;

import app.net.call.ExchangeStreams;
import okhttp3.Response;
import okhttp3.internal.connection.BufferedSocketKt;

public final class d_2 {
    public final Response response;

    public d_2(Response response) {
        this.response = response;
    }

    public final ExchangeStreams b() throws IOException {
        okio.Socket socket = response.socket();
        if (socket == null) {
            throw new ProtocolException("the response holds no upgraded socket");
        }
        return new ExchangeStreams(BufferedSocketKt.asBufferedSocket(socket));
    }

    public final IOException a(long bytesRead, boolean responseDone, boolean requestDone, IOException e) {
        return response.exchange().bodyComplete(bytesRead, false, responseDone, requestDone, e);
    }
}
