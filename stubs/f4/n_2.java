// Stands in for okhttp3.Headers (minified), over the real one: d = name(i), k = value(i).
package f4;

import okhttp3.Headers;

public final class n_2 {
    public final Headers headers;

    public n_2(Headers headers) {
        this.headers = headers;
    }

    /** Alternating names and values, taken as they are (the raw constructor checks none, as a header block read leniently needs). */
    public n_2(String[] namesAndValues) {
        this(lenient(namesAndValues));
    }

    private static Headers lenient(String[] namesAndValues) {
        Headers.Builder builder = new Headers.Builder();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            builder.addLenient$okhttp(namesAndValues[i], namesAndValues[i + 1]);
        }
        return builder.build();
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
