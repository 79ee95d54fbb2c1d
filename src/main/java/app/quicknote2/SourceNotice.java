/*
 * Holds two strings, body and text, with getters, an equals that compares both through l_2.a, a
 * 31-based hashCode over both, and a toString that prints both.
 */
package app.quicknote2;

import D3.l_2;

public final class SourceNotice {
    public final String body;
    public final String text;

    public SourceNotice(String body, String text) {
        this.body = body;
        this.text = text;
    }

    public String getBody() {
        return body;
    }

    public String getText() {
        return text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof SourceNotice))
            return false;
        SourceNotice that = (SourceNotice) other;
        if (!l_2.a(this.body, that.body))
            return false;
        return l_2.a(this.text, that.text);
    }

    @Override
    public int hashCode() {
        // Both fields are dereferenced here, so a null body or text makes hashCode throw a
        // NullPointerException.
        int result = body.hashCode();
        result = result * 31 + text.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "SourceNotice(body=" + body + ", text=" + text + ")";
    }
}
