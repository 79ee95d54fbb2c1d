package prefs;

/** A stored choice that DispatchTask kind 9 keeps in a state holder, the first value only; no file reads a member of it. */
public final class Selection {
}
