/*
 * Keeps the arguments of one SettingsComposables.backButton call and repeats that call from k with
 * the composer passed in.
 */
package app.keyboard.ui2;

import app.ime.ui.SettingsComposables;

public final class SpacedRowWrapper implements C3.d_2 {
   public final C3.a_2 onClick;
   public final d0.q_2 modifier;
   public final float spacing;
   public final int revision;

   public SpacedRowWrapper(
         C3.a_2 onClick, d0.q_2 modifier,
         float spacing, int revision
   ) {
      this.onClick = onClick;
      this.modifier = modifier;
      this.spacing = spacing;
      this.revision = revision;
   }

   @Override
   public final Object k(Object composerArg, Object latestContent) {
      R.p_2 localComposer = (R.p_2) composerArg;
      ((Integer) latestContent).intValue();
      // The second argument is unboxed but not used; revision, with bit 0 forced on and passed
      // through R.d_2.e0, is the only change word sent.
      int changed = R.d_2.e0(revision | 1);
      SettingsComposables.backButton(onClick, modifier, spacing, localComposer, changed);
      return kotlin.Unit.INSTANCE;
   }
}
