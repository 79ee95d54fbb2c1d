/*
 * Mutable holder of one int in a public field, printed with its value and its hash code in base
 * 16.
 */
package app.state2;

public final class IntRef {
  public int element;

  public IntRef(int i) {
    this.element = i;
  }

  @Override
  public final String toString() {
    int element = this.element;
    int hashCode = this.hashCode();
    n4.d_2.r(16);
    // For element 3 and hash 255 the text is IntRef(element = 3)@ff.
    String hex = Integer.toString(hashCode, 16);
    D3.l_2.e(hex, "toString(this, checkRadix(radix))");
    return "IntRef(element = " + element + ")@" + hex;
  }
}
