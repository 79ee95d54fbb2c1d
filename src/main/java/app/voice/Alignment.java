package app.voice;

/**
 * Which key layout the keyboard shows beside a voice session: letters or numbers, resolved from
 * the editor's input kind (a number field gives Numbers), or symbols when the user picks them
 * (the keyboard's selectMode; ModeEnumMapping reads the ordinals: Numbers is 2, its numbers page).
 */
public enum Alignment {
    Letters,
    Symbols,
    Numbers
}
