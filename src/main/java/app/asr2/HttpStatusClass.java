package app.asr2;

/** The class of an HTTP status (1xx..5xx), None without a response; the constant names are logged. */
public enum HttpStatusClass {
    None,
    OneXx,
    TwoXx,
    ThreeXx,
    FourXx,
    FiveXx;

    /** The class of a status code; null, or a code outside 100..599, gives None (AppHelpers.statusClass). */
    public static HttpStatusClass statusClass(Integer code) {
        if (code == null || code < 100 || code > 599) {
            return None;
        }
        return values()[code / 100];
    }
}
