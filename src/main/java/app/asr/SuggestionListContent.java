package app.asr;

import app.quicknote2.VoiceNoteScreens;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * The replace-word sheet's list of the word's other spellings in the note (its other cases, each
 * replaced on its own): one button a spelling, which makes it the word the sheet replaces; while a
 * save runs (isBusy) the buttons are off. Kind 15 is the one the sheet (ReplaceSheetContent) builds.
 */
public final class SuggestionListContent implements Function1 {
    public final Collection suggestions;
    public final R.Z_2 inputText;
    public final R.Z_2 isBusy;
    public final int kind;

    public SuggestionListContent(Collection suggestions, R.Z_2 inputText, R.Z_2 isBusy, int kind) {
        this.suggestions = suggestions;
        this.inputText = inputText;
        this.isBusy = isBusy;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scopeArg) {
        A.g_2 column = (A.g_2) scopeArg;
        D3.l_2.f(column, "$this$LazyColumn");
        List spellings = new ArrayList(suggestions);
        Function4 item = (itemScope, index, composer, changed) -> {
            String spelling = String.valueOf(spellings.get(((Number) index).intValue()));
            C3.a_2 choose = () -> {
                inputText.setValue(spelling);
                return kotlin.Unit.INSTANCE;
            };
            VoiceNoteScreens.SheetButton(spelling, choose, null, true, !Boolean.TRUE.equals(isBusy.getValue()), false, null,
                    (R.p_2) composer, 0, 0);
            return kotlin.Unit.INSTANCE;
        };
        column.W(spellings.size(), null, null, item);
        return kotlin.Unit.INSTANCE;
    }
}
