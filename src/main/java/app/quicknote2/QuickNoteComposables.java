/*
 * Holds one static Z.a_2 built from NoteMenuAction.Start and a fixed integer.
 */
package app.quicknote2;

public abstract class QuickNoteComposables {
    public static final Z.a_2 composable = new Z.a_2(-1894874376, NoteMenuAction.Start, false);
}
