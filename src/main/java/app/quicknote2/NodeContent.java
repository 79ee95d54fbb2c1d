/*
 * Holds an inline string and a decoration string, both required to be non-null, and compares and
 * hashes them by value.
 */
package app.quicknote2;

import kotlin.jvm.internal.Intrinsics;

public final class NodeContent {
    public final String decoration;
    public final String inline;

    public NodeContent(String str, String str2) {
        // A null argument makes the constructor throw at once, naming the parameter. Note that
        // inline is the first argument even though decoration is declared first.
        Intrinsics.checkNotNullParameter(str, "inline");
        Intrinsics.checkNotNullParameter(str2, "decoration");
        this.inline = str;
        this.decoration = str2;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NodeContent)) {
            return false;
        }
        NodeContent nodeContent = (NodeContent) other;
        if (!Intrinsics.areEqual(this.inline, nodeContent.inline)) {
            return false;
        }
        return Intrinsics.areEqual(this.decoration, nodeContent.decoration);
    }

    public final int hashCode() {
        // Uses 31 × inline hash plus decoration hash, the same fields equals compares, so equal
        // objects hash alike.
        return this.decoration.hashCode() + (this.inline.hashCode() * 31);
    }

    /**
     * Returns a string representation of the object.
     */
    public final String toString() {
        return "NodeContent(inline=" + this.inline + ", decoration=" + this.decoration + ")";
    }
}
