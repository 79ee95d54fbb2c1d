package app.quicknote2;

import static org.junit.Assert.assertEquals;

import app.callout.BlockKind;
import app.callout.NotePageBlock;
import app.callout.NotePageChildList;
import app.callout.NotePageItem;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** A note's blocks rendered to the page HTML through HtmlBlockRenderer: markup from the markdown, the note's own text escaped. */
public class NotePageHtmlTest {

    private static NotePageBlock block(String id, BlockKind kind, String text, int level, boolean ordered, int start, List items) {
        return new NotePageBlock(id, kind, text, level, ordered, start, items == null ? new ArrayList() : new ArrayList(items),
                null, null, new ArrayList<>(List.of(text.split("\n"))), 0x80 | 0x100);
    }

    private static NotePageItem item(String text, Boolean task, NotePageChildList... children) {
        return new NotePageItem(text, List.of(text), task, List.of(children));
    }

    @Test
    public void noteBodyBecomesPageHtml() {
        // # 周会 <草稿>  /  段落 with **粗体**, `a<b>` and a & b  /  3. 买菜 4. [x] 交报告 (nested - 细节)  /  ```if (a < b && c > "d")```
        HtmlBlockRenderer renderer = new HtmlBlockRenderer();
        StringBuilder page = new StringBuilder();
        page.append(renderer.renderBlock(block("b1", BlockKind.heading, "周会 <草稿>", 1, false, 1, null), null));
        page.append(renderer.renderBlock(block("b2", BlockKind.paragraph, "先看 **粗体** 和 `a<b>`\nTom & Jerry", 0, false, 1, null), null));
        NotePageChildList nested = new NotePageChildList(1, List.of(item("细节 *一*", null)), false);
        page.append(renderer.renderBlock(block("b3", BlockKind.list, "", 0, true, 3,
                List.of(item("买菜", null), item("交报告", Boolean.TRUE, nested))), "focus"));
        page.append(renderer.renderBlock(block("b4", BlockKind.code, "if (a < b && c > \"d\") **x**", 0, false, 1, null), null));
        assertEquals("<h2 id=\"b1\">周会 &lt;草稿&gt;</h2>"
                + "<p id=\"b2\">先看 <strong>粗体</strong> 和 <code>a&lt;b&gt;</code>\nTom &amp; Jerry</p>"
                + "<ol id=\"b3\" class=\"focus\" start=\"3\"><li>买菜</li>"
                + "<li class=\"task\"><label><input type=\"checkbox\" checked disabled><span>交报告</span></label>"
                + "<ul><li>细节 <em>一</em></li></ul></li></ol>"
                + "<pre class=\"code-wrap\" tabindex=\"0\" id=\"b4\"><code>if (a &lt; b &amp;&amp; c &gt; &quot;d&quot;) **x**</code></pre>",
                page.toString());
    }

    @Test
    public void notePageIsTitleThenBlocksWithThePlansLede() {
        StringBuilder table = new StringBuilder("| a | b | c |\n|---|---|---|\n");
        for (int i = 0; i < 13; i++) {
            table.append("| ").append(i).append(" | x | y |\n");
        }
        QuickNote note = new QuickNote("n1", "周会 <1>", 0L, 0L, 0L, "# 周会 <1>\n\n开场\n\n" + table, false, null,
                NoteWorkflowState.Ready, FormType.values()[0], 256);
        app.callout.NotePagePlan plan = new app.callout.NotePagePlan(new ArrayList(), null, null, null, null, "b2",
                new java.util.LinkedHashMap(), new ArrayList());
        String image = NoteHtml.render(note, true, plan, false, 0);
        String sheet = NoteHtml.render(note, false, null, true, 6);
        // The title heading is the page's h1 (the body's equal heading dropped); the lede is b2.
        org.junit.Assert.assertTrue(image, image.contains("<title>周会 &lt;1&gt;</title>")
                && image.contains("</style></head><body><h1>周会 &lt;1&gt;</h1><p id=\"b2\" class=\"lede\">开场</p><div class=\"table-wrap table-first-sticky\""));
        // The sheet's plain page has no table classes; a long table scrolls on a page, never in the long image.
        org.junit.Assert.assertTrue(sheet, sheet.contains("<p id=\"b2\">开场</p><div class=\"table-wrap\" role=") && !image.contains("wrap table-long"));
        org.junit.Assert.assertTrue(NoteHtml.render(note, false, null, false, 6).contains("wrap table-long table-first-sticky"));
    }
}
