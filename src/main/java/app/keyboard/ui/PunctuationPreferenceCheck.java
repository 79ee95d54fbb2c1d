/*
 * Commits a period or comma through surfaceActions.commitPunctuationOrLiteral and returns its
 * Boolean result; kind decides which mark goes with which language.
 */
package app.keyboard.ui;

import app.ime.UiLanguage;

public final class PunctuationPreferenceCheck implements C3.a_2 {
  public final int kind;
  public final SurfaceActions actions;
  public final UiLanguage language;

  public PunctuationPreferenceCheck(SurfaceActions surfaceActions, UiLanguage uiLanguage, int kind) {
    this.kind = kind;
    this.actions = surfaceActions;
    this.language = uiLanguage;
  }

  @Override
  public final Object b() {
    switch (this.kind) {
      case 0: {
        FilterPredicate filterPredicate = this.actions.commitPunctuationOrLiteral;
        UiLanguage chinese = UiLanguage.Chinese;
        // Kind 0 sends a period for Chinese and a comma otherwise; any other kind sends a comma
        // for Chinese and a period otherwise.
        return (Boolean) filterPredicate.invoke(this.language == chinese ? "." : ",");
      }
      default: {
        FilterPredicate filterPredicate = this.actions.commitPunctuationOrLiteral;
        UiLanguage chinese = UiLanguage.Chinese;
        return (Boolean) filterPredicate.invoke(this.language == chinese ? "," : ".");
      }
    }
  }
}
