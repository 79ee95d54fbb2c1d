/*
 * Recognition languages, each with a short code. Auto carries a null code, so any user of code
 * must handle null.
 */
package app.lanvibex;

public enum SpeechLanguage {
    Auto(null),
    Chinese("zh"),
    Cantonese("yue"),
    English("en"),
    Japanese("ja"),
    Korean("ko");

    public final String code;

    SpeechLanguage(String str) {
        this.code = str;
    }
}
