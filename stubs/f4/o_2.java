// Stands in for okhttp3.HttpUrl.Builder (minified): e = parse(base, input), c = encodedPath, a = build.
package f4;

import okhttp3.HttpUrl;

public final class o_2 {
    private HttpUrl parsed;

    public final o_2 e(p_2 base, String input) {
        parsed = base == null ? HttpUrl.get(input) : base.url.resolve(input);
        if (parsed == null) {
            throw new IllegalArgumentException("Invalid URL: " + input);
        }
        return this;
    }

    /**
     * Needs e first; OkHttp's builder accepts encodedPath before any parse.
     */
    public final o_2 c(String encodedPath) {
        parsed = parsed.newBuilder().encodedPath(encodedPath).build();
        return this;
    }

    public final p_2 a() {
        return new p_2(parsed);
    }
}
