/*
 * Enumerates readiness outcomes, each carrying a fixed message string.
 */
package app.quicknote2;

public enum ReadinessState {
    Ready(""),
    MissingRecognition("请先配置语音识别"),
    MissingOrganization("请先配置文本整理"),
    MissingLocalModel("请先在本机识别设置中准备 SenseVoice 模型");

    public final String message;

    private ReadinessState(String str) {
        this.message = str;
    }
}
