package app.asr2;

/** Why a provider call or streaming session failed; the constant names are logged as the failure. */
public enum FailureReason {
    Dns,
    Connect,
    Tls,
    HandshakeTimeout,
    Timeout,
    TransportTimeout,
    NetworkIo,
    Protocol,
    SendQueue,
    ClosedBeforeFinal,
    Service,
    InvalidResponse,
    Other
}
