package app.callout

import app.voiceinput.QuickNoteUiKt
import org.junit.Assert.assertEquals
import org.junit.Test

/** A note's Markdown body parsed into its page: the blocks, the front matter's tags, and where each editable text stands in the body. */
class MarkdownDocumentTest {
    private val body = listOf(
        "---", "tags: [会议, \"计划\"]", "---",
        "# 周会", "", "开场 **重点**", "第二行", "", "## 议题 ##", "",
        "3. 买菜", "4. [x] 交报告", "   - 细节", "     续行", "> 引用一句", "",
        "| 名字 | 时间 |", "| --- | :-: |", "| 张三 | 周一 | 多余 |", "",
        "```kotlin", "val a = 1", "```", "***",
    ).joinToString("\r\n")

    @Test
    fun aNoteBodyBecomesItsPageBlocksWithTheRangesOfItsText() {
        val page = QuickNoteUiKt.parseMarkdownDocument(body, "周会")
        assertEquals(listOf("会议", "计划"), page.tags)
        // The heading that repeats the title is not a block of the page.
        val blocks = page.blocks
        assertEquals(listOf("b2", "b3", "b4", "b5", "b6", "b7", "b8"), blocks.map { it.id })
        assertEquals(
            listOf(BlockKind.paragraph, BlockKind.heading, BlockKind.list, BlockKind.quote, BlockKind.table, BlockKind.code, BlockKind.rule),
            blocks.map { it.kind },
        )
        assertEquals("开场 **重点** 第二行" to listOf("开场 **重点**", "第二行"), blocks[0].text to blocks[0].rawLines)
        assertEquals("议题" to 2, blocks[1].text to blocks[1].level)
        val list = blocks[2]
        assertEquals(true to 3, list.ordered to list.start)
        assertEquals(listOf("买菜", "交报告"), list.items.map { it.text })
        assertEquals(listOf(null, true), list.items.map { it.task })
        val nested = list.items[1].childLists.single() as NotePageChildList
        assertEquals(false to listOf("细节续行"), nested.ordered to nested.items.map { (it as NotePageItem).text })
        assertEquals("引用一句", blocks[3].text)
        assertEquals(listOf("名字", "时间") to listOf(listOf("张三", "周一")), blocks[4].header to blocks[4].rows)
        assertEquals("val a = 1", blocks[5].text)

        // Every source's ranges read back its text from the body; extra table cells are not text of the page.
        val texts = page.sources.map { source ->
            source.blockId to source.ranges.joinToString("|") { val r = it as app.ranges.Progression; body.substring(r.first, r.last + 1) }
        }
        assertEquals(
            listOf("b1" to "周会", "b2" to "开场 **重点**|第二行", "b3" to "议题", "b4" to "买菜", "b4" to "交报告", "b4" to "细节|续行",
                "b5" to "引用一句", "b6" to "名字", "b6" to "时间", "b6" to "张三", "b6" to "周一"),
            texts,
        )
        assertEquals(listOf(true, false, false), listOf("b6", "b2", "b4").map { id -> page.sources.first { it.blockId == id }.tableCell })
    }
}
