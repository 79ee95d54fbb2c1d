/*
 * Stores every argument of one VoiceInputComposables.VoiceActionButton call and repeats that call
 * each time k runs with a composer. The fourteen fields are assigned once in the constructor and
 * only read afterwards, so every run of k sends the same values; only the composer comes from the
 * caller.
 */
package app.keyboard.ui2;

import kotlin.jvm.functions.Function1;

public final class CandidateRowContent implements C3.d_2 {
   public final String $text;
   public final boolean $enabled;
   public final boolean $selected;
   public final boolean $visible;
   public final q0.f_2 $icon;
   public final String $label;
   public final boolean $checked;
   public final long $duration;
   public final float $weight;
   public final float $spacing;
   public final Function1 $onClick;
   public final int $changed;
   public final int $changed1;
   public final int $default;

   public CandidateRowContent(
         String $text, boolean $enabled, boolean $selected, boolean $visible,
         q0.f_2 $icon, String $label, boolean $checked,
         long $duration, float $weight, float $spacing, Function1 $onClick,
         int $changed, int $changed1, int $default
   ) {
      this.$text = $text;
      this.$enabled = $enabled;
      this.$selected = $selected;
      this.$visible = $visible;
      this.$icon = $icon;
      this.$label = $label;
      this.$checked = $checked;
      this.$duration = $duration;
      this.$weight = $weight;
      this.$spacing = $spacing;
      this.$onClick = $onClick;
      this.$changed = $changed;
      this.$changed1 = $changed1;
      this.$default = $default;
   }

   @Override
   public final Object k(Object composerArg, Object changedArg) {
      // The second argument is cast to Integer only as a type check; its value is never read, so
      // the flags passed on come from the stored fields.
      R.p_2 composer = (R.p_2) composerArg;
      ((Integer) changedArg).getClass();
      // Bit 0 is forced on in $changed before it goes through R.d_2.e0; $changed1 goes through the
      // same call without that OR, and $default is passed as stored.
      int changed = R.d_2.e0(this.$changed | 1);
      int changed1 = R.d_2.e0(this.$changed1);
      VoiceInputComposables.VoiceActionButton(
            this.$text,
            this.$enabled,
            this.$selected,
            this.$visible,
            this.$icon,
            this.$label,
            this.$checked,
            this.$duration,
            this.$weight,
            this.$spacing,
            this.$onClick,
            composer,
            changed,
            changed1,
            this.$default
      );
      return kotlin.Unit.INSTANCE;
   }
}
