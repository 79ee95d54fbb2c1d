/*
 * No-argument action that passes its stored text to a one-argument callback and returns Unit.
 * Kinds 0 and 4 skip the call when the text is empty. Every other kind, including values without a
 * case of their own, always makes the call, even with empty text.
 */
package app.keyboard.ui;

import kotlin.jvm.functions.Function1;

public final class StringCallbackAction implements C3.a_2 {
  public final int kind;
  public final String text;
  public final Function1 callback;

  public StringCallbackAction(String text, Function1 callback, int kind) {
    this.kind = kind;
    this.text = text;
    this.callback = callback;
  }

  /**
   * Sets the same fields as the other constructor, only with the callback first; the argument
   * order does not change behavior.
   */
  public StringCallbackAction(Function1 callback, String text, int kind) {
    this.kind = kind;
    this.callback = callback;
    this.text = text;
  }

  @Override
  public final Object b() {
    switch (this.kind) {
      case 0: {
        String value = this.text;
        // Example: empty text does nothing here, while text a calls the callback with a.
        if (value.length() > 0) {
          this.callback.invoke(value);
        }
        return kotlin.Unit.INSTANCE;
      }
      case 1:
        // There is no length check here or in the later cases, so empty text still reaches the
        // callback.
        this.callback.invoke(this.text);
        return kotlin.Unit.INSTANCE;
      case 2:
        this.callback.invoke(this.text);
        return kotlin.Unit.INSTANCE;
      case 3:
        this.callback.invoke(this.text);
        return kotlin.Unit.INSTANCE;
      case 4: {
        String value = this.text;
        if (value.length() > 0) {
          this.callback.invoke(value);
        }
        return kotlin.Unit.INSTANCE;
      }
      case 5:
        this.callback.invoke(this.text);
        return kotlin.Unit.INSTANCE;
      case 6:
        this.callback.invoke(this.text);
        return kotlin.Unit.INSTANCE;
      case 7:
        this.callback.invoke(this.text);
        return kotlin.Unit.INSTANCE;
      case 8:
        this.callback.invoke(this.text);
        return kotlin.Unit.INSTANCE;
      case 9:
        this.callback.invoke(this.text);
        return kotlin.Unit.INSTANCE;
      case 10:
        this.callback.invoke(this.text);
        return kotlin.Unit.INSTANCE;
      case 11:
        this.callback.invoke(this.text);
        return kotlin.Unit.INSTANCE;
      case 12:
        this.callback.invoke(this.text);
        return kotlin.Unit.INSTANCE;
      default:
        this.callback.invoke(this.text);
        return kotlin.Unit.INSTANCE;
    }
  }
}
