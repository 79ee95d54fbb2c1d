/*
 * A single callback class whose behavior depends on mode. Modes 0, 1 and 2 append the incoming
 * SourceCharacter to the matches list and return Unit. Mode 3, mode 4 and every other value
 * instead read matches as CodePointRanges and return true when the incoming RegexMatch's range
 * overlaps at least one of them. The list is the object handed to the constructor, so additions
 * land in the caller's list, and range checks see whatever the caller put there.
 */
package app.callout;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import app.rewrite.ChineseNumeralNormalizer;
import kotlin.Unit;
import rangekit.CodePointRange;
import textkit.RegexMatch;

public final class MatchCollector implements Function1 {
   /**
    * Fixed at construction; it decides both the argument type invoke expects and what it returns.
    */
   public final int mode;
   public final ArrayList matches;

   public MatchCollector(int mode, ArrayList matches) {
      this.mode = mode;
      this.matches = matches;
   }

   @Override
   public final Object invoke(Object argument) {
      Unit unit = Unit.INSTANCE;
      // Preset to true so the overlap branches can return it as soon as one range overlaps; it is
      // set to false for an empty list.
      boolean result = true;
      ArrayList matches = this.matches;
      switch (this.mode) {
         case 0:
            {
               SourceCharacter character = (SourceCharacter)argument;
               // A null argument throws here before anything is added.
               Intrinsics.checkNotNullParameter(character, "it");
               matches.add(character);
               return unit;
            }
         case 1:
            {
               SourceCharacter character = (SourceCharacter)argument;
               Intrinsics.checkNotNullParameter(character, "it");
               matches.add(character);
               return unit;
            }
         case 2:
            {
               SourceCharacter character = (SourceCharacter)argument;
               Intrinsics.checkNotNullParameter(character, "it");
               matches.add(character);
               return unit;
            }
         case 3:
            {
               RegexMatch match = (RegexMatch)argument;
               Intrinsics.checkNotNullParameter(match, "match");
               // With no ranges there is nothing to overlap, so the result is false without
               // iterating.
               if (!matches.isEmpty()) {
                  Iterator iterator = matches.iterator();
                  CodePointRange range;
                  do {
                     if (!iterator.hasNext()) {
                        boolean none = false;
                        return none;
                     }

                     range = (CodePointRange)iterator.next();
                     ChineseNumeralNormalizer normalizer = ChineseNumeralNormalizer.INSTANCE;
                  } while (!ChineseNumeralNormalizer.overlaps(range, match.getRange()));

                  return result;
               }

               result = false;
               return result;
            }
         case 4:
            {
               RegexMatch match = (RegexMatch)argument;
               Intrinsics.checkNotNullParameter(match, "match");
               if (!matches.isEmpty()) {
                  Iterator iterator = matches.iterator();
                  CodePointRange range;
                  do {
                     if (!iterator.hasNext()) {
                        boolean none = false;
                        return none;
                     }

                     range = (CodePointRange)iterator.next();
                     ChineseNumeralNormalizer normalizer = ChineseNumeralNormalizer.INSTANCE;
                  } while (!ChineseNumeralNormalizer.overlaps(range, match.getRange()));

                  return result;
               }

               result = false;
               return result;
            }
         // Any mode outside 0 to 4 behaves like modes 3 and 4. The argument must be a RegexMatch
         // and every list element a CodePointRange, or the casts fail.
         default:
            {
               RegexMatch match = (RegexMatch)argument;
               Intrinsics.checkNotNullParameter(match, "match");
               if (!matches.isEmpty()) {
                  Iterator iterator = matches.iterator();
                  CodePointRange range;
                  do {
                     if (!iterator.hasNext()) {
                        boolean none = false;
                        return none;
                     }

                     range = (CodePointRange)iterator.next();
                     ChineseNumeralNormalizer normalizer = ChineseNumeralNormalizer.INSTANCE;
                  } while (!ChineseNumeralNormalizer.overlaps(range, match.getRange()));

                  return result;
               }

               result = false;
               return result;
            }
      }
   }
}
