/*
 * Packs many unrelated one-argument conversions into one Function1, chosen by the kind fixed at
 * construction. invoke casts its argument to the type that kind expects, so pairing a kind with
 * the wrong input fails with ClassCastException. Some kinds chain into others: the table-row kind
 * creates kind 5 for each cell, and the Markdown-escaping kind passes kind 11 as its regex
 * replacement. HtmlBlockRenderer uses kinds 3 and 4 for table headers and rows. Kinds 0 to 28 each
 * have a case, and any other value returns fresh install metadata.
 */
package app.quicknote2;

import app.semantics.SemanticsPropertyReceiver;
import app.lanvibex.DownloadState;
import app.callout.SourceCharacter;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import lambdas.BoundReference;
import app.settings.AppSettings;
import app.settings.LanveVelModelInstallMetadata;
import strings.StringUtils;

/**
 * 按 kind 选出的单参数转换函数（HTML/Markdown 片段生成等）。
 */
public final class MarkdownMapper implements Function1 {

    public final int kind;

    public MarkdownMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                List items = (List) obj;
                Intrinsics.checkNotNullParameter(items, "it");
                return NoteHtml.buildFigureItems(items, false);
            }
            case 1: {
                List items2 = (List) obj;
                Intrinsics.checkNotNullParameter(items2, "it");
                return NoteHtml.buildFigureItems(items2, true);
            }
            case 2: {
                List nodes = (List) obj;
                Intrinsics.checkNotNullParameter(nodes, "nodes");
                // collectionSizeOrDefault presizes the list to the node count, or to 10 when the
                // input is not a Collection. Each node becomes a NodeContent whose second part is
                // an empty string.
                ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(nodes, 10));
                for (FigureNode node : (Iterable<FigureNode>) nodes) {
                    list.add(new NodeContent(StringUtils.concat3("<span class=\"figure-root\">", node.joinedLines(), "</span>"), ""));
                }
                return list;
            }
            case 3: {
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                // Header text passes through textOf, and scope="col" ties the cell to its column
                // for screen readers.
                return StringUtils.concat3("<th scope=\"col\">", NoteHtml.textOf(str), "</th>");
            }
            case 4: {
                List row = (List) obj;
                Intrinsics.checkNotNullParameter(row, "row");
                // A fresh kind 5 mapper turns each cell into a td, and cells are joined with no
                // separator, so ["a","b"] gives a tr holding two td elements.
                return StringUtils.concat3("<tr>", CollectionsKt.joinToString(row, "", "", "", -1, "...", new MarkdownMapper(5)), "</tr>");
            }
            case 5: {
                String str5 = (String) obj;
                Intrinsics.checkNotNullParameter(str5, "it");
                return StringUtils.concat3("<td>", NoteHtml.textOf(str5), "</td>");
            }
            case 6: {
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(str3, "it");
                String str9 = "\n  ";
                // Continuation lines are indented by two spaces so they stay inside the bullet: if
                // normalizing yields "a\nb", the result is "- a\n  b".
                return "- ".concat(StringsKt.replace(MarkdownBodyBuilder.normalizeLines(str3), "\n", str9, false));
            }
            case 7: {
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "<destruct>");
                String str6 = (String) pair.getFirst();
                // The Pair's second value picks the checkbox: true gives "- [x] " and false gives
                // "- [ ] ", with the same two-space continuation indent as plain items.
                String mark = ((Boolean) pair.getSecond()).booleanValue() ? "x" : " ";
                String str7 = "\n  ";
                return "- [" + mark + "] " + StringsKt.replace(MarkdownBodyBuilder.normalizeLines(str6), "\n", str7, false);
            }
            case 8: {
                List row2 = (List) obj;
                Intrinsics.checkNotNullParameter(row2, "row");
                String str8 = " | ";
                // Cells go through MarkdownBodyBuilder.cell and the row is framed by outer pipes,
                // so cells rendered as A and B produce "| A | B |".
                return StringUtils.concat3("| ", CollectionsKt.joinToString(row2, str8, "", "", -1, "...",
                        new BoundReference(1, MarkdownBodyBuilder.instance, MarkdownBodyBuilder.class, "cell",
                                "cell(Ljava/lang/String;)Ljava/lang/String;", 0, 15)), " |");
            }
            case 9: {
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "line");
                return "> ".concat(str2);
            }
            case 10: {
                String str5 = (String) obj;
                Intrinsics.checkNotNullParameter(str5, "line");
                // 转义 Markdown 特殊字符，再转义行首的列表标记
                StringBuilder sb = new StringBuilder();
                int i = 0;
                while (i < str5.length()) {
                    char ch = str5.charAt(i);
                    String str11 = "\\*_`#|>[]";
                    // Every character from this set gets a backslash wherever it appears in the
                    // line. "-", "+" and digits are left alone here and are escaped only at line
                    // start by the regex below.
                    if (StringsKt.contains(str11, ch, false)) {
                        sb.append('\\');
                    }
                    sb.append(ch);
                    i++;
                }
                String escaped = sb.toString();
                Intrinsics.checkNotNullExpressionValue(escaped, "toString(...)");
                // The lookahead needs whitespace or end of line after the marker. So "- x" becomes
                // "\- x" and "  3. x" becomes "  3\. x", while "-x" and "3.5" are left untouched.
                return new Regex("^(\\s*)([-+]|[0-9]+\\.)(?=\\s|$)").replace(escaped, new MarkdownMapper(11));
            }
            case 11: {
                MatchResult match = (MatchResult) obj;
                Intrinsics.checkNotNullParameter(match, "match");
                String marker = match.getGroupValues().get(2);
                Object indent = match.getGroupValues().get(1);
                // Ordered markers keep their digits and escape only the dot ("12." becomes
                // "12\."), and bullet markers get a leading backslash ("+" becomes "\+"). The
                // captured indent is put back unchanged.
                String str13 = StringsKt.endsWith(marker, '.', false)
                        ? StringsKt.dropLast(marker, 1).concat("\\.")
                        : "\\".concat(marker);
                return indent + str13;
            }
            case 12: {
                List row3 = (List) obj;
                Intrinsics.checkNotNullParameter(row3, "row");
                // Plain-text row: cells are formatted by CellFormatters.plainCell and joined by "
                // | ", with no outer pipes, unlike kind 8.
                return CollectionsKt.joinToString(row3, " | ", "", "", -1, "...", CellFormatters.plainCell);
            }
            case 13: {
                CustomWebView view = (CustomWebView) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                // The tag is cleared before destroy, so the view keeps no reference to whatever
                // was tagged.
                view.setTag(null);
                view.destroy();
                return Unit.INSTANCE;
            }
            case 14: {
                File file = (File) obj;
                Intrinsics.checkNotNullParameter(file, "it");
                // Returns the containing directory, which is null for a path with no parent part,
                // such as a bare file name.
                return file.getParentFile();
            }
            case 15: {
                c4.i_2 builder = (c4.i_2) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$Json");
                builder.a = true;
                return Unit.INSTANCE;
            }
            case 16: {
                QuickNote note = (QuickNote) obj;
                Intrinsics.checkNotNullParameter(note, "it");
                return QuickNote.copy$default(note, null, null, 0L, 0L, 0L, null, false, null, null, null, null, 0L,
                        null, null, false, false, null, false, 507903);
            }
            case 17: {
                SourceCharacter sourceCharacter = (SourceCharacter) obj;
                Intrinsics.checkNotNullParameter(sourceCharacter, "it");
                return String.valueOf(sourceCharacter.value);
            }
            case 18: {
                // Kinds 18 to 20, 22 to 24 and 27 only check the receiver and set no properties.
                Intrinsics.checkNotNullParameter((SemanticsPropertyReceiver) obj, "$this$clearAndSetSemantics");
                return Unit.INSTANCE;
            }
            case 19: {
                Intrinsics.checkNotNullParameter((SemanticsPropertyReceiver) obj, "$this$clearAndSetSemantics");
                return Unit.INSTANCE;
            }
            case 20: {
                Intrinsics.checkNotNullParameter((SemanticsPropertyReceiver) obj, "$this$clearAndSetSemantics");
                return Unit.INSTANCE;
            }
            case 21: {
                AppSettings settings = (AppSettings) obj;
                Intrinsics.checkNotNullParameter(settings, "it");
                // Passes System.currentTimeMillis() as one of the copy's values, so each call
                // stamps the time of that call.
                return AppSettings.copy(settings, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, false, false, false, false, false, false, false, null,
                        false, false, false, false, false, null, false, false, false, false, false, false, false, false,
                        false, false, false, System.currentTimeMillis(), null, null, null, false, false, false, null,
                        0L, 0L, false, false, null, null, false, null, -1, -32769);
            }
            case 22: {
                Intrinsics.checkNotNullParameter((SemanticsPropertyReceiver) obj, "$this$clearAndSetSemantics");
                return Unit.INSTANCE;
            }
            case 23: {
                Intrinsics.checkNotNullParameter((SemanticsPropertyReceiver) obj, "$this$clearAndSetSemantics");
                return Unit.INSTANCE;
            }
            case 24: {
                Intrinsics.checkNotNullParameter((SemanticsPropertyReceiver) obj, "$this$clearAndSetSemantics");
                return Unit.INSTANCE;
            }
            case 25: {
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "<destruct>");
                // The number is widened to long and the string appended, so Pair(3, "s") gives
                // "3s".
                return ((Number) pair.getFirst()).longValue() + (String) pair.getSecond();
            }
            case 26: {
                Object[] objArr = new Object[1];
                Byte value = (Byte) obj;
                objArr[0] = value;
                // Formats the byte as two lowercase hex digits. Formatter treats a negative Byte
                // as unsigned, so 10 gives "0a" and -1 gives "ff".
                return String.format("%02x", Arrays.copyOf(objArr, 1));
            }
            case 27: {
                Intrinsics.checkNotNullParameter((SemanticsPropertyReceiver) obj, "$this$clearAndSetSemantics");
                return Unit.INSTANCE;
            }
            case 28: {
                return AppSettings.copy((AppSettings) obj, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, false, false, false, false, false, false, false,
                        null, false, false, false, false, false, null, false, false, false, false, false, false, false,
                        false, false, false, false, 0L, null, null, null, false, false, false, null, 0L, 0L, true,
                        false, null, null, false, null, -1, -33554433);
            }
            default: {
                // A new NotInstalled value is built on every call with a kind outside 0 to 28.
                return new LanveVelModelInstallMetadata(null, null, null, 0L, 0L, DownloadState.NotInstalled, 28671);
            }
        }
    }
}
