/*
 * Four postprocess actions, each carrying a snake_case key string that the constructor sets once.
 */
package app.rewrite;

public enum PostprocessAction {
    NormalizeScopedOutput("normalize_scoped_output"),
    CorrectSourceRendering("correct_source_rendering"),
    TraceOnly("trace_only"),
    Noop("noop");

    public final String key;

    PostprocessAction(String key) {
        this.key = key;
    }
}
