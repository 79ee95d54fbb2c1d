package com.prirofen.android.ime.voice

/** Which keyboard the input view shows: the voice panel or the letter keys. */
enum class KeyboardMode { Voice, Letters }

/** Where a dictation stands, from idle through recording and recognition to insertion. */
enum class VoicePhase { Idle, Listening, Stopping, Transcribing, Enhancing, Inserting }

/** A message the voice panel shows: its code, its title and a hint what to do. */
data class VoiceMessage(val code: String, val title: String, val hint: String)
