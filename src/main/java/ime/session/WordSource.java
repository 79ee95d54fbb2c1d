package ime.session;

/**
 * How a libime prediction joins the context words: NextWord adds it as a new word after them,
 * LastWordCompletion appends it to the last one. The native side names the constant.
 */
public enum WordSource {
    NextWord,
    LastWordCompletion
}
