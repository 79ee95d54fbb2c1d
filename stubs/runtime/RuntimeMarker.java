// Stand-in for the R8-merged type of Composer.Empty and the snapshot mutation policies (R.T_2) under an invented name: structuralPolicy (structural).
package runtime;

public interface RuntimeMarker {
    RuntimeMarker structuralPolicy = R.T_2.i;
}
