/*
 * Exposes one eagerly created shared instance; the class has no fields of its own.
 */
package app.quicknote2;

public final class QuickNoteDefaults {
    public static final QuickNoteDefaults instance = new QuickNoteDefaults();
}
