package app.lanvibex;

/** Why a local transcript was accepted or rejected by the speech-quality check (LanveVelQuality.reason). */
public enum QualityReason {
    Accepted,
    TooShort,
    MostlySilence,
    EmptyTranscript,
    LowSignalLongTranscript,
    NonSpeechAudio,
    RepeatedLoop
}
