// Stand-in for the R8-merged type of Composer.Empty and the snapshot mutation policies (R.T_2) under an invented name: INSTANCE (structural).
package app.compose.runtime;

public interface EmptyMarker {
    EmptyMarker INSTANCE = R.T_2.i;
}
