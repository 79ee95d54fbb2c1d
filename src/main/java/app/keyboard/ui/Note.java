package app.keyboard.ui;

/** The failed load of the page after the current one; the retry loads the next page again. */
public final class Note implements ActiveRequest {
    public static final Note INSTANCE = new Note();

    private Note() {
    }
}
