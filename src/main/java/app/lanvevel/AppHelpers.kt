/*
 * Bundles unrelated helpers: a companion object with stateless utilities and an instance whose
 * only state is the kind value it was built with. The utilities cover HTTP status bucketing,
 * piecewise-linear interpolation over sorted lookup tables, ASCII lowercasing, lexicon header
 * checks, typeface building and a cursor-based delete that removes whole Draft spans. The instance
 * logs profile-installer results, picks a typeface by adding a weight suffix to the font name, and
 * opens transcription web sockets. Each socket opener waits up to ten seconds for its handshake
 * and closes the session on any failure before rethrowing.
 */
package app.lanvevel

import cache.BufferPool
import cache.ConfigBuilder
import cache.DefaultSettings
import android.view.inputmethod.InputConnection as TextInputConnection
import navigation.NavBackStackEntry
import navigation.NavDestination
import navigation.NavEntryOptions
import fonts.FontFamilyDef
import fonts.FontStyleFlags
import Q0.k_2 as FontWeight
import profiling.InstallResultCallback
import app.asr2.AsrWebSocketListener
import app.asr2.FailureReason
import app.asr2.QwenMessageObservation
import app.asr2.finishWaiter
import app.asr2.HttpStatusClass
import app.asr2.ProviderFailureException
import app.asr2.RealtimeAsrSession
import app.asr2.StreamingSession
import app.asr2.TaskEvent
import app.quicknote2.KeyboardUtils
import spelling.hints.CompactDictionary
import http.HttpClient2
import app.history.dao.LayoutSession
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeoutOrNull
import handlers.ResultHandler
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.util.Log
import androidx.lifecycle.Lifecycle
import java.io.Serializable
import java.util.Arrays
import java.util.UUID
import kotlin.coroutines.coroutineContext

/**
 * The kind value changes behaviour in three places: 15 silences both ProfileInstaller log
 * callbacks, and 13 sends resolveTypeface straight to createTypeface; any other value keeps the
 * default paths.
 */
class AppHelpers(val kind: Int) : InstallResultCallback, ResultHandler {

    /**
     * The no-argument form uses kind 12, which matches neither special case, so logging stays on
     * and resolveTypeface does the suffixed-name search.
     */
    constructor() : this(12) {
        BufferPool(16)
        val config = ConfigBuilder()
        config.primary = DefaultSettings.primary
        config.secondary = DefaultSettings.secondary
        config.count = 0
    }

    companion object {
        var instance: AppHelpers? = null

        /**
         * Adds bit 0x40 only when bit 0x2 is already set; all other bits pass through unchanged,
         * so 0x3 becomes 0x43 and 0x1 stays 0x1.
         */
        fun adjustFlags(flags: Int): Int {
            if (flags and 0x00000002 != 0) {
                return flags or 0x00000040
            }
            return flags
        }

        /**
         * A null code, or any code outside 100..599, maps to None; for example, 404 falls in the
         * fourth range and gives FourXx.
         */
        fun statusClass(code: Int?): HttpStatusClass {
            if (code != null && code in 100..199) {
                return HttpStatusClass.OneXx
            }
            if (code != null && code in 200..299) {
                return HttpStatusClass.TwoXx
            }
            if (code != null && code in 300..399) {
                return HttpStatusClass.ThreeXx
            }
            if (code != null && code in 400..499) {
                return HttpStatusClass.FourXx
            }
            if (code != null && code in 500..599) {
                return HttpStatusClass.FiveXx
            }
            return HttpStatusClass.None
        }

        /**
         * Requires fromValues sorted ascending, because binarySearch needs that, and toValues at
         * least as long. The lookup uses |value| and the sign is put back on the result. With from
         * [1,2,4] and to [10,30,50], -3 lies between 2 and 4 at fraction 0.5, giving -40. Also,
         * 0.5 is interpolated from the origin to 1→10, giving 5.
         */
        fun interpolate(value: Float, fromValues: FloatArray, toValues: FloatArray): Float {
            val absValue = Math.abs(value)
            val sign = Math.signum(value)
            val index = Arrays.binarySearch(fromValues, absValue)
            if (index >= 0) {
                return sign * toValues[index]
            }
            // binarySearch returns -(insertionPoint)-1 on a miss, so this recovers the insertion
            // point; upper is the first larger entry and lower the one before it.
            val upper = -(index + 1)
            val lower = upper - 1
            // Past the last entry the result extrapolates with the last entry's ratio: with the
            // table above, 8 gives 50/4*8 = 100. It multiplies by the signed value, so the sign is
            // already included.
            if (lower >= fromValues.size - 1) {
                val lastFrom = fromValues[fromValues.size - 1]
                val lastTo = toValues[fromValues.size - 1]
                return if (lastFrom == 0f) 0f else lastTo / lastFrom * value
            }
            val startFrom: Float
            val endFrom: Float
            val startTo: Float
            val endTo: Float
            if (lower == -1) {
                startFrom = 0.0f
                endFrom = fromValues[0]
                startTo = 0.0f
                endTo = toValues[0]
            } else {
                startFrom = fromValues[lower]
                endFrom = fromValues[upper]
                startTo = toValues[lower]
                endTo = toValues[upper]
            }
            // Clamping the fraction to 0..1 and guarding against equal endpoints keeps duplicate
            // table entries from dividing by zero.
            val fraction = if (startFrom == endFrom) 0f else (absValue - startFrom) / (endFrom - startFrom)
            return sign * ((endTo - startTo) * maxOf(0f, minOf(1f, fraction)) + startTo)
        }

        /**
         * Returns null for an empty string, because out is never allocated, and also for any
         * character other than an ASCII letter or apostrophe. For example, "Ab'c" becomes the
         * bytes of "ab'c", while "a1" gives null.
         */
        fun toLowerAsciiBytes(s: String): ByteArray? {
            var out: ByteArray? = null
            if (s.isNotEmpty()) {
                out = ByteArray(s.length)
                for (idx in 0..s.length - 1) {
                    var code = s[idx].code
                    if (code in 97..122 || code == 39) {
                        // lowercase letters and apostrophes are kept as they are
                    } else if (code in 65..90) {
                        // Upper-case ASCII sits exactly 32 below lower-case, so 'A' (65) becomes
                        // 'a' (97).
                        code += 32
                    } else {
                        return null
                    }
                    out[idx] = code.toByte()
                }
            }
            return out
        }

        /**
         * Only the first two characters decide: a "55" prefix gives 503, a "45" prefix gives 400,
         * and everything else gives 500, including an empty string.
         */
        fun errorCodeFor(s: String): Int {
            if (s.startsWith("55")) {
                return 503
            } else if (s.startsWith("45")) {
                return 400
            } else {
                return 500
            }
        }

        fun createNavEntry(
            context: Context?,
            navDestination: NavDestination,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            parentEntry: NavEntryOptions?,
        ): NavBackStackEntry {
            // Each entry gets a fresh random UUID string as its id, so two calls with the same
            // destination and arguments still produce distinct entries.
            val id = UUID.randomUUID()
            return NavBackStackEntry(
                context,
                navDestination,
                arguments,
                hostLifecycleState,
                parentEntry,
                id.toString(),
                null,
            )
        }

        /**
         * When hasFlag(style, 0) holds, the weight is Normal and no family name is given, this
         * returns Typeface.DEFAULT without creating anything. Otherwise it starts from the named
         * family, or the default when the family is null, and applies weight.value with
         * hasFlag(style, 1) as the italic argument. A non-null empty family still goes through
         * Typeface.create(family, 0).
         */
        fun createTypeface(family: String?, weight: FontWeight, style: Int): Typeface {
            if (FontStyleFlags.hasFlag(style, 0) &&
                weight == FontWeight.Normal &&
                (family == null || family.length == 0)
            ) {
                val typeface = Typeface.DEFAULT
                return typeface
            }
            val base: Typeface = if (family == null) {
                Typeface.DEFAULT
            } else {
                Typeface.create(family, 0)
            }
            val result = Typeface.create(base, weight.value, FontStyleFlags.hasFlag(style, 1))
            return result
        }

        /**
         * This works like createTypeface, but the Typeface style integer comes from
         * KeyboardUtils.computeTextAlignment rather than a numeric weight. Here an empty family
         * name is treated the same as null.
         */
        fun createFallbackTypeface(family: String?, weight: FontWeight, style: Int): Typeface {
            if (FontStyleFlags.hasFlag(style, 0) &&
                weight == FontWeight.Normal &&
                (family == null || family.length == 0)
            ) {
                val typeface = Typeface.DEFAULT
                return typeface
            }
            val codePoint = KeyboardUtils.computeTextAlignment(weight, style)
            val result = if (family == null || family.length == 0) {
                Typeface.defaultFromStyle(codePoint)
            } else {
                Typeface.create(family, codePoint)
            }
            return result
        }

        /**
         * Nothing is deleted unless the cursor is collapsed, both lengths are non-negative, and at
         * least one Draft span lies in the reach of the cursor. In that case the deleted range
         * grows to cover every such span completely, so touching part of a draft removes all of
         * it.
         */
        fun deleteSpannedText(
            inputConnection: TextInputConnection,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            asCodePoints: Boolean,
        ): Boolean {
            if (editable == null || beforeLength < 0 || afterLength < 0) {
                return false
            }
            var selectionStart = Selection.getSelectionStart(editable)
            var selectionEnd = Selection.getSelectionEnd(editable)
            // A missing cursor (-1) or a non-empty selection makes the call return false with the
            // text untouched.
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }
            var start = selectionStart
            var end = selectionEnd
            if (asCodePoints) {
                // Walk the given number of code points backward and forward from the cursor;
                // -1 marks a broken surrogate pair or an invalid position
                val stepBack = fun(len: Int, idx: Int, n: Int): Int {
                    if (idx < 0 || len < idx || n < 0) {
                        return -1
                    }
                    var j = idx
                    var rem = n
                    var inMid = false
                    while (rem != 0) {
                        val prev = j - 1
                        if (prev < 0) {
                            // Reaching the start of the text clamps to 0, unless a low surrogate
                            // is still waiting for its high half. For example, in "a😀b" with the
                            // cursor at 3 and n=1, the low surrogate at 2 and the high one at 1
                            // count as one step, so the result is 1.
                            return if (inMid) -1 else 0
                        }
                        val ch = editable[prev]
                        if (inMid) {
                            if (Character.isHighSurrogate(ch)) {
                                inMid = false
                                j = prev
                                rem--
                                continue
                            }
                            return -1
                        } else if (!Character.isSurrogate(ch)) {
                            j = prev
                            rem--
                            continue
                        } else {
                            if (Character.isHighSurrogate(ch)) {
                                return -1
                            }
                            inMid = true
                            j = prev
                        }
                    }
                    return j
                }
                val stepForward = fun(len: Int, idx: Int, n: Int): Int {
                    if (idx < 0 || len < idx || n < 0) {
                        return -1
                    }
                    var j = idx
                    var rem = n
                    var inMid = false
                    while (rem != 0) {
                        if (j < len) {
                            val ch = editable[j]
                            if (inMid) {
                                // This range is the low-surrogate block, so a high surrogate only
                                // counts as a step once its partner follows.
                                if (ch in '\uDC00'..'\uDFFF') {
                                    inMid = false
                                    j++
                                    rem--
                                } else {
                                    return -1
                                }
                            } else if (!Character.isSurrogate(ch)) {
                                j++
                                rem--
                            } else {
                                if (Character.isLowSurrogate(ch)) {
                                    return -1
                                }
                                inMid = true
                                j++
                            }
                        } else {
                            return if (inMid) -1 else len
                        }
                    }
                    return j
                }
                selectionStart = stepBack(editable.length, selectionStart, maxOf(beforeLength, 0))
                selectionEnd = stepForward(editable.length, selectionEnd, maxOf(afterLength, 0))
                // A broken surrogate pair on either side stops the whole delete, rather than
                // splitting a character.
                if (selectionStart == -1 || selectionEnd == -1) {
                    return false
                }
                start = selectionStart
                end = selectionEnd
            } else {
                // In character mode the range is just clamped to the text bounds, with no
                // surrogate checks.
                start = maxOf(selectionStart - beforeLength, 0)
                end = minOf(selectionEnd + afterLength, editable.length)
            }
            val draftTail = editable.getSpans(start, end, Draft::class.java)
            if (draftTail == null || draftTail.isEmpty()) {
                return false
            }
            var fs = start
            var fe = end
            for (draft in draftTail) {
                val s1 = editable.getSpanStart(draft)
                val e1 = editable.getSpanEnd(draft)
                // The range only ever widens, so the final range is the union of the requested
                // range and every overlapping Draft span.
                fs = minOf(s1, fs)
                fe = maxOf(e1, fe)
            }
            val sClamped = maxOf(fs, 0)
            val eClamped = minOf(fe, editable.length)
            // The batch edit makes the editor see the deletion as a single change.
            inputConnection.beginBatchEdit()
            editable.delete(sClamped, eClamped)
            inputConnection.endBatchEdit()
            return true
        }

        /**
         * Checks the whole layout before returning. It needs at least 20 bytes, the MAGIC prefix,
         * format 1 at offset 4 and non-negative section counts. The total length must then equal
         * 20 + (words+1)*4 + lookupCount + words + ceil(words/8) + stringSize*4. For example, 10
         * words, 6 lookups and 5 strings need 20+44+6+10+2+20 = 102 bytes.
         */
        @JvmStatic fun parseEnglishLexicon(data: ByteArray): CompactDictionary {
            if (!(data.size >= 20 && data.copyOfRange(0, 4).contentEquals(CompactDictionary.MAGIC))) {
                throw IllegalArgumentException("not an english lexicon asset")
            }
            val lexicon = CompactDictionary(data)
            val version = lexicon.readInt(4)
            if (version != 1) {
                throw IllegalArgumentException("unsupported english lexicon format v$version")
            }
            val wordCount = lexicon.wordCount
            if (wordCount < 0 || lexicon.lookupCount < 0 || lexicon.stringSize < 0) {
                throw IllegalArgumentException("english lexicon header has a negative section length")
            }
            // Working in Long keeps large header counts from overflowing Int before the length
            // comparison.
            val words = wordCount.toLong()
            val expected = 20L + (words + 1) * 4 + lexicon.lookupCount + words +
                (words + 7) / 8 + lexicon.stringSize.toLong() * 4
            if (expected != data.size.toLong()) {
                throw IllegalArgumentException(
                    "english lexicon length ${data.size} does not match header ($expected)"
                )
            }
            return lexicon
        }
    }

    /**
     * Kind 15 drops every result. Codes 6, 7 and 8 log at error level with data cast to Throwable,
     * so for those codes data must be a Throwable or null. Unlisted codes log an empty message.
     */
    override fun onResultCode(code: Int, data: Serializable?) {
        when (kind) {
            15 -> return
        }
        val n = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        val tag = "ProfileInstaller"
        if (code != 6 && code != 7 && code != 8) {
            Log.d(tag, n)
        } else {
            Log.e(tag, n, data as Throwable?)
        }
    }

    override fun onDiagnostic() {
        when (kind) {
            15 -> return
        }
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    fun isSpanAllowed(textOrSpan: CharSequence?): Boolean = false

    /**
     * Kind 13 skips the search. Otherwise the weight's hundreds digit picks a suffix: 0–199 gives
     * thin, 200–399 light, 500–599 medium and 800–1099 black, while 400 and 600–799 keep the plain
     * name. A weight of 300 therefore tries "name-light".
     */
    fun resolveTypeface(font: FontFamilyDef, weight: FontWeight, style: Int): Typeface? {
        when (kind) {
            13 -> {
                return createTypeface(font.name, weight, style)
            }
        }

        val codePoint = font.name
        var s: String = codePoint
        when (weight.value / 100) {
            0, 1 -> s = "$codePoint-thin"
            2, 3 -> s = "$codePoint-light"
            4,
            -> {}
            5 -> s = "$codePoint-medium"
            6, 7 -> {}
            8, 9, 10 -> s = "$codePoint-black"
        }
        var match: Typeface? = null
        if (s.isNotEmpty()) {
            val exact = createFallbackTypeface(s, weight, style)
            // A typeface equal to either default means the suffixed family did not resolve to
            // anything distinct, so it is discarded and the plain name is used.
            if (exact != Typeface.create(Typeface.DEFAULT, KeyboardUtils.computeTextAlignment(weight, style)) &&
                exact != createFallbackTypeface(null, weight, style)
            ) {
                match = exact
            }
        }
        return match ?: createFallbackTypeface(font.name, weight, style)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(pm: PackageManager, packageName: String): Array<Signature>? {
        // The package manager throws NameNotFoundException when no package has this name, and the
        // annotation passes that on to callers.
        val pkgInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        return pkgInfo.signatures
    }

    @Throws(ProviderFailureException::class)
    suspend fun openTranscriptionSession(
        apiKey: String,
        httpClientFactory: HttpClient2,
        onEvent: (QwenMessageObservation) -> Unit,
    ): RealtimeAsrSession {
        // A blank key fails with IllegalArgumentException before any socket is opened.
        require(!apiKey.isBlank())
        val session = RealtimeAsrSession(onEvent)
        val layoutSession = LayoutSession()
        // The realtime socket's host is a setting (vime.openai.realtime.host), OpenAI's by default.
        layoutSession.setUrl(System.getProperty("vime.openai.realtime.host", "wss://api.openai.com") + "/v1/realtime?intent=transcription")
        layoutSession.addHeader("Authorization", "Bearer $apiKey")
        val request = layoutSession.buildRequest()
        val clientBuilder = httpClientFactory.newBuilder()
        // Retries and redirects are turned off, so a failed or redirected handshake surfaces at
        // once instead of being repeated elsewhere.
        clientBuilder.retryOnFailure = false
        clientBuilder.followRedirects = false
        clientBuilder.followSslRedirects = false
        val http = HttpClient2(clientBuilder)
        // The socket is assigned under the session's monitor because the session itself is the
        // listener and may receive callbacks straight away.
        synchronized(session) {
            session.socket = http.newWebSocket(request, session)
        }
        try {
            // A null result means the ten-second timeout expired before the channel completed, and
            // this becomes a HandshakeTimeout failure.
            val reset = withTimeoutOrNull(10000L) { session.channel.await() }
            if (reset == null) {
                synchronized(session) {
                    throw session.fail(
                        FailureReason.HandshakeTimeout,
                        HttpStatusClass.None,
                    )
                }
            }
        } catch (e: Throwable) {
            // Any exception, including the timeout failure thrown just above and coroutine
            // cancellation, closes the session before rethrowing, so no socket outlives a failed
            // open.
            session.close()
            throw e
        }
        return session
    }

    private fun noOp() {}

    private fun noOpResult(code: Int, data: Serializable?) {}

    /**
     * This is the same handshake flow with a caller-supplied URL and a separate listener object.
     * The session counts as open only when finishWaiter returns exactly true within ten seconds.
     */
    @Throws(ProviderFailureException::class)
    @JvmName("openTranscriptionSessionChecked")
    internal suspend fun openTranscriptionSessionChecked(
        apiKey: String,
        useWebSocket: Boolean,
        httpClientFactory: HttpClient2,
        onEvent: (QwenMessageObservation) -> Unit,
        baseUrl: String,
    ): StreamingSession {
        require(!apiKey.isBlank())
        val inner = StreamingSession(onEvent)
        val layout = LayoutSession()
        layout.setUrl(baseUrl)
        layout.addHeader("Authorization", "Bearer $apiKey")
        val request = layout.buildRequest()
        val builder = httpClientFactory.newBuilder()
        builder.retryOnFailure = false
        builder.followRedirects = false
        builder.followSslRedirects = false
        val client = HttpClient2(builder)
        synchronized(inner.lock) {
            val listener = AsrWebSocketListener(inner, useWebSocket)
            inner.socket = client.newWebSocket(request, listener)
        }
        val done = try {
            withTimeoutOrNull(10000L) { finishWaiter(inner) }
        } catch (t: Throwable) {
            inner.close()
            throw t
        }
        try {
            val handshakeOk = done == true
            // This rethrows if the coroutine was cancelled while waiting, so a cancelled caller
            // never receives an open session.
            coroutineContext.ensureActive()
            if (!handshakeOk) {
                synchronized(inner.lock) {
                    // A Failed state is only dispatched to a session that is still open, which
                    // avoids reporting a failure after it has closed.
                    if (!inner.closed) {
                        inner.dispatchState(
                            TaskEvent.Failed,
                            FailureReason.HandshakeTimeout,
                            HttpStatusClass.None,
                        )
                    }
                }
                throw ProviderFailureException(
                    "message_handshake_timeout",
                    FailureReason.HandshakeTimeout,
                    HttpStatusClass.None,
                )
            }
            return inner
        } catch (e: Throwable) {
            // Both the timeout exception and the cancellation path close the session before the
            // exception reaches the caller.
            inner.close()
            throw e
        }
    }
}
