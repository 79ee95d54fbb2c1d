package app.callout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.ui2.ComposeUtils;
import callbackkit.Action2;
import collectionkit.CollectionMapper;
import collectionkit.CollectionUtils;
import collectionkit.ListUtils;
import rangekit.CodePointRange;
import rangekit.IntRangeIterator;
import rangekit.IntSpan;
import kotlin.text.Regex;
import textkit.StringBuilderUtils;
import textkit.StringMatchers;
import strings.StringUtils;

public abstract class MarkdownText {
   public static final Regex keyPattern =
      new Regex("^[ \\t]*(?:\"(?:[^\"\\\\]|\\\\[^\\n\\u000B\\u000C\\r\\u0085\\u2028\\u2029])*\"|\'(?:[^\']|\'\')*\'|[^\\t\\n\\u000B\\u000C\\r\\u0085\\p{Z}#\\-\\[\\]{}>|!&*%@`\"\',?:][^:]*?)[ \\t]*:(?:[ \\t]|\\z)");
   public static final Regex tagsPattern = new Regex("^(?:tags|\"tags\"|\'tags\')[ \\t]*:");

   public static final String joinLines(List lines) {
      StringBuilder builder = new StringBuilder();
      Iterator iterator = lines.iterator();

      while (true) {
         String trimmed;
         String line;
         do {
            if (!iterator.hasNext()) {
               trimmed = builder.toString();
               Intrinsics.checkNotNullExpressionValue(trimmed, "toString(...)");
               return trimmed;
            }

            line = (String)iterator.next();
            trimmed = ComposeUtils.trimWhitespace(line);
         } while (trimmed.length() == 0);

         // CJK text is joined without a separating space
         if (builder.length() > 0
            && (!isCjkChar(StringUtils.lastChar(builder)) || !isCjkChar(StringUtils.firstChar(trimmed)))) {
            builder.append(' ');
         }

         builder.append(trimmed);
      }
   }

   // Removes a leading front matter block when its body looks like YAML, holds tags or is blank.
   public static final String stripFrontMatter(String text) {
      ArrayList lines = splitLines(text, true);
      if (!startsWithLine(((Line)CollectionUtils.first(lines)).text, "---")) {
         return text;
      }

      IntRangeIterator iterator = new CodePointRange(1, lines.size() - 1).iterator();
      Object found = null;
      while (iterator.hasNext()) {
         Object candidate = iterator.next();
         int index = ((Number)candidate).intValue();
         if (startsWithLine(((Line)lines.get(index)).text, "---")
            || startsWithLine(((Line)lines.get(index)).text, "...")) {
            found = candidate;
            break;
         }
      }

      Integer closingIndex = (Integer)found;
      if (closingIndex == null) {
         return text;
      }

      int closing = closingIndex;
      Iterable body = lines.subList(1, closing);
      ArrayList bodyLines = new ArrayList<>(CollectionMapper.sizeOrDefault(body, 10));
      for (Line line : (Iterable<Line>)body) {
         bodyLines.add(line.text);
      }

      String firstContent = null;
      for (String line : (ArrayList<String>)bodyLines) {
         String trimmed = ComposeUtils.trimWhitespace(line);
         if (trimmed.length() > 0 && !StringUtils.startsWithChar(trimmed, '#')) {
            firstContent = line;
            break;
         }
      }

      boolean looksLikeYaml = firstContent != null
         && (keyPattern.containsMatchIn(firstContent)
            || StringUtils.startsWithChar(ComposeUtils.trimWhitespace(firstContent), '{')
            || StringUtils.startsWithChar(ComposeUtils.trimWhitespace(firstContent), '?'));

      boolean hasTags = false;
      for (String line : (ArrayList<String>)bodyLines) {
         if (tagsPattern.containsMatchIn(line)) {
            hasTags = true;
            break;
         }
      }

      boolean allBlank = true;
      for (String line : (ArrayList<String>)bodyLines) {
         if (ComposeUtils.trimWhitespace(line).length() == 0) {
            continue;
         }

         allBlank = false;
         break;
      }

      if (!looksLikeYaml && !hasTags && !allBlank) {
         return text;
      }

      text = text.substring(((Line)lines.get(closing)).end);
      Intrinsics.checkNotNullExpressionValue(text, "substring(...)");
      return text;
   }

   // Splits a table row into trimmed cells and reports each cell's source range.
   public static final ArrayList splitTableRow(String row, Action2 onCellRange) {
      String trimmedRow = ComposeUtils.trimWhitespace(row);
      ArrayList cells = new ArrayList<>();
      StringBuilder cell = new StringBuilder();
      ArrayList ranges = new ArrayList<>();
      int rowOffset = StringUtils.indexOfString(row, trimmedRow, 0, false, 6);
      int index = 0;
      int cellStart = 0;

      while (index < trimmedRow.length()) {
         if (trimmedRow.charAt(index) == '\\') {
            int escaped = index + 1;
            if (escaped < trimmedRow.length() && ComposeUtils.isAsciiPunctuation(trimmedRow.charAt(escaped))) {
               cell.append(trimmedRow.charAt(index));
               index += 2;
               cell.append(trimmedRow.charAt(escaped));
               continue;
            }
         }

         int next;
         if (trimmedRow.charAt(index) == '`') {
            next = index + 1;
            int closing = ComposeUtils.indexOfClosingBacktick(trimmedRow, next);
            if (closing >= 0) {
               closing++;
               String code = trimmedRow.substring(index, closing);
               Intrinsics.checkNotNullExpressionValue(code, "substring(...)");
               cell.append(code);
               index = closing;
               continue;
            }

            cell.append(trimmedRow.charAt(index));
         } else {
            if (trimmedRow.charAt(index) == '|') {
               String raw = trimmedRow.substring(cellStart, index);
               Intrinsics.checkNotNullExpressionValue(raw, "substring(...)");
               String trimmedRaw = ComposeUtils.trimWhitespace(raw);
               int start = StringUtils.indexOfString(raw, trimmedRaw, 0, false, 6) + cellStart + rowOffset;
               ranges.add(new CodePointRange(start, trimmedRaw.length() + start - 1));
               String content = cell.toString();
               Intrinsics.checkNotNullExpressionValue(content, "toString(...)");
               cells.add(ComposeUtils.trimWhitespace(content));
               StringBuilderUtils.clear(cell);
               cellStart = index + 1;
               index = cellStart;
               continue;
            }

            next = index + 1;
            cell.append(trimmedRow.charAt(index));
         }

         index = next;
      }

      String raw = trimmedRow.substring(cellStart, trimmedRow.length());
      Intrinsics.checkNotNullExpressionValue(raw, "substring(...)");
      String trimmedRaw = ComposeUtils.trimWhitespace(raw);
      int start = StringUtils.indexOfString(raw, trimmedRaw, 0, false, 6) + cellStart + rowOffset;
      ranges.add(new CodePointRange(start, trimmedRaw.length() + start - 1));
      String content = cell.toString();
      Intrinsics.checkNotNullExpressionValue(content, "toString(...)");
      cells.add(ComposeUtils.trimWhitespace(content));
      if (StringUtils.startsWithChar(trimmedRow, '|')) {
         cells.remove(0);
         ranges.remove(0);
      }

      if (cells.size() > 1
         && ((CharSequence)CollectionUtils.last(cells)).length() == 0
         && StringUtils.endsWithChar(trimmedRow, '|')) {
         cells.remove(ListUtils.lastIndex(cells));
         ranges.remove(ListUtils.lastIndex(ranges));
      }

      Iterator rangeIterator = ranges.iterator();

      while (rangeIterator.hasNext()) {
         IntSpan range = (CodePointRange)rangeIterator.next();
         if (onCellRange != null) {
            onCellRange.invoke(range.first, range.last + 1);
         }
      }

      return cells;
   }

   // CJK ideographs and symbols, compatibility ideographs and fullwidth forms.
   public static final boolean isCjkChar(char ch) {
      return '\u2e80' <= ch && ch < '\ua000' || '\uf900' <= ch && ch < '\ufb00' || '\uff00' <= ch && ch < '\ufff0';
   }

   // Splits text into lines; each line records the offset where the next line starts.
   public static final ArrayList splitLines(String text, boolean unicodeBreaks) {
      ArrayList lines = new ArrayList<>();
      int index = 0;

      outer:
      while (true) {
         int lineStart = index;
         while (index < text.length()) {
            char ch = text.charAt(index);
            if (ch != '\n' && ch != '\r' && (!unicodeBreaks || !StringUtils.containsChar("\u0085\u2028\u2029", ch))) {
               index++;
               continue;
            }

            String line = text.substring(lineStart, index);
            Intrinsics.checkNotNullExpressionValue(line, "substring(...)");
            int following;
            int breakLength;
            if (ch == '\r' && (following = index + 1) < text.length() && text.charAt(following) == '\n') {
               breakLength = 2;
            } else {
               breakLength = 1;
            }

            index += breakLength;
            lines.add(new Line(line, index));
            continue outer;
         }

         String line = text.substring(lineStart);
         Intrinsics.checkNotNullExpressionValue(line, "substring(...)");
         int length = text.length();
         lines.add(new Line(line, length));
         return lines;
      }
   }

   // True when the line starts with the marker followed only by spaces or tabs.
   public static final boolean startsWithLine(String line, String marker) {
      boolean matches = false;
      if (StringMatchers.startsWith(line, marker, false)) {
         String rest = StringUtils.drop(line, marker.length());
         for (int index = 0; index < rest.length(); index++) {
            char ch = rest.charAt(index);
            if (ch != ' ' && ch != '\t') {
               return matches;
            }
         }

         return true;
      }

      return matches;
   }
}
