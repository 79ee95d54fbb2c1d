package app.ui2;

/**
 * The possible model actions, from download through deletion, plus a None value.
 */
public enum ModelAction {
    Download,
    Cancel,
    Retry,
    Delete,
    PreparePrivateEval,
    None;

    ModelAction() {
    }
}
