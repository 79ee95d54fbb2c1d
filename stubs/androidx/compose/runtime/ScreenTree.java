// Stand-in for what Compose UI would draw: the tree of one screen, filled by the UI stand-ins while the screen composes, read and clicked by tests and the start example.
package androidx.compose.runtime;

import java.util.ArrayDeque;
import java.util.List;

public final class ScreenTree {
    private static final ThreadLocal<ScreenTree> CURRENT = new ThreadLocal<>();

    public final ScreenNode root = new ScreenNode("root");
    private final ArrayDeque<ScreenNode> open = new ArrayDeque<>();
    /** Runs after a click or an input, so the screen recomposes (set by the composition that owns the tree). */
    public Runnable afterEvent;

    public ScreenTree() {
        root.tree = this;
        open.push(root);
    }

    /** The tree being filled on this thread (the composing screen's), or null outside composition. */
    public static ScreenTree current() {
        return CURRENT.get();
    }

    /** Makes tree the one filled on this thread and returns the one before (for the composition to put back). */
    public static ScreenTree enter(ScreenTree tree) {
        ScreenTree before = CURRENT.get();
        CURRENT.set(tree);
        return before;
    }

    /** Appends a node of kind under the open node of the current tree and returns it; outside composition the node stays detached. */
    public static ScreenNode add(String kind) {
        ScreenTree t = CURRENT.get();
        ScreenNode n = new ScreenNode(kind);
        if (t != null) {
            t.open.peek().add(n);
        }
        return n;
    }

    /** Appends a node of kind with its text (see add). */
    public static ScreenNode add(String kind, String text) {
        ScreenNode n = add(kind);
        n.text = text;
        return n;
    }

    /** Appends a node of kind and makes it the parent of the nodes added after it, until close(). */
    public static ScreenNode open(String kind) {
        ScreenNode n = add(kind);
        ScreenTree t = CURRENT.get();
        if (t != null) {
            t.open.push(n);
        }
        return n;
    }

    /** Appends node (made elsewhere, e.g. a layout node) under the open node and makes it the parent of the nodes added after it, until close(). */
    public static void push(ScreenNode node) {
        ScreenTree t = CURRENT.get();
        if (t != null) {
            t.open.peek().add(node);
            t.open.push(node);
        }
    }

    /** Ends the node opened last. */
    public static void close() {
        ScreenTree t = CURRENT.get();
        if (t != null && t.open.size() > 1) {
            t.open.pop();
        }
    }

    /** Opens node kind, runs content (the layout's children) inside it, closes it, and returns the node. */
    public static ScreenNode within(String kind, Runnable content) {
        ScreenNode n = open(kind);
        try {
            if (content != null) {
                content.run();
            }
        } finally {
            close();
        }
        return n;
    }

    /** Empties the tree before the screen composes again. */
    public void clear() {
        root.children.clear();
        open.clear();
        open.push(root);
    }

    public ScreenNode findByText(String text) {
        return root.findByText(text);
    }

    public ScreenNode findByTag(String tag) {
        return root.findByTag(tag);
    }

    public ScreenNode findByTextContaining(String part) {
        return root.findByTextContaining(part);
    }

    public List<ScreenNode> findAll(String kind) {
        return root.findAll(kind);
    }

    /** Clicks the node showing text (see ScreenNode.click); fails if the screen shows no such text. */
    public void click(String text) {
        ScreenNode n = findByText(text);
        if (n == null) {
            throw new IllegalStateException("no \"" + text + "\" on screen:\n" + dump());
        }
        n.click();
    }

    /** Every text the screen shows, in order. */
    public List<String> texts() {
        return root.texts();
    }

    public String dump() {
        return root.dump();
    }

    static void afterEvent(ScreenTree tree) {
        if (tree != null && tree.afterEvent != null) {
            tree.afterEvent.run();
        }
    }
}
