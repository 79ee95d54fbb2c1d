package app.prompt

import app.rewrite.TextEnhancementRequest

/**
 * The prompt sections the translate and edit prompts share: the text around the insertion point
 * (read-only reference, never output) and the label of the text an edit applies to.
 */
object PromptSections {
    /** The side contexts of a compact prompt, each under its own label; nothing without them. */
    @JvmStatic
    fun appendRewriteContext(builder: StringBuilder, request: TextEnhancementRequest) {
        val preceding = request.precedingContext?.takeIf { !it.isBlank() }
        val following = request.followingContext?.takeIf { !it.isBlank() }
        if (preceding == null && following == null) return
        builder.append("\nContext around the cursor (reference only; do not output it):\n")
        preceding?.let { builder.append("BEFORE: ").append(it).append('\n') }
        following?.let { builder.append("AFTER: ").append(it).append('\n') }
    }

    /** The side contexts of a full edit prompt (as [appendRewriteContext]). */
    @JvmStatic
    fun appendEditContext(builder: StringBuilder, request: TextEnhancementRequest) = appendRewriteContext(builder, request)

    /** Names what the edit applies to: "<label>: the text between the --- lines". */
    @JvmStatic
    fun appendScopeLabel(builder: StringBuilder, label: String) {
        builder.append('\n').append(label).append("：---之间的文本。").append('\n')
    }
}
