// Stand-in for androidx.compose.foundation.interaction.MutableInteractionSource under the invented name interaction.MutableInteractionSource (the y.k_2 source: a flow of press, focus and drag interactions).
package interaction;

public class MutableInteractionSource extends y.k_2 {
}
