/*
 * Re-runs the candidate explorer with the arguments captured at construction. When given a
 * composer, it passes all twelve captured state, style and callback values plus the modifier to
 * CandidateLayouts.candidateExplorer, together with three flag words prepared in different ways.
 */
package app.keyboard.ui;

import kotlin.jvm.functions.Function1;

public final class CandidateRowContent implements C3.d_2 {
   public final KeyboardUiState state;
   public final B.F_2 style;
   public final SymbolPickerState layout;
   public final A.E_2 colors;
   public final RailStateHolder shape;
   public final Function1 onSelect;
   public final C3.a_2 onPrevious;
   public final C3.a_2 onNext;
   public final Function1 onChange;
   public final Function1 onSubmit;
   public final C3.a_2 onDismiss;
   public final Function1 onEnterKey;
   public final d0.q_2 modifier;
   /**
    * These three flag words are handled differently and must not be swapped: changedFlags gets its
    * low bit set and is converted, forceFlags is converted as is, and flags is passed raw.
    */
   public final int changedFlags;
   public final int forceFlags;
   public final int flags;

   public CandidateRowContent(KeyboardUiState state, B.F_2 style, SymbolPickerState layout, A.E_2 colors, RailStateHolder shape, Function1 onSelect, C3.a_2 onPrevious, C3.a_2 onNext, Function1 onChange, Function1 onSubmit, C3.a_2 onDismiss, Function1 onEnterKey, d0.q_2 modifier, int changedFlags, int forceFlags, int flags) {
      this.state = state;
      this.style = style;
      this.layout = layout;
      this.colors = colors;
      this.shape = shape;
      this.onSelect = onSelect;
      this.onPrevious = onPrevious;
      this.onNext = onNext;
      this.onChange = onChange;
      this.onSubmit = onSubmit;
      this.onDismiss = onDismiss;
      this.onEnterKey = onEnterKey;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
      this.forceFlags = forceFlags;
      this.flags = flags;
   }

   @Override
   public final Object k(Object composerArg, Object changedArg) {
      R.p_2 composer = (R.p_2)composerArg;
      ((Number)changedArg).intValue();
      // Only changedFlags is ORed with 1 before going through R.d_2.e0. For example, a stored
      // changedFlags of 6 enters the conversion as 7, while forceFlags enters R.d_2.e0 unchanged.
      int changed = R.d_2.e0(this.changedFlags | 1);
      int forced = R.d_2.e0(this.forceFlags);
      CandidateLayouts.candidateExplorer(this.state, this.style, this.layout, this.colors, this.shape, this.onSelect, this.onPrevious, this.onNext, this.onChange, this.onSubmit, this.onDismiss, this.onEnterKey, this.modifier, composer, changed, forced, this.flags);
      return kotlin.Unit.INSTANCE;
   }
}
