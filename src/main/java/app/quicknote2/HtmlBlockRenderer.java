/*
 * Turns one note block into an HTML string by switching on the ordinal of its kind. Headings,
 * paragraphs, quotes, code and rules are wrapped directly, lists go to NoteHtml.renderList, and
 * tables are built from per-cell MarkdownMapper conversions. The two flags are read on every call
 * and only change the class list given to tables. For every kind except tables, the optional
 * selector reaches the markup through NoteHtml.blockAttributes.
 */
package app.quicknote2;

import app.callout.NotePageBlock;
import errors.CancelException;
import hashing.HashHelper;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import strings.StringUtils;

/**
 * 把 [NotePageBlock] 渲染成 HTML。
 * [plain] 为真时表格不加 table-long / table-first-sticky；
 * [scrollable] 为真时超过 12 行的表格才加 table-long。
 */
public final class HtmlBlockRenderer {

    public HtmlBlockRenderer(boolean plain, boolean scrollable) {
        this.plain = plain;
        this.scrollable = scrollable;
    }

    public boolean plain;
    public boolean scrollable;

    public String renderBlock(NotePageBlock block, String sel) {
        Intrinsics.checkNotNullParameter(block, "block");
        String css = NoteHtml.blockAttributes(block, sel);
        // Ordinals 0 to 6 map, in order, to h-tag, p, list, blockquote, pre/code, table and hr
        // output, so reordering the enum constants would change the markup each block gets.
        int kind = block.kind.ordinal();
        String text = block.text;
        List rawLines = block.rawLines;
        if (kind == 0) {
            // The heading level is floored at 2, so level 0 or 1 renders as h2 and level 3 as h3.
            int i = Math.max(2, block.level);
            String tag = "h";
            StringBuilder sb = new StringBuilder();
            sb.append("<");
            sb.append(tag);
            sb.append(i);
            sb.append(css);
            sb.append(">");
            sb.append(NoteHtml.textOf(text));
            sb.append("</");
            sb.append(tag);
            sb.append(i);
            sb.append(">");
            return sb.toString();
        } else if (kind == 1) {
            String mrk = "\n";
            // Paragraph text is rebuilt from rawLines joined with newlines rather than taken from
            // block.text; a limit of -1 means no truncation, so the "..." marker never appears.
            return StringUtils.concat5("<p", css, ">", NoteHtml.textOf(CollectionsKt.joinToString(rawLines, mrk, "", "", -1, "...", null)), "</p>");
        } else if (kind == 2) {
            return NoteHtml.renderList(block.items, block.ordered, block.start, css, null, 48);
        } else if (kind == 3) {
            String sym = "\n";
            return StringUtils.concat5("<blockquote", css, ">", NoteHtml.textOf(CollectionsKt.joinToString(rawLines, sym, "", "", -1, "...", null)), "</blockquote>");
        } else if (kind == 4) {
            return StringUtils.concat5("<pre class=\"code-wrap\" tabindex=\"0\"", css, "><code>", NoteHtml.escapeHtml(text), "</code></pre>");
        } else if (kind == 5) {
            StringBuilder sb2 = new StringBuilder("table-wrap");
            List rows = block.rows;
            // With scrollable true and plain false, 13 rows give "table-wrap table-long", while 12
            // rows stay "table-wrap".
            if (scrollable && !plain && rows.size() > 12) {
                sb2.append(" table-long");
            }
            List header = block.header;
            if (!plain && header.size() >= 3) {
                sb2.append(" table-first-sticky");
            }
            // The selector becomes an extra class here, as in "table-wrap table-long sel", which
            // is why the attributes below are built with a null selector.
            if (sel != null) {
                sb2.append(' ');
                sb2.append(sel);
            }
            String obj5 = sb2.toString();
            Intrinsics.checkNotNullExpressionValue(obj5, "toString(...)");
            String blockAttributes = NoteHtml.blockAttributes(block, null);
            String callArg3 = CollectionsKt.joinToString(header, "", "", "", -1, "...", new MarkdownMapper(3));
            String callArg4 = CollectionsKt.joinToString(rows, "", "", "", -1, "...", new MarkdownMapper(4));
            StringBuilder sb3 = HashHelper.builderOf("<div class=\"", obj5, "\" role=\"region\" tabindex=\"0\" aria-label=\"表格\"", blockAttributes, "><table><thead><tr>");
            sb3.append(callArg3);
            sb3.append("</tr></thead><tbody>");
            sb3.append(callArg4);
            sb3.append("</tbody></table></div>");
            return sb3.toString();
        } else if (kind == 6) {
            return StringUtils.concat3("<hr", css, ">");
        } else {
            throw new CancelException(0);
        }
    }

    /**
     * Leaves plain and scrollable false, so tables never get table-long but still get the sticky
     * column when they have three or more header cells.
     */
    public HtmlBlockRenderer() {}
}
