// Stand-in for the R8-merged type of Composer.Empty and the snapshot mutation policies (R.T_2) under an invented name: neverEqualPolicy (never equal).
package app.runtime;

public interface EmptyMarker {
    EmptyMarker neverEqualPolicy = R.T_2.f;
}
