// Stand-in for androidx.compose.foundation.interaction.MutableInteractionSource (MutableInteractionSourceImpl) under the invented name interaction.MutableInteractionSource: a flow of press, focus and drag interactions (y.k_2, the minified name, is this class; it is the app's app.events.EventChannel, whose flow it shares).
package interaction;

import kotlinx.coroutines.flow.MutableSharedFlow;

public class MutableInteractionSource extends app.events.EventChannel implements InteractionSource {
    /** interactions */
    @SuppressWarnings("unchecked")
    public final MutableSharedFlow<Object> a = events;

    /** emit(interaction) */
    public Object b(Object interaction, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return a.emit(interaction, continuation);
    }

    /** tryEmit(interaction) */
    public boolean c(Object interaction) {
        return a.tryEmit(interaction);
    }
}
