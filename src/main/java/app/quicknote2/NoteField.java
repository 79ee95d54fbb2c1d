/*
 * Names the two note fields, Title and Body.
 */
package app.quicknote2;

public enum NoteField {
    Title,
    Body
}
