package app.asr

/** A lease the voice controller holds between sessions (VoiceSessionController.oneShotLease); each is its own. */
class OneShotLease
