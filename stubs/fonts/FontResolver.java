// Stand-in for androidx.compose.ui.text.font.FontFamily.Resolver under an invented name.
package fonts;

public interface FontResolver {
}
