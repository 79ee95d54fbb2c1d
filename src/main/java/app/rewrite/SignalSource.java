/*
 * Any signal that can name the PromptSection it belongs to.
 */
package app.rewrite;

public interface SignalSource {
    PromptSection kind();
}
