// Stand-in for androidx.compose.foundation.interaction.MutableInteractionSource under an invented name.
package foundation;

public interface InteractionSource extends interaction.InteractionSource {
}
