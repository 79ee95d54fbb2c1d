/*
 * Checks PagePlanner over the same three-block page used for the hint tests. claim accepts a block
 * id and component only where the page's hints list that component for that block. resolveRange
 * turns an id range into a list of content blocks, or null when the range is not valid. addGroup
 * refuses a limited section when the planner's maxSections is zero.
 */
package app.callout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** The planner only lets a directive use a component the page marked as available, and only on a plain range of content blocks. */
public class PagePlannerTest {

    private static NotePageItem item(String text) {
        return new NotePageItem(text, new ArrayList<>(List.of(text)), null, new ArrayList<>());
    }

    private static NotePageBlock block(String id, BlockKind kind, String text, int level, ArrayList items) {
        int mask = items == null ? 0x40 | 0x80 | 0x100 : 0x80 | 0x100;
        return new NotePageBlock(id, kind, text, level, false, 1, items, null, null, new ArrayList<>(List.of(text)), mask | 0x10 | 0x20);
    }

    /**
     * Each test gets a fresh planner, so a claim made in one test does not carry into another.
     */
    private static PagePlanner planner() {
        ArrayList items = new ArrayList<>(Arrays.asList(item("明天 下午3点：交报告"), item("周五 上午：开会")));
        ArrayList blocks = new ArrayList<>(Arrays.asList(
                block("b1", BlockKind.heading, "安排", 2, null),
                block("b2", BlockKind.list, "", 0, items),
                block("b3", BlockKind.paragraph, "最终决定下周上线。", 0, null)));
        return new PagePlanner(new NotePage("## 安排", blocks, "周会", new ArrayList<>()));
    }

    @Test
    public void claimsOnlyWhatThePageMarkedAvailable() {
        PagePlanner planner = planner();
        assertTrue(planner.claim("b2", "figure timeline"));
        // The metric figure is not among b2's hints, so the claim fails even though b2 exists.
        assertFalse(planner.claim("b2", "figure metric"));
        assertTrue(planner.claim("b3", "callout key"));
        // An id that matches no block fails the claim.
        assertFalse(planner.claim("b9", "callout key"));
    }

    @Test
    public void rangesStayInsideContentBlocks() {
        PagePlanner planner = planner();
        // b2-b3 resolves to both of its ends, so the list holds two blocks.
        List range = planner.resolveRange("b2-b3");
        assertEquals(2, range.size());
        // A reversed range gives null, not an empty list.
        assertNull(planner.resolveRange("b3-b2"));
        // A range that starts at the heading is refused because the heading is not a content
        // block.
        assertNull(planner.resolveRange("b1-b2"));
        // An end id that matches no block is refused.
        assertNull(planner.resolveRange("b2-b9"));
    }

    @Test
    public void shortPagesTakeNoLimitedSection() {
        PagePlanner planner = planner();
        // This three-block page leaves maxSections at zero.
        assertEquals(0, planner.maxSections);
        // The call with true is refused and adds nothing to groups.
        assertFalse(PagePlanner.addGroup(planner, "cards", new ArrayList<>(List.of("b2", "b3")), true, null, 8));
        assertTrue(planner.groups.isEmpty());
        // The same group passed with false is accepted, so exactly one group is stored.
        assertTrue(PagePlanner.addGroup(planner, "cards", new ArrayList<>(List.of("b2", "b3")), false, null, 8));
        assertEquals(1, planner.groups.size());
    }
}
