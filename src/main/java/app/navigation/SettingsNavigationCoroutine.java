/*
 * Coroutine body that navigates navController to the "settings" route, configured by
 * ResultLambda(23). k builds a fresh instance through m, bound to the given continuation, and runs
 * its o with Unit. o passes its input to o3.a_2.e before navigating.
 */
package app.navigation;

import app.lanvibex.ResultLambda;

import O1.C_2;

import O3.u_2;


public final class SettingsNavigationCoroutine extends u3.i_2
    implements C3.d_2 {
  public final C_2 navController;

  @Override
  public final Object k(Object object, Object object2) {
    SettingsNavigationCoroutine coroutine = (SettingsNavigationCoroutine) this.m((u_2) object, (s3.d_2) object2);
    kotlin.Unit unit = kotlin.Unit.INSTANCE;
    coroutine.o(unit);
    return unit;
  }

  @Override
  public final s3.d_2 m(Object object, s3.d_2 continuation) {
    return new SettingsNavigationCoroutine(this.navController, continuation);
  }

  @Override
  public final Object o(Object object) {
    o3.a_2.e(object);
    ResultLambda options = new ResultLambda(23);
    this.navController.m("settings", options);
    return kotlin.Unit.INSTANCE;
  }

  public SettingsNavigationCoroutine(C_2 navController, s3.d_2 continuation) {
    super(2, continuation);
    this.navController = navController;
  }
}
