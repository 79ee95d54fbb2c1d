package app.voice;

/**
 * Which key layout the keyboard shows beside a voice session: letters or numbers, resolved from
 * the editor's input kind (a number field gives Numbers).
 */
public enum Alignment {
    Letters,
    Numbers
}
