/*
 * Deferred key action. It captures a SurfaceActions instance and a key string, and on b() passes
 * the key to the surface handler chosen by mode, returning that handler's result as a Boolean.
 * Several mode values map to the same handler, so the mode picks a handler, not a distinct
 * behaviour of its own.
 */
package app.keyboard.ui;

public final class FlagSupplier implements C3.a_2 {
   /**
    * Any value outside 0 to 16 reaches selectCandidate, the same handler as 4, 6 and 14.
    */
   public final int mode;
   public final SurfaceActions state;
   public final String key;

   public FlagSupplier(SurfaceActions state, String key, int mode) {
      this.mode = mode;
      this.state = state;
      this.key = key;
   }

   @Override
   public final Object b() {
      switch(this.mode) {
      case 0:
         // Each handler's result is cast to Boolean. A handler returning a different type
         // therefore fails here with ClassCastException.
         return (Boolean)this.state.typeLetter.invoke(this.key);
      case 1:
         return (Boolean)this.state.commitPunctuationOrLiteral.invoke(this.key);
      case 2:
         return (Boolean)this.state.typeLetter.invoke(this.key);
      case 3:
         return (Boolean)this.state.commitPunctuationOrLiteral.invoke(this.key);
      case 4:
         return (Boolean)this.state.selectCandidate.invoke(this.key);
      case 5:
         return (Boolean)this.state.selectCandidateSyllableFacet.invoke(this.key);
      case 6:
         return (Boolean)this.state.selectCandidate.invoke(this.key);
      case 7:
         return (Boolean)this.state.commitPunctuationOrLiteral.invoke(this.key);
      case 8:
         return (Boolean)this.state.commitPunctuationOrLiteral.invoke(this.key);
      case 9:
         return (Boolean)this.state.typeNineGridKey.invoke(this.key);
      case 10:
         // Mode 10 is the only one that changes the key before the call, converting it through
         // L3.q_2.Z0 for commitNineGridExplicitDigit. Every other mode passes the string as is.
         return (Boolean)this.state.commitNineGridExplicitDigit.invoke(L3.q_2.Z0(this.key));
      case 11:
         return (Boolean)this.state.selectNineGridHint.invoke(this.key);
      case 12:
         return (Boolean)this.state.typeNineGridKey.invoke(this.key);
      case 13:
         return (Boolean)this.state.selectNineGridHint.invoke(this.key);
      case 14:
         return (Boolean)this.state.selectCandidate.invoke(this.key);
      case 15:
         return (Boolean)this.state.selectCandidateSyllableFacet.invoke(this.key);
      case 16:
         return (Boolean)this.state.commitSymbol.invoke(this.key);
      default:
         return (Boolean)this.state.selectCandidate.invoke(this.key);
      }
   }
}
