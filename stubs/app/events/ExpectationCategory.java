// Stand-in for androidx.compose.foundation.interaction.PressInteraction.Press under an invented name: a press that has started.
package app.events;

public final class ExpectationCategory implements InputConnectionWrapper2 {
}
