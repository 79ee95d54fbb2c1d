// Stands in for okhttp3.Response under an invented name, over the real one: headers and exchange as the fields its callers read.
package app.net;

import java.io.Closeable;

import okhttp3.Response;

public final class HttpResponse implements Closeable {
    public final Response response;
    public final f4.n_2 headers;
    public final j4.d_2 exchange;

    public HttpResponse(Response response) {
        this.response = response;
        this.headers = new f4.n_2(response.headers());
        this.exchange = response.exchange() == null ? null : new j4.d_2(response);
    }

    @Override
    public void close() {
        response.close();
    }
}
