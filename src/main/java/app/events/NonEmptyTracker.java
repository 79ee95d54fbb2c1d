/*
 * Collects a flow of input-connection events and keeps a list of the ones still open. Start events
 * are paired with later end events that refer back to them through start. The kind chosen at
 * construction selects the pairing. Kind 0 tracks CatalogBaselineException starts ended by
 * CatalogCacheSerializer. Every other kind tracks ExpectationCategory starts ended by Segment or
 * ActionKind2.
 */
package app.events;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

// Keeps started events in a list, drops them when their end event arrives, and publishes whether any remain.
public final class NonEmptyTracker implements FlowCollector {
    public final int kind;
    /**
     * Supplied by the caller and mutated in place on each emit.
     */
    public final ArrayList items;
    public final MutableState hasItems;

    public NonEmptyTracker(ArrayList arrayList, MutableState mutableState, int i) {
        this.kind = i;
        this.items = arrayList;
        this.hasItems = mutableState;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                InputConnectionWrapper2 doEditing = (InputConnectionWrapper2) obj;
                boolean z = doEditing instanceof CatalogBaselineException;
                ArrayList arrayList = this.items;
                if (z) {
                    arrayList.add(doEditing);
                } else if (doEditing instanceof CatalogCacheSerializer) {
                    arrayList.remove(((CatalogCacheSerializer) doEditing).start);
                }
                // The flag is written after every event, even one that changes nothing. For
                // example, after two starts and the end of the first, it stays true until the
                // second end empties the list.
                Boolean bool = !arrayList.isEmpty();
                this.hasItems.setValue(bool);
                return Unit.INSTANCE;
            default:
                InputConnectionWrapper2 doEditing2 = (InputConnectionWrapper2) obj;
                boolean z2 = doEditing2 instanceof ExpectationCategory;
                ArrayList arrayList2 = this.items;
                if (z2) {
                    arrayList2.add(doEditing2);
                } else if (doEditing2 instanceof Segment) {
                    arrayList2.remove(((Segment) doEditing2).start);
                } else if (doEditing2 instanceof ActionKind2) {
                    arrayList2.remove(((ActionKind2) doEditing2).start);
                }
                Boolean bool2 = !arrayList2.isEmpty();
                this.hasItems.setValue(bool2);
                return Unit.INSTANCE;
        }
    }
}
