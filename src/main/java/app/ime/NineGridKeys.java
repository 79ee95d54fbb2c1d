/*
 * Holds the letter layout of the 3x3 keypad both ways. lettersByDigit gives each digit 2 to 9 its
 * letters, and digitByLetter, built from it at class load, gives each letter its digit. keyLetters
 * pairs each digit with the same neighbour digits as AdjacencyMap.
 */
package app.ime;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class NineGridKeys {
  public static final LinkedHashMap lettersByDigit;
  public static final q3.e_2 digitByLetter;
  /** The keys next to each letter key of the 3x3 pad (2 to 9), the slips a nine-grid repair tries. */
  public static final Map keyLetters = Map.of(
      '2', java.util.Set.of('3', '5'), '3', java.util.Set.of('2', '6'), '4', java.util.Set.of('5', '7'),
      '5', java.util.Set.of('2', '4', '6', '8'), '6', java.util.Set.of('3', '5', '9'), '7', java.util.Set.of('4', '8'),
      '8', java.util.Set.of('5', '7', '9'), '9', java.util.Set.of('6', '8'));

  static {
    o3.i_2[] pairs = new o3.i_2[]{new o3.i_2('2', "abc"), new o3.i_2('3', "def"), new o3.i_2('4', "ghi"), new o3.i_2('5', "jkl"), new o3.i_2('6', "mno"), new o3.i_2('7', "pqrs"), new o3.i_2('8', "tuv"), new o3.i_2('9', "wxyz")};
    LinkedHashMap map = new LinkedHashMap<>(p3.B_2.W(8));
    p3.B_2.b0(map, pairs);
    lettersByDigit = map;
    q3.e_2 builder = new q3.e_2();
    // The map keeps insertion order, so digits are walked 2 to 9; e.g. 'q' maps to '7' and 'z' to
    // '9'.
    for(Object object: lettersByDigit.entrySet()) {
      Map.Entry entry = (Map.Entry)object;
      char digit = ((Character)entry.getKey()).charValue();
      String letters = (String)entry.getValue();
      for(int i = 0; i < letters.length(); ++i) {
        char letter = letters.charAt(i);
        // A non-null result from put aborts class initialisation, naming the letter in the
        // message.
        if(builder.put(letter, digit) != null) {
          throw new IllegalArgumentException(("duplicate nine-grid letter \'" + letter + '\'').toString());
        }
      }
    }
    digitByLetter = builder.c();
  }
}
