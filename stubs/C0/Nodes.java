// Stand-in for LayoutNode's modifier and measure-policy handling: what a node's modifier chain and policy tell the screen tree.
package C0;

import androidx.compose.runtime.ScreenNode;

public final class Nodes {
    private Nodes() {
    }

    /** A modifier element that gives the node something the tree shows: a click action, a test tag, a toggle. */
    public interface Applies {
        void applyTo(ScreenNode node);
    }

    /** A measure policy that names the layout: "row", "column", "box", ... */
    public interface Kind {
        String kind();
    }

    /** Runs a function value with args, whichever function interface it comes under (Kotlin's FunctionN or a minified one). */
    public static Object call(Object fn, Object... args) {
        if (fn == null) {
            return null;
        }
        switch (args.length) {
            case 0:
                if (fn instanceof kotlin.jvm.functions.Function0) {
                    return ((kotlin.jvm.functions.Function0<?>) fn).invoke();
                }
                break;
            case 1:
                if (fn instanceof kotlin.jvm.functions.Function1) {
                    return ((kotlin.jvm.functions.Function1<Object, ?>) fn).invoke(args[0]);
                }
                break;
            case 2:
                if (fn instanceof kotlin.jvm.functions.Function2) {
                    return ((kotlin.jvm.functions.Function2<Object, Object, ?>) fn).invoke(args[0], args[1]);
                }
                break;
            case 3:
                if (fn instanceof kotlin.jvm.functions.Function3) {
                    return ((kotlin.jvm.functions.Function3<Object, Object, Object, ?>) fn).invoke(args[0], args[1], args[2]);
                }
                break;
            default:
                break;
        }
        for (Class<?> c = fn.getClass(); c != null; c = c.getSuperclass()) {
            for (Class<?> i : c.getInterfaces()) {
                for (java.lang.reflect.Method m : i.getMethods()) {
                    if (java.lang.reflect.Modifier.isAbstract(m.getModifiers()) && m.getParameterCount() == args.length) {
                        try {
                            m.setAccessible(true);
                            return m.invoke(fn, args);
                        } catch (java.lang.reflect.InvocationTargetException e) {
                            Throwable t = e.getCause();
                            if (t instanceof RuntimeException) {
                                throw (RuntimeException) t;
                            }
                            if (t instanceof Error) {
                                throw (Error) t;
                            }
                            throw new RuntimeException(t);
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
        }
        throw new IllegalArgumentException("not a function of " + args.length + " arguments: " + fn);
    }

    /** A Kotlin Function0 that runs fn (for ScreenNode.onClick). */
    public static kotlin.jvm.functions.Function0<Object> action(Object fn) {
        if (fn == null) {
            return null;
        }
        return () -> call(fn);
    }

    /** A Kotlin Function1 that hands its value to fn (for ScreenNode.onValueChange). */
    public static kotlin.jvm.functions.Function1<Object, Object> taker(Object fn) {
        if (fn == null) {
            return null;
        }
        return v -> call(fn, v);
    }

    /** Applies a modifier chain to node; a composed element (Modifier.composed) is made here, as a layout node materialises it. */
    public static void applyModifier(ScreenNode node, Object modifier) {
        if (modifier instanceof androidx.compose.ui.Modifier) {
            for (androidx.compose.ui.Modifier e : ((androidx.compose.ui.Modifier) modifier).elements()) {
                if (e instanceof Applies) {
                    ((Applies) e).applyTo(node);
                } else if (e instanceof d0.a_2.Composed) {
                    applyModifier(node, ((d0.a_2.Composed) e).factory.invoke(d0.n_2.a, null, 0));
                }
            }
        }
    }

    public static void applyMeasurePolicy(ScreenNode node, Object policy) {
        if (policy instanceof Kind && "layout".equals(node.kind)) {
            node.kind = ((Kind) policy).kind();
        }
    }

    /** The modifier a composable was given, the empty one for null (a default). */
    public static androidx.compose.ui.Modifier mod(Object modifier) {
        return modifier instanceof androidx.compose.ui.Modifier ? (androidx.compose.ui.Modifier) modifier : d0.n_2.a;
    }

    /** Opens node kind with its modifier, runs the slot content(args…) inside it, closes it; returns the node. */
    public static ScreenNode within(String kind, Object modifier, Object content, Object... args) {
        ScreenNode n = open(kind, mod(modifier));
        try {
            if (content != null) {
                call(content, args);
            }
        } finally {
            androidx.compose.runtime.ScreenTree.close();
        }
        return n;
    }

    /** Runs an optional slot content(args…) under the open node. */
    public static void slot(Object content, Object... args) {
        if (content != null) {
            call(content, args);
        }
    }

    /** Opens a node of kind in the screen tree with its modifier applied; the caller closes it (ScreenTree.close). */
    public static ScreenNode open(String kind, Object modifier) {
        ScreenNode n = androidx.compose.runtime.ScreenTree.open(kind);
        applyModifier(n, modifier);
        return n;
    }

    /** Adds a leaf node of kind with its text and modifier applied. */
    public static ScreenNode leaf(String kind, String text, Object modifier) {
        ScreenNode n = androidx.compose.runtime.ScreenTree.add(kind, text);
        applyModifier(n, modifier);
        return n;
    }
}
