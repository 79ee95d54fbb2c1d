// Stand-in for compose-foundation's PinnableItem DisposableEffect body under an invented name (kind 4): when the item leaves
// the composition, every pin it still holds is released.
package lazylist;

import foundation.PinnableItemHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchLambda implements Function1 {
    public final int kind;
    public final PinnableItemHandle handle;

    public SwitchLambda(int kind, PinnableItemHandle handle) {
        this.kind = kind;
        this.handle = handle;
    }

    @Override
    public Object invoke(Object disposableEffectScope) {
        return ((R.G_2) disposableEffectScope).onDispose(() -> {
            while (handle.pinCount.getIntValue() > 0) {
                handle.release();
            }
            return Unit.INSTANCE;
        });
    }
}
