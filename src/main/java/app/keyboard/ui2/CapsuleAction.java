package app.keyboard.ui2;

/**
 * The actions the recording capsule offers while expanded: pause or resume the recording, finish
 * it, or open the voice panel. label is the button's text (Open's is the description of its icon).
 */
public enum CapsuleAction {
    Pause("暂停"),
    Resume("继续"),
    Finish("完成"),
    Open("打开面板");

    public final String label;

    CapsuleAction(String label) {
        this.label = label;
    }
}
