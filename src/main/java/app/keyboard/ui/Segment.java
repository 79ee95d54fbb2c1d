/*
 * Holds a key, a text and a full pinyin string; key and fullPinyin may be null, and equals,
 * hashCode and toString each handle that case.
 */
package app.keyboard.ui;

import app.ime.TypingCandidatePinyinKey;
import hashing.HashHelper;
import strings.StringUtils;

public final class Segment
{
    public final String key;
    public final String text;
    public final String fullPinyin;
    
    public Segment(final String key, final String text, final String fullPinyin) {
        D3.l_2.f(text, "text");
        this.key = key;
        this.text = text;
        this.fullPinyin = fullPinyin;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Segment)) {
            return false;
        }
        final Segment segment = (Segment)o;
        final String value = this.key;
        final String value2 = segment.key;
        boolean b;
        // Two null keys count as equal, and a null key never equals a non-null one.
        if (value == null) {
            b = (value2 == null);
        }
        else if (value2 != null) {
            b = D3.l_2.a(value, value2);
        }
        else {
            b = false;
        }
        return b && D3.l_2.a(this.text, segment.text) && D3.l_2.a(this.fullPinyin, segment.fullPinyin);
    }
    
    @Override
    public final int hashCode() {
        final String key = this.key;
        // A null key contributes 0, otherwise its hash times 31; combineHash then mixes in text,
        // and a null fullPinyin adds 0.
        final int n = StringUtils.combineHash((key == null) ? 0 : key.hashCode() * 31, 31, this.text);
        final String fullPinyin = this.fullPinyin;
        return n + ((fullPinyin != null) ? fullPinyin.hashCode() : 0);
    }
    
    @Override
    public final String toString() {
        final String key = this.key;
        // A non-null key is printed through formatPinyinKey rather than raw, and a null key prints
        // as null.
        final StringBuilder builder = HashHelper.startBuilder("Segment(key=", (key == null) ? "null" : TypingCandidatePinyinKey.formatPinyinKey(key), ", text=");
        builder.append(this.text);
        builder.append(", fullPinyin=");
        return StringUtils.appendTail(builder, this.fullPinyin, ")");
    }
}
