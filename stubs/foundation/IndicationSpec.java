// Stand-in for androidx.compose.foundation.Indication under an invented name (nothing is drawn).
package foundation;

public interface IndicationSpec {
}
