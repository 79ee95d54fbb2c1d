package app.keyboard.ui;

/**
 * The keyboard session's Latin-span state in Chinese typing: an upper-case Latin span being typed
 * (UpperLatinSpan), or none (the session's default).
 */
public interface DateGroup {
}
