package app.keyboard.ui2;

/** Shift state of the letter keyboard: off, on for the next letter, or locked on. */
public enum LockState {
    Off,
    Once,
    Locked
}
