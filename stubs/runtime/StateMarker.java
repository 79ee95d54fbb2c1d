// Stand-in for the R8-merged type of Composer.Empty and the snapshot mutation policies (R.T_2) under an invented name: structuralEquality (structural).
package runtime;

public interface StateMarker {
    StateMarker structuralEquality = R.T_2.i;
}
