// Stand-in for the target that Compose's text-selection gesture hands on while it waits (androidx.compose.foundation.text,
// minified); only kept in a continuation's field.
package G;

public class j0_2 {
}
