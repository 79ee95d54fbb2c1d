package app.ui2;

/**
 * Stages of private evaluation: off, in progress, usable or failed.
 */
public enum PrivateEvalState {
    Disabled,
    Preparing,
    Ready,
    Failed;

    PrivateEvalState() {
    }
}
