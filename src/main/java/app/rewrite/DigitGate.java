package app.rewrite;

/** Whether one numeral of a rewrite may stay as it was written (StateReducerFunction keeps a safe one). */
public final class DigitGate {
    public final boolean safe;

    public DigitGate(boolean safe) {
        this.safe = safe;
    }
}
