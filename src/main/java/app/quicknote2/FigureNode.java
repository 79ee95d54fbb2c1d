/*
 * Pairs each parsed character of a figure's source with the matching parsed character of its raw
 * lines. computeLayout parses both texts with InlineMarkdown.parseInline and trims whitespace from
 * the source characters. It then builds a table from source positions to offsets in the raw text,
 * where lines are separated by one character, and walks both character lists forward together. The
 * result holds the raw-line parse and one index per trimmed source character, with -1 meaning no
 * match.
 */
package app.quicknote2;

import app.callout.InlineMarkdown;
import app.callout.MatchCollector;
import app.callout.SourceCharacter;
import strings.StringUtils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class FigureNode {
    public final List rawLines;
    public final String source;

    public FigureNode(String str, List list) {
        this.source = str;
        this.rawLines = list;
    }

    public final String joinedLines() {
        return NoteHtml.textOf(p3.n_2.P0(this.rawLines, "\n", null, null, null, 62));
    }

    public final FigureLayout computeLayout() {
        String str = this.source;
        List list = this.rawLines;
        ArrayList arrayList = new ArrayList();
        // The collector fills arrayList with the raw-line characters used for matching. The
        // parse's return value goes into every FigureLayout returned.
        ArrayList iParseInlineContent = InlineMarkdown.parseInline(p3.n_2.P0(list, "\n", null, null, null, 62), true, new MatchCollector(0, arrayList));
        ArrayList arrayList2 = new ArrayList();
        // Only the characters collected into arrayList2 are used from this parse; its return value
        // is discarded.
        InlineMarkdown.parseInline(str, false, new MatchCollector(1, arrayList2));
        // drop leading whitespace characters
        ArrayList arrayList3 = new ArrayList();
        // z turns true at the first non-whitespace character, so whitespace inside the text is
        // kept.
        boolean z = false;
        for (SourceCharacter sourceCharacter : (List<SourceCharacter>) arrayList2) {
            if (z) {
                arrayList3.add(sourceCharacter);
            } else if (!StringUtils.isWhitespaceChar(sourceCharacter.value)) {
                arrayList3.add(sourceCharacter);
                z = true;
            }
        }
        // drop trailing whitespace characters
        List listE1 = EmptyList.INSTANCE;
        if (!arrayList3.isEmpty()) {
            ListIterator listIterator = arrayList3.listIterator(arrayList3.size());
            while (listIterator.hasPrevious()) {
                if (!StringUtils.isWhitespaceChar(((SourceCharacter) listIterator.previous()).value)) {
                    listE1 = p3.n_2.e1(arrayList3, listIterator.nextIndex() + 1);
                    break;
                }
            }
        }
        // Every slot starts at -1 so that each early return, and each failed pairing, leaves that
        // character unmatched.
        int[] iArr = new int[listE1.size()];
        for (int i = 0; i < iArr.length; i++) {
            iArr[i] = -1;
        }
        // offset in the joined raw lines for each character of the source
        int[] iArr2 = new int[str.length()];
        // i2 walks the source; length is the offset of the current raw line, advancing by the
        // line's length plus one for its separator.
        int i2 = 0;
        int length = 0;
        for (String str2 : (List<String>) list) {
            String strTrimWhitespace = StringUtils.trimWhitespace(str2);
            if (!strTrimWhitespace.isEmpty()) {
                // A single space in the source between two non-empty lines maps to the separator
                // before the current line. For raw lines "ab" and "cd" with source "ab cd", the
                // space at 2 maps to 3 - 1 = 2.
                if (i2 > 0) {
                    Character chC0 = L3.q_2.C0(i2, str);
                    if (chC0 != null && chC0.charValue() == ' ') {
                        iArr2[i2] = length - 1;
                        i2++;
                    }
                }
                // When L3.x_2.n0 returns false for the trimmed line at i2, the layout is returned
                // with all indices still -1.
                if (!L3.x_2.n0(i2, str, strTrimWhitespace, false)) {
                    return new FigureLayout(iParseInlineContent, iArr);
                }
                int iG0 = L3.q_2.G0(str2, strTrimWhitespace, 0, false, 6) + length;
                int length2 = strTrimWhitespace.length();
                for (int i3 = 0; i3 < length2; i3++) {
                    iArr2[i2] = iG0 + i3;
                    i2++;
                }
            }
            length += str2.length() + 1;
        }
        // If the raw lines do not account for every source character, no pairing is attempted.
        if (i2 != str.length()) {
            return new FigureLayout(iParseInlineContent, iArr);
        }
        // pair each source character with the matching character parsed from the raw lines
        int i = 0;
        // i4 only moves forward, so the pairing is a single linear pass. It relies on both
        // character lists being ordered by start.
        Iterator it = listE1.iterator();
        int i4 = 0;
        while (it.hasNext()) {
            int i5 = i + 1;
            SourceCharacter sourceCharacter2 = (SourceCharacter) it.next();
            int i6 = iArr2[sourceCharacter2.start];
            // i7 is one past the raw offset of the character's last source position, so a
            // multi-character source span must map to a raw span of the same extent.
            int i7 = iArr2[sourceCharacter2.end - 1] + 1;
            while (i4 < arrayList.size() && ((SourceCharacter) arrayList.get(i4)).start < i6) {
                i4++;
            }
            SourceCharacter sourceCharacter3 = (SourceCharacter) p3.n_2.L0(i4, arrayList);
            if (sourceCharacter3 != null && sourceCharacter3.start == i6) {
                if (sourceCharacter3.end == i7) {
                    char ch = sourceCharacter3.value;
                    char c = sourceCharacter2.value;
                    // A raw newline may stand for a source space. Delimiters must be equal unless
                    // the raw character has a literalRange.
                    if ((ch == c || (ch == '\n' && c == ' ')) && (Intrinsics.areEqual(sourceCharacter3.delimiters, sourceCharacter2.delimiters) || sourceCharacter3.literalRange != null)) {
                        iArr[i] = i4;
                    }
                }
                // The raw cursor advances whenever the start matched, even if the end, value or
                // delimiter checks failed.
                i4++;
            }
            i = i5;
        }
        return new FigureLayout(iParseInlineContent, iArr);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FigureNode)) {
            return false;
        }
        FigureNode figureNode = (FigureNode) other;
        if (!Intrinsics.areEqual(this.source, figureNode.source)) {
            return false;
        }
        return Intrinsics.areEqual(this.rawLines, figureNode.rawLines);
    }

    public final int hashCode() {
        // Combines the same two fields that equals compares, as 31 × source hash plus rawLines
        // hash.
        return this.rawLines.hashCode() + (this.source.hashCode() * 31);
    }

    /**
     * Returns a string representation of the object.
     */
    public final String toString() {
		final StringBuilder sb = new StringBuilder(85);
		sb.append("FigureNode");
		sb.append("(");
		sb.append("source");
		sb.append("=");
		sb.append(this.source);
		sb.append(", ");
		sb.append("rawLines");
		sb.append("=");
		sb.append(this.rawLines);
		sb.append(")");
		return sb.toString();
    }
}
