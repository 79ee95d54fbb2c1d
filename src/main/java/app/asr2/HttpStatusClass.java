package app.asr2;

/** The class of an HTTP status (1xx..5xx), None without a response; the constant names are logged. */
public enum HttpStatusClass {
    None,
    OneXx,
    TwoXx,
    ThreeXx,
    FourXx,
    FiveXx
}
