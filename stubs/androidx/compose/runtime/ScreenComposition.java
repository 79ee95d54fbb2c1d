// Stand-in for androidx.compose.runtime.Composition with its Recomposer: composes one screen's content into its ScreenTree, and again when a state it read changes.
package androidx.compose.runtime;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ScreenComposition implements runtime.CompositionContext, app.runtime.CompositionContext,
        app.compose.runtime.CompositionContext, R.u0_2 {
    private static final CopyOnWriteArrayList<WeakReference<ScreenComposition>> LIVE = new CopyOnWriteArrayList<>();
    private static final ThreadLocal<ScreenComposition> COMPOSING = new ThreadLocal<>();

    public final ScreenTree tree = new ScreenTree();
    public final R.p_2 composer = new R.p_2(this);
    /** Where the screen's effects run; cancelled by dispose(). */
    public final CoroutineScope effectScope = MainLooperDispatcher.newScope();
    private final Set<Object> reads = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));
    private final R.j0_2 parentLocals;
    private Object content;
    private boolean composing;
    private volatile boolean dirty;
    private volatile boolean posted;
    private boolean disposed;

    public ScreenComposition() {
        this(null);
    }

    /** A composition whose composition locals start from parentLocals (a screen shown inside another), or from none. */
    public ScreenComposition(R.j0_2 parentLocals) {
        this.parentLocals = parentLocals;
        tree.afterEvent = () -> {
            if (dirty) {
                compose();
            }
        };
        LIVE.add(new WeakReference<>(this));
    }

    /** Composes content (a composable lambda: Function2 of composer and changed bits, or a Kotlin () -> Unit) and returns the screen. */
    public static ScreenComposition show(Object content) {
        ScreenComposition c = new ScreenComposition();
        c.setContent(content);
        return c;
    }

    public void setContent(Object content) {
        this.content = content;
        compose();
    }

    /** Runs content once as a composable with this composer. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void invokeComposable(Object content, Composer composer) {
        if (content instanceof Function2) {
            ((Function2) content).invoke(composer, 1);
        } else if (content instanceof Function0) {
            ((Function0) content).invoke();
        } else if (content != null) {
            throw new IllegalArgumentException("not a composable: " + content.getClass());
        }
    }

    /** Composes the content now (again until no state it read changed meanwhile), filling the tree afresh. */
    public synchronized void compose() {
        if (composing) {
            dirty = true;
            return;
        }
        if (disposed) {
            return;
        }
        int rounds = 0;
        do {
            dirty = false;
            composing = true;
            reads.clear();
            tree.clear();
            ScreenTree treeBefore = ScreenTree.enter(tree);
            Composer composerBefore = Composer.enter(composer);
            ScreenComposition before = COMPOSING.get();
            COMPOSING.set(this);
            try {
                ((Composer) composer).beginPass(parentLocals);
                invokeComposable(content, composer);
            } finally {
                COMPOSING.set(before);
                Composer.enter(composerBefore);
                ScreenTree.enter(treeBefore);
                composing = false;
            }
            ((Composer) composer).endPass();
        } while (dirty && ++rounds < 25);
    }

    /** Asks for a recomposition: at once after a click or input, else on the main looper. */
    public void invalidate() {
        if (disposed) {
            return;
        }
        dirty = true;
        if (composing || posted) {
            return;
        }
        Looper main = Looper.getMainLooper();
        if (main == null) {
            compose();
            return;
        }
        posted = true;
        new Handler(main).post(() -> {
            posted = false;
            if (dirty) {
                compose();
            }
        });
    }

    public boolean isDisposed() {
        return disposed;
    }

    /** Stops the screen: its effects end and remembered observers are forgotten. */
    public synchronized void dispose() {
        if (disposed) {
            return;
        }
        disposed = true;
        ((Composer) composer).disposeAll();
        CoroutineScopeKt.cancel(effectScope, null);
        LIVE.removeIf(r -> r.get() == this || r.get() == null);
    }

    /** dispose (the minified name a detached view's listener calls). */
    @Override
    public void s() {
        dispose();
    }

    /** The screen composing on this thread, or null. */
    public static ScreenComposition current() {
        return COMPOSING.get();
    }

    static void stateRead(Object state) {
        ScreenComposition c = COMPOSING.get();
        if (c != null) {
            c.reads.add(state);
        }
    }

    static void stateWritten(Object state) {
        for (WeakReference<ScreenComposition> r : LIVE) {
            ScreenComposition c = r.get();
            if (c != null && c.reads.contains(state)) {
                c.invalidate();
            }
        }
    }
}
