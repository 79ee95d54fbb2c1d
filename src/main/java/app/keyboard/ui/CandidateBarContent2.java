/*
 * Re-renders an action icon for the candidate bar. When called with a composer, it forwards the
 * captured typeface, label, click handler, font size, modifier and both flag words to
 * CandidateLayouts.actionIcon.
 */
package app.keyboard.ui;

public final class CandidateBarContent2 implements C3.d_2 {
   public final q0.f_2 typeface;
   public final String label;
   public final C3.a_2 onClick;
   public final float fontSize;
   public final d0.q_2 modifier;
   public final int changedFlags;
   public final int extraFlags;

   public CandidateBarContent2(q0.f_2 typeface, String label, C3.a_2 onClick, float fontSize, d0.q_2 modifier, int changedFlags, int extraFlags) {
      this.typeface = typeface;
      this.label = label;
      this.onClick = onClick;
      this.fontSize = fontSize;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
      this.extraFlags = extraFlags;
   }

   @Override
   public final Object k(Object composerArg, Object changedArg) {
      R.p_2 composer = (R.p_2)composerArg;
      ((Number)changedArg).intValue();
      // changedFlags has its lowest bit set before conversion by R.d_2.e0. extraFlags is passed
      // through without conversion.
      int flags = R.d_2.e0(this.changedFlags | 1);
      CandidateLayouts.actionIcon(this.typeface, this.label, this.onClick, this.fontSize, this.modifier, composer, flags, this.extraFlags);
      return kotlin.Unit.INSTANCE;
   }
}
