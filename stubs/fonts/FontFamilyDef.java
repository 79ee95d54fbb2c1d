// Stand-in for androidx.compose.ui.text.font.GenericFontFamily (a system font family by name) under an invented name.
package fonts;

public final class FontFamilyDef {
    public final String name;

    public FontFamilyDef(String name) {
        this.name = name;
    }
}
