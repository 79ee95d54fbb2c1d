/*
 * Reasons a recording can pause, each bound to a fixed user-facing label that the constructor
 * stores once in label.
 */
package app.quicknote2;

public enum PauseReason {
    Manual("\u5df2\u6682\u505c"),
    MicrophoneBusy("\u5df2\u6682\u505c \u00b7 \u9ea6\u514b\u98ce\u88ab\u5360\u7528"),
    LowStorage("\u5df2\u6682\u505c \u00b7 \u5b58\u50a8\u7a7a\u95f4\u4e0d\u8db3"),
    Silence("\u5df2\u6682\u505c \u00b7 \u6709\u4e00\u4f1a\u513f\u6ca1\u542c\u5230\u58f0\u97f3"),
    MemoryPressure("\u5df2\u6682\u505c \u00b7 \u8bbe\u5907\u5185\u5b58\u4e0d\u8db3");

    public final String label;

    PauseReason(String str) {
        this.label = str;
    }
}
