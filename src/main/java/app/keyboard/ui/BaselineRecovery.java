/*
 * Three choices for handling a composition baseline: recover it, keep the composition, or
 * invalidate.
 */
package app.keyboard.ui;

public enum BaselineRecovery {
   RecoverBaseline,
   KeepComposition,
   Invalidate;
}
