// Stands in for okhttp3.Request's constructor from a builder's parts (minified): request is the real Request built from them.
package p2;

import java.util.Map;

import okhttp3.Request;

public final class j {
    public final Request request;

    /** Request(url, method, headers, body, tags) */
    public j(f4.p_2 url, String method, f4.n_2 headers, f4.c_2 body, Map tags) {
        Request.Builder builder = new Request.Builder().url(url.url).headers(headers.headers)
                .method(method, body == null ? null : body.body);
        for (Object entry : tags.entrySet()) {
            Map.Entry tag = (Map.Entry) entry;
            builder.tag((Class) tag.getKey(), tag.getValue());
        }
        this.request = builder.build();
    }
}
