/*
 * Six event kinds; ordinal() follows declaration order, from TypeText at 0 to CallbackResolved at
 * 5.
 */
package app.keyboard.ui;

/** 输入事件类型。 */
public enum InputEventKind {
    TypeText,
    ChangeInput,
    DeleteBackward,
    EngineResult,
    Irreversible,
    CallbackResolved;

    InputEventKind() {
    }
}
