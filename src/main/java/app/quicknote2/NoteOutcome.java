/*
 * Marker type for note outcomes; RefusedNote implements it and adds a reason.
 */
package app.quicknote2;

public interface NoteOutcome {}
