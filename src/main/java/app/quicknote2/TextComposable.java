/*
 * Draws one text block from a QuickNoteSegment, chosen by the index given at construction. Index 0
 * shows the segment's transcript in a fixed color, and any other index shows its draft in
 * VoiceNoteScreens.textColor. Both variants share SettingsDimens.titleColor as the font size value
 * and a line height from AppSupport.packIntBits(30).
 */
package app.quicknote2;

import app.action.Action2;
import app.ui.TextComposables;
import app.ui2.AppSupport;
import app.ui2.SettingsDimens;

public final class TextComposable implements Action2 {

    public final int index;
    public final QuickNoteSegment textState;

    public TextComposable(QuickNoteSegment quickNoteSegment, int i) {
        this.index = i;
        this.textState = quickNoteSegment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0: {
                R.p_2 composer = (R.p_2) obj;
                int updatedChangeFlags = ((Number) obj2).intValue();
                // Drawing is skipped, and composer.S() is called instead, only when the low two
                // bits of the flags equal 2 and composer.E() returns true. Any other flag value
                // draws the text.
                if ((updatedChangeFlags & 3) != 2 || !composer.E()) {
                    String source = this.textState.transcript;
                    long fontSize = SettingsDimens.titleColor;
                    long lineHeight = AppSupport.packIntBits(30);
                    TextComposables.Text(source, null, graphics.J_2.d(4282401869L), fontSize, null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 384, 6, 130034);
                } else {
                    composer.S();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                R.p_2 composer2 = (R.p_2) obj;
                int updatedChangeFlags2 = ((Number) obj2).intValue();
                if ((updatedChangeFlags2 & 3) != 2 || !composer2.E()) {
                    String source2 = this.textState.draft;
                    long fontSize2 = SettingsDimens.titleColor;
                    long lineHeight2 = AppSupport.packIntBits(30);
                    TextComposables.Text(source2, null, VoiceNoteScreens.textColor, fontSize2, null, null, null, 0L, null, null, lineHeight2, 0, false, 0, 0, null, null, composer2, 384, 6, 130034);
                } else {
                    composer2.S();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
