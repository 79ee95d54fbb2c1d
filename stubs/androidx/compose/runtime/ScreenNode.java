// Stand-in for what Compose UI would draw: one node of a screen (text, button, field, switch, layout, list item) that a test reads and clicks.
package androidx.compose.runtime;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenNode {
    /** What the node is: "root", "text", "button", "field", "switch", "checkbox", "column", "row", "box", "list", "icon", ... */
    public String kind;
    /** The text it shows (a Text's string, a field's label), or null. */
    public String text;
    /** The value it holds: a field's current text, a switch's checked Boolean, a slider's Float. */
    public Object value;
    /** Runs when clicked (a button, a clickable row), or null. */
    public Function0<?> onClick;
    /** Runs when long-pressed (a combinedClickable's onLongClick), or null. */
    public Function0<?> onLongClick;
    /** Takes a new value (a field's text, a switch's Boolean), or null. */
    public Function1<Object, ?> onValueChange;
    public boolean enabled = true;
    /** The test tag its modifier gives (Modifier.testTag), or null. */
    public String tag;
    public ScreenNode parent;
    public final List<ScreenNode> children = new ArrayList<>();
    ScreenTree tree;

    public ScreenNode(String kind) {
        this.kind = kind;
    }

    public ScreenNode(String kind, String text) {
        this.kind = kind;
        this.text = text;
    }

    /** Appends child under this node and returns the child. */
    public ScreenNode add(ScreenNode child) {
        child.parent = this;
        child.tree = tree;
        children.add(child);
        return child;
    }

    /** This node's text and every text below it, in screen order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        collectTexts(out);
        return out;
    }

    private void collectTexts(List<String> out) {
        if (text != null) {
            out.add(text);
        }
        for (ScreenNode c : children) {
            c.collectTexts(out);
        }
    }

    /** The first node (depth first, this one included) whose text equals text, or null. */
    public ScreenNode findByText(String text) {
        if (text.equals(this.text)) {
            return this;
        }
        for (ScreenNode c : children) {
            ScreenNode n = c.findByText(text);
            if (n != null) {
                return n;
            }
        }
        return null;
    }

    /** The first node whose text contains part, or null. */
    public ScreenNode findByTextContaining(String part) {
        if (this.text != null && this.text.contains(part)) {
            return this;
        }
        for (ScreenNode c : children) {
            ScreenNode n = c.findByTextContaining(part);
            if (n != null) {
                return n;
            }
        }
        return null;
    }

    /** The first node (depth first, this one included) whose test tag (Modifier.testTag) equals tag, or null. */
    public ScreenNode findByTag(String tag) {
        if (tag.equals(this.tag)) {
            return this;
        }
        for (ScreenNode c : children) {
            ScreenNode n = c.findByTag(tag);
            if (n != null) {
                return n;
            }
        }
        return null;
    }

    /** Every node of the given kind below this one (this one included), in screen order. */
    public List<ScreenNode> findAll(String kind) {
        List<ScreenNode> out = new ArrayList<>();
        collect(kind, out);
        return out;
    }

    private void collect(String kind, List<ScreenNode> out) {
        if (kind.equals(this.kind)) {
            out.add(this);
        }
        for (ScreenNode c : children) {
            c.collect(kind, out);
        }
    }

    /** Runs the click action of this node or of the nearest enclosing node that has one (a Text inside a Button), then lets the screen recompose. */
    public void click() {
        ScreenNode n = this;
        while (n != null && n.onClick == null) {
            n = n.parent;
        }
        if (n == null) {
            throw new IllegalStateException("nothing clickable at " + this);
        }
        n.onClick.invoke();
        ScreenTree.afterEvent(tree);
    }

    /** Runs the long-press action of this node or of the nearest enclosing node that has one, then lets the screen recompose. */
    public void longClick() {
        ScreenNode n = this;
        while (n != null && n.onLongClick == null) {
            n = n.parent;
        }
        if (n == null) {
            throw new IllegalStateException("nothing long-clickable at " + this);
        }
        n.onLongClick.invoke();
        ScreenTree.afterEvent(tree);
    }

    /** Hands value to the change callback of this node or of the nearest enclosing one (a field, a switch), then lets the screen recompose. */
    public void input(Object value) {
        ScreenNode n = this;
        while (n != null && n.onValueChange == null) {
            n = n.parent;
        }
        if (n == null) {
            throw new IllegalStateException("nothing takes input at " + this);
        }
        n.onValueChange.invoke(value);
        ScreenTree.afterEvent(tree);
    }

    /** An indented listing of this node and everything below it. */
    public String dump() {
        StringBuilder sb = new StringBuilder();
        dump(sb, 0);
        return sb.toString();
    }

    private void dump(StringBuilder sb, int depth) {
        for (int i = 0; i < depth; i++) {
            sb.append("  ");
        }
        sb.append(this).append('\n');
        for (ScreenNode c : children) {
            c.dump(sb, depth + 1);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(kind);
        if (text != null) {
            sb.append(" \"").append(text).append('"');
        }
        if (value != null) {
            sb.append(" value=").append(value);
        }
        if (onClick != null) {
            sb.append(" [click]");
        }
        if (onValueChange != null) {
            sb.append(" [input]");
        }
        if (!enabled) {
            sb.append(" [disabled]");
        }
        return sb.toString();
    }
}
