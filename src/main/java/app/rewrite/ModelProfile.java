/*
 * Two constants naming the model profiles a rewrite can be set to.
 */
package app.rewrite;

public enum ModelProfile {
    Compatible,
    QwenFastV1
}
