// Stand-in for androidx.compose.ui.text.font.FontFamily.Resolver (what LocalFontFamilyResolver holds; the stand-in resolves every family to the platform default).
package Q0;

public interface d_2 {
}
