// Stand-in for the R8-merged type of Composer.Empty and the snapshot mutation policies (R.T_2) under an invented name: INSTANCE (structural) EQUALITY_POLICY (structural) neverEqualPolicy (never equal).
package runtime;

public interface EmptyMarker {
    EmptyMarker INSTANCE = R.T_2.i;
    EmptyMarker EQUALITY_POLICY = R.T_2.i;
    EmptyMarker neverEqualPolicy = R.T_2.f;
}
