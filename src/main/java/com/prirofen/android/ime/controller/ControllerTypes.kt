package com.prirofen.android.ime.controller

import android.text.InputType
import android.util.Log

/** What committing text to the editor came to. */
enum class CommitResult { Committed, Ignored, Failed }

/** The editor's selection as the service last saw it. */
data class SelectionRange(val start: Int, val end: Int)

/** Why a live preview stopped. */
enum class PreviewStopReason { UserInput, Detached, Idle }

/** The kind of error the voice panel shows. */
enum class VoiceErrorKind { AsrProcessingFailure, AsrNetworkFailure, InputInterrupted }

/** The input type classes the voice keyboard serves. */
enum class InputCategory { Text, Number, Phone, DateTime }

object InputTypeClassifier {
    /** The category of an input type, or null for a field that takes no text (TYPE_NULL). */
    @JvmStatic
    fun categoryOf(inputType: Int): InputCategory? = when (inputType and InputType.TYPE_MASK_CLASS) {
        InputType.TYPE_CLASS_TEXT -> InputCategory.Text
        InputType.TYPE_CLASS_NUMBER -> InputCategory.Number
        InputType.TYPE_CLASS_PHONE -> InputCategory.Phone
        InputType.TYPE_CLASS_DATETIME -> InputCategory.DateTime
        else -> null
    }
}

/** Live preview telemetry: each event goes to the log with its fields. */
object PreviewTelemetry {
    @JvmStatic
    fun record(event: String, fields: Map<String, Any?>) {
        Log.d("VImePreview", "$event $fields")
    }
}

/** Audio session telemetry: each event goes to the log with its fields. */
object AudioTelemetry {
    @JvmStatic
    fun record(event: String, fields: Map<String, Any?>) {
        Log.d("VImeAudio", "$event $fields")
    }
}
