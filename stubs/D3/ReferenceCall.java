// Stands in for the call a compiled Kotlin function reference makes: the owner's method with the
// reference's name and arity, on its bound receiver (used by the R8-merged reference classes).
package D3;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReferenceCall {
    private ReferenceCall() {}

    public static Object call(Class<?> owner, Object receiver, String name, Object... args) {
        Method method = null;
        for (Class<?> c = owner; c != null && method == null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == args.length && !m.isBridge()) {
                    method = m;
                    break;
                }
            }
        }
        if (method == null) {
            throw new IllegalStateException("No method " + owner.getName() + "." + name + " of " + args.length + " arguments");
        }
        try {
            method.setAccessible(true);
            Object result = method.invoke(receiver, args);
            return method.getReturnType() == void.class ? kotlin.Unit.INSTANCE : result;
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
