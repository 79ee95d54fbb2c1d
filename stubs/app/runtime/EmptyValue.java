// Stand-in for the R8-merged type of Composer.Empty and the snapshot mutation policies (R.T_2) under an invented name.
package app.runtime;

public interface EmptyValue {
}
