// Stands in for androidx.emoji2's EmojiProcessor parts: ProcessorSm, TypefaceEmojiRasterizer (with its flatbuffers MetadataItem), DefaultGlyphChecker, the span factory, the callbacks and EmojiSpan.
package app.lanvevel

import android.text.TextPaint
import java.nio.ByteBuffer

/** One emoji's metadata: bits 1-2 of cacheFlags cache the glyph test, bit 4 marks an exclusion. */
class EmojiRasterizer(private val item: MetadataItem, @JvmField val isDefaultEmoji: Boolean = false) {
    @JvmField
    var cacheFlags: Int = 0

    fun metadataItem(): MetadataItem = item

    /** A flatbuffers table: bb with the table at bbPos. */
    class MetadataItem(@JvmField val bb: ByteBuffer, @JvmField val bbPos: Int) {
        /** The table's offset of the field at this vtable offset, 0 when absent. */
        fun fieldOffset(vtableOffset: Int): Int {
            val vtable = bbPos - bb.getInt(bbPos)
            return if (vtableOffset < bb.getShort(vtable)) bb.getShort(vtable + vtableOffset).toInt() else 0
        }
    }
}

/** The trie walk's state: 2 while a match is in progress. */
class ProcessorStateMachine(private val rootNode: MetadataNode) {
    @JvmField
    var state: Int = 1

    @JvmField
    var currentNode: MetadataNode = rootNode

    @JvmField
    var flushNode: MetadataNode = rootNode

    @JvmField
    var currentDepth: Int = 0

    @JvmField
    var lastCodepoint: Int = 0

    fun reset(): Int {
        state = 1
        currentNode = rootNode
        currentDepth = 0
        return 1
    }

    /** A single code point is drawn as emoji when its data says so or U+FE0F follows. */
    fun isEmojiStyle(): Boolean = currentNode.data?.isDefaultEmoji == true || lastCodepoint == 0xFE0F
}

/** Tests whether the font already draws a sequence as one glyph. */
class GlyphChecker {
    @JvmField
    val paint = TextPaint().apply { textSize = 10f }

    companion object {
        @JvmField
        val stringBuilder = ThreadLocal<StringBuilder>()
    }
}

/** EmojiCompat's SpanFactory (merged, by kind); the processor only keeps it. */
class SpanFactory(@JvmField val kind: Int)

/** EmojiProcessor.EmojiProcessCallback. */
interface EmojiCallback {
    fun handleEmoji(charSequence: CharSequence, start: Int, end: Int, data: EmojiRasterizer?): Boolean

    fun getResult(): Any?
}

/** EmojiProcessor.MarkExclusionCallback: marks the emoji that spans the whole exclusion text. */
class ExclusionCallback(private val exclusion: String, @Suppress("UNUSED_PARAMETER") kind: Int) : EmojiCallback {
    override fun handleEmoji(charSequence: CharSequence, start: Int, end: Int, data: EmojiRasterizer?): Boolean {
        if (start == 0 && end == exclusion.length && data != null) {
            data.cacheFlags = data.cacheFlags or 4
            return false
        }
        return true
    }

    override fun getResult(): Any? = this
}

/** EmojiSpan: a span over one emoji in an editable text; no drawing. */
open class EmojiSpan(@JvmField val rasterizer: EmojiRasterizer)
