package app.update;

/**
 * The update check state shown to the user: IdleState, LoadingState, UpToDateState,
 * UpdateAvailable or UpdateError.
 */
public interface UpdateState {
}
