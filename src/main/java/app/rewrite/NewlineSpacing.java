/*
 * Computes the separator to insert when joining two text fragments. joinSeparator is the entry
 * point. When neither side carries newlines at the join, it chooses between a newline run after
 * sentence-ending punctuation and inlineSeparator's space-or-nothing rule. Otherwise
 * missingNewlines adds only the newlines the edges lack. The two count helpers measure the
 * newlines already present at each edge, and the punctuation sets are shared lookups.
 */
package app.rewrite;

import java.util.Set;

/** Chooses the separator placed between two text fragments: newlines, a single space or nothing. */
public abstract class NewlineSpacing {
  /**
   * Sentence-final marks in both full-width and ASCII forms; joinSeparator checks them against
   * boxed Character values.
   */
  public static final Set sentenceEnders = p3.D_2.D0(new Character[]{
      '\u3002', '.', '\uff01', '!', '\uff1f', '?', '\uff1b', ';', '\uff1a', ':'
  });

  /**
   * Closing quotes and brackets, in full-width and ASCII forms, that joinSeparator steps over
   * before it looks for a sentence ender.
   */
  public static final Set closingPunctuation = p3.D_2.D0(new Character[]{
      '\u201d', '\u2019', '\"', '\'', '\uff09', ')', '\u3011', ']', '\u300b', '\u3009', '\u300d', '\u300f'
  });

  /** Counts the newlines in the leading whitespace of the text. */
  public static int leadingNewlineCount(String text) {
    String prefix;
    int increment;
    // The first loop cuts a prefix that ends at the first character failing n4.d_2.R, or keeps the
    // whole text if no character fails.
    int length = text.length();
    int i = 0;
    int end = 0;
    while (true) {
      if (end < length) {
        if (!n4.d_2.R(text.charAt(end))) {
          prefix = text.substring(0, end);
          D3.l_2.e(prefix, "substring(...)");
          break;
        }
        end++;
      } else {
        prefix = text;
        break;
      }
    }
    int count = 0;
    // Counts '\n' in that prefix one char at a time; for example, a prefix of newline, space,
    // newline gives 2.
    while (i < prefix.length()) {
      if (prefix.charAt(i) == '\n') {
        increment = Character.charCount('\n');
      } else {
        increment = 0;
      }
      count += increment;
      i += Character.charCount('\n');
    }
    return count;
  }

  /** Newlines still needed so that the join holds the requested number of them. */
  public static String missingNewlines(int newlines, String before, String after) {
    int trailing = trailingNewlineCount(before);
    int leading = leadingNewlineCount(after);
    CharSequence newline = "\n";
    // Newlines already at the edges are subtracted and the shortfall is clamped at zero. For
    // example, newlines=2 with one trailing newline in before and none leading in after gives 1,
    // while three existing newlines give 0.
    int missing = newlines - (leading + trailing);
    if (missing < 0) {
      missing = 0;
    }
    return L3.x_2.j0(newline, missing);
  }

  public static String joinSeparator(int newlines, String before, String after) {
    // Newlines already at either edge send the call to missingNewlines; punctuation is considered
    // only when neither side has any.
    if (trailingNewlineCount(before) <= 0 && leadingNewlineCount(after) <= 0) {
      if (before.length() != 0 && !n4.d_2.R(L3.q_2.J0(before))) {
        int index = L3.q_2.B0(before);
        // skip closing quotes and brackets to reach the sentence punctuation
        while (true) {
          // Walks left past closingPunctuation, so a tail such as a period followed by a closing
          // parenthesis still counts as a sentence end; if every character is skipped, index
          // reaches -1 and the inline rule applies.
          if (-1 >= index) {
            break;
          }
          Character ch = Character.valueOf(before.charAt(index));
          if (!closingPunctuation.contains(ch)) {
            break;
          }
          index--;
        }
        if (index >= 0) {
          Character ender = Character.valueOf(before.charAt(index));
          if (sentenceEnders.contains(ender)) {
            // A sentence ender yields the full requested newline count, because neither edge
            // contributed any.
            return L3.x_2.j0("\n", newlines);
          }
        }
      }
      // An empty before, a before whose last character passes the R test, or a missing sentence
      // ender all fall through to the space-or-nothing rule.
      return inlineSeparator(before, after);
    }
    return missingNewlines(newlines, before, after);
  }

  /** A space when both sides meet with digits or Latin letters, otherwise nothing. */
  public static String inlineSeparator(String before, String after) {
    boolean beforeEndsBlank = before.length() == 0 || n4.d_2.R(L3.q_2.J0(before));
    String none = "";
    if (beforeEndsBlank || after.length() == 0 || n4.d_2.R(L3.q_2.y0(after))) {
      return none;
    }
    int length = before.length();
    int last;
    // skip trailing whitespace and combining marks
    while (true) {
      // Steps back by code points, skipping whitespace and the Unicode mark types 6, 7 and 8
      // (non-spacing, enclosing and combining spacing marks), so an accent after a letter still
      // exposes that letter; -1 means nothing remained.
      if (length <= 0) {
        last = -1;
        break;
      }
      last = before.codePointBefore(length);
      if (!Character.isWhitespace(last)) {
        int type = Character.getType(last);
        if (type != 6 && type != 7 && type != 8) {
          break;
        }
      }
      length -= Character.charCount(last);
    }
    int first = -1;
    int codePoint;
    for (int offset = 0; offset < after.length(); offset += Character.charCount(codePoint)) {
      codePoint = after.codePointAt(offset);
      if (!Character.isWhitespace(codePoint)) {
        first = codePoint;
        break;
      }
    }
    String space = " ";
    // Returns a space only when both meeting code points are digits or Latin script; for example,
    // "abc" before "123" gives a space, while a Han character on either side gives the empty
    // string.
    if (last >= 0 && (Character.isDigit(last) || Character.UnicodeScript.of(last) == Character.UnicodeScript.LATIN)
        && first >= 0 && (Character.isDigit(first) || Character.UnicodeScript.of(first) == Character.UnicodeScript.LATIN)) {
      return space;
    }
    return none;
  }

  /** Counts the newlines in the trailing whitespace of the text. */
  public static int trailingNewlineCount(String text) {
    String suffix;
    // Mirrors leadingNewlineCount: keeps the suffix after the last character failing n4.d_2.R, or
    // the whole text when every character passes, then counts its '\n'.
    int index = L3.q_2.B0(text);
    while (true) {
      if (-1 < index) {
        if (!n4.d_2.R(text.charAt(index))) {
          suffix = text.substring(index + 1);
          D3.l_2.e(suffix, "substring(...)");
          break;
        }
        index--;
      } else {
        suffix = text;
        break;
      }
    }
    int count = 0;
    for (int i = 0; i < suffix.length(); i++) {
      count += suffix.charAt(i) == '\n' ? Character.charCount('\n') : 0;
    }
    return count;
  }
}
