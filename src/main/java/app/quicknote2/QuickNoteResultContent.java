/*
 * Immutable result payload holding a title, required text, public text and two flags, retry and
 * configure. Equality compares all five fields, and toString lists them in the same order.
 */
package app.quicknote2;

import kotlin.jvm.internal.Intrinsics;

public final class QuickNoteResultContent {
    public final boolean configure;
    public final boolean retry;
    public final String text;
    public final String publicText;
    public final String title;

    public QuickNoteResultContent(String str, String str2, String str3, boolean z, boolean z2) {
        // Only text is checked at construction.
        Intrinsics.checkNotNullParameter(str2, "text");
        this.title = str;
        this.text = str2;
        this.publicText = str3;
        this.retry = z;
        this.configure = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuickNoteResultContent)) {
            return false;
        }
        QuickNoteResultContent quickNoteResultContent = (QuickNoteResultContent) obj;
        if (!Intrinsics.areEqual(this.title, quickNoteResultContent.title) || !Intrinsics.areEqual(this.text, quickNoteResultContent.text) || !Intrinsics.areEqual(this.publicText, quickNoteResultContent.publicText) || this.retry != quickNoteResultContent.retry || this.configure != quickNoteResultContent.configure) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // title, text, publicText and retry are folded with multiplier 31 in that order, then
        // configure's hash is added last without further scaling.
        return Boolean.hashCode(this.configure) + c1.a_2.c(B.a_2.c(B.a_2.c(this.title.hashCode() * 31, 31, this.text), 31, this.publicText), 31, this.retry);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("QuickNoteResultContent(title=");
        sb.append(this.title);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", publicText=");
        sb.append(this.publicText);
        sb.append(", retry=");
        sb.append(this.retry);
        sb.append(", configure=");
        // The configure flag and the closing parenthesis go to c1.a_2.k together with the builder
        // to finish the string.
        return c1.a_2.k(sb, this.configure, ")");
    }
}
