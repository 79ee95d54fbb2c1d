// Stand-in for androidx.compose.foundation.interaction.PressInteraction.Cancel under an invented name: the press in start cancelled.
package app.events;

public final class ActionKind2 implements InputConnectionWrapper2 {
    public final ExpectationCategory start;

    public ActionKind2(ExpectationCategory start) {
        this.start = start;
    }
}
