// Stands in for okhttp3.Request.Builder (minified): a = the url, c = the headers builder, v = url(String), m = header, q = method(method, body), f = build.
package j2;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class j {
    public f4.p_2 a;
    public Headers.Builder c = new Headers.Builder();
    private String method = "GET";
    private RequestBody body;

    public final j v(String url) {
        this.a = new f4.p_2(HttpUrl.get(url));
        return this;
    }

    public final j m(String name, String value) {
        this.c.set(name, value);
        return this;
    }

    public final j q(String method, f4.c_2 body) {
        this.method = method;
        this.body = body == null ? null : body.body;
        return this;
    }

    public final Request f() {
        return new Request.Builder().url(this.a.url).headers(this.c.build()).method(this.method, this.body).build();
    }
}
