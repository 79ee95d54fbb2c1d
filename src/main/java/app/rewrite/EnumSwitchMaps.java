/*
 * Static tables mapping enum ordinals to switch case numbers, filled once when the class
 * initializes.
 */
package app.rewrite;

/** Ordinal-to-case tables for switches over SwitchedKind and SwitchedMode. */
public abstract class EnumSwitchMaps {
  public static final int[] $SwitchMap$postprocess$SwitchedKind;

  static {
    // The entry at ordinal i holds case number i+1 for the first four SwitchedKind ordinals; the
    // array is sized by values().length, so any further constants map to 0.
    int[] kindCases = new int[SwitchedKind.values().length];
    try {
      kindCases[0] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      kindCases[1] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      kindCases[2] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      kindCases[3] = 4;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$postprocess$SwitchedKind = kindCases;
    // built but not stored
    int[] modeCases = new int[SwitchedMode.values().length];
    // The same i+1 scheme is applied to the first six SwitchedMode ordinals.
    try {
      modeCases[0] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      modeCases[1] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      modeCases[2] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      modeCases[3] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      modeCases[4] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      modeCases[5] = 6;
    } catch (NoSuchFieldError e) {
    }
  }
}
