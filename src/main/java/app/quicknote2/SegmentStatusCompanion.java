/*
 * Returns RecordingState's serializer from its lazy holder, which builds it only on first use.
 */
package app.quicknote2;

import kotlinx.serialization.KSerializer;
import kotlin.Lazy;

public final class SegmentStatusCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) RecordingState.lazyValue$delegate).getValue();
    }
}
