/*
 * Ordered import stages; FlowActionCallback depends on their ordinals 0 to 4.
 */
package app.backup;

public enum ImportStep {
    PickFile,
    EnterPassword,
    PreviewAndStrategy,
    Done,
    Failed
}
