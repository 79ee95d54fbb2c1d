package ime.session;

/** One libime prediction: its text and how it joins the context words. */
public final class PredictedWord {
    public final String text;
    public final WordSource source;

    public PredictedWord(String text, WordSource source) {
        this.text = text;
        this.source = source;
    }

    public final WordSource kind() {
        return source;
    }

    @Override
    public final String toString() {
        return "PredictedWord(text=" + text + ", source=" + source + ")";
    }
}
