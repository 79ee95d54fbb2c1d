// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl (a bound method reference, R8-merged), under the name the app files use;
// one with ReferenceBase (its other name) and a click action (app.function.Action, C3.a_2), as the callers that remember one cast it.
package app.callbacks;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class BoundMethodAction extends app.collect.ReferenceBase implements app.function.Action, C3.a_2, Function1, Function2 {
    private final Class ownerClass;

    public BoundMethodAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.ownerClass = owner;
    }

    /**
     * The target is matched only by name and argument count among the owner's public methods,
     * taking the first match in getMethods order, which Java leaves unspecified, and is called by
     * reflection; Kotlin references call their target directly.
     */
    private Object callMethod(Object... args) {
        for (Method method : ownerClass.getMethods()) {
            if (method.getName().equals(getName()) && method.getParameterCount() == args.length) {
                try {
                    Object result = method.invoke(getBoundReceiver(), args);
                    return method.getReturnType() == void.class ? kotlin.Unit.INSTANCE : result;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new RuntimeException(cause);
                }
            }
        }
        throw new IllegalStateException("No method " + getName() + " in " + ownerClass.getName());
    }

    @Override
    public Object invoke() {
        return callMethod();
    }

    @Override
    public Object b() {
        return callMethod();
    }

    @Override
    public Object invoke(Object p1) {
        return callMethod(p1);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return callMethod(p1, p2);
    }
}
