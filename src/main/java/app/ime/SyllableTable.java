/*
 * Builds a static, insertion-ordered map from syllable to SyllableFrequency once at class load,
 * and lookupScore reads a syllable's weightSum from it.
 */
package app.ime;

import java.util.LinkedHashMap;
import java.util.List;

public abstract class SyllableTable {
   public static final LinkedHashMap<String, SyllableFrequency> syllables;

   static {
      // Each entry holds a syllable followed by two integer values.
      List<String> lines = L3.q_2.c1("", new char[] {});
      // The map's initial capacity is never below 16.
      int capacity = p3.B_2.W(p3.p_2.q0(lines, 10));
      LinkedHashMap<String, SyllableFrequency> map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);

      for (String line : lines) {
         List parts = L3.q_2.c1(line, new char[] {});
         String syllable = (String)parts.get(0);
         // The second and third fields must parse as integers, or NumberFormatException aborts
         // class initialization.
         int weightSum = Integer.parseInt((String)parts.get(1));
         int secondValue = Integer.parseInt((String)parts.get(2));
         // A repeated syllable replaces the earlier value but keeps its first position in the
         // LinkedHashMap.
         map.put(syllable, new SyllableFrequency(weightSum, secondValue));
      }

      syllables = map;
   }

   public static int lookupScore(String syllable) {
      D3.l_2.f(syllable, "syllable");
      SyllableFrequency frequency = syllables.get(syllable);
      int score;
      // An unknown syllable scores 0.
      if (frequency != null) {
         score = frequency.weightSum;
      } else {
    	  score = 0;
      }

      return score;
   }
}
