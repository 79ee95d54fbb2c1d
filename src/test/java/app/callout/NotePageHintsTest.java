/*
 * Checks the component hints that NotePage.toBlocks assigns to each block of a small page. The
 * result is a map from block id to a list of hint strings, and a block that gets no hints has no
 * key at all. Both tests build their blocks with the same helpers and wrap them in a NotePage
 * before reading the map.
 */
package app.callout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/** The page layout marks which blocks may take a callout, timeline, key-value or tag component. */
public class NotePageHintsTest {

    private static NotePageItem item(String text) {
        return new NotePageItem(text, new ArrayList<>(List.of(text)), null, new ArrayList<>());
    }

    private static NotePageBlock block(String id, BlockKind kind, String text, int level, ArrayList items) {
        // Blocks without items get 0x40 added to the mask and list blocks with items do not; every
        // block also carries 0x80, 0x100, 0x10 and 0x20.
        int mask = items == null ? 0x40 | 0x80 | 0x100 : 0x80 | 0x100;
        return new NotePageBlock(id, kind, text, level, false, 1, items, null, null, new ArrayList<>(List.of(text)), mask | 0x10 | 0x20);
    }

    @Test
    public void timedListAndDecisionParagraphGetTheirHints() {
        // Both items begin with a day and time before the colon, and the list's hints below come
        // from this list.
        ArrayList items = new ArrayList<>(Arrays.asList(item("明天 下午3点：交报告"), item("周五 上午：开会")));
        ArrayList blocks = new ArrayList<>(Arrays.asList(
                block("b1", BlockKind.heading, "安排", 2, null),
                block("b2", BlockKind.list, "", 0, items),
                block("b3", BlockKind.paragraph, "最终决定下周上线。", 0, null)));
        NotePage page = new NotePage("## 安排", blocks, "周会", new ArrayList<>());

        Map hints = page.toBlocks();

        // The list gets exactly these three hints in this order, with the timeline figure last.
        assertEquals(Arrays.asList("kv", "tags", "figure timeline"), new ArrayList<>((List) hints.get("b2")));
        assertEquals(Arrays.asList("callout key"), new ArrayList<>((List) hints.get("b3")));
        // The heading has no entry at all, not an empty list.
        assertFalse(hints.containsKey("b1"));
    }

    @Test
    public void undecidedTextIsACautionNotAKey() {
        ArrayList blocks = new ArrayList<>(Arrays.asList(
                block("b1", BlockKind.heading, "上线", 2, null),
                block("b2", BlockKind.paragraph, "日期还没定，最终决定要等测试。", 0, null),
                block("b3", BlockKind.paragraph, "测试由小王负责。", 0, null)));
        Map hints = new NotePage("## 上线", blocks, "计划", new ArrayList<>()).toBlocks();

        // A paragraph whose decision is still waiting gets a caution instead of a key callout;
        // only b2 is checked, so b3's hints are not pinned here.
        assertEquals(Arrays.asList("callout caution"), new ArrayList<>((List) hints.get("b2")));
    }
}
