package app.state;

/** A switch's checked state, set by the switch's change callback (SymbolLabelLambda's toggle kind). */
public final class ToggleHolder {
    public boolean checked;
}
