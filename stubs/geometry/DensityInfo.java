// Stand-in for androidx.compose.ui.unit.Density under an invented name.
package geometry;

public interface DensityInfo {
}
