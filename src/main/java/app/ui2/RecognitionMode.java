/*
 * Lists three recognition modes, AsrOnly, LlmOnly and Both, whose ordinals follow this order.
 */
package app.ui2;

public enum RecognitionMode {
    AsrOnly,
    LlmOnly,
    Both
}
