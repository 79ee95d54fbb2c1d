// Stand-in for androidx.compose.ui.text.AnnotatedString under the invented name richtext.StyledText: an L0.f_2 built by its defaults constructor (text only; mask says the styles are defaulted).
package richtext;

public class StyledText extends L0.f_2 {
    public StyledText(int mask, String text, Object marker) {
        super(text);
    }
}
