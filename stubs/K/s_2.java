// Stand-in for androidx.compose.foundation.text.selection.SelectionAdjustment (minified): how a raw selection is widened (to words, paragraphs ...); the stand-in keeps it as given.
package K;

public interface s_2 {
}
