package app.quicknote2;

/**
 * Where a quick note is transcribed: by the cloud provider, or on the device (stored as
 * local_transcription). label and subtitle are what the quick-note settings' choice sheet shows
 * per item (SettingsRowContent kind 3, under the name NoteCategory there), in the order of items.
 */
public enum TranscriptionMode {
    Cloud("云端转写", "录音发送到你配置的云端识别服务"),
    Local("本地转写", "在本机识别，录音不离开设备");

    public static final java.util.List<TranscriptionMode> items = java.util.Arrays.asList(values());

    public final String label;
    public final String subtitle;

    TranscriptionMode(String label, String subtitle) {
        this.label = label;
        this.subtitle = subtitle;
    }
}
