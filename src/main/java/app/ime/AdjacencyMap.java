/*
 * Holds in one static field, set once at class load, the keys 2 to 9 of a 3x3 keypad, each paired
 * with its up, down, left and right neighbours.
 */
package app.ime;

public abstract class AdjacencyMap {
  public static final Object neighborsByDigit;

  static {
    // Key 1 appears nowhere, so 2 lists only 3 and 5.
    o3.i_2[] pairs = new o3.i_2[]{new o3.i_2('2', p3.D_2.D0(new Character[]{'3', '5'})), new o3.i_2('3', p3.D_2.D0(new Character[]{'2', '6'})), new o3.i_2('4', p3.D_2.D0(new Character[]{'5', '7'})), new o3.i_2('5', p3.D_2.D0(new Character[]{'2', '4', '6', '8'})), new o3.i_2('6', p3.D_2.D0(new Character[]{'3', '5', '9'})), new o3.i_2('7', p3.D_2.D0(new Character[]{'4', '8'})), new o3.i_2('8', p3.D_2.D0(new Character[]{'5', '7', '9'})), new o3.i_2('9', p3.D_2.D0(new Character[]{'6', '8'}))};
    neighborsByDigit = p3.B_2.Y(pairs);
  }
}
