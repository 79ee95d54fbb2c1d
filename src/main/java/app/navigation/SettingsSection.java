package app.navigation;

/**
 * The settings menu's sections, in the order SectionClickDispatcher hands their clicks to its callbacks: the settings
 * pages NavigateActions opens (services, local recognition, voice experience, keyboard input, data and privacy,
 * experimental, about and update). The label is the menu row's text, as the settings home (AsrSettingsUi.SettingsHomeScreen)
 * words it.
 */
public enum SettingsSection {
    Services("服务配置"),
    LocalAsr("本地识别"),
    VoiceExperience("语音体验"),
    KeyboardInput("键盘与输入"),
    DataPrivacy("数据与隐私"),
    Experimental("实验室"),
    AboutUpdate("关于与更新");

    public final String label;

    SettingsSection(String label) {
        this.label = label;
    }
}
