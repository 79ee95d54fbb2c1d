// Stand-in for kotlin.jvm.functions.Function0 under the name DispatchTask implements (its invoke is invokeSuspend);
// a C3.a_2, the minified Function0 its callers cast it to.
package functions;

public interface Producer<R> extends C3.a_2 {
    R invokeSuspend();

    @Override
    default Object b() {
        return invokeSuspend();
    }
}
