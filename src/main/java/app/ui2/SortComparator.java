/*
 * A comparator with three orders chosen by kind, each going through
 * ComposeHelpers.compareNullable. Kind 0 compares BuiltinTerm canonical text ignoring case, kind 1
 * compares map entry values with the arguments swapped, and any other kind compares OptionKind
 * ordinals.
 */
package app.ui2;

import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

import app.rewrite.BuiltinTerm;
import app.settings.OptionKind;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = ((BuiltinTerm) obj).canonical;
                // Locale.ROOT keeps lowercasing independent of the device locale, so GPT and gpt
                // yield the same key.
                Locale locale = Locale.ROOT;
                String lowerCase = str.toLowerCase(locale);
                D3.l_2.e(lowerCase, "toLowerCase(...)");
                String lowerCase2 = ((BuiltinTerm) obj2).canonical.toLowerCase(locale);
                D3.l_2.e(lowerCase2, "toLowerCase(...)");
                return ComposeHelpers.compareNullable(lowerCase, lowerCase2);
            case 1:
                // The entries are passed as (obj2, obj), the reverse of the other two cases.
                return ComposeHelpers.compareNullable((Comparable) ((Map.Entry) obj2).getValue(), (Comparable) ((Map.Entry) obj).getValue());
            default:
                return ComposeHelpers.compareNullable(((OptionKind) obj).ordinal(), ((OptionKind) obj2).ordinal());
        }
    }
}
