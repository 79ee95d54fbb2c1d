package app.keyboard.ui2;

/**
 * How the voice panel shows: Hidden when something else holds the area, Capsule (the collapsed
 * pill) or Open (the full panel); VoiceInputComposables picks it and SpeechPanelContent draws it.
 */
public enum PanelMode {
    Hidden,
    Capsule,
    Open
}
