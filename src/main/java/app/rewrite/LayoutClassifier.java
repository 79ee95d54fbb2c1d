/*
 * Classifies the layout of a text from its non-empty lines. It finds which lines are checklist,
 * ordered or bullet items, and whether other lines come before the first item or after the last
 * one. From that it picks one DocumentShape, and it separately scans the whole text for Markdown
 * headings, fences, quotes, bold, links, inline code or tables. The result is a
 * RenderedLayoutEvidence with the shape, line and item counts as CountBucket values, the exact
 * item count and the Markdown flag.
 */
package app.rewrite;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public abstract class LayoutClassifier {
    /**
     * Accepts Arabic-numbered items such as "3) text" or "12、text" and Chinese-numeral items such
     * as "第三、text". The pattern is anchored at both ends.
     */
    public static final L3.n_2 orderedItemPattern = new L3.n_2("^(?:\\d+[.)、]|第?[一二三四五六七八九十]+[、.])\\s*.+$");
    public static final L3.n_2 bulletItemPattern = new L3.n_2("^[-*•]\\s+.+$");
    /**
     * [ xX] allows an empty box or a lower- or upper-case x, and the text after the box is
     * optional.
     */
    public static final L3.n_2 checklistItemPattern = new L3.n_2("^[-*]\\s+\\[[ xX]](?:\\s+.+)?$");
    public static final L3.n_2 markdownBlockPattern = new L3.n_2("(?m)^\\s*(?:#{1,6}\\s|```|>\\s*\\S)");
    public static final L3.n_2 inlineMarkdownPattern = new L3.n_2("\\*\\*[^*]+\\*\\*|\\[[^]]+]\\([^)]+\\)|(?<!`)`[^`\\n]+`(?!`)");
    /**
     * Needs a header row with a pipe inside it, then a separator row of at least two dash groups
     * of three or more dashes, such as "a | b" followed by "--- | ---".
     */
    public static final L3.n_2 tablePattern = new L3.n_2("(?m)^\\s*\\|?[^\\n|]+\\|[^\\n]+\\|?\\s*\\n\\s*\\|?\\s*:?-{3,}:?\\s*(?:\\|\\s*:?-{3,}:?\\s*)+\\|?\\s*$");

    static {
        Pattern.compile("[，,。！？!?；;\\n\\r]+");
        Pattern.compile("\\s+");
    }

    public static RenderedLayoutEvidence classify(String text) {
        // Input that L3.q_2.I0 accepts yields Unknown, both counts from U_2.f(0), zero exact items
        // and no Markdown.
        if (L3.q_2.I0(text)) {
            return new RenderedLayoutEvidence(DocumentShape.Unknown, androidx.lifecycle.U_2.f(0), androidx.lifecycle.U_2.f(0), 0, BooleanFlag.False);
        }

        List split = K3.o_2.n0(L3.q_2.O0(text));
        ArrayList trimmed = new ArrayList(p3.p_2.q0(split, 10));

        for (Object line : split) {
            trimmed.add(L3.q_2.s1((String) line).toString());
        }

        // Only entries with length above zero are kept, and every index in the scans below refers
        // to this list, not to line positions in text.
        List lines = new ArrayList();

        for (Object line : trimmed) {
            if (((String) line).length() > 0) {
                lines.add(line);
            }
        }

        List checklistIndices = new ArrayList();
        I3.f_2 checklistIterator = p3.o_2.h0(lines).iterator();

        while (checklistIterator.f) {
            Object index = checklistIterator.next();

            if (checklistItemPattern.h((CharSequence) lines.get(((Number) index).intValue()))) {
                checklistIndices.add(index);
            }
        }

        List orderedIndices = new ArrayList();
        I3.f_2 orderedIterator = p3.o_2.h0(lines).iterator();

        while (orderedIterator.f) {
            Object index = orderedIterator.next();

            if (orderedItemPattern.h((CharSequence) lines.get(((Number) index).intValue()))) {
                orderedIndices.add(index);
            }
        }

        List categoryCount = new ArrayList();
        I3.f_2 bulletIterator = p3.o_2.h0(lines).iterator();

        while (bulletIterator.f) {
            Object index = bulletIterator.next();
            int lineIndex = ((Number) index).intValue();

            // A checklist line such as "- [x] done" also satisfies the bullet pattern, so it is
            // excluded here to keep it out of two categories.
            if (bulletItemPattern.h((CharSequence) lines.get(lineIndex)) && !checklistItemPattern.h((CharSequence) lines.get(lineIndex))) {
                categoryCount.add(index);
            }
        }

        List markerIndices = p3.n_2.c1(p3.n_2.D0(p3.n_2.W0(p3.n_2.W0(checklistIndices, orderedIndices), categoryCount)));
        List listCategories = p3.o_2.j0(new List[]{checklistIndices, orderedIndices, categoryCount});
        // Counts how many of the three category lists are non-empty, from 0 to 3. A value above 1
        // means the items are of mixed kinds.
        int listCategoryCount = 0;

        if (!listCategories.isEmpty()) {
            Iterator categoryIterator = listCategories.iterator();

            while (categoryIterator.hasNext()) {
                if (!((List) categoryIterator.next()).isEmpty() && ++listCategoryCount < 0) {
                    p3.o_2.o0();
                    throw null;
                }
            }
        }

        // Lines before the first list item or after the last one count as surrounding prose.
        boolean hasLeadingProse = false;
        if (!markerIndices.isEmpty()) {
            I3.e_2 leadingRange = F3.a_2.U(0, ((Number) p3.n_2.I0(markerIndices)).intValue());

            if (!(leadingRange instanceof Collection) || !((Collection) leadingRange).isEmpty()) {
                I3.f_2 rangeIterator = leadingRange.iterator();

                while (rangeIterator.f) {
                    int index = rangeIterator.b();

                    // The bounds check keeps the scan inside the filtered lines. The first
                    // non-item line found is enough to set the flag, so the loop stops there.
                    if (index >= 0 && index < lines.size() && !markerIndices.contains(index)) {
                        hasLeadingProse = true;
                        break;
                    }
                }
            }
        }

        boolean hasTrailingProse = false;
        if (!markerIndices.isEmpty()) {
            I3.e_2 trailingRange = F3.a_2.U(((Number) p3.n_2.Q0(markerIndices)).intValue() + 1, lines.size());

            if (!(trailingRange instanceof Collection) || !((Collection) trailingRange).isEmpty()) {
                I3.f_2 rangeIterator = trailingRange.iterator();

                while (rangeIterator.f) {
                    if (!markerIndices.contains(rangeIterator.b())) {
                        hasTrailingProse = true;
                        break;
                    }
                }
            }
        }

        DocumentShape layout;
        if (!markerIndices.isEmpty() && (listCategoryCount > 1 || hasLeadingProse || hasTrailingProse)) {
            layout = DocumentShape.Mixed;
        } else if (!checklistIndices.isEmpty()) {
            layout = DocumentShape.Checklist;
        } else if (!orderedIndices.isEmpty()) {
            layout = DocumentShape.OrderedList;
        } else if (!categoryCount.isEmpty()) {
            layout = DocumentShape.UnorderedList;
        } else if (lines.size() >= 2) {
            layout = DocumentShape.MultiParagraph;
        } else {
            layout = DocumentShape.SingleProse;
        }

        // Markdown is checked on the raw text, not on the filtered lines, because tablePattern
        // spans a header row and the separator row below it.
        boolean markdownPresent = LayoutClassifier.markdownBlockPattern.a((CharSequence) text) || LayoutClassifier.inlineMarkdownPattern.a((CharSequence) text) || LayoutClassifier.tablePattern.a((CharSequence) text);
        // The paragraph count is the number of non-empty lines, and the item count comes from
        // markerIndices, both as a bucket and as an exact int.
        return new RenderedLayoutEvidence(layout, androidx.lifecycle.U_2.f(lines.size()), androidx.lifecycle.U_2.f(markerIndices.size()), markerIndices.size(), markdownPresent ? BooleanFlag.True : BooleanFlag.False);
    }
}
