// Stand-in for kotlin.jvm.functions.Function0 under the name DispatchTask implements (its invoke is invokeSuspend).
package functions;

public interface Producer<R> extends kotlin.jvm.functions.Function0<R> {
    R invokeSuspend();

    @Override
    default R invoke() {
        return invokeSuspend();
    }
}
