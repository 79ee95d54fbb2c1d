/*
 * Turns Markdown into plain text with a line scan: toPlainText walks the lines by index, decides
 * which block kind starts at each line, and lets that branch consume every line of its block
 * before the scan resumes. Block detection rests on the shared patterns plus isTableStart and
 * isBlockBoundary, both fed by splitTableRow. Each block's text then goes through
 * stripInlineMarkup, which drops escapes and emphasis markers. The only shared state is the
 * compiled patterns.
 */
package app.quicknote2;

import app.ui2.ComposeUtils;
import hashing.HashHelper;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class MarkdownUtils {
    /**
     * Needs one to three leading # characters, at least one space and non-empty text; "#### x"
     * does not match.
     */
    public static final L3.n_2 headingPattern = new L3.n_2("^(#{1,3}) +(.+)$");
    /**
     * Group 1 holds a bullet (-, + or *), group 2 the digits of a numbered marker and group 3 the
     * item text; leading whitespace is allowed, and "-x" does not match.
     */
    public static final L3.n_2 listItemPattern = new L3.n_2("^\\s*(?:([-+*])|([0-9]+)\\.) +(.+)$");
    public static final L3.n_2 taskPattern = new L3.n_2("^\\[([ xX])] +(.*)$");
    /**
     * A delimiter cell needs at least three dashes with an optional colon at either end: "---" and
     * ":---:" qualify, "--" does not.
     */
    public static final L3.n_2 tableDelimiterPattern = new L3.n_2(":?-{3,}:?");
    /**
     * Three alternatives: a one-line link or image of the form [t](u) or ![t](u), a scheme
     * followed by :// and text up to whitespace or an angle bracket, or a <...> span without line
     * breaks.
     */
    public static final L3.n_2 inlinePattern = new L3.n_2("!?\\[[^\\n]*?]\\([^\\n]*?\\)|[a-zA-Z][a-zA-Z0-9+.-]*://[^\\s<>]+|<[^>\\n]*>");

    // Converts Markdown into plain text: headings, tables, lists, quotes and paragraphs become blocks separated by blank lines.
    public static String toPlainText(String markdown) {
        D3.l_2.f(markdown, "markdown");
        List<String> listC1 = L3.q_2.c1(L3.x_2.k0(markdown, "\r\n", "\n", false), new char[]{'\n'});
        ArrayList arrayList = new ArrayList();
        int i = 0;
        // Each branch advances i itself; only lines skipped by the L3.q_2.I0 test and heading
        // lines reach the i++ at the end of the loop.
        while (i < listC1.size()) {
            String str = listC1.get(i);
            if (!L3.q_2.I0(str)) {
                L3.k_2 regexMatchG4 = headingPattern.g(str);
                L3.k_2 regexMatchG5 = listItemPattern.g(str);
                if (regexMatchG4 != null) {
                    // A heading is one line, and its output is the second capture group: "##
                    // Notes" gives "Notes".
                    arrayList.add(stripInlineMarkup((String) ((L3.i_2) regexMatchG4.a()).get(2)));
                } else if (isTableStart(i, listC1)) {
                    List list$splitTableRow = splitTableRow(str);
                    if (list$splitTableRow == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    // Skip the header and the delimiter row
                    i += 2;
                    ArrayList arrayList2 = new ArrayList();
                    // Body rows are taken while they split into exactly as many cells as the
                    // header; the first row that does not, or one with no pipe, ends the table and
                    // is rescanned by the outer loop.
                    while (i < listC1.size()) {
                        List list$splitTableRow2 = splitTableRow(listC1.get(i));
                        if (list$splitTableRow2 == null || list$splitTableRow2.size() != list$splitTableRow.size()) {
                            break;
                        }
                        arrayList2.add(list$splitTableRow2);
                        i++;
                    }
                    arrayList.add(p3.n_2.P0(p3.n_2.W0(ComposeUtils.singletonListOf(list$splitTableRow), arrayList2), "\n", null, null, new MarkdownMapper(12), 30));
                    continue;
                } else if (regexMatchG5 != null) {
                    // z is true for numbered items, and a list continues only while items keep
                    // that kind, so "1. a" followed by "- b" gives two separate list blocks.
                    boolean z = ((CharSequence) ((L3.i_2) regexMatchG5.a()).get(2)).length() > 0;
                    ArrayList arrayList3 = new ArrayList();
                    while (i < listC1.size()) {
                        L3.k_2 regexMatchG3 = listItemPattern.g(listC1.get(i));
                        if (regexMatchG3 == null || (((CharSequence) ((L3.i_2) regexMatchG3.a()).get(2)).length() > 0) != z) {
                            break;
                        }
                        String charSequenceG1 = (String) ((L3.i_2) regexMatchG3.a()).get(3);
                        // Indented lines that start no new block continue the current item
                        while (true) {
                            i++;
                            // An indented line that itself matches the list-item pattern, such as
                            // "  - sub", is a boundary, so a nested item of the same kind becomes
                            // a sibling in this list rather than part of its parent's text.
                            if (i >= listC1.size() || !L3.x_2.o0(listC1.get(i), " ", false) || isBlockBoundary(i, listC1)) {
                                break;
                            }
                            charSequenceG1 = HashHelper.join(charSequenceG1, "\n", L3.q_2.w1(listC1.get(i)).toString());
                        }
                        L3.k_2 taskMatch;
                        if (z) {
                            taskMatch = null;
                        } else {
                            taskMatch = taskPattern.g(L3.q_2.l1(charSequenceG1, '\n'));
                        }
                        if (taskMatch != null) {
                            String str3 = "☐";
                            if (!D3.l_2.a(((L3.i_2) taskMatch.a()).get(1), " ")) {
                                str3 = "☑";
                            }
                            Object taskText = ((L3.i_2) taskMatch.a()).get(2);
                            String str2 = "";
                            String strI1 = L3.q_2.i1(charSequenceG1, '\n', "");
                            if (strI1.length() != 0) {
                                str2 = "\n".concat(strI1);
                            }
                            arrayList3.add(str3 + " " + stripInlineMarkup("" + taskText + str2));
                            continue;
                        }
                        String strStripInlineMarkup = stripInlineMarkup(charSequenceG1);
                        // Numbered items keep their own number, so "7. c" stays "7. c"; every
                        // bullet marker becomes "-", so "* a" gives "- a".
                        arrayList3.add((z ? ((L3.i_2) regexMatchG3.a()).get(2) + "." : "-") + " " + strStripInlineMarkup);
                    }
                    arrayList.add(p3.n_2.P0(arrayList3, "\n", null, null, null, 62));
                    continue;
                } else if (L3.x_2.o0(str, "> ", false)) {
                    ArrayList arrayList4 = new ArrayList();
                    while (i < listC1.size() && L3.x_2.o0(listC1.get(i), "> ", false)) {
                        arrayList4.add(L3.q_2.S0("> ", listC1.get(i)));
                        i++;
                    }
                    arrayList.add(stripInlineMarkup(p3.n_2.P0(arrayList4, "\n", null, null, null, 62)));
                    continue;
                } else {
                    Collection l0 = p3.o_2.l0(new String[]{str});
                    i++;
                    // A paragraph runs until the next line isBlockBoundary accepts, so a heading
                    // or list item directly under text starts a new block even without a blank
                    // line.
                    while (i < listC1.size() && !isBlockBoundary(i, listC1)) {
                        l0.add(listC1.get(i));
                        i++;
                    }
                    arrayList.add(stripInlineMarkup(p3.n_2.P0(l0, "\n", null, null, null, 62)));
                    continue;
                }
            }
            i++;
        }
        return p3.n_2.P0(arrayList, "\n\n", null, null, null, 62);
    }

    /**
     * Walks the string once, left to right, and at each position tries in order a backslash
     * escape, an inline-pattern match and an emphasis or code span; anything else is copied one
     * character at a time.
     */
    public static String stripInlineMarkup(String str) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            char cCharAt = str.charAt(i);
            if (cCharAt == '\\') {
                int next = i + 1;
                // Only the listed punctuation can be escaped: "\*" yields "*", while a backslash
                // before any other character is copied as is.
                if (next < str.length() && L3.q_2.t0("\\`*_{}[]()#+-.!|>", str.charAt(next))) {
                    appendText(sb, String.valueOf(str.charAt(next)));
                    i += 2;
                    continue;
                }
            }
            String str2 = null;
            L3.k_2 regexMatchF;
            if (cCharAt == '[' || cCharAt == '!' || cCharAt == '<' || Character.isLetter(cCharAt)) {
                regexMatchF = inlinePattern.f(str, i);
            } else {
                regexMatchF = null;
            }
            if (regexMatchF != null) {
                appendText(sb, regexMatchF.c());
                i += regexMatchF.c().length();
                continue;
            }
            // The two-star marker is tested before the single star, so "**b**" is read as one bold
            // span rather than two empty italic spans.
            if (L3.x_2.n0(i, str, "**", false)) {
                str2 = "**";
            } else if (cCharAt == '*') {
                str2 = "*";
            } else if (cCharAt == '`') {
                str2 = "`";
            }
            if (str2 != null) {
                // Look for the closing marker, skipping escaped characters
                int length = str2.length() + i;
                while (length < str.length()) {
                    if (str.charAt(length) == '\\' && length + 1 < str.length()) {
                        length += 2;
                        continue;
                    }
                    if (L3.x_2.n0(length, str, str2, false)) {
                        break;
                    }
                    length++;
                }
                // The span is used only if a closer was found and the content is non-empty: "a *b"
                // and "**" stay literal, while "a **b** c" becomes "a b c".
                if (length < str.length() && length > str2.length() + i) {
                    String strSubstring = str.substring(str2.length() + i, length);
                    D3.l_2.e(strSubstring, "substring(...)");
                    // Code content is kept verbatim, escapes included; emphasis content is
                    // stripped again, so "*a `b`*" gives "a b".
                    if (str2.equals("`")) {
                        appendText(sb, strSubstring);
                    } else {
                        sb.append(stripInlineMarkup(strSubstring));
                    }
                    i = str2.length() + length;
                    continue;
                }
            }
            appendText(sb, String.valueOf(cCharAt));
            i++;
        }
        String string = sb.toString();
        D3.l_2.e(string, "toString(...)");
        return string;
    }

    public static final void appendText(StringBuilder sb, String str) {
        sb.append(L3.x_2.l0(str, (char) 8232, '\n'));
    }

    /**
     * Needs a following line, the same cell count on both lines and a tableDelimiterPattern match
     * for every cell of the second, so "|a|b|" over "|---|:---:|" starts a table but over "|---|"
     * does not.
     */
    public static final boolean isTableStart(int i, List lines) {
        int i2 = i + 1;
        if (i2 >= lines.size()) {
            return false;
        }
        List list$splitTableRow = splitTableRow((String) lines.get(i));
        if (list$splitTableRow == null) {
            return false;
        }
        List list$splitTableRow2 = splitTableRow((String) lines.get(i2));
        if (list$splitTableRow2 == null) {
            return false;
        }
        if (list$splitTableRow.size() == list$splitTableRow2.size()) {
            Iterator it = list$splitTableRow2.iterator();
            while (it.hasNext()) {
                if (!tableDelimiterPattern.h((String) it.next())) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts every line kind that would start its own block in toPlainText: one passing the
     * L3.q_2.I0 test, a heading, a list item, a line beginning "> ", or a table header.
     */
    public static final boolean isBlockBoundary(int i, List lines) {
        if (L3.q_2.I0((CharSequence) lines.get(i)) || headingPattern.h((CharSequence) lines.get(i)) || listItemPattern.h((CharSequence) lines.get(i)) || L3.x_2.o0((String) lines.get(i), "> ", false) || isTableStart(i, lines)) {
            return true;
        }
        return false;
    }

    /**
     * Splits on pipes that are neither backslash-escaped nor inside backticks, keeping escape
     * pairs with their backslash. A line without such a pipe returns null, and an empty first or
     * last piece is dropped, so "|a|b|" and "a|b" both give [a, b], while a lone "|" leaves
     * nothing and returns null.
     */
    public static ArrayList splitTableRow(String str) {
        ArrayList arrayList = new ArrayList();
        StringBuilder sb = new StringBuilder();
        boolean z = false;
        for (int i = 0; i < str.length(); i++) {
            char cCharAt = str.charAt(i);
            int i2 = i + 1;
            if (cCharAt == '\\' && i2 < str.length()) {
                sb.append(cCharAt);
                sb.append(str.charAt(i2));
                i = i2;
            } else if (cCharAt == '`') {
                // Pipes inside inline code do not split cells
                z = !z;
                sb.append(cCharAt);
            } else if (cCharAt == '|' && !z) {
                String strB = sb.toString();
                D3.l_2.e(strB, "toString(...)");
                arrayList.add(L3.q_2.s1(strB).toString());
                L3.u_2.a0(sb);
            } else {
                sb.append(cCharAt);
            }
        }
        if (arrayList.isEmpty()) {
            return null;
        }
        String strB2 = sb.toString();
        D3.l_2.e(strB2, "toString(...)");
        arrayList.add(L3.q_2.s1(strB2).toString());
        if (((CharSequence) p3.n_2.I0(arrayList)).length() == 0) {
            arrayList.remove(0);
        }
        if (!arrayList.isEmpty() && ((CharSequence) p3.n_2.Q0(arrayList)).length() == 0) {
            arrayList.remove(p3.o_2.i0(arrayList));
        }
        if (arrayList.isEmpty()) {
            return null;
        }
        return arrayList;
    }
}
