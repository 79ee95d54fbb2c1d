package app.callout;

import app.quicknote.JsonConfigLambda;
import app.ui2.ComposeUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public abstract class InlineMarkdown {

    /*
     * Splits text into inline tokens. Escaped characters and code spans are replaced by a placeholder
     * character while the emphasis rules run, so delimiters inside them are not matched. With detectNotes
     * set, links, autolinks and angle-bracket spans are copied verbatim and never split by emphasis.
     * The callback, if given, receives every output character together with its source range.
     */
    public static ArrayList parseInline(String text, boolean detectNotes, Function1 function1) {
        int iB;
        List list = p3.v_2.d;
        Set setR1 = L3.q_2.r1(text);
        Iterator intIterator = new I3.c_2((char) 57344, (char) 63743).iterator();
        // first private-use character that does not occur in the text
        Character ch = null;
        while (((I3.b_2) intIterator).f) {
            Character candidate = (Character) ((p3.m_2) intIterator).next();
            if (!setR1.contains(candidate)) {
                ch = candidate;
                break;
            }
        }
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            L3.k_2 regexMatchF = detectNotes ? inlinePattern.f(text, i) : null;
            if (regexMatchF != null) {
                arrayList3.add(regexMatchF.b());
                int length = regexMatchF.c().length();
                for (int i2 = 0; i2 < length; i2++) {
                    arrayList2.add(new I3.g_2(i + i2, i + i2, 1));
                }
                sb.append(regexMatchF.c());
                for (int length2 = regexMatchF.c().length(); length2 > 0; length2--) {
                    arrayList.add(null);
                }
                i += regexMatchF.c().length();
            } else if (text.charAt(i) == '\\' && i + 1 < text.length() && ComposeUtils.isAsciiPunctuation(text.charAt(i + 1))) {
                arrayList2.add(new I3.g_2(i, i + 1, 1));
                arrayList.add(new Text(String.valueOf(text.charAt(i + 1))));
                Character ch2 = ch != null ? ch : (char) 65532;
                sb.append((char) ch2.charValue());
                i += 2;
            } else if (text.charAt(i) != '`' || (iB = ComposeUtils.indexOfClosingBacktick(text, i + 1)) < 0) {
                arrayList2.add(new I3.g_2(i, i, 1));
                sb.append(text.charAt(i));
                arrayList.add(null);
                i++;
            } else {
                arrayList2.add(new I3.g_2(i, iB, 1));
                String strSubstring = text.substring(i + 1, iB);
                arrayList.add(new Code(strSubstring));
                Character ch3 = ch != null ? ch : (char) 65532;
                sb.append((char) ch3.charValue());
                i = iB + 1;
            }
        }
        String string = sb.toString();
        ArrayList arrayList4 = new ArrayList(string.length());
        for (int i3 = 0; i3 < string.length(); i3++) {
            arrayList4.add(list);
        }
        ArrayList it = new ArrayList(string.length());
        int i4 = 0;
        while (true) {
            if (i4 >= string.length()) {
                break;
            }
            it.add(list);
            i4++;
        }
        // each rule drops its matched delimiters and adds its tag to the characters between them
        for (PatternSet patternSet : (List<PatternSet>) emphasisRules) {
            StringBuilder sb2 = new StringBuilder();
            ArrayList arrayList5 = new ArrayList();
            ArrayList arrayList6 = new ArrayList();
            ArrayList arrayList7 = new ArrayList();
            ArrayList arrayList8 = new ArrayList();
            List listN0 = detectNotes ? K3.o_2.n0(K3.o_2.h0(inlinePattern.d(0, string), new JsonConfigLambda(22))) : list;
            ArrayList arrayList9 = new ArrayList();
            int i5 = 0;
            int i6 = 0;
            while (i6 < string.length()) {
                L3.k_2 regexMatchB = patternSet.thirdPattern.b(i6, string);
                if (regexMatchB == null) {
                    break;
                }
                while (i5 < listN0.size() && ((I3.g_2) listN0.get(i5)).e < regexMatchB.b().d) {
                    i5++;
                }
                I3.g_2 codePointRange = (I3.g_2) p3.n_2.L0(i5, listN0);
                if (codePointRange != null && (codePointRange.d > regexMatchB.b().d || regexMatchB.b().d > codePointRange.e)) {
                    codePointRange = null;
                }
                if (codePointRange == null || (Character.isLetter(string.charAt(codePointRange.d)) && regexMatchB.b().e == codePointRange.e)) {
                    arrayList9.add(regexMatchB.b());
                }
                i6 = regexMatchB.b().d + 1;
            }
            // iArr[k]: first index at or after k whose character the rule's content pattern rejects
            int[] iArr = new int[string.length() + 1];
            for (int i7 = 0; i7 < string.length() + 1; i7++) {
                iArr[i7] = string.length();
            }
            for (int length3 = string.length() - 1; length3 >= 0; length3--) {
                iArr[length3] = patternSet.secondPattern.h(String.valueOf(string.charAt(length3))) ? iArr[length3 + 1] : length3;
            }
            int i8 = 0;
            int i9 = 0;
            int i10 = 0;
            i5 = 0;
            while (i9 < string.length()) {
                L3.k_2 regexMatchB2 = patternSet.firstPattern.b(i9, string);
                if (regexMatchB2 == null) {
                    break;
                }
                while (i8 < listN0.size() && ((I3.g_2) listN0.get(i8)).e < regexMatchB2.b().d) {
                    i8++;
                }
                I3.e_2 intRange3 = (I3.g_2) p3.n_2.L0(i8, listN0);
                if (intRange3 != null && (intRange3.d > regexMatchB2.b().d || regexMatchB2.b().d > intRange3.e)) {
                    intRange3 = null;
                }
                if (intRange3 != null) {
                    i9 = intRange3.e + 1;
                } else {
                    int i11 = regexMatchB2.b().e;
                    while (i10 < arrayList9.size() && ((I3.g_2) arrayList9.get(i10)).d <= i11 + 1) {
                        i10++;
                    }
                    I3.e_2 intRange4 = (I3.g_2) p3.n_2.L0(i10, arrayList9);
                    if (intRange4 == null) {
                        break;
                    } else if (intRange4.d > iArr[i11 + 1]) {
                        i9 = regexMatchB2.b().d + 1;
                    } else {
                        int i12 = regexMatchB2.b().d;
                        while (i5 < i12) {
                            sb2.append(string.charAt(i5));
                            arrayList6.add(arrayList4.get(i5));
                            arrayList5.add(arrayList.get(i5));
                            arrayList7.add(arrayList2.get(i5));
                            arrayList8.add(it.get(i5));
                            i5++;
                        }
                        int i13 = intRange4.d;
                        while (i11 + 1 < i13) {
                            sb2.append(string.charAt(i11 + 1));
                            arrayList6.add(p3.n_2.X0((Collection) arrayList4.get(i11 + 1), patternSet.label));
                            arrayList5.add(arrayList.get(i11 + 1));
                            arrayList7.add(arrayList2.get(i11 + 1));
                            arrayList8.add(p3.n_2.X0((Collection) it.get(i11 + 1), regexMatchB2.c()));
                            i11++;
                        }
                        i5 = intRange4.e + 1;
                        i9 = i5;
                    }
                }
            }
            int length4 = string.length();
            while (i5 < length4) {
                sb2.append(string.charAt(i5));
                arrayList6.add(arrayList4.get(i5));
                arrayList5.add(arrayList.get(i5));
                arrayList7.add(arrayList2.get(i5));
                arrayList8.add(it.get(i5));
                i5++;
            }
            String string2 = sb2.toString();
            arrayList = arrayList5;
            arrayList4 = arrayList6;
            string = string2;
            it = arrayList8;
            arrayList2 = arrayList7;
        }
        ArrayList arrayList10 = new ArrayList();
        int i15;
        for (int i14 = 0; i14 < string.length(); i14 = i15) {
            i15 = i14 + 1;
            while (i15 < string.length() && D3.l_2.a(arrayList4.get(i15), arrayList4.get(i14))) {
                i15++;
            }
            String strSubstring2 = string.substring(i14, i15);
            List arrayList11 = new ArrayList();
            StringBuilder sb3 = new StringBuilder();
            int i16 = 0;
            for (int i17 = 0; i17 < strSubstring2.length(); i17++) {
                char cCharAt = strSubstring2.charAt(i17);
                int i18 = i16 + 1;
                InlineToken inlineToken = (InlineToken) arrayList.get(i16 + i14);
                if (function1 != null) {
                    I3.g_2 codePointRange2 = (I3.g_2) arrayList2.get(i16 + i14);
                    I3.g_2 codePointRangeRange = null;
                    Iterator it2 = arrayList3.iterator();
                    while (it2.hasNext()) {
                        I3.g_2 codePointRange3 = (I3.g_2) it2.next();
                        if (codePointRange3.d <= codePointRange2.d && codePointRange2.d <= codePointRange3.e) {
                            codePointRangeRange = codePointRange3;
                            break;
                        }
                    }
                    String value = inlineToken instanceof Text ? ((Text) inlineToken).value : inlineToken instanceof Code ? ((Code) inlineToken).value : String.valueOf(cCharAt);
                    for (int i19 = 0; i19 < value.length(); i19++) {
                        function1.invoke(new SourceCharacter(value.charAt(i19), codePointRange2.d, codePointRange2.e + 1, !(inlineToken instanceof Code), (List) it.get(i16 + i14), codePointRangeRange));
                    }
                }
                if (inlineToken == null) {
                    sb3.append(cCharAt);
                } else {
                    if (sb3.length() > 0) {
                        String string3 = sb3.toString();
                        arrayList11.add(new Text(string3));
                        L3.u_2.a0(sb3);
                    }
                    arrayList11.add(inlineToken);
                }
                i16 = i18;
            }
            if (sb3.length() > 0) {
                String string4 = sb3.toString();
                arrayList11.add(new Text(string4));
                L3.u_2.a0(sb3);
            }
            // wrap from the last tag outward, so the first tag becomes the outermost emphasis
            Iterator iterator1 = new L3.i_2((List) arrayList4.get(i14)).iterator();
            while (true) {
                ListIterator listIterator = (ListIterator) ((b0.B_2) iterator1).e;
                if (!listIterator.hasPrevious()) {
                    break;
                }
                String str = (String) listIterator.previous();
                arrayList11 = W2.z0.T(new Emphasis(str, arrayList11));
            }
            arrayList10.addAll(arrayList11);
        }
        return arrayList10;
    }

    public static String toPlainText(String text) {
        return ComposeUtils.trimWhitespace(p3.n_2.P0(parseInline(text, false, null), "", null, null, new JsonConfigLambda(21), 30));
    }

    public static final List emphasisRules;
    public static final L3.n_2 inlinePattern;

    static {
        List listJ0 = p3.o_2.j0(new PatternSet[]{
                new PatternSet("\\*\\*(?=[^\\t\\n\\p{Zs}])", "[^\\n\\u000B\\u000C\\r\\u0085\\u2028\\u2029]", "(?<=[^\\t\\n\\p{Zs}])\\*\\*", "strong"),
                new PatternSet("__(?=[^\\t\\n\\p{Zs}])", "[^\\n\\u000B\\u000C\\r\\u0085\\u2028\\u2029]", "(?<=[^\\t\\n\\p{Zs}])__", "strong"),
                new PatternSet("(?<![*\\p{L}\\p{N}_])\\*(?=[^\\t\\n\\p{Zs}])", "[^*]", "(?<=[^\\t\\n\\p{Zs}])\\*(?!\\*)", "em"),
                new PatternSet("==(?=[^\\t\\n\\p{Zs}])", "[^\\n\\u000B\\u000C\\r\\u0085\\u2028\\u2029]", "(?<=[^\\t\\n\\p{Zs}])==", "mark"),
        });
        emphasisRules = listJ0;
        inlinePattern = new L3.n_2("!?\\[[^\\n]*?]\\([^\\n]*?\\)|[a-zA-Z][a-zA-Z0-9+.-]*://[^\\t\\p{Zs}\\n\\u000B\\u000C\\r\\u0085\\u2028\\u2029<>]+|<[^>\\n]*>");
    }
}
