package app.rewrite;

import java.util.ArrayList;
import java.util.List;

/** The numeral gates of a rewrite: matchToGate gives each numeral match (in order) its gate's index in gates. */
public final class DigitGateTable {
    public final List matchToGate;
    public final ArrayList gates;

    public DigitGateTable(List matchToGate, ArrayList gates) {
        this.matchToGate = matchToGate;
        this.gates = gates;
    }
}
