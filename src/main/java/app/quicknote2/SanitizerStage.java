/*
 * Enumerates five sanitizer stages, each fixed at construction to one string held in its tag
 * field.
 */
package app.quicknote2;

public enum SanitizerStage {
    Fence("sanitizer_fence"),
    Preamble("sanitizer_preamble"),
    Postscript("sanitizer_postscript"),
    Emoji("sanitizer_emoji"),
    UncertaintyMark("sanitizer_uncertainty_mark");

    public final String tag;

    private SanitizerStage(String str) {
        this.tag = str;
    }
}
