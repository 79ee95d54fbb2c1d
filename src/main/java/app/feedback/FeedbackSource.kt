package app.feedback

/**
 * Where a text the service commits with feedback (commitTextWithFeedback) came from: Action is
 * the editor action key's newline; the space and symbol keys pass none.
 */
enum class FeedbackSource {
    Action,
}
