// Stands in for okhttp3.HttpUrl (minified), over the real one: f = newBuilder, g = redact.
package f4;

import okhttp3.HttpUrl;

public final class p_2 {
    public final HttpUrl url;

    public p_2(HttpUrl url) {
        this.url = url;
    }

    /** newBuilder(): a builder starting from this URL. */
    public final o_2 f() {
        return new o_2().e(null, url.toString());
    }

    /** redact(): the URL without its user info, path and query. */
    public final String g() {
        return url.redact();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof p_2 && ((p_2) other).url.equals(url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
