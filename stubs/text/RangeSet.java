// Stand-in for androidx.compose.ui.text.TextStyle under an invented name (L0.K_2, the TextStyle stand-in, is one).
package text;

public interface RangeSet {
}
