/*
 * Ties a list of source ranges to a block id and three flags that say whether the text comes from
 * a table cell, heading content or list content. The mask constructor leaves the id empty and can
 * force flags to false. copy$default rebuilds an instance with new ranges or a new id and keeps
 * the flags. RangeCollector creates table-cell instances through the mask constructor.
 */
package app.callout;

import kotlin.jvm.internal.Intrinsics;
import strings.StringUtils;
import hashing.HashHelper;
import java.util.ArrayList;
import java.util.List;

public final class NotePageSourceText {
    /**
     * Not null-checked by the main constructor, though copy$default checks whichever list it
     * picks.
     */
    public final List ranges;

    public final boolean tableCell;

    public final String blockId;

    public final boolean headingContent;

    public final boolean listContent;

    /**
     * blockId comes first here, unlike the field order.
     */
    public NotePageSourceText(String blockId, List ranges, boolean tableCell, boolean headingContent, boolean listContent) {
        Intrinsics.checkNotNullParameter(blockId, "blockId");
        this.ranges = ranges;
        this.tableCell = tableCell;
        this.blockId = blockId;
        this.headingContent = headingContent;
        this.listContent = listContent;
    }

    /// Bits in `mask` reset the matching flags to false; the block id is empty.
    public NotePageSourceText(List ranges, boolean tableCell, boolean headingContent, boolean listContent, int mask) {
        // Bit 2 clears tableCell, 8 clears headingContent and 0x10 clears listContent.
        // RangeCollector passes 28 (4 + 8 + 0x10), so headingContent and listContent become false
        // while tableCell keeps its true argument.
        this("", ranges, (mask & 2) != 0 ? false : tableCell, (mask & 8) != 0 ? false : headingContent, (mask & 0x10) != 0 ? false : listContent);
    }

    /// Copies `source`; bits in `mask` keep the source's ranges (1) or block id (4).
    public static NotePageSourceText copy$default(NotePageSourceText source, ArrayList ranges, String blockId, int mask) {
        // Mask 1 keeps source.ranges and mask 4 keeps source.blockId; e.g. mask 5 keeps both and
        // yields a copy equal to the source.
        List newRanges = (mask & 1) != 0 ? source.ranges : ranges;
        boolean tableCell = source.tableCell;
        String newBlockId = (mask & 4) != 0 ? source.blockId : blockId;
        boolean headingContent = source.headingContent;
        boolean listContent = source.listContent;
        // The checks run on the chosen values, so a null argument is fine when its bit keeps the
        // source value.
        Intrinsics.checkNotNullParameter(newRanges, "ranges");
        Intrinsics.checkNotNullParameter(newBlockId, "blockId");
        return new NotePageSourceText(newBlockId, newRanges, tableCell, headingContent, listContent);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotePageSourceText)) {
            return false;
        }
        NotePageSourceText casted = (NotePageSourceText) other;
        if (!Intrinsics.areEqual(this.ranges, casted.ranges)) {
            return false;
        }
        if (this.tableCell != casted.tableCell) {
            return false;
        }
        if (!Intrinsics.areEqual(this.blockId, casted.blockId)) {
            return false;
        }
        if (this.headingContent != casted.headingContent) {
            return false;
        }
        if (this.listContent != casted.listContent) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Chains ranges, tableCell, blockId and headingContent, then adds listContent's hash.
        return Boolean.hashCode(this.listContent) + HashHelper.combineBoolean(StringUtils.combineString(HashHelper.combineBoolean(this.ranges.hashCode() * 31, 31, this.tableCell), 31, this.blockId), 31, this.headingContent);
    }

    public final String toString() {
        StringBuilder append = new StringBuilder("NotePageSourceText(ranges=").append(this.ranges).append(", tableCell=").append(this.tableCell).append(", blockId=").append(this.blockId).append(", headingContent=").append(this.headingContent).append(", listContent=");
        return HashHelper.appendTail(append, this.listContent, ")");
    }
}
