/*
 * Seven error categories, each holding a fixed lowercase code; the HTTP ones name their status or
 * status class.
 */
package app.asr2;

public enum NetworkErrorCategory {
    NetworkIo("network_io"),
    NetworkTimeout("network_timeout"),
    HttpRequestTimeout("http_408"),
    HttpRateLimited("http_429"),
    HttpServer("http_5xx"),
    HttpOtherRetryable("http_other_retryable"),
    NonRetryable("non_retryable");

    public final String code;

    NetworkErrorCategory(String code) {
        this.code = code;
    }
}
