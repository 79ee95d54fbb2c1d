/*
 * No-argument callback that reads one current setting from SettingsStore. switching_field 0
 * returns the default FormType, and any other value returns the pause-on-silence flag boxed as a
 * Boolean.
 */
package app.quicknote2;

public final class StateReader implements C3.a_2 {
   // Selects which setting b() reads.
   public final int switching_field;
   public final SettingsStore store;

   public StateReader(SettingsStore store, int switchingField) {
      this.switching_field = switchingField;
      this.store = store;
   }

   @Override
   public final Object b() {
      SettingsStore store;
      switch (this.switching_field) {
         case 0:
            store = this.store;
            // Reads through field d of the setting, cast to R3.e0_2. The value must be a FormType,
            // or the cast throws.
            return (FormType)((R3.e0_2)store.defaultForm.d).getValue();
         default:
            store = this.store;
            // Unboxing and then reboxing means a null value throws NullPointerException instead of
            // being returned as null.
            boolean pauseOnSilence = (Boolean)((R3.e0_2)store.pauseOnSilence.d).getValue();
            return Boolean.valueOf(pauseOnSilence);
      }
   }
}
