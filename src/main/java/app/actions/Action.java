package app.actions;

/**
 * The editor action of the keyboard's action key (what Enter does in the focused field): one of
 * the fixed kinds in ActionType, or an app-defined action code (CodeAction). The files also call
 * it actions.Action, app.action.Action, app.compose.action.Action, app.editoraction.Action,
 * app.editing.Action, app.input.Action, app.ime.Action, app.keyboard.model.Action, app.surface.Action,
 * commands.Action and O2.Action; those imports point here.
 */
public interface Action {
}
