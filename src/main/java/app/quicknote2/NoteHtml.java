package app.quicknote2;

import app.callout.CalloutClassifier;
import app.callout.Code;
import app.callout.Emphasis;
import app.callout.InlineMarkdown;
import app.callout.NoteMetric;
import app.callout.NotePageBlock;
import app.callout.NotePageChildList;
import app.callout.NotePageItem;
import app.callout.NoteTime;
import app.callout.Text;
import java.util.ArrayList;
import java.util.List;

/**
 * The note page's HTML helpers (the page renderers also call it HtmlTemplate): the stylesheet,
 * escaping, inline markdown tokens to HTML, block attributes, lists, the figure items, and the export
 * file name that the page's HTML export and the ZIP export share.
 */
public final class NoteHtml {
    private NoteHtml() {
    }

    /** The page's stylesheet: the classes the block renderers and the figures emit. */
    public static final String fullCss = "body{margin:0;padding:16px;font-family:sans-serif;line-height:1.6;color:#1f1f1f;background:#fff;word-wrap:break-word}"
            + "h2,h3,h4,h5,h6{line-height:1.3;margin:1.2em 0 .5em}"
            + "blockquote{margin:.8em 0;padding:.2em 1em;border-left:3px solid #ccc;color:#555}"
            + "code{font-family:monospace;background:#f2f2f2;padding:0 .2em;border-radius:3px}"
            + ".code-wrap{overflow-x:auto;background:#f6f6f6;padding:12px;border-radius:6px}"
            + ".code-wrap code{background:none;padding:0;white-space:pre}"
            + ".table-wrap{overflow-x:auto;margin:.8em 0}"
            + ".table-wrap table{border-collapse:collapse;min-width:100%}"
            + ".table-wrap th,.table-wrap td{border:1px solid #ddd;padding:6px 8px;text-align:left;vertical-align:top}"
            + ".table-long{max-height:70vh;overflow-y:auto}"
            + ".table-long thead th{position:sticky;top:0;background:#fafafa}"
            + ".table-first-sticky td:first-child,.table-first-sticky th:first-child{position:sticky;left:0;background:#fafafa}"
            + "li.task{list-style:none}"
            + "li.task input{margin-right:.4em}"
            + ".card{border:1px solid #e3e3e3;border-radius:8px;padding:8px 12px;margin:.8em 0}"
            + ".figure-side{margin:.8em 0}"
            + ".figure-label{font-size:.85em;color:#666;margin-bottom:.3em}"
            + ".figure-root{font-weight:bold}"
            + ".figure-time{font-weight:bold;margin-right:.5em}"
            + ".figure-number{font-weight:bold;margin-right:.5em}"
            + ".figure-bar{display:block;height:6px;background:#4a7bd0;border-radius:3px;margin-top:.2em}"
            + ".kv-key{font-weight:bold}"
            + "hr{border:none;border-top:1px solid #ddd;margin:1.5em 0}"
            + ".lede{font-size:1.1em;color:#444}"
            + ".callout{padding:8px 12px;border-left:4px solid #4a7bd0;background:#eef3fb}.callout.caution{border-color:#d08a1e;background:#fdf4e6}"
            + ".hero{font-size:1.2em;font-weight:bold}";

    /** Escapes the five characters that HTML text and attribute values give meaning to. */
    public static String escapeHtml(String text) {
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&':
                    sb.append("&amp;");
                    break;
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                case '"':
                    sb.append("&quot;");
                    break;
                case '\'':
                    sb.append("&#39;");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    /** A line of inline markdown as HTML: its tokens (links kept as text) escaped and joined. */
    public static String textOf(String markdown) {
        return joinText(InlineMarkdown.parseInline(markdown, true, null));
    }

    /** Inline tokens as HTML: text escaped, code in code tags, an emphasis run in its own tag. */
    public static String joinText(List tokens) {
        StringBuilder sb = new StringBuilder();
        for (Object token : tokens) {
            if (token instanceof Text) {
                sb.append(escapeHtml(((Text) token).value));
            } else if (token instanceof Code) {
                sb.append("<code>").append(escapeHtml(((Code) token).value)).append("</code>");
            } else {
                Emphasis emphasis = (Emphasis) token;
                sb.append('<').append(emphasis.tag).append('>').append(joinText(emphasis.children)).append("</").append(emphasis.tag).append('>');
            }
        }
        return sb.toString();
    }

    /** Inline tokens as plain text, the emphasis marks dropped. */
    public static String plainText(List tokens) {
        StringBuilder sb = new StringBuilder();
        for (Object token : tokens) {
            if (token instanceof Text) {
                sb.append(((Text) token).value);
            } else if (token instanceof Code) {
                sb.append(((Code) token).value);
            } else {
                sb.append(plainText(((Emphasis) token).children));
            }
        }
        return sb.toString();
    }

    /**
     * The part of inline tokens that covers characters from to end of their plain text, as HTML:
     * the markup around that part kept (an emphasis or code cut at the edges is closed there).
     */
    public static String sliceText(List tokens, int from, int end) {
        StringBuilder sb = new StringBuilder();
        sliceInto(sb, tokens, new int[1], from, end);
        return sb.toString();
    }

    private static void sliceInto(StringBuilder sb, List tokens, int[] pos, int from, int end) {
        for (Object token : tokens) {
            if (token instanceof Emphasis) {
                Emphasis emphasis = (Emphasis) token;
                StringBuilder inner = new StringBuilder();
                sliceInto(inner, emphasis.children, pos, from, end);
                if (inner.length() > 0) {
                    sb.append('<').append(emphasis.tag).append('>').append(inner).append("</").append(emphasis.tag).append('>');
                }
                continue;
            }
            String value = token instanceof Text ? ((Text) token).value : ((Code) token).value;
            int start = pos[0];
            pos[0] += value.length();
            int a = Math.max(from, start);
            int b = Math.min(end, pos[0]);
            if (a >= b) {
                continue;
            }
            String part = escapeHtml(value.substring(a - start, b - start));
            sb.append(token instanceof Code ? "<code>" + part + "</code>" : part);
        }
    }

    /**
     * The attributes of a block's opening tag: its id, and sel (the classes of a selection or a
     * layout role) as its class. Empty parts are left out; the result starts with a space.
     */
    public static String blockAttributes(NotePageBlock block, String sel) {
        StringBuilder sb = new StringBuilder();
        if (!block.id.isEmpty()) {
            sb.append(" id=\"").append(escapeHtml(block.id)).append('"');
        }
        if (sel != null && !sel.isEmpty()) {
            sb.append(" class=\"").append(escapeHtml(sel)).append('"');
        }
        return sb.toString();
    }

    /**
     * A list block: ol (with start when it is not 1) or ul, css on the opening tag, one li an item
     * (a task item with its checkbox), the item's child lists nested inside it. contents, when
     * given, holds each item's inline HTML and the decoration after it (the figures); otherwise the
     * item's text is rendered. Mask bits 8 and 16 default css to "" and contents to none.
     */
    public static String renderList(List items, boolean ordered, int start, String css, List contents, int mask) {
        if ((mask & 8) != 0 || css == null) {
            css = "";
        }
        if ((mask & 16) != 0) {
            contents = null;
        }
        String tag = ordered ? "ol" : "ul";
        StringBuilder sb = new StringBuilder("<").append(tag).append(css);
        if (ordered && start != 1) {
            sb.append(" start=\"").append(start).append('"');
        }
        sb.append('>');
        for (int i = 0; i < items.size(); i++) {
            NotePageItem item = (NotePageItem) items.get(i);
            String inline = contents != null ? ((NodeContent) contents.get(i)).inline : textOf(item.text);
            String decoration = contents != null ? ((NodeContent) contents.get(i)).decoration : "";
            StringBuilder children = new StringBuilder();
            for (Object child : item.childLists) {
                NotePageChildList list = (NotePageChildList) child;
                children.append(renderList(list.items, list.ordered, list.start, null, null, 56));
            }
            // Items without a task flag render as a plain list item; task items are checked only
            // when the flag is TRUE.
            if (item.task == null) {
                sb.append("<li>").append(inline).append(decoration).append(children).append("</li>");
            } else {
                sb.append("<li class=\"task\"><label><input type=\"checkbox\"").append(item.task.booleanValue() ? " checked" : "")
                        .append(" disabled><span>").append(inline).append("</span></label>").append(decoration).append(children).append("</li>");
            }
        }
        return sb.append("</").append(tag).append('>').toString();
    }

    /**
     * A timeline item: the date or time that leads its text (CalloutClassifier.parseKeyValue) set
     * apart before the rest; an item without one keeps its own inline HTML.
     */
    public static NodeContent buildTimeFigure(FigureNode node) {
        NoteTime time = CalloutClassifier.parseKeyValue(node.source);
        if (time == null) {
            return new NodeContent(node.joinedLines(), "");
        }
        return new NodeContent("<span class=\"figure-time\">" + escapeHtml(time.time) + "</span>" + escapeHtml(time.rest), "");
    }

    /**
     * Metric items: each item's number and unit (CalloutClassifier.parseNumericValue) set apart
     * before its text; with bars, a bar after it whose width is the number's share of the largest
     * one. An item without a number keeps its own inline HTML.
     */
    public static ArrayList buildFigureItems(List nodes, boolean bars) {
        ArrayList metrics = new ArrayList(nodes.size());
        double max = 0;
        for (Object node : nodes) {
            NoteMetric metric = CalloutClassifier.parseNumericValue(((FigureNode) node).source);
            metrics.add(metric);
            if (metric != null) {
                max = Math.max(max, Double.parseDouble(metric.number.replace(",", "")));
            }
        }
        ArrayList result = new ArrayList(nodes.size());
        for (int i = 0; i < nodes.size(); i++) {
            FigureNode node = (FigureNode) nodes.get(i);
            NoteMetric metric = (NoteMetric) metrics.get(i);
            if (metric == null) {
                result.add(new NodeContent(node.joinedLines(), ""));
                continue;
            }
            String value = metric.unit == null ? metric.number : metric.number + metric.unit;
            int at = node.source.indexOf(metric.rest);
            String rest = at < 0 ? node.source : CalloutClassifier.trimSeparators(node.source.substring(0, at)) + " "
                    + CalloutClassifier.trimSeparators(node.source.substring(at + metric.rest.length()));
            String inline = "<span class=\"figure-number\">" + escapeHtml(value) + "</span>" + escapeHtml(rest.trim());
            String decoration = "";
            if (bars && max > 0) {
                long percent = Math.round(Double.parseDouble(metric.number.replace(",", "")) * 100 / max);
                decoration = "<span class=\"figure-bar\" style=\"width:" + percent + "%\"></span>";
            }
            result.add(new NodeContent(inline, decoration));
        }
        return result;
    }

    /**
     * A file name safe in a ZIP entry and on a file system: the title with path separators, reserved
     * and control characters made "_", whitespace runs one space, cut to 60 characters, then the date
     * and ".html". A blank title gives the date alone.
     */
    public static String htmlFileName(String title, String date) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < title.length(); i++) {
            char c = title.charAt(i);
            sb.append(c < ' ' || "/\\:*?\"<>|".indexOf(c) >= 0 ? '_' : c);
        }
        String safe = sb.toString().trim().replaceAll("\\s+", " ");
        while (safe.startsWith(".")) {
            safe = safe.substring(1);
        }
        if (safe.length() > 60) {
            safe = safe.substring(0, 60).trim();
        }
        return safe.isEmpty() ? date + ".html" : safe + " " + date + ".html";
    }

    /**
     * The note's page: its title, then the body's blocks (QuickNoteUiKt.parseMarkdownDocument) through
     * HtmlBlockRenderer; the plan's lede and hero blocks take those classes, a callout's block "callout key" or "callout caution". plain drops the table
     * classes; index renders the page whole (the long image), so long tables do not scroll. Mask bits
     * 2 and 4 default index to false and page to none.
     */
    public static String render(QuickNote note, boolean index, app.callout.NotePagePlan page, boolean plain, int mask) {
        if ((mask & 2) != 0) {
            index = false;
        }
        if ((mask & 4) != 0) {
            page = null;
        }
        HtmlBlockRenderer renderer = new HtmlBlockRenderer(plain, !index);
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>");
        sb.append(escapeHtml(note.title)).append("</title><style>").append(fullCss).append("</style></head><body><h1>")
                .append(escapeHtml(note.title)).append("</h1>");
        for (NotePageBlock block : app.voiceinput.QuickNoteUiKt.parseMarkdownDocument(note.body, note.title).blocks) {
            String sel = page == null ? null : block.id.equals(page.lede) ? "lede" : block.id.equals(page.heroRef) ? "hero" : null;
            for (Object item : page == null ? java.util.List.of() : page.groups) {
                // A callout group ("callout.key", "callout.caution") gives its block the callout's classes.
                app.callout.PageGroup group = (app.callout.PageGroup) item;
                if (sel == null && group.kind.startsWith("callout.") && group.refs.contains(block.id)) {
                    sel = group.kind.replace('.', ' ');
                }
            }
            sb.append(renderer.renderBlock(block, sel));
        }
        return sb.append("</body></html>").toString();
    }
}
