// Stand-in for androidx.compose.foundation.interaction.MutableInteractionSource under the invented name app.interaction.InteractionSource (interaction.MutableInteractionSource is one).
package app.interaction;

public interface InteractionSource {
}
