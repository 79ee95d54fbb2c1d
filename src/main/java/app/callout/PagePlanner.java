/*
 * Holds the working state for planning one note page. The constructor indexes block ids by
 * position, caches the document's ref map and its joined text, and derives limits from the text
 * length and the number of level 1 and 2 headings. resolveRange turns an id range into a run of
 * blocks that are neither grouped already nor top-level headings. addGroup records a group, adds
 * its entries to seen and, for limited groups, enforces maxSections. The public mutable fields
 * hold the choices made so far.
 */
package app.callout;

import kotlin.jvm.internal.Intrinsics;
import app.quicknote.JsonConfigLambda;
import app.ui2.ComposeUtils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class PagePlanner {
    public final List blocks;

    /**
     * Maps a block id to its index in blocks; a duplicate id keeps the later index because put
     * overwrites.
     */
    public final LinkedHashMap sectionIndex;

    public final java.util.Map refs;

    public final String text;

    /**
     * 0, 1 or 2, set by the text-length rule in the constructor.
     */
    public final int maxSections;

    /**
     * At least 3; otherwise one more than the number of level 1 and 2 headings.
     */
    public final int figureLimit;

    public boolean hidden;

    public DocumentLayout archetype;

    public HeroStyle hero;

    public String heroRef;

    public TextDensity density;

    public String lede;

    public final LinkedHashMap sections;

    public final ArrayList groups;

    /**
     * Entries added by addGroup; resolveRange rejects any range with a block whose id is here.
     */
    public final LinkedHashSet seen;

    public int countedLines;

    public boolean listMode;

    public boolean tableMode;

    /**
     * Number of limited groups accepted so far; only addGroup raises it.
     */
    public int sectionCount;

    public int figureCount;

    public PagePlanner(NotePage document) {
        Intrinsics.checkNotNullParameter(document, "document");
        this.blocks = document.blocks;
        K3.s_2 withIndex = p3.n_2.o1(this.blocks);
        int capacity = p3.B_2.W(p3.p_2.q0(withIndex, 10));
        // The map capacity never goes below 16.
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        K3.d_2 indexingIterator = (K3.d_2) withIndex.iterator();
        while (indexingIterator.f.hasNext()) {
            p3.z_2 destructured = (p3.z_2) indexingIterator.next();
            int first = destructured.a;
            linkedHashMap.put(((NotePageBlock) destructured.b).id, Integer.valueOf(first));
        }
        this.sectionIndex = linkedHashMap;
        this.refs = document.toBlocks();
        // Every block mapped through JsonConfigLambda(19) and joined with "\n"; its code-point
        // length sets maxSections.
        this.text = p3.n_2.P0(document.blocks, "\n", null, null, new JsonConfigLambda(19), 30);
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : this.blocks) {
            if (((NotePageBlock) obj2).isHeading()) {
                arrayList.add(obj2);
            }
        }
        int headingCount = arrayList.size();
        // Under 400 allows none; otherwise two with four or more headings, else one.
        int sectionLimit = ComposeUtils.codePointLength(this.text);
        if (sectionLimit < 400) {
            sectionLimit = 0;
        } else if (headingCount >= 4) {
            sectionLimit = 2;
        } else {
            sectionLimit = 1;
        }
        this.maxSections = sectionLimit;
        // E.g. two headings give max(3, 3) = 3, and five give 6.
        this.figureLimit = Math.max(3, headingCount + 1);
        this.sections = new LinkedHashMap();
        this.groups = new ArrayList();
        this.seen = new LinkedHashSet();
    }

    /**
     * True when range is listed under blockId in refs.
     */
    public final boolean claim(String blockId, String range) {
        List list = (List) this.refs.get(blockId);
        // An unknown block id falls back to p3.v_2.d before the contains test.
        return (list == null ? p3.v_2.d : list).contains(range);
    }

    /// Resolves a "first-last" block id range to its blocks. Null when the
    /// ids are unknown, reversed, 12 or more apart, or when a block in it
    /// is already grouped or is a top-level heading.
    public final List resolveRange(String contentRange) {
        List list2 = null;
        if (contentRange == null) {
            return null;
        }
        // A value with two or more dashes is rejected.
        List split = L3.q_2.c1(contentRange, new char[]{'-'});
        if (split.size() > 2) {
            return null;
        }
        Integer firstIndex = (Integer) this.sectionIndex.get(p3.n_2.I0(split));
        if (firstIndex == null) {
            return null;
        }
        int first = firstIndex;
        Integer lastIndex = (Integer) this.sectionIndex.get(p3.n_2.Q0(split));
        if (lastIndex == null) {
            return null;
        }
        int last = lastIndex;
        // A reversed range leaves list2 null. The span test allows up to 12 blocks: indexes 3 and
        // 14 differ by 11 and pass, while 3 and 15 fail.
        if (last >= first) {
            if (last - first >= 12) {
                return null;
            }
            // subList is a view of blocks, not a copy.
            List range = this.blocks.subList(first, last + 1);
            if (range == null || !range.isEmpty()) {
                Iterator it = range.iterator();
                while (it.hasNext()) {
                    NotePageBlock block = (NotePageBlock) it.next();
                    if (this.seen.contains(block.id) || block.isHeading()) {
                        return null;
                    }
                }
            }
            list2 = range;
        }
        return list2;
    }

    /// Bits in `mask` default `limited` to false (4) and `map` to empty (8).
    /// Limited groups count against `maxSections`.
    public static boolean addGroup(PagePlanner pagePlanner, String kind, List list, boolean limited, Map map, int mask) {
        if ((mask & 4) != 0) {
            limited = false;
        }
        if ((mask & 8) != 0) {
            map = p3.w_2.d;
        }
        // A limited group fails once sectionCount reaches maxSections, so with maxSections 0 (text
        // under 400 code points) none is accepted.
        if (limited) {
            int count = pagePlanner.sectionCount;
            if (count >= pagePlanner.maxSections) {
                return false;
            }
            pagePlanner.sectionCount = count + 1;
        }
        // Unlimited groups always succeed, and only accepted groups add their entries to seen.
        p3.t_2.s0(pagePlanner.seen, list);
        pagePlanner.groups.add(new PageGroup(kind, list, map));
        return true;
    }
}
