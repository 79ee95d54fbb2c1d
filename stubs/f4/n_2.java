// Stands in for okhttp3.Headers (minified), over the real one: d = name(i), k = value(i).
package f4;

import okhttp3.Headers;

public final class n_2 {
    public final Headers headers;

    public n_2(Headers headers) {
        this.headers = headers;
    }

    /** Alternating names and values. */
    public n_2(String[] namesAndValues) {
        this(Headers.of(namesAndValues));
    }

    public int size() {
        return headers.size();
    }

    public String d(int index) {
        return headers.name(index);
    }

    public String k(int index) {
        return headers.value(index);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof n_2 && ((n_2) other).headers.equals(headers);
    }

    @Override
    public int hashCode() {
        return headers.hashCode();
    }

    @Override
    public String toString() {
        return headers.toString();
    }

    /** newBuilder */
    public Headers.Builder j() {
        return headers.newBuilder();
    }
}
