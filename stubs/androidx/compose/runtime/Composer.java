// Stand-in for androidx.compose.runtime.Composer (ComposerImpl), under its real member names and the minified ones (R.p_2 extends it): runs every composable body, keeps remembered slots per group across recompositions of the same screen.
package androidx.compose.runtime;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Slots live in a tree of groups matched by key and by occurrence within each parent, and node
 * calls act on the spot. Compose's composer keeps a flat slot table and records changes for an
 * applier to carry out after the pass.
 */
public class Composer {
    /** Composer.Companion.Empty: what rememberedValue() gives for a slot never written. */
    public static final Object Empty = R.l_2.a;
    private static final ThreadLocal<Composer> CURRENT = new ThreadLocal<>();

    /** inserting: the innermost group is composed for the first time. */
    public boolean O;
    public boolean inserting;
    /** compoundKeyHash of the innermost group. */
    public int P;
    public int compoundKeyHash;
    public int compositeKeyHash;

    final ScreenComposition composition;
    private final Group root = new Group(0);
    private final ArrayDeque<Group> stack = new ArrayDeque<>();
    private final ArrayDeque<Object> nodes = new ArrayDeque<>();
    private final ArrayDeque<R.j0_2> locals = new ArrayDeque<>();
    final List<Runnable> afterPass = new ArrayList<>();
    private int pass;
    private boolean readPending;

    protected Composer(ScreenComposition composition) {
        this.composition = composition;
    }

    /** The composer of the screen composing on this thread (what a Kotlin composable without the compiler plugin uses), or null. */
    public static Composer current() {
        return CURRENT.get();
    }

    static Composer enter(Composer c) {
        Composer before = CURRENT.get();
        CURRENT.set(c);
        return before;
    }

    /** The composer of the screen composing now; fails outside composition. */
    public static Composer require() {
        Composer c = CURRENT.get();
        if (c == null) {
            throw new IllegalStateException("not composing: a composable ran outside a screen");
        }
        return c;
    }

    // ---- one composition pass

    void beginPass(R.j0_2 parentLocals) {
        pass++;
        stack.clear();
        nodes.clear();
        locals.clear();
        locals.push(parentLocals == null ? R.j0_2.EMPTY : parentLocals);
        root.begin(pass, false);
        stack.push(root);
        sync();
    }

    /** Ends the pass: forgets the groups this pass did not reach and runs what waits for the end (remember observers, effects). */
    void endPass() {
        // Callbacks for dropped slots are queued here, after everything the pass already queued,
        // so onForgotten runs after the pass's new onRemembered calls. Compose dispatches all
        // forgetting before any remembering.
        forgetUnvisited(root);
        stack.clear();
        List<Runnable> run = new ArrayList<>(afterPass);
        afterPass.clear();
        for (Runnable r : run) {
            r.run();
        }
    }

    void disposeAll() {
        forget(root);
        root.children.clear();
        root.slots.clear();
        List<Runnable> run = new ArrayList<>(afterPass);
        afterPass.clear();
        for (Runnable r : run) {
            r.run();
        }
    }

    private void forgetUnvisited(Group g) {
        Iterator<Group> it = g.children.values().iterator();
        while (it.hasNext()) {
            Group c = it.next();
            if (c.pass != pass) {
                forget(c);
                it.remove();
            } else {
                forgetUnvisited(c);
            }
        }
        // slots past the last one used in this pass belong to calls that no longer run
        for (int i = g.slots.size() - 1; i >= g.slot && g.pass == pass; i--) {
            forgetValue(g.slots.remove(i));
        }
    }

    private void forget(Group g) {
        for (Group c : g.children.values()) {
            forget(c);
        }
        for (Object v : g.slots) {
            forgetValue(v);
        }
    }

    private void forgetValue(Object v) {
        if (v instanceof RememberObserver) {
            RememberObserver o = (RememberObserver) v;
            afterPass.add(o::onForgotten);
        }
    }

    private void sync() {
        Group g = stack.peek();
        boolean fresh = g != null && g.fresh;
        int hash = g == null ? 0 : g.hash;
        O = fresh;
        inserting = fresh;
        P = hash;
        compoundKeyHash = hash;
        compositeKeyHash = hash;
    }

    // ---- groups

    private void start(Object key) {
        Group parent = stack.peek();
        int n = parent.seen.merge(key, 1, Integer::sum) - 1;
        GroupId id = new GroupId(key, n);
        Group g = parent.children.get(id);
        boolean fresh = g == null;
        if (fresh) {
            g = new Group(Integer.rotateLeft(parent.hash, 3) ^ Objects.hashCode(key) ^ n);
            parent.children.put(id, g);
        }
        g.begin(pass, fresh);
        stack.push(g);
        readPending = false;
        sync();
    }

    private void end() {
        if (stack.size() > 1) {
            stack.pop();
        }
        readPending = false;
        sync();
    }

    public Composer startRestartGroup(int key) {
        start(key);
        return this;
    }

    /** endRestartGroup: the scope a restart lambda can be set on (this screen always recomposes from its root). */
    public R.n0_2 endRestartGroup() {
        end();
        // Compose returns null when the group read no state, and otherwise the group's own lasting
        // scope. This stub returns a new scope object on every call.
        return new R.n0_2(composition);
    }

    public void startReplaceGroup(int key) {
        start(key);
    }

    public void endReplaceGroup() {
        end();
    }

    public void endReplaceableGroup(boolean isNode) {
        end(isNode);
    }

    public void endReplaceGroup(boolean isNode) {
        end(isNode);
    }

    public void startNodeGroup() {
        startNode();
    }

    public void startReplaceableGroup(int key) {
        start(key);
    }

    public void endReplaceableGroup() {
        end();
    }

    public void startMovableGroup(int key, Object dataKey) {
        start(new GroupId(key, dataKey));
    }

    public void endMovableGroup() {
        end();
    }

    public void startGroup(int key) {
        start(key);
    }

    public void endGroup() {
        end();
    }

    public void endGroup(boolean isNode) {
        end(isNode);
    }

    public void startDefaults() {
        start(-127);
    }

    public void endDefaults() {
        end();
    }

    /** Defaults are worked out again on every pass. */
    public boolean getDefaultsInvalid() {
        return true;
    }

    /** Never skipping: every body runs. */
    public boolean getSkipping() {
        return false;
    }

    public boolean isSkipping() {
        return false;
    }

    /** Called only where the caller skips; nothing is left to skip here. */
    public void skipToGroupEnd() {
    }

    // ---- nodes: a layout node made by the UI stand-in; a ScreenNode goes into the screen tree

    public void startNode() {
        start(-125);
    }

    public void startReusableNode() {
        start(-125);
    }

    public void createNode(Object factory) {
        Object node = ((Function0<?>) factory).invoke();
        stack.peek().node = node;
        enterNode(node);
    }

    public void useNode() {
        Object node = stack.peek().node;
        // Compose's useNode keeps the reused node's children, but here a screen node's children
        // are cleared so the pass adds them again.
        if (node instanceof ScreenNode) {
            ((ScreenNode) node).children.clear();
        }
        enterNode(node);
    }

    private void enterNode(Object node) {
        nodes.push(node == null ? this : node);
        stack.peek().hasNode = true;
        if (node instanceof ScreenNode) {
            ScreenTree.push((ScreenNode) node);
        }
    }

    public void endNode() {
        end(true);
    }

    /** end(isNode): closes the innermost group, and its node when isNode. */
    public void end(boolean isNode) {
        if (isNode && stack.peek() != null && stack.peek().hasNode && !nodes.isEmpty()) {
            Object node = nodes.pop();
            if (node instanceof ScreenNode) {
                ScreenTree.close();
            }
        }
        end();
    }

    /** The node of the innermost node group, or null. */
    public Object getCurrentNode() {
        Object n = nodes.peek();
        return n == this ? null : n;
    }

    /** Runs block(node, value) on the current node (Applier update). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void apply(Object value, Object block) {
        // The block runs on the node at once. In Compose, apply only records the change, and the
        // applier runs it after composition.
        Object node = getCurrentNode();
        if (node != null) {
            ((Function2) block).invoke(node, value);
        }
    }

    /** Updater.set: hands value to the node's setter when it is new or changed. */
    public void set(Object value, Object block) {
        if (O || !Objects.equals(rememberedValue(), value)) {
            updateRememberedValue(value);
            apply(value, block);
        }
    }

    /** Updater.update: like set, but also on first pass through an equal value. */
    public void updateValue(Object value, Object block) {
        set(value, block);
    }

    // ---- remembered slots

    public Object rememberedValue() {
        Group g = stack.peek();
        int i = g.slot++;
        if (i >= g.slots.size()) {
            g.slots.add(Empty);
        }
        readPending = true;
        return g.slots.get(i);
    }

    public void updateRememberedValue(Object value) {
        Group g = stack.peek();
        if (!readPending) {
            rememberedValue();
        }
        readPending = false;
        int i = g.slot - 1;
        Object old = g.slots.set(i, value);
        if (old != value) {
            forgetValue(old);
            if (value instanceof RememberObserver) {
                RememberObserver o = (RememberObserver) value;
                afterPass.add(o::onRemembered);
            }
        }
    }

    /** The remembered value at this place, computed by calculation when the slot is new. */
    public Object cache(boolean invalid, Function0<?> calculation) {
        Object v = rememberedValue();
        if (invalid || v == Empty) {
            v = calculation.invoke();
            updateRememberedValue(v);
        }
        return v;
    }

    private boolean changedSlot(Object value, boolean identity) {
        Object old = rememberedValue();
        boolean changed = old == Empty || (identity ? old != value : !Objects.equals(old, value));
        if (changed) {
            Group g = stack.peek();
            g.slots.set(g.slot - 1, value);
        }
        readPending = false;
        return changed;
    }

    public boolean changed(Object value) {
        return changedSlot(value, false);
    }

    public boolean changed(boolean value) {
        return changedSlot(value, false);
    }

    public boolean changed(char value) {
        return changedSlot(value, false);
    }

    public boolean changed(byte value) {
        return changedSlot(value, false);
    }

    public boolean changed(short value) {
        return changedSlot(value, false);
    }

    public boolean changed(int value) {
        return changedSlot(value, false);
    }

    public boolean changed(long value) {
        return changedSlot(value, false);
    }

    public boolean changed(float value) {
        return changedSlot(value, false);
    }

    public boolean changed(double value) {
        return changedSlot(value, false);
    }

    public boolean changedInstance(Object value) {
        return changedSlot(value, true);
    }

    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    public boolean changedInt(int value) {
        return changed(value);
    }

    public boolean changedFloat(float value) {
        return changed(value);
    }

    public boolean changedLong(long value) {
        return changed(value);
    }

    public boolean changedFlag(boolean value) {
        return changed(value);
    }

    // ---- composition locals

    public Object consume(Object local) {
        return locals.peek().read((R.y_2) local);
    }

    public R.j0_2 currentCompositionLocalMap() {
        return locals.peek();
    }

    public R.j0_2 getCurrentCompositionLocalMap() {
        return locals.peek();
    }

    public R.j0_2 getCompositionLocalMap() {
        return locals.peek();
    }

    public R.j0_2 currentCompositionLocalScope() {
        return locals.peek();
    }

    public R.j0_2 currentLocals() {
        return locals.peek();
    }

    /** Makes values (ProvidedValue items) visible to what composes until endProviders(). */
    public void startProviders(Object[] values) {
        start(-201);
        locals.push(locals.peek().with(values));
    }

    public void endProviders() {
        if (locals.size() > 1) {
            locals.pop();
        }
        end();
    }

    public void startProvider(Object value) {
        startProviders(new Object[] {value});
    }

    public void endProvider() {
        endProviders();
    }

    // ---- scopes and context

    public ScreenComposition getComposition() {
        return composition;
    }

    public ScreenComposition getCompositionContext() {
        return composition;
    }

    public ScreenComposition buildContext() {
        // Compose's buildContext makes a new context for a subcomposition that holds the locals in
        // scope, but this stub returns the screen's own composition.
        return composition;
    }

    public R.n0_2 getRecomposeScope() {
        return new R.n0_2(composition);
    }

    public void recordUsed(Object scope) {
    }

    public void sourceInformation(String info) {
    }

    public void sourceInformationMarkerStart(int key, String info) {
    }

    public void sourceInformationMarkerEnd() {
    }

    public Object joinKey(Object left, Object right) {
        return new GroupId(left, right);
    }

    // ---- the minified names (R8) of the members above

    public Composer a0(int key) {
        return startRestartGroup(key);
    }

    public R.n0_2 w() {
        return endRestartGroup();
    }

    public void Y(int key) {
        startReplaceGroup(key);
    }

    public void Z(int key) {
        startReplaceableGroup(key);
    }

    public void u() {
        endReplaceableGroup();
    }

    public void q(boolean isNode) {
        end(isNode);
    }

    public void U() {
        startDefaults();
    }

    public void r() {
        endDefaults();
    }

    public boolean C() {
        return getDefaultsInvalid();
    }

    public boolean E() {
        return getSkipping();
    }

    public void S() {
        skipToGroupEnd();
    }

    public void c0() {
        startReusableNode();
    }

    public void m(Object factory) {
        createNode(factory);
    }

    public void l0() {
        useNode();
    }

    public Object O() {
        return rememberedValue();
    }

    public void i0(Object value) {
        updateRememberedValue(value);
    }

    public boolean g(Object value) {
        return changed(value);
    }

    public boolean i(Object value) {
        return changedInstance(value);
    }

    public boolean h(boolean value) {
        return changed(value);
    }

    public boolean c(char value) {
        return changed(value);
    }

    public boolean d(float value) {
        return changed(value);
    }

    public boolean e(int value) {
        return changed(value);
    }

    public boolean f(long value) {
        return changed(value);
    }

    public Object l(Object local) {
        return consume(local);
    }

    public R.j0_2 n() {
        return currentCompositionLocalMap();
    }

    public void b(Object value, Object block) {
        apply(value, block);
    }

    // ---- slot storage

    private record GroupId(Object key, Object n) {
    }

    private static final class Group {
        final int hash;
        final ArrayList<Object> slots = new ArrayList<>();
        final LinkedHashMap<GroupId, Group> children = new LinkedHashMap<>();
        final Map<Object, Integer> seen = new HashMap<>();
        int pass;
        int slot;
        boolean fresh;
        boolean hasNode;
        Object node;

        Group(int hash) {
            this.hash = hash;
        }

        void begin(int pass, boolean fresh) {
            this.pass = pass;
            this.fresh = fresh;
            this.slot = 0;
            this.hasNode = false;
            seen.clear();
        }
    }
}
