package app.actions;

/**
 * The editor action of the keyboard's action key (what Enter does in the focused field): one of
 * the fixed kinds in ActionType, or an app-defined action code (CodeAction). The files also call
 * it actions.Action, app.action.Action and app.compose.action.Action; those imports point here.
 */
public interface Action {
}
