/*
 * Builds one Z.a_2 wrapper around the CloseLayoutPicker singleton when the class loads and exposes
 * it as a constant.
 */
package app.keyboard.ui;

public final class CloseLayoutPickerHolder {
  public static final Z.a_2 closeLayoutLambda;

  static {
    CloseLayoutPicker picker = CloseLayoutPicker.INSTANCE;
    closeLayoutLambda = new Z.a_2(1076585629, picker, false);
  }
}
