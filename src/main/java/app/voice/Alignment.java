package app.voice;

/**
 * Which key layout the keyboard shows beside a voice session: letters or numbers, resolved from
 * the editor's input kind (a number field gives Numbers), or symbols when the user picks them
 * (the keyboard's selectMode; ModeEnumMapping reads the ordinals).
 */
public enum Alignment {
    Letters,
    Numbers,
    Symbols
}
