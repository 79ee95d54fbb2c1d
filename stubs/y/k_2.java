// Stand-in for androidx.compose.foundation.interaction.MutableInteractionSource (MutableInteractionSourceImpl) under its minified name: the same source as interaction.MutableInteractionSource, which holds the flow of press, focus and drag interactions.
package y;

public class k_2 extends interaction.MutableInteractionSource {
}
