// Stand-in for an R8-merged function-reference class in androidx.compose.ui.platform (a FunctionReferenceImpl with the merged case id): invoking it calls the owner's method of that name on the bound receiver.
package D0;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@SuppressWarnings("rawtypes")
public final class q_2 extends D3.j implements Function0, Function1, Function2 {
    private final Class<?> owner;
    private final Object bound;
    private final String method;
    public final int a;

    public q_2(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int id) {
        super(arity, receiver, owner, name, signature, flags);
        this.owner = owner;
        this.bound = receiver;
        this.method = name;
        this.a = id;
    }

    @Override
    public Object invoke() {
        return D3.ReferenceCall.call(owner, bound, method);
    }

    @Override
    public Object invoke(Object p1) {
        return D3.ReferenceCall.call(owner, bound, method, p1);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return D3.ReferenceCall.call(owner, bound, method, p1, p2);
    }
}
