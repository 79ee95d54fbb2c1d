package app.state3;

/**
 * The empty super state (SavedStateBase.EMPTY_STATE): what a view without a state of its own
 * saves as its parent's state, read back as none.
 */
public final class EmptySuperState extends SavedStateBase {
}
