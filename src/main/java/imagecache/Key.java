/*
 * Pairs a Resources.Theme with an integer id as a value key; equality checks the themes with l_2.a
 * and the ids exactly, and hashCode mixes the same two fields.
 */
package imagecache;

import D3.l_2;

import android.content.res.Resources;

import strings.StringUtils;

public final class Key {
    public final int id;
    public final Resources.Theme theme;

    public Key(Resources.Theme theme, int i) {
        this.theme = theme;
        this.id = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Key)) {
            return false;
        }
        Key key = (Key) obj;
        return l_2.a(this.theme, key.theme) && this.id == key.id;
    }

    @Override
    public final int hashCode() {
        // Yields 31 times the theme hash plus the id, so a theme hash of 1 and id 7 give 38; theme
        // must be non-null here.
        return Integer.hashCode(this.id) + (this.theme.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Key(theme=");
        sb.append(this.theme);
        sb.append(", id=");
        return StringUtils.buildWithChar(sb, this.id, ')');
    }
}
