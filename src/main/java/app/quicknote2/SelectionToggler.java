/*
 * Toggle callback for one occurrence. true stores p3.D_2.C0 of the current set and the item in
 * selectionState, and false stores p3.D_2.y0 of them, replacing the state's value each time.
 */
package app.quicknote2;

import java.util.Set;

import kotlin.jvm.functions.Function1;
import R.MutableState;
import kotlin.Unit;

public final class SelectionToggler implements Function1 {
   public final Occurrence item;
   public final MutableState selectionState;

   public SelectionToggler(Occurrence item, MutableState selectionState) {
      this.item = item;
      this.selectionState = selectionState;
   }

   @Override
   public final Object invoke(Object value) {
      // The argument must be a non-null Boolean, because null throws on unboxing.
      boolean checked = (Boolean)value;
      MutableState selectionState = this.selectionState;
      Occurrence item = this.item;
      if (checked) {
         selectionState.setValue(p3.D_2.C0((Set)selectionState.getValue(), item));
      } else {
         selectionState.setValue(p3.D_2.y0((Set)selectionState.getValue(), item));
      }

      return Unit.INSTANCE;
   }
}
