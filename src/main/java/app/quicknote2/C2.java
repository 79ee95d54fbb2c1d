package app.quicknote2;

/**
 * The controller the note's layout menu (ContentLambda kind 0) keys its row actions on (no file
 * builds one or names a member of it that the menu calls).
 */
public final class C2 {
}
