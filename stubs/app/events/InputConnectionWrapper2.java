// Stands in for androidx.compose.foundation.interaction.Interaction under an invented name: what
// app.events.EventChannel (the interaction source) carries.
package app.events;

public interface InputConnectionWrapper2 {
}
