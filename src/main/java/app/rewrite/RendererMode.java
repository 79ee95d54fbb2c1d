/*
 * Two renderer modes: PromptRenderer and Passthrough.
 */
package app.rewrite;

public enum RendererMode {
    PromptRenderer,
    Passthrough,
}
