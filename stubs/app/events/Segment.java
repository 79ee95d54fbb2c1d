// Stand-in for androidx.compose.foundation.interaction.PressInteraction.Release under an invented name: the end of the press in start.
package app.events;

public final class Segment implements InputConnectionWrapper2 {
    public final ExpectationCategory start;

    public Segment(ExpectationCategory start) {
        this.start = start;
    }
}
