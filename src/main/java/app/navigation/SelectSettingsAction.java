/*
 * Zero-argument callback that writes value into valueState and then navigates with navController.
 * Kind 0 goes to the "settings" route configured by a TermsNavigationAction; any other kind goes
 * to "quicknote" configured by ResultLambda(27).
 */
package app.navigation;

import app.lanvibex.ResultLambda;

import O1.C_2;

import R.Z_2;


public final class SelectSettingsAction
    implements C3.a_2 {
  /**
   * Chooses the route in b(); only 0 is treated specially.
   */
  public final int kind;
  public final Long value;
  public final C_2 navController;
  public final Z_2 valueState;

  public SelectSettingsAction(Long l, C_2 navController, Z_2 mutableState, int n) {
    this.kind = n;
    this.value = l;
    this.navController = navController;
    this.valueState = mutableState;
  }

  @Override
  public final Object b() {
    switch (this.kind) {
      case 0: {
        this.valueState.setValue(this.value);
        C_2 navController = this.navController;
        navController.m("settings", new TermsNavigationAction(navController, 0));
        return kotlin.Unit.INSTANCE;
      }
      default: {
        this.valueState.setValue(this.value);
        ResultLambda options = new ResultLambda(27);
        this.navController.m("quicknote", options);
        return kotlin.Unit.INSTANCE;
      }
    }
  }
}
