/*
 * Holds one node of a nested note list: its text, its raw lines, a nullable task flag, and child
 * lists whose items are further NotePageItem nodes. childItems gathers the items of every child
 * list, and flatten builds on it by recursing through that tree to produce plain-text strings.
 * copy builds a changed item, using a bit mask to choose which fields come from the source.
 */
package app.callout;

import hashing.HashHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NotePageItem {
    public final String text;
    public final List rawLines;
    public final Boolean task;
    public final List childLists;

    public NotePageItem(String text, List list, Boolean bool, List childLists) {
        this.text = text;
        this.rawLines = list;
        this.task = bool;
        this.childLists = childLists;
    }

    // copies the item; bit 1 keeps the text, bit 2 the raw lines, bit 8 the child lists
    public static NotePageItem copy(NotePageItem notePageItem, String text, ArrayList list, ArrayList list1, int mask) {
        // When a bit is clear, the caller's argument is used as given. For example, mask 9 (1 plus
        // 8) keeps text and childLists from the source and takes rawLines from list.
        List childLists = list1;
        List rawLines = list;
        if ((mask & 1) != 0) {
            text = notePageItem.text;
        }
        if ((mask & 2) != 0) {
            rawLines = notePageItem.rawLines;
        }
        // task has no mask bit and is always taken from the source item.
        Boolean task = notePageItem.task;
        if ((mask & 8) != 0) {
            childLists = notePageItem.childLists;
        }
        return new NotePageItem(text, rawLines, task, childLists);
    }

    /**
     * Builds a new list on every call, passing each NotePageChildList's items to s0 with the
     * shared accumulator, in childLists order.
     */
    public final ArrayList childItems() {
        ArrayList arrayList = new ArrayList();
        Iterator iterator = this.childLists.iterator();
        while (iterator.hasNext()) {
            p3.t_2.s0(arrayList, ((NotePageChildList) iterator.next()).items);
        }
        return arrayList;
    }

    /**
     * Starts from a one-element list holding this item's text run through
     * InlineMarkdown.toPlainText, which parses with note detection off. It then recurses into
     * every item from childItems and hands both lists to W0 for the result.
     */
    public final List flatten() {
        List listSingletonListOf = W2.z0.T(InlineMarkdown.toPlainText(this.text));
        ArrayList listChildItems = childItems();
        ArrayList arrayList = new ArrayList();
        Iterator it = listChildItems.iterator();
        while (it.hasNext()) {
            p3.t_2.s0(arrayList, ((NotePageItem) it.next()).flatten());
        }
        return p3.n_2.W0(listSingletonListOf, arrayList);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotePageItem)) {
            return false;
        }
        NotePageItem notePageItem = (NotePageItem) other;
        return D3.l_2.a(this.text, notePageItem.text) && D3.l_2.a(this.rawLines, notePageItem.rawLines) && D3.l_2.a(this.task, notePageItem.task) && D3.l_2.a(this.childLists, notePageItem.childLists);
    }

    @Override
    public final int hashCode() {
        // text and childLists are dereferenced directly and must be non-null; the nullable task
        // adds 0 when it is null.
        int iD = HashHelper.d(this.rawLines, this.text.hashCode() * 31, 31);
        Boolean bool = this.task;
        return this.childLists.hashCode() + ((iD + (bool == null ? 0 : bool.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "NotePageItem(text=" + this.text + ", rawLines=" + this.rawLines + ", task=" + this.task + ", childLists=" + this.childLists + ")";
    }
}
