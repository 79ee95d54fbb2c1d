// Stand-in for the pointer handler of Compose's stylus handwriting node (a suspend lambda over the pointer input
// scope, given the node): it waits for stylus pointer events, which the Compose stand-in never delivers (no device),
// until its gesture scope is cancelled.
package layout;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class Action implements Function2<Object, Object, Object> {
    public final Object node;

    public Action(Object node, Continuation completion) {
        this.node = node;
    }

    @Override
    public Object invoke(Object pointerScope, Object continuation) {
        return kotlinx.coroutines.DelayKt.awaitCancellation((Continuation) continuation);
    }
}
