/*
 * Message carrying one engine result; equality, hash and text all go by that result alone.
 */
package app.ime;

public final class EngineResultArrived implements EngineMessage {
  public final TypingEngineResult result;

  public EngineResultArrived(TypingEngineResult result) {
    super();
    D3.l_2.f(result, "result");
    this.result = result;
  }

  @Override
  public boolean equals(Object other) {
    if(this == other) {
      return true;
    }
    if(!(other instanceof EngineResultArrived)) {
      return false;
    }
    return D3.l_2.a(this.result, ((EngineResultArrived)other).result);
  }

  @Override
  public int hashCode() {
    // Using the result's hash unchanged keeps equal messages equal in hash, since equals compares
    // only result.
    return this.result.hashCode();
  }

  @Override
  public String toString() {
    return "EngineResultArrived(result=" + this.result + ")";
  }
}
