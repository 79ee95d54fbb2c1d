/*
 * One parsed block of a note page: its id, its kind, its text and kind-specific data such as
 * heading level, list ordering and start number, list items, table header and rows, and raw lines.
 * The mask constructor fills any omitted fields with defaults before it null-checks them. render
 * turns the block into plain text by kind: it flattens list items, joins table rows, passes code
 * through unchanged, gives rules no text and strips inline markdown from everything else.
 * isHeading singles out level 1 and 2 headings for the planner.
 */
package app.callout;

import kotlin.jvm.internal.Intrinsics;
import app.quicknote.JsonConfigLambda;
import app.ui2.ComposeUtils;
import strings.StringUtils;
import hashing.HashHelper;
import hashing.HashUtils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NotePageBlock {
    public final String id;

    public final BlockKind kind;

    public final String text;

    public final int level;

    public final boolean ordered;

    /**
     * First number of an ordered list; defaults to 1.
     */
    public final int start;

    /**
     * List entries; render joins the flatten results of all of them.
     */
    public final List<NotePageItem> items;

    public final List<String> header;

    public final List<List<String>> rows;

    public final List rawLines;

    /// Bits in `mask` replace the matching arguments with their defaults.
    public NotePageBlock(String id, BlockKind kind, String text, int level, boolean ordered, int start, ArrayList items, ArrayList header, ArrayList rows, ArrayList rawLines, int mask) {
        List rawLineList = rawLines;
        List rowList = rows;
        List headerList = header;
        List itemList = items;
        // Mask bits match parameter positions: 4 text, 8 level, 0x10 ordered, 0x20 start, 0x40 to
        // 0x200 the four lists; id and kind are never defaulted.
        if ((mask & 4) != 0) {
            text = "";
        }
        if ((mask & 8) != 0) {
            level = 0;
        }
        if ((mask & 0x10) != 0) {
            ordered = false;
        }
        if ((mask & 0x20) != 0) {
            start = 1;
        }
        // One shared default instance fills any of the four list fields whose bit is set.
        p3.v_2 empty = p3.v_2.d;
        if ((mask & 0x40) != 0) {
            itemList = empty;
        }
        if ((mask & 0x80) != 0) {
            headerList = empty;
        }
        if ((mask & 0x100) != 0) {
            rowList = empty;
        }
        if ((mask & 0x200) != 0) {
            rawLineList = empty;
        }
        // The null checks run after defaulting, so a null argument passes when its bit is set.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(itemList, "items");
        Intrinsics.checkNotNullParameter(headerList, "header");
        Intrinsics.checkNotNullParameter(rowList, "rows");
        Intrinsics.checkNotNullParameter(rawLineList, "rawLines");
        this.id = id;
        this.kind = kind;
        this.text = text;
        this.level = level;
        this.ordered = ordered;
        this.start = start;
        this.items = itemList;
        this.header = headerList;
        this.rows = rowList;
        this.rawLines = rawLineList;
    }

    public final String render() {
        String str;
        // The cases are BlockKind ordinals: 2 list, 4 code, 5 table, 6 rule; heading, paragraph
        // and quote fall to default, so reordering BlockKind changes this mapping.
        switch (this.kind.ordinal()) {
            case 2:
                ArrayList arrayList = new ArrayList();
                Iterator it = this.items.iterator();
                while (it.hasNext()) {
                    NotePageItem item = (NotePageItem) it.next();
                    // Collects the flatten result of each item into one list, then joins it with
                    // newlines.
                    p3.t_2.s0(arrayList, item.flatten());
                }
                str = p3.n_2.P0(arrayList, "\n", null, null, null, 62);
                return str;
            case 4:
                str = this.text;
                return str;
            case 5:
                // The header row followed by the data rows.
                str = p3.n_2.P0(p3.n_2.W0(ComposeUtils.singletonListOf(this.header), this.rows), "\n", null, null, new JsonConfigLambda(16), 30);
                return str;
            case 6:
                // Rules contribute no text.
                return "";
            default:
                // Heading, paragraph and quote text is passed through InlineMarkdown.toPlainText.
                str = InlineMarkdown.toPlainText(this.text);
                return str;
        }
    }

    /**
     * Level 3 and deeper headings don't count here. They neither block a range nor count toward
     * maxSections or figureLimit.
     */
    public final boolean isHeading() {
        return this.kind == BlockKind.heading && this.level <= 2;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotePageBlock)) {
            return false;
        }
        NotePageBlock casted = (NotePageBlock) other;
        if (!Intrinsics.areEqual(this.id, casted.id)) {
            return false;
        }
        if (this.kind != casted.kind) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, casted.text)) {
            return false;
        }
        if (this.level != casted.level) {
            return false;
        }
        if (this.ordered != casted.ordered) {
            return false;
        }
        if (this.start != casted.start) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, casted.items)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.header, casted.header)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rows, casted.rows)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rawLines, casted.rawLines)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields in declaration order, multiplying by 31 at each step, and adds
        // rawLines' hash last.
        return this.rawLines.hashCode() + HashHelper.combineList(this.rows, HashHelper.combineList(this.header, HashHelper.combineList(this.items, HashUtils.combineInt(this.start, HashHelper.combineBoolean(HashUtils.combineInt(this.level, StringUtils.combineString((this.kind.hashCode() + (this.id.hashCode() * 31)) * 31, 31, this.text), 31), 31, this.ordered), 31), 31), 31), 31);
    }

    public final String toString() {
        return "NotePageBlock(id=" + this.id + ", kind=" + this.kind + ", text=" + this.text + ", level=" + this.level + ", ordered=" + this.ordered + ", start=" + this.start + ", items=" + this.items + ", header=" + this.header + ", rows=" + this.rows + ", rawLines=" + this.rawLines + ")";
    }
}
