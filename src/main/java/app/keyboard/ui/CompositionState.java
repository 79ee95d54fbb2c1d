package app.keyboard.ui;

/** The candidate explorer's filter: every candidate by frequency, or single Han characters only. */
public enum CompositionState {
    Frequency,
    SingleCharacter
}
