// Stand-in for androidx.compose.foundation.interaction.MutableInteractionSource under the invented name interaction.InteractionSource (interaction.MutableInteractionSource is one).
package interaction;

public interface InteractionSource extends app.interaction.InteractionSource {
}
