package app.ime.toggle;

/** A key's toggle: whether it is active, as ActionHandler kind 11 computes and writes it. */
public final class KeyToggle {
    public boolean active;
}
