package app.ime;

public enum LocalPredictionMode {
    FullLocal,
    BaseOnly,
    DirectOnly
}
