package app.asr

import com.prirofen.android.ime.connection.InputConnectionHolder

/**
 * The text a typeset (PostLayoutReRecognitionJob) replaced in a field, with the field and the text
 * that replaced it: the keyboard's undo action puts it back while the field still holds that text.
 */
class RewriteRollbackStore {
    private var identity: EditorIdentity? = null
    private var original: String? = null
    private var replacement: String? = null

    /** [original] in the field [identity] was replaced by [replacement]. */
    @Synchronized
    fun record(identity: EditorIdentity, original: String, replacement: String) {
        this.identity = identity
        this.original = original
        this.replacement = replacement
    }

    /** Whether a replaced text is kept (the snapshot's canUndo). */
    @Synchronized
    fun captureState(): Boolean = original != null

    /** Puts the replaced text back into the field of [holder] when it is still [identity]'s and holds the replacement. */
    @Synchronized
    fun rollback(holder: InputConnectionHolder?, identity: EditorIdentity?): RewriteRollbackResult {
        val text = original ?: return RewriteRollbackResult.NoSnapshot
        if (identity == null || identity != this.identity) return RewriteRollbackResult.EditorChanged
        val now = holder?.getSnapshot()
        if (now == null || now.text != replacement) return RewriteRollbackResult.TextChanged
        if (!replaceText(holder, now.text, text)) return RewriteRollbackResult.WriteFailed
        this.identity = null
        original = null
        replacement = null
        return RewriteRollbackResult.Restored
    }

    companion object {
        /** Replaces the whole text of [holder]'s field, when it is [expected], by [replacement] (the cursor after it). */
        @JvmStatic
        fun replaceText(holder: InputConnectionHolder, expected: String, replacement: String): Boolean {
            val ic = holder.connection ?: return false
            if (!ic.beginBatchEdit()) return false
            try {
                if (!ic.finishComposingText() || !ic.setSelection(0, expected.length)) return false
                if (ic.getSelectedText(0)?.toString() != expected) return false
                return ic.commitText(replacement, 1)
            } finally {
                ic.endBatchEdit()
            }
        }
    }
}
