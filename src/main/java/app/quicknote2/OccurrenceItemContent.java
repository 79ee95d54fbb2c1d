/*
 * Renders one row of a list of occurrences inside a list item, chosen by index. Each row is a
 * full-width Row holding a selection control and a Column. The Column shows a label line (a field
 * prefix, a separator and the occurrence's context) and, when the messages map has an entry for
 * the occurrence, a second line with that message. A row is enabled only when the busy check is
 * false and the occurrence has no message. Toggling writes selectionState through a remembered
 * SelectionToggler, while the shown selected value comes from the captured selected set.
 */
package app.quicknote2;

import androidx.compose.foundation.layout.FillElement;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function4;
import D3.Intrinsics;
import kotlin.jvm.internal.Lambda;
import R.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class OccurrenceItemContent extends Lambda implements Function4 {
   public final List occurrences;
   public final Map messages;
   public final LinkedHashSet selected;
   public final MutableState selectionState;
   public final MutableState busyState;

   public OccurrenceItemContent(List occurrences, Map messages, LinkedHashSet selected, MutableState selectionState, MutableState busyState) {
      super(4);
      this.occurrences = occurrences;
      this.messages = messages;
      this.selected = selected;
      this.selectionState = selectionState;
      this.busyState = busyState;
   }

   @Override
   public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      A.c_2 itemScope = (A.c_2) scopeArg;
      int index = ((Number) indexArg).intValue();
      R.p_2 composer = (R.p_2) composerArg;
      int changed = ((Number) changedArg).intValue();
      int dirty;
      // Mask 6 holds itemScope's change bits. When they are 0 (unknown), the composer's g result
      // picks 4 or 2 and merges it with the incoming flags.
      if ((changed & 6) == 0) {
         dirty = (composer.g(itemScope) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      // Skip when no inputs changed
      if ((((changed & 0x30) == 0 ? dirty | (composer.e(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.E()) {
         composer.S();
      } else {
         Occurrence occurrence = (Occurrence) this.occurrences.get(index);
         composer.Y(930424615);
         String message = (String) this.messages.get(occurrence);
         d0.n_2 modifierCompanion = d0.n_2.a;
         FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
         Set selected = this.selected;
         // The checked value reads the captured selected set, not selectionState, so it changes
         // only when the set passed in changes.
         boolean isSelected = selected.contains(occurrence);
         MutableState busyState = this.busyState;
         // Both conditions are needed: L2.t_2.w(busyState) must be false and no message may exist
         // for this occurrence.
         boolean enabled = !L2.t_2.w(busyState) && message == null;
         J0.g_2 role = new J0.g_2(1);
         composer.Y(-1216904637);
         MutableState selectionState = this.selectionState;
         // The toggler is rebuilt only when selectionState or the occurrence differs from the last
         // composition, or when the stored slot equals R.l_2.a. Otherwise the stored toggler is
         // reused.
         boolean invalid = composer.g(selectionState) | composer.i(occurrence);
         Object remembered = composer.O();
         if (invalid || remembered == R.l_2.a) {
            remembered = new SelectionToggler(occurrence, selectionState);
            composer.i0(remembered);
         }
         Function1 onToggle = (Function1) remembered;
         composer.q(false);
         d0.q_2 rowModifier = d0.a_2.b(fillWidth, new E.b_2(isSelected, enabled, role, onToggle, 1));
         d0.h_2 verticalAlignment = d0.b_2.n;
         z.j0_2 rowMeasurePolicy = z.i0_2.b(z.n_2.a, verticalAlignment, composer, 48);
         // The Row node is emitted by capturing the key hash and locals, creating a node when
         // composer.O is true or reusing one otherwise, then applying the measure policy, locals,
         // key hash and modifier in that order.
         int rowKeyHash = composer.P;
         R.j0_2 rowLocals = composer.n();
         d0.q_2 rowMaterialized = d0.a_2.d(composer, rowModifier);
         C0.k_2.a.getClass();
         C0.i_2 nodeFactory = C0.j.b;
         composer.c0();
         if (composer.O) {
            composer.m(nodeFactory);
         } else {
            composer.l0();
         }
         C0.h_2 setMeasurePolicy = C0.j.f;
         R.d_2.a0(setMeasurePolicy, composer, rowMeasurePolicy);
         C0.h_2 setLocals = C0.j.e;
         R.d_2.a0(setLocals, composer, rowLocals);
         C0.h_2 setKeyHash = C0.j.g;
         if (composer.O || !Intrinsics.areEqual(composer.O(), rowKeyHash)) {
            c1.a_2.s(rowKeyHash, composer, rowKeyHash, setKeyHash);
         }
         C0.h_2 setModifier = C0.j.d;
         R.d_2.a0(setModifier, composer, rowMaterialized);
         // This control's enabled argument reads busyState.getValue() directly rather than through
         // L2.t_2.w, so if either rule changes, check the other.
         O.P_2.a(selected.contains(occurrence), null, null, !(Boolean) busyState.getValue() && message == null, null, null, composer, 48, 52);
         d0.q_2 columnModifier = androidx.compose.foundation.layout.a_2.k(modifierCompanion, 0.0F, 8, 1);
         z.x_2 columnMeasurePolicy = z.v_2.a(z.n_2.c, d0.b_2.p, composer, 0);
         int columnKeyHash = composer.P;
         R.j0_2 columnLocals = composer.n();
         d0.q_2 columnMaterialized = d0.a_2.d(composer, columnModifier);
         composer.c0();
         if (composer.O) {
            composer.m(nodeFactory);
         } else {
            composer.l0();
         }
         R.d_2.a0(setMeasurePolicy, composer, columnMeasurePolicy);
         R.d_2.a0(setLocals, composer, columnLocals);
         if (composer.O || !Intrinsics.areEqual(composer.O(), columnKeyHash)) {
            c1.a_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash);
         }
         R.d_2.a0(setModifier, composer, columnMaterialized);
         // Title occurrences get one fixed prefix and every other field gets another, joined to
         // the context by a fixed separator.
         String label = (occurrence.field == NoteField.Title ? "\u6807\u9898" : "\u6b63\u6587") + "\uff1a" + occurrence.context;
         O.e3_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
               131070);
         composer.Y(-211755662);
         if (message != null) {
            O.e3_2.b(message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                  ((O.l3) composer.l(O.m3_2.a)).l, composer, 0, 0, 65534);
         }
         // These closing calls pair, in reverse order, with Y(-211755662), the Column, the Row and
         // Y(930424615); adding or removing an opening needs a matching change here.
         composer.q(false);
         composer.q(true);
         composer.q(true);
         composer.q(false);
      }
      return Unit.INSTANCE;
   }
}
