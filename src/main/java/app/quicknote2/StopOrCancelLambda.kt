/*
 * When enabled, ensures an organize job for the tag without a final pass; otherwise starts one.
 */
package app.quicknote2

private class StopOrCancelLambda(
    private val owner: NoteSessionManager,
    private val tag: String,
    private val enabled: Boolean,
) {
    suspend operator fun invoke() {
        if (enabled) {
            owner.ensureOrganizeJob(tag, runFinalPass = false)
        } else {
            owner.startOrganizeJob(tag)
        }
    }
}
