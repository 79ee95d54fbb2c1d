/*
 * Holds a single untyped delegate, and each method casts it to the one type that method needs.
 * Which methods work on an instance therefore depends on the constructor used: view-model lookup,
 * multi-value map editing, key-preview outline drawing, editor access, Parcel writing,
 * profile-installer reporting or the text rewrite pipeline. The largest path, runTextPipeline,
 * enhances a transcription request and then passes the model output through a fixed series of
 * stages: question guard, postprocess, output policy, spoken-number normalization, meta-commentary
 * guard, terminal cleanup and final checks. Any stage that leaves the text blank, and any failed
 * check, ends in a fallback outcome instead of a success.
 */
package app.speech

import android.graphics.RectF
import android.os.Build
import android.os.Parcel
import android.util.Log
import android.util.SparseArray
import android.view.KeyEvent

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.profileinstaller.ProfileInstallReceiver

import app.asr.CallbackDispatcher as AsrLambdas
import app.asr.ResultBuilder as RewriteRequestFactory
import app.asr2.EventCallback as TranscriptionListener

import app.asr2.TextEnhancer as TranscriptionEngine
import app.asr2.ProductionRewriteExecution as TranscriptionOutcome
import app.asr2.RewriteRequest as TranscriptionRequest
import app.asr2.enhanceWithTrace
import app.asr2.normalizeRequest

import app.lexicon.staging.ValueMapper as CandidateLambdas
import app.lexicon.staging.SuggestionSource as CandidateProvider
import app.lexicon.staging.RimeSupport as CandidateProviderDefaults
import app.candidates.MatchMappers

import app.ime.CandidateKind
import app.ime.CandidateOrigin
import app.ime.CandidateSource as CandidateType
import app.ime.CommitBoundaryContext
import app.ime.CompositionMode
import app.ime.EditorPolicySnapshot
import app.ime.UiLanguage as Language
import app.ime.PrivacyLevel
import app.ime.SessionInfo
import app.ime.TypingCandidate
import app.ime.TypingSuggestionRequest

import app.keyboard.ui.InputConnectionWrapper2 as EditorAccess
import app.keyboard.ui.FreqSuggestion as LearnedWord
import app.lexicon.staging.ReplacementFunctions
import app.keyboard.ui.AdaptiveFreqCache as RimeSupport
import app.lexicon.staging.StagingGeneration
import app.lexicon.staging.StagingLock


import app.rewrite.AnnotationFinder
import app.rewrite.LeakRange as AnnotationMatch
import app.rewrite.CandidateStatus
import app.rewrite.InstructionEchoClassifier
import app.rewrite.LengthBoundState
import app.rewrite.LineTransforms
import app.rewrite.MatchTransforms
import app.rewrite.MetaCommentaryGuardResult
import app.rewrite.MetaCommentaryRewriteTrace as MetaCommentaryGuardTrace
import app.rewrite.MetaCommentaryGuardTrace as MetaCommentaryRewriteTrace
import app.rewrite.CorrectionNoteRules as MetaCommentaryRules
import app.rewrite.PrePolicyNormalizationRequest as NormalizationRequest
import app.rewrite.Occurrence
import app.rewrite.OutputFormat
import app.rewrite.ParenSegment
import app.rewrite.ParseStatus
import app.rewrite.PhoneOccurrence
import app.rewrite.Postprocessor
import app.rewrite.PrecedingContextLeakDetector
import app.rewrite.FallbackProvenance
import app.rewrite.PrecedingContextLeakGuardResult
import app.rewrite.RenderingProfile as PromptStrategy
import app.rewrite.ConversationPhrases as QuestionAnswerRules
import app.rewrite.RetentionStrategy
import app.rewrite.RewriteFinalizationTrace
import app.rewrite.RewriteMode as RewriteKind
import app.rewrite.OutputMode as RewriteMode
import app.rewrite.PostprocessRequest as RewriteRequest
import app.rewrite.TraceProvider as RewriteOutcome
import app.rewrite.SpokenRole as RewriteStage
import app.rewrite.RewriteSuccess
import app.rewrite.RewriteValidator
import app.rewrite.ModelProfile as RuntimeProfile
import app.rewrite.SegmentKind
import app.rewrite.SpokenNumberCandidate
import app.rewrite.SpokenNumberCandidateResult
import app.rewrite.SpokenNumberCandidateTrace
import app.rewrite.SpokenNumberNormalizer
import app.rewrite.TextCleaner

import app.sorting.SortOrders

import app.keyboard.ui2.KeyPreviewGeometry

import app.util.Converters
import app.util.SharedFunctions
import app.ui2.AppHelpersKt
import app.ui2.ComposeUtils

import com.prirofen.android.MainActivity

import java.io.Serializable
import java.net.URI
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern

import kotlin.math.min
import kotlin.reflect.KClass

/**
 * Implements several unrelated interfaces over the same delegate, so an override only works when
 * delegate holds the type that override casts to; a mismatched instance fails with a
 * ClassCastException at the first cast.
 */
class SpeechPipeline : Observer<Any?>, G.S_2, CandidateProvider, graphics.O_2, K.l_2, Q1.c_2 {

    @JvmField
    var delegate: Any? = null

    /**
     * Passes 0 as the mask, which the three-argument constructor ignores, so this ends with
     * CreationExtras.Empty.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory) :
        this(store, factory, 0)

    /**
     * Stores any object as the delegate unchanged; the methods that cast to StagingGeneration,
     * KeyPreviewGeometry, ProfileInstallReceiver, Parcel, EditorAccess, RimeSupport,
     * TranscriptionEngine and the other single-purpose types rely on an instance built this way.
     */
    constructor(target: Any?) {
        delegate = target
    }

    /**
     * defaultsMask is never read; every call goes on with empty creation extras whatever mask is
     * passed.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultsMask: Int) :
        this(store, factory, CreationExtras.Empty)

    /**
     * get and getByJavaClass later cast delegate back to the B1.w_2 built here, so only instances
     * made through this constructor chain can look up view models.
     */
    constructor(
        store: ViewModelStore,
        factory: ViewModelProvider.Factory,
        defaultCreationExtras: CreationExtras,
    ) {
        delegate = B1.w_2(store, factory, defaultCreationExtras)
    }

    /**
     * Takes the store, default factory and default creation extras all from the activity, so the
     * lookup uses the activity's own defaults.
     */
    constructor(owner: MainActivity) :
        this(owner.viewModelStore, owner.defaultViewModelProviderFactory, owner.defaultViewModelCreationExtras)

    /**
     * The caller's factory always wins, but the owner's default creation extras are used only when
     * the owner also implements HasDefaultViewModelProviderFactory; any other owner gets empty
     * extras.
     */
    constructor(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory) :
        this(
            owner.viewModelStore,
            factory,
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty,
        )

    /**
     * variant selects which container becomes the delegate, and marker is ignored; a variant not
     * listed, such as 22, falls through to the last branch rather than failing.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(variant: Int, marker: Boolean) {
        when (variant) {
            // On API level 28 or higher the delegate is built from 13, on older releases from 14.
            15 -> delegate = if (Build.VERSION.SDK_INT >= 28) B1.d_2(13) else B1.d_2(14)
            // The SparseArray starts with capacity 10; no method shown casts delegate back to
            // SparseArray.
            20 -> delegate = SparseArray<Any?>(10)
            // removeValue, removeScope and putMultiValue all cast delegate to q.C_2, so they only
            // work on instances built with variant 21.
            21 -> delegate = q.C_2<Any?, Any?>()
            23 -> delegate = b0.t_2<Any?, Any?>()
            // cachedValue casts to ConcurrentHashMap, so it needs variant 28; the initial capacity
            // is 16.
            28 -> delegate = ConcurrentHashMap<Any, Any>(16)
            // Variants 29 and every unlisted value both go through AppHelpersKt.buildJsonConfig
            // and differ only in the lambda object passed in.
            29 -> delegate = AppHelpersKt.buildJsonConfig(CandidateLambdas(11))
            else -> delegate = AppHelpersKt.buildJsonConfig(AsrLambdas(24))
        }
    }

    /**
     * Leaves delegate null, so every method that casts it fails until a Java caller assigns the
     * field.
     */
    constructor()

    fun flush() = (delegate as F1.z_2).j.P()

    /**
     * The empty synchronized block only waits until no other thread holds StagingLock; it also
     * makes writes done under that lock visible to the calling thread before it returns.
     */
    fun syncCommit() {
        synchronized(StagingLock) {}
    }

    /**
     * Reads the delegate's current staging generation as a number and converts it to Int without
     * keeping it, so the call fails early when delegate is not a StagingGeneration; it then waits
     * on StagingLock the same way syncCommit does.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onIdle(info: SessionInfo) {
        ((delegate as StagingGeneration).current() as Number).toInt()
        synchronized(StagingLock) {}
    }

    /**
     * Entries hold either a single value or a q.F_2 collection of values, which is how
     * putMultiValue stores a second distinct value under one key.
     */
    @Suppress("UNCHECKED_CAST")
    fun removeValue(key: Any?, value: Any?): Boolean {
        val map = delegate as q.C_2<Any?, Any?>
        // A key that map.e reports as null returns false without touching the map.
        val current = map.e(key) ?: return false
        // In the collection case the result is whatever set.j(value) returned; map.g(key) runs
        // only when that was true and set.g() also holds afterwards.
        if (current is q.F_2<*>) {
            val set = current as q.F_2<Any?>
            val removed = set.j(value)
            if (removed && set.g()) {
                map.g(key)
            }
            return removed
        }
        // A single stored value is matched with == (equals), unlike removeScope, which matches
        // single values by identity; for a key holding "x", removeValue(key, "x") calls map.g(key)
        // and returns true.
        if (current == value) {
            map.g(key)
            return true
        }
        return false
    }

    /**
     * Walks every slot of the map's grouped layout once, removing the scope from collection values
     * and dropping entries whose single value is the scope itself.
     */
    @Suppress("UNCHECKED_CAST")
    fun removeScope(scope: Any?) {
        val map = delegate as q.C_2<Any?, Any?>
        // map.a is read as an array of Long words, each packing eight one-byte slot markers; group
        // g covers value indices 8g to 8g+7.
        val metadata = map.a
        // The last word of the array is never scanned; with an array of 3 words lastIndex is 1, so
        // groups 0 and 1 are visited.
        val lastIndex = metadata.size - 2
        // An array shorter than two words has no group to scan, so the method returns at once.
        if (lastIndex < 0) {
            return
        }
        var groupIndex = 0
        while (true) {
            // slot is shifted right by one byte per iteration, so its lowest byte always belongs
            // to the slot being examined.
            var slot = metadata[groupIndex]
            // Skip groups whose eight control bytes are all empty or deleted.
            if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // For every group before lastIndex, (groupIndex - lastIndex) is negative, its
                // inverse is non-negative and the shift gives 0, so 8 slots are scanned; at
                // groupIndex == lastIndex the difference is 0, its inverse is -1, the shift gives
                // 1 and only 7 slots are scanned.
                val groupSize = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                for (slotIndex in 0 until groupSize) {
                    // Only bytes below 128, with the top bit clear, are treated as holding a live
                    // entry; every other byte is skipped.
                    if ((slot and 0xffL) < 128L) {
                        // Turns group and slot into an index into map.c; group 2, slot 3 gives 2 *
                        // 8 + 3 = 19.
                        val index = (groupIndex shl 3) + slotIndex
                        val value = map.c[index]
                        // A collection value is first asked to drop the scope through j, and its
                        // entry is removed only when g() then holds; a single value is removed
                        // only when it is the same object as scope.
                        val shouldRemove =
                            if (value is q.F_2<*>) {
                                val set = value as q.F_2<Any?>
                                set.j(scope)
                                set.g()
                            } else {
                                value === scope
                            }
                        // map.h receives the slot index, not the key, so removal here needs no
                        // second lookup.
                        if (shouldRemove) {
                            map.h(index)
                        }
                    }
                    // Uses an arithmetic shift, which is harmless here because only the low byte
                    // is compared each time.
                    slot = slot shr 8
                }
                // A group with fewer than 8 slots is only produced for the last index, so this
                // return ends the walk right after that group.
                if (groupSize != 8) {
                    return
                }
            }
            // Also ends the walk when the last group was skipped as wholly empty, because the size
            // check above never ran for it.
            if (groupIndex == lastIndex) {
                return
            }
            groupIndex++
        }
    }

    /**
     * Picks the handle state from the outcome of K.o0_2.a for this position, then hands it to the
     * manager.
     */
    fun moveCursorTo(value: R0.A_2, position: Long, isStartOfSelection: Boolean, adjustment: K.s_2) {
        val manager = delegate as K.o0_2
        // Cursor is chosen when L0.J_2.b accepts the value returned by K.o0_2.a, and Selection in
        // every other case.
        val handleState =
            if (L0.J_2.b(K.o0_2.a(manager, value, position, isStartOfSelection, false, adjustment, false))) {
                G.N_2.Cursor
            } else {
                G.N_2.Selection
            }
        // The state is set after the position call, so the manager sees the new position before
        // the handle state changes.
        manager.n(handleState)
    }

    /**
     * Drag handler; moves the non-start end of the selection and reports true only when the move
     * actually ran.
     */
    override fun a(dragPosition: Long, adjustment: K.s_2): Boolean {
        val manager = delegate as K.o0_2
        // Requires manager.h() and a nonzero length for manager.j().a.d; otherwise the drag is
        // ignored and false is returned.
        if (manager.h() && manager.j().a.d.length != 0) {
            val state = manager.d
            // The manager's d field and the result of its d() must both be non-null before
            // anything moves.
            if (state != null && state.d() != null) {
                // Passes false for isStartOfSelection, while the press handler m passes true.
                moveCursorTo(manager.j(), dragPosition, false, adjustment)
                return true
            }
        }
        // False lets the caller treat the drag as not handled by this object.
        return false
    }

    override fun findCandidates(request: TypingSuggestionRequest): List<Any?> = emptyList()

    /**
     * Builds a key-preview outline: top corners use cornerRadius, bottom corners a fixed 16 *
     * scale, and optional tails widen the shape outward beside the lower body.
     */
    override fun c(size: Long, layoutDirection: X0.k_2, density: X0.b_2): graphics.H_2 {
        val spec = delegate as KeyPreviewGeometry
        // Every fixed length below is multiplied by scale, so a scale of 2 doubles the bottom
        // radius to 32 and moves the tail to start at y = 244.
        val scale = spec.scale
        // With scale 1 the bottom corners have radius 16 and are drawn inside a 32-unit square.
        val bottomRadius = 16.0f * scale
        // The tail region runs from y = 122 * scale to y = (122 + 48) * scale, which is 122 to 170
        // at scale 1.
        val tailTop = 122.0f * scale
        val tailHeight = scale * 48.0f
        // A right tail narrows the lower body: the right edge of everything below the tail is the
        // full x extent minus rightExpansion.
        val rightTail = spec.rightExpansion
        // j0.f_2.d(size) supplies every x extent and j0.f_2.b(size) every y extent in this method;
        // with an x extent of 100 and rightExpansion 10, bodyRight is 90.
        val bodyRight = j0.f_2.d(size) - rightTail
        // path.a is the platform path that the arcs and the close call are drawn on directly,
        // while path.d and path.f are called on the wrapper.
        val path = k0.J_2.h()
        val nativePath = path.a
        val radius = spec.cornerRadius
        // Starts just right of the top-left corner so the final arc ends back at this point before
        // close.
        nativePath.moveTo(radius, 0.0f)
        path.d(j0.f_2.d(size) - radius, 0.0f)
        val width = j0.f_2.d(size)
        val two = 2f
        val topDiameter = two * radius
        val topRightLeft = width - topDiameter
        val topRightRight = j0.f_2.d(size)
        // path.b is created lazily and then reused as the rectangle for all four arcs, so each arc
        // must set its bounds again before drawing.
        if (path.b == null) {
            path.b = RectF()
        }
        path.b!!.set(topRightLeft, 0.0f, topRightRight, topDiameter)
        // With forceMoveTo false the platform adds a straight segment from the current point to
        // the arc start, which joins the edges without extra calls.
        nativePath.arcTo(path.b!!, -90.0f, 90.0f, false)
        // With no right tail the right side is one straight segment from the top arc down to the
        // bottom arc at the full x extent.
        if (rightTail > 0.0f) {
            // Goes straight down the full-width right edge to the top of the tail region.
            path.d(j0.f_2.d(size), tailTop)
            // The two path.f segments meet at half the tail height and halfway in; with rightTail
            // 10 and an x extent of 100 that midpoint is (95, 146) at scale 1.
            path.f(
                j0.f_2.d(size) - rightTail * 0.1f, tailHeight * 0.3f + tailTop,
                j0.f_2.d(size) - rightTail * 0.5f, tailHeight * 0.5f + tailTop,
            )
            // The tail ends at (bodyRight, tailTop + tailHeight), so the body below it is
            // rightTail narrower than the top.
            path.f(
                j0.f_2.d(size) - rightTail * 0.9f, tailHeight * 0.7f + tailTop,
                bodyRight, tailTop + tailHeight,
            )
        }
        // Runs down the (possibly narrowed) right edge to where the bottom-right corner begins.
        path.d(bodyRight, j0.f_2.b(size) - bottomRadius)
        val bottomDiameter = two * bottomRadius
        val bottomRightLeft = bodyRight - bottomDiameter
        val bottomTop = j0.f_2.b(size) - bottomDiameter
        val bottomRightBottom = j0.f_2.b(size)
        if (path.b == null) {
            path.b = RectF()
        }
        path.b!!.set(bottomRightLeft, bottomTop, bodyRight, bottomRightBottom)
        // A 90 degree sweep from 0 degrees turns the bottom-right corner from the right edge onto
        // the bottom edge.
        nativePath.arcTo(path.b!!, 0.0f, 90.0f, false)
        // The left tail mirrors the right one: lower-left content is shifted right by
        // leftExpansion instead of narrowed from the right.
        val leftTail = spec.leftExpansion
        // The bottom edge ends bottomRadius to the right of the shifted left edge, where the
        // bottom-left arc starts.
        path.d(bottomRadius + leftTail, j0.f_2.b(size))
        val bottomLeftTop = j0.f_2.b(size) - bottomDiameter
        val bottomLeftRight = bottomDiameter + leftTail
        val bottomLeftBottom = j0.f_2.b(size)
        if (path.b == null) {
            path.b = RectF()
        }
        path.b!!.set(leftTail, bottomLeftTop, bottomLeftRight, bottomLeftBottom)
        // Sweeping from 90 degrees turns the corner from the bottom edge up the shifted left edge.
        nativePath.arcTo(path.b!!, 90.0f, 90.0f, false)
        // The left tail is drawn bottom to top, reversing the right tail, so the outline stays one
        // continuous loop.
        if (leftTail > 0.0f) {
            path.d(leftTail, tailTop + tailHeight)
            path.f(leftTail * 0.9f, tailHeight * 0.7f + tailTop, leftTail * 0.5f, 0.5f * tailHeight + tailTop)
            path.f(leftTail * 0.1f, tailHeight * 0.3f + tailTop, 0.0f, tailTop)
        }
        // Runs up the unshifted left edge to the start of the top-left arc.
        path.d(0.0f, radius)
        if (path.b == null) {
            path.b = RectF()
        }
        path.b!!.set(0.0f, 0.0f, topDiameter, topDiameter)
        // The sweep from 180 degrees ends at (radius, 0), the point the path started from.
        nativePath.arcTo(path.b!!, 180.0f, 90.0f, false)
        // close() on the platform path adds the final segment, if any is needed, back to the
        // starting point.
        nativePath.close()
        // Wraps the finished path in graphics.E_2 for the caller.
        return graphics.E_2(path)
    }

    override fun findSentences(language: Language, confirmedToken: String): List<Any?> = emptyList()

    /**
     * Reports a profile-installer result by logging its name and then storing the code on the
     * ProfileInstallReceiver delegate.
     */
    override fun e(resultCode: Int, data: Serializable?) {
        val message =
            when (resultCode) {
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
        // Codes 6, 7 and 8 are logged as errors, with data cast to Throwable, so any other
        // non-null Serializable there fails the cast; every other code, including those without a
        // name such as 9, logs its name at debug level, or an empty message if it has none, and
        // the result code is still stored.
        when (resultCode) {
            6,
            7,
            8 -> Log.e("ProfileInstaller", message, data as Throwable?)
            else -> Log.d("ProfileInstaller", message)
        }
        (delegate as ProfileInstallReceiver).setResultCode(resultCode)
    }

    /**
     * Runs the digit check from the defaults and always reports 0, whatever the text contains.
     */
    override fun countSyllables(text: String): Int {
        CandidateProviderDefaults.checkDigits(text)
        return 0
    }

    /**
     * Only writes a fixed diagnostic line to the debug log.
     */
    override fun g() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun findPhrases(language: Language, rawInput: String): List<Any?> = emptyList()

    /**
     * Deliberately does nothing.
     */
    override fun i() {}

    /**
     * Returns learned-word suggestions only for the first page of Chinese composition input; each
     * rejected case returns an empty list instead of throwing.
     */
    override fun findAssociations(request: TypingSuggestionRequest): List<Any?> {
        // The checks run in order and the first failure wins, so a non-Chinese request never
        // touches the lexicon.
        if (request.language != Language.Chinese) return emptyList()
        if (request.phase != CompositionMode.Composition) return emptyList()
        if (request.page != 0) return emptyList()
        val text = request.queryInput
        if (text.isEmpty()) return emptyList()
        // The query must equal the input method's normalization of the raw input; a query that
        // differs from it gets no suggestions.
        if (request.inputMethod.normalize(request.rawInput) != text) return emptyList()

        // The input method ordinal picks the lookup; an ordinal other than 0 or 1 throws
        // NoWhenBranchMatchedException.
        val learned: List<*> =
            when (request.inputMethod.ordinal) {
                0 -> {
                    // For ordinal 0, any query containing an apostrophe is rejected before lookup.
                    if (text.contains('\'')) return emptyList()
                    // A query that normalizeAsciiKey cannot turn into a key (null) returns an
                    // empty list.
                    val lookupKey = ComposeUtils.normalizeAsciiKey(text) ?: return emptyList()
                    (delegate as RimeSupport).candidatesForPinyin(lookupKey)
                }
                // For ordinal 1 the query is looked up in the lexicon's nine-grid index instead of
                // as a key.
                1 -> {
                    val lexicon = delegate as RimeSupport
                    // A lexicon that is not ready yields no entries, so nothing is loaded from
                    // disk while it is not ready.
                    if (!lexicon.ready) {
                        emptyList<Any?>()
                    } else if (text.isEmpty()) {
                        emptyList<Any?>()
                    } else {
                        val entries =
                            synchronized(lexicon.lock) {
                                // loadFromDisk and ensureIndex both run before the index is read,
                                // and they run on every lookup.
                                lexicon.loadFromDisk()
                                lexicon.ensureIndex()
                                // Each word found under the query contributes all of its records,
                                // in index order; a query not in the index gives an empty list.
                                val words = lexicon.nineGridIndex[text]
                                val found =
                                    if (words != null) {
                                        val list = ArrayList<Any?>()
                                        for (word in words) {
                                            list.addAll(lexicon.recordsForPinyin(word))
                                        }
                                        list
                                    } else {
                                        null
                                    }
                                found ?: emptyList()
                            }
                        // toSuggestions runs even when no entries were found, and the empty check
                        // below handles that case.
                        lexicon.toSuggestions(entries)
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        // Stops before building candidates when nothing was learned.
        if (learned.isEmpty()) return emptyList()
        // Ids are "learned:<pinyin>:<position>", so two learned words with the same pinyin still
        // differ by their position in the list.
        return learned.mapIndexed { index, learnedWord ->
            val word = learnedWord as LearnedWord
            // Match kind, penalty, rank, prefix and the typed pinyin key take their defaults (mask).
            TypingCandidate(
                "learned:${word.pinyin}:$index",
                word.text,
                CandidateKind.Conversion,
                CandidateOrigin.AuthorizedUserFixture,
                min(word.count, 1000) + 1_100_000,
                null, 0, null, null,
                CandidateType.LearnedWord,
                word.pinyin,
                word.fullPinyin, null, 4576,
            )
        }
    }

    /**
     * Reacts only to a non-null owner; any non-null value that is not a LifecycleOwner fails the
     * cast before the check.
     */
    override fun onChanged(value: Any?) {
        if (value as LifecycleOwner? != null) {
            val fragment = delegate as F1.r_2
            // When the fragment's e0 flag is set, the non-null owner is answered with an
            // IllegalStateException; otherwise nothing happens.
            if (fragment.e0) {
                throw IllegalStateException(
                    "Fragment $fragment did not return a View from onCreateView() or this was called before onCreateView()."
                )
            }
        }
    }

    /**
     * Runs the text-input check and always returns an empty set.
     */
    override fun findUniqueWords(language: Language, text: String): Set<Any?> {
        CandidateProviderDefaults.checkTextInput(language, text)
        return emptySet()
    }

    /**
     * Press handler; records the press position and moves the start of the selection there,
     * returning true only when the move ran.
     */
    override fun m(downPosition: Long, adjustment: K.s_2): Boolean {
        val manager = delegate as K.o0_2
        if (manager.h() && manager.j().a.d.length != 0) {
            val state = manager.d
            if (state != null && state.d() != null) {
                // The manager's j_2 hook, when present, gets its b call before any state below
                // changes.
                manager.j_2?.b()
                // manager.m is written before moveCursorTo, which reads the same field back as its
                // position.
                manager.m = downPosition
                manager.r = -1
                manager.f(true)
                // Passes true for isStartOfSelection, unlike the drag handler a, which passes
                // false.
                moveCursorTo(manager.j(), manager.m, true, adjustment)
                return true
            }
        }
        return false
    }

    /**
     * Maps modifier and key combinations to fixed command codes; 0 means no mapping here, and the
     * event then goes to the delegate.
     */
    override fun n(event: KeyEvent): Int {
        // The branches are tried in order, so Ctrl+Shift is matched before Ctrl alone; Ctrl+Shift
        // with a key missing from its table gives 0 and does not fall back to the Ctrl table.
        val ctrlShiftCommand =
            when {
                // Ctrl+Shift with key G.h0_2.i yields 35, while Ctrl alone with the same key
                // yields 4.
                event.isShiftPressed && event.isCtrlPressed ->
                    when (Converters.keyOf(event.keyCode)) {
                        G.h0_2.i -> 35
                        G.h0_2.j -> 36
                        G.h0_2.k -> 38
                        G.h0_2.l -> 37
                        else -> 0
                    }
                // Ctrl also takes priority over Alt, so Ctrl+Alt+G.h0_2.s gives 22, not 24.
                event.isCtrlPressed ->
                    when (Converters.keyOf(event.keyCode)) {
                        G.h0_2.i -> 4
                        G.h0_2.j -> 3
                        G.h0_2.k -> 6
                        G.h0_2.l -> 5
                        G.h0_2.c -> 20
                        G.h0_2.t -> 23
                        G.h0_2.s -> 22
                        G.h0_2.h -> 43
                        else -> 0
                    }
                // Shift alone maps only G.h0_2.o and G.h0_2.p; every other shifted key goes to the
                // delegate.
                event.isShiftPressed ->
                    when (Converters.keyOf(event.keyCode)) {
                        G.h0_2.o -> 41
                        G.h0_2.p -> 42
                        else -> 0
                    }
                // Alt is reached only when neither Ctrl nor Shift is held.
                event.isAltPressed ->
                    when (Converters.keyOf(event.keyCode)) {
                        G.h0_2.s -> 24
                        G.h0_2.t -> 25
                        else -> 0
                    }
                else -> 0
            }

        // Any nonzero code found above is final; the delegate is never asked in that case.
        if (ctrlShiftCommand != 0) {
            return ctrlShiftCommand
        }

        // The delegate must be a G.T_2, and its answer is returned unchanged.
        return (delegate as G.T_2).n(event)
    }

    /**
     * Adds a value under a key: the first value is stored as is, a second distinct value turns the
     * entry into a q.F_2 collection, and later values are added to that collection.
     */
    @Suppress("UNCHECKED_CAST")
    fun putMultiValue(key: Any?, value: Any?) {
        val map = delegate as q.C_2<Any?, Any?>
        // map.d returns the slot of an existing key, or a negative number whose bitwise complement
        // is the slot where the key goes.
        val index = map.d(key)
        // A negative result means the key is absent; -6 inverts to slot 5.
        val isNew = index < 0
        // An existing key whose stored value is null is handled like a new value: the incoming
        // value simply replaces it.
        val existing = if (isNew) null else map.c[index]
        var newValue = value
        // When the key is absent, existing is null, so value is stored as is.
        if (existing != null) {
            newValue =
                if (existing is q.F_2<*>) {
                    (existing as q.F_2<Any?>).a(value)
                    existing
                } else if (existing !== value) {
                    val set = q.F_2<Any?>()
                    set.a(existing)
                    set.a(value)
                    set
                } else {
                    existing
                }
        }
        // Both the key and the value arrays are written at the decoded slot; only the value array
        // is written for an existing key.
        if (isNew) {
            // Reverses the encoding from map.d: -1 becomes slot 0 and -6 slot 5.
            val insertIndex = index.inv()
            map.b[insertIndex] = key
            map.c[insertIndex] = newValue
        } else {
            // Writing back is needed only when a new collection was built, but the value is
            // written in every case.
            map.c[index] = newValue
        }
    }

    /**
     * Returns the single character before the cursor, or null when privacy rules, a missing
     * connection result, an empty result or any exception prevent reading it.
     */
    fun getPrecedingChar(preference: EditorPolicySnapshot): CommitBoundaryContext? {
        val privacyLevel = preference.privacy
        // Only the Normal and NoPersonalizedLearning privacy levels allow reading the editor;
        // every other level returns null without touching the connection.
        if (
            privacyLevel != PrivacyLevel.Normal &&
                privacyLevel != PrivacyLevel.NoPersonalizedLearning
        ) {
            return null
        }
        // Asks the input connection for one char before the cursor with flags 0, so no styling is
        // requested; a null reply and any exception both end the method with null.
        val beforeCursor =
            try {
                (delegate as EditorAccess).binding.connection
                    .getTextBeforeCursor(1, 0)
                    ?.toString()
                    ?: return null
            } catch (ignored: Exception) {
                return null
            }
        // getTextBeforeCursor counts UTF-16 units, so a character outside the Basic Multilingual
        // Plane yields only one of its two units.
        val character = beforeCursor.firstOrNull()
        // An empty reply, as at the start of the text, gives null rather than a boundary context.
        return character?.let { CommitBoundaryContext(it) }
    }

    /**
     * Both writers need a Parcel delegate, and the caller must read the values back in the same
     * order they were written.
     */
    fun writeByte2(b: Byte) = (delegate as Parcel).writeByte(b)

    fun writeFloat2(f: Float) = (delegate as Parcel).writeFloat(f)

    /**
     * Writes a one-byte flag for the spacing's unit and then, only for a nonzero unit, its float
     * value, so a reader must read the flag first to know whether a float follows.
     */
    fun writeSpacing(spacing: Long) {
        // The unit is read from the packed Long through X0.m_2.b and compared with X0.n_2.a.
        val sizeUnit = X0.m_2.b(spacing)
        var flag = 0
        // A zero unit keeps flag 0, and so does a nonzero unit that matches neither compared
        // value.
        if (!X0.n_2.a(sizeUnit, 0L)) {
            if (X0.n_2.a(sizeUnit, 4294967296L)) {
                flag = 1 /* .sp */
            } else if (X0.n_2.a(sizeUnit, 8589934592L)) {
                flag = 2 /* .em */
            }
        }

        // The flag is always written, even when no value follows it.
        writeByte2(flag.toByte())

        // The unit is read a second time with the same check, so the float is skipped exactly when
        // flag 0 came from a zero unit.
        if (!X0.n_2.a(X0.m_2.b(spacing), 0L)) {
            writeFloat2(X0.m_2.c(spacing))
        }
    }

    /**
     * Runs enhancement on the request, then takes the model's candidate text through each stage in
     * turn; every path sets outcome exactly once, and the enhancement result is returned with it.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun runTextPipeline(
        original: TranscriptionRequest,
        appendNewline: RewriteRequestFactory,
        stubPipeline: TranscriptionListener,
    ): TranscriptionOutcome {
        // All later context reads use this normalized request, not the caller's original.
        val request = normalizeRequest(original)
        // The length state passed to enhanceWithTrace here is always WithinBound.
        val result = enhanceWithTrace(delegate as TranscriptionEngine, request, stubPipeline, LengthBoundState.WithinBound)
        // The parameter named appendNewline builds the base rewrite request from the enhancement
        // result; its return value is cast to RewriteRequest, and anything else fails here.
        val baseRequest = appendNewline.invoke(result) as RewriteRequest
        val transcript = result.text
        val precedingContext = request.precedingContext
        // Keeps the 120 characters nearest the cursor on each side: the end of the preceding
        // context and the start of the following one; from a 300-character preceding context,
        // characters 180 to 299 are kept.
        val trimmedPreceding = precedingContext?.takeLast(120)
        val parseStatus = result.continuationBoundaryTagStatus
        // Context is forwarded to the rewrite only when the continuation boundary status is
        // anything other than NotRequested.
        val precedingForRewrite = if (parseStatus != ParseStatus.NotRequested) trimmedPreceding else null
        val followingContext = request.followingContext
        val trimmedFollowing = followingContext?.take(120)
        val followingForRewrite = if (parseStatus != ParseStatus.NotRequested) trimmedFollowing else null
        val rewriteRequest =
            Postprocessor.resolveConfig(
                RewriteRequest.copy(
                    baseRequest,
                    transcript,
                    if (request.precedingContext == null && followingContext == null || parseStatus != ParseStatus.Parsed) {
                        null
                    } else {
                        request.precedingContextReadWindow
                    },
                    null,
                    null,
                    null,
                    precedingForRewrite,
                    followingForRewrite,
                    result.continuationResult,
                    65523,
                )
            )
        // A var because the question guard below may replace the model output with the source.
        var candidateText = rewriteRequest.candidateText
        val outcome: RewriteOutcome
        // A blank model output goes to buildFallback before any stage runs, and it is the only
        // path here that uses buildFallback instead of retryFallback.
        if (candidateText.isBlank()) {
            outcome = Postprocessor.buildFallback(rewriteRequest, "llm_empty_output", RewriteStage.ProviderOutput, FallbackProvenance.None, 8)
        } else {
            val sourceText = rewriteRequest.sourceText
            val kind = rewriteRequest.kind
            // A model that answers a spoken question instead of transcribing it falls back to the source.
            var answeredQuestion = false
            // The question guard runs only for Normal rewrites; edits are never checked.
            if (kind == RewriteKind.Normal) {
                // Lowercasing with Locale.ROOT keeps the prefix and marker matches independent of
                // the device locale.
                val normalizedSource = sourceText.trim().lowercase(Locale.ROOT)
                // A source counts as a question when it ends with "?", starts with a listed
                // prefix, or contains U+5417 or U+FF1F anywhere.
                val isQuestion =
                    normalizedSource.endsWith("?") ||
                        (QuestionAnswerRules.questionPrefixes as List<String>).any { normalizedSource.startsWith(it) } ||
                        normalizedSource.contains('\u5417') ||
                        normalizedSource.contains('\uff1f')
                if (isQuestion) {
                    val normalizedOutput = candidateText.trim().lowercase(Locale.ROOT)
                    // Only the output of a question is checked, and any listed self-reference
                    // phrase found inside it counts as an answer.
                    answeredQuestion = (QuestionAnswerRules.aiSelfReferences as List<String>).any { normalizedOutput.contains(it) }
                }
            }
            // The trimmed source replaces the model output, so postprocess and every later stage
            // work on what was spoken.
            if (answeredQuestion) {
                candidateText = sourceText.trim()
            }
            val mode = rewriteRequest.mode
            val promptStrategy = rewriteRequest.promptStrategy
            // Postprocess gets the possibly replaced candidate together with the original source
            // and composed text.
            val postprocessed =
                SharedFunctions.postprocess(
                    candidateText,
                    rewriteRequest.sourceText,
                    rewriteRequest.composed,
                    kind,
                    promptStrategy,
                    mode,
                    false,
                )
            // Collects the name of each stage that changed the text, in pipeline order; finalTrace
            // and the success trace carry this list.
            val steps = ArrayList<String>()
            val postprocessedText = postprocessed.text
            // Changes are found by comparing strings, so a stage that rewrites text into the
            // identical string is not listed.
            if (postprocessedText != candidateText) {
                steps.add("postprocess")
            }
            val postprocessStage = RewriteStage.Postprocess
            val postprocessChanged = postprocessedText != candidateText
            val postprocessTrace = postprocessed.numericTrace
            // The first trace records the postprocess stage, whether the question guard fired, and
            // whether postprocess changed the text.
            val trace =
                RewriteFinalizationTrace(
                    postprocessStage, null, answeredQuestion, postprocessChanged, postprocessTrace,
                    null, null, null, null, 131014,
                )
            // A blank result after postprocess retries with reason "postprocess_empty_output" at
            // the postprocess stage.
            if (postprocessedText.isBlank()) {
                outcome = Postprocessor.retryFallback(rewriteRequest, "postprocess_empty_output", postprocessStage, trace)
            } else {
                val instruction = rewriteRequest.prompt
                // For an edit with a prompt, the instruction is appended to the source after a
                // newline, so text that echoes the instruction also counts as present in the
                // source.
                val sourceWithInstruction =
                    if (kind == RewriteKind.Edit && instruction != null) "$sourceText\n$instruction" else sourceText
                val requestKind = rewriteRequest.kind
                // Normal Clean rewrites compare against the policy-normalized source; every other
                // case uses the source, with the instruction appended for edits.
                val normalizedSource =
                    if (requestKind == RewriteKind.Normal && rewriteRequest.mode == RewriteMode.Clean) {
                        val originalSource = rewriteRequest.sourceText
                        Converters.normalizeForPolicy(
                            NormalizationRequest(
                                originalSource,
                                originalSource,
                                requestKind,
                                rewriteRequest.mode,
                                rewriteRequest.promptStrategy,
                                false,
                                originalSource,
                            )
                        ).text
                    } else {
                        sourceWithInstruction
                    }
                val policyText: String =
                    if ((kind == RewriteKind.Edit || kind == RewriteKind.Normal && mode == RewriteMode.Clean) &&
                        postprocessedText.isNotEmpty()
                    ) {
                        // Each pattern is searched in the output together with the normalized
                        // source, and every match is tagged with the segment kind given in that
                        // call.
                        val matches = ArrayList<AnnotationMatch>()
                        val annotation = SegmentKind.Annotation
                        AnnotationFinder.collectMatches(postprocessedText, normalizedSource, matches, AnnotationFinder.inlineNotePattern, annotation)
                        AnnotationFinder.collectMatches(postprocessedText, normalizedSource, matches, AnnotationFinder.originalTermPattern, annotation)
                        AnnotationFinder.collectMatches(postprocessedText, normalizedSource, matches, AnnotationFinder.asrNoisePattern, annotation)
                        AnnotationFinder.collectMatches(postprocessedText, normalizedSource, matches, AnnotationFinder.unifiedTermPattern, annotation)
                        val reasoning = SegmentKind.Reasoning
                        // Personal-opinion and opinion-line matches are tagged Reasoning; the
                        // other six patterns are tagged Annotation.
                        AnnotationFinder.collectMatches(postprocessedText, normalizedSource, matches, AnnotationFinder.personalOpinionPattern, reasoning)
                        AnnotationFinder.collectMatches(postprocessedText, normalizedSource, matches, AnnotationFinder.englishNotePattern, annotation)
                        AnnotationFinder.collectMatches(postprocessedText, normalizedSource, matches, AnnotationFinder.noteLinePattern, annotation)
                        AnnotationFinder.collectMatches(postprocessedText, normalizedSource, matches, AnnotationFinder.opinionLinePattern, reasoning)
                        // Placeholder phrases are searched as literal text through Pattern.quote.
                        for (phrase in AnnotationFinder.placeholderPhrases as List<String>) {
                            // A phrase that also appears in the normalized source is kept, since
                            // the speaker produced it.
                            if (!normalizedSource.contains(phrase)) {
                                for (match in Regex(Pattern.quote(phrase)).findAll(postprocessedText)) {
                                    // A phrase match is skipped when it lies wholly inside a range
                                    // already collected, comparing inclusive ends on both sides.
                                    val covered =
                                        matches.any {
                                            match.range.first >= it.range.first && match.range.last <= it.range.last
                                        }
                                    if (!covered) {
                                        matches.add(AnnotationMatch(annotation, match.value, ranges.CodePointRange(match.range.first, match.range.last)))
                                    }
                                }
                            }
                        }
                        // distinct() removes only identical ranges; overlapping ranges with
                        // different ends both stay.
                        val ranges = matches.map { it.range }.distinct().sortedWith(SortOrders(21))
                        // With nothing collected, the postprocessed text passes through unchanged.
                        if (ranges.isNotEmpty()) {
                            val builder = StringBuilder(postprocessedText)
                            for (range in ranges) {
                                // last is inclusive, so delete runs to last + 1; each delete
                                // shifts the text after it left, so the offsets of a range deleted
                                // later stay valid only when it lies before the ranges already
                                // deleted.
                                builder.delete(range.first, range.last + 1)
                            }
                            val stripped = builder.toString()
                            val restored =
                                (if (kind == RewriteKind.Normal) Regex("") else Regex(""))
                                    .replace(stripped, ReplacementFunctions(3, stripped, sourceWithInstruction))
                            // The Normal branch only drops trailing line breaks and keeps leading
                            // whitespace, while the edit branch trims both ends.
                            if (kind == RewriteKind.Normal) {
                                val firstPass = Pattern.compile("").matcher(restored).replaceAll("\$1")
                                val secondPass = Pattern.compile("").matcher(firstPass).replaceAll("\$1")
                                secondPass.split(*charArrayOf())
                                    .joinToString("\n", transform = LineTransforms(8))
                                    .trimEnd('\n', '\r')
                            } else {
                                val firstPass = Pattern.compile("").matcher(restored).replaceAll("\$1")
                                val secondPass = Pattern.compile("").matcher(firstPass).replaceAll("\$1")
                                val thirdPass = Pattern.compile("").matcher(secondPass).replaceAll(" ")
                                thirdPass.split(*charArrayOf())
                                    .joinToString("\n", transform = LineTransforms(9))
                                    .trim()
                            }
                        } else {
                            postprocessedText
                        }
                    } else {
                        postprocessedText
                    }
                // Recorded only when the policy actually changed the text.
                if (policyText != postprocessedText) {
                    steps.add("output_policy")
                }
                val policyStage = RewriteStage.OutputPolicy
                // The policy trace replaces the stage with OutputPolicy and clears the
                // question-guard flag, while keeping the other fields of the postprocess trace.
                val policyTrace =
                    RewriteFinalizationTrace.copy(
                        trace, policyStage, null, false, policyText != postprocessedText,
                        null, null, null, null, null, null, null, null, null, null, 131006,
                    )
                // A policy that removed everything retries with reason
                // "output_policy_empty_output" at the policy stage.
                if (policyText.isBlank()) {
                    outcome = Postprocessor.retryFallback(rewriteRequest, "output_policy_empty_output", policyStage, policyTrace)
                } else {
                    val outputFormat = rewriteRequest.format
                    val retention = rewriteRequest.retention
                    val runtimeProfile = rewriteRequest.modelProfile
                    val sourceBlank = sourceText.isBlank()
                    val cleanTidy = PromptStrategy.CleanTidyV3
                    val spokenNumbers: SpokenNumberCandidateResult
                    // Spoken-number handling needs both a non-blank source and a non-blank policy
                    // text; otherwise the text passes on with no trace.
                    if (!sourceBlank && !policyText.isBlank()) {
                        // Commerce context only depends on the commerce pattern matching somewhere
                        // in the source.
                        val commerceContext =
                            !sourceText.isBlank() && !policyText.isBlank() &&
                                SpokenNumberNormalizer.commercePattern.containsMatchIn(sourceText)
                        val candidate = CandidateStatus.Candidate
                        // Phone candidates come from the source, with non-matching results dropped
                        // by mapNotNull and only those of kind Candidate kept.
                        val sourcePhones =
                            (SpokenNumberNormalizer.phonePattern.findAll(sourceText)
                                .mapNotNull(MatchMappers(sourceText, 18)).toList() as List<PhoneOccurrence>)
                                .filter { it.kind == candidate }
                        // With neither commerce context nor a phone candidate, both normalizations
                        // are skipped and no trace is produced.
                        if (!commerceContext && sourcePhones.isEmpty()) {
                            spokenNumbers = SpokenNumberCandidateResult(policyText, null)
                        } else {
                            // Repeats the commerce test from above, with the same result for the
                            // same texts.
                            val commerceCheck =
                                !sourceText.isBlank() && !policyText.isBlank() &&
                                    SpokenNumberNormalizer.commercePattern.containsMatchIn(sourceText)
                            val compatible = RuntimeProfile.Compatible
                            val retentionFirst = RetentionStrategy.RetentionFirst
                            var commerceResult: SpokenNumberCandidateResult
                            if (!commerceCheck) {
                                commerceResult = SpokenNumberCandidateResult(policyText, null)
                            } else if (kind == RewriteKind.Normal &&
                                (mode == RewriteMode.Clean && outputFormat == OutputFormat.Auto &&
                                    (promptStrategy == cleanTidy && retention == retentionFirst && runtimeProfile == compatible))
                            ) {
                                // The commerce rewrite only runs for Normal, Clean, Auto format,
                                // CleanTidyV3, RetentionFirst and the Compatible profile; any
                                // other combination keeps the text untouched.
                                val sourceOccurrences =
                                    (SpokenNumberNormalizer.commercePattern.findAll(sourceText)
                                        .map(MatchMappers(sourceText, 17)).toList() as List<Occurrence>)
                                        .filter { it.kind == candidate }
                                // A source with no commerce occurrence of kind Candidate leaves
                                // the text unchanged with no trace.
                                if (sourceOccurrences.isEmpty()) {
                                    commerceResult = SpokenNumberCandidateResult(policyText, null)
                                } else {
                                    // Output occurrences are found in the policy text with the
                                    // same pattern and mapper, so they can be paired one to one
                                    // with the source occurrences.
                                    val outputOccurrences =
                                        (SpokenNumberNormalizer.commercePattern.findAll(policyText)
                                            .map(MatchMappers(policyText, 17)).toList() as List<Occurrence>)
                                            .filter { it.kind == candidate }
                                    // Output that already matches the normalized-number pattern is
                                    // never rewritten again.
                                    val normalizedPattern = SpokenNumberNormalizer.normalizedNumberPattern
                                    // The checks below only pick a suppression reason; the text is
                                    // rewritten only when counts match, no normalized number is
                                    // present and every signature pair matches.
                                    commerceResult =
                                        if (outputOccurrences.isEmpty()) {
                                            // When the output has no occurrence, the reason
                                            // reflects whether the number looks already
                                            // normalized, sits at an output boundary, or is simply
                                            // missing.
                                            if (normalizedPattern.containsMatchIn(policyText)) {
                                                SpokenNumberNormalizer.suppressed(policyText, "spoken_number_618_candidate_apply", "already_normalized")
                                            } else if (SpokenNumberNormalizer.boundaryPattern.containsMatchIn(policyText)) {
                                                SpokenNumberNormalizer.suppressed(
                                                    policyText, "spoken_number_618_candidate_apply",
                                                    "suppressed_output_boundary",
                                                )
                                            } else {
                                                SpokenNumberNormalizer.suppressed(
                                                    policyText, "spoken_number_618_candidate_apply",
                                                    "suppressed_no_output_occurrence",
                                                )
                                            }
                                        } else if (sourceOccurrences.size != outputOccurrences.size) {
                                            // A count mismatch, such as two occurrences in the
                                            // source and one in the output, cannot be mapped, so
                                            // the text is left alone.
                                            SpokenNumberNormalizer.suppressed(
                                                policyText, "spoken_number_618_candidate_apply",
                                                "suppressed_unstable_occurrence_mapping",
                                            )
                                        } else if (normalizedPattern.containsMatchIn(policyText)) {
                                            // Counts match here, but an already normalized number
                                            // in the output still blocks the rewrite, with the
                                            // unstable-mapping reason.
                                            SpokenNumberNormalizer.suppressed(
                                                policyText, "spoken_number_618_candidate_apply",
                                                "suppressed_unstable_occurrence_mapping",
                                            )
                                        } else if (sourceOccurrences.zip(outputOccurrences).any { (sourceOccurrence, outputOccurrence) ->
                                                sourceOccurrence.signature != outputOccurrence.signature
                                            }
                                        ) {
                                            // Pairs are compared by position, so reordered
                                            // occurrences with different signatures also count as
                                            // unstable.
                                            SpokenNumberNormalizer.suppressed(
                                                policyText, "spoken_number_618_candidate_apply",
                                                "suppressed_unstable_occurrence_mapping",
                                            )
                                        } else {
                                            // Each output occurrence range is replaced with the
                                            // literal "618".
                                            val builder = StringBuilder(policyText)
                                            // A replacement can change the text length, so offsets
                                            // of ranges still waiting to be replaced stay valid
                                            // only when they lie before those already replaced.
                                            for (range in outputOccurrences.map { it.range }.sortedWith(SortOrders(23))) {
                                                builder.replace(range.first, range.last + 1, "618")
                                            }
                                            val replaced = builder.toString()
                                            // A replacement that leaves the text identical
                                            // produces no trace, so nothing is reported as
                                            // applied.
                                            if (replaced == policyText) {
                                                SpokenNumberCandidateResult(policyText, null)
                                            } else {
                                                // A single action is recorded, however many
                                                // occurrences were replaced.
                                                val entries =
                                                    listOf(
                                                        SpokenNumberCandidate(
                                                            "spoken_number_618_candidate_apply",
                                                            "commerce_context_618", true,
                                                        )
                                                    )
                                                SpokenNumberCandidateResult(replaced, SpokenNumberCandidateTrace(entries, true))
                                            }
                                        }
                                }
                            } else {
                                // Outside the strict configuration the commerce stage is a no-op
                                // with no trace.
                                commerceResult = SpokenNumberCandidateResult(policyText, null)
                            }
                            // The phone stage always runs on the commerce stage's output, so its
                            // offsets refer to that text.
                            val commerceText = commerceResult.text
                            var phoneResult: SpokenNumberCandidateResult
                            // Uses the same configuration gate as the commerce rewrite.
                            if (kind == RewriteKind.Normal &&
                                (mode == RewriteMode.Clean && outputFormat == OutputFormat.Auto && promptStrategy == cleanTidy &&
                                    retention == retentionFirst && runtimeProfile == compatible)
                            ) {
                                // No phone candidate in the source means nothing to normalize.
                                if (sourcePhones.isEmpty()) {
                                    phoneResult = SpokenNumberCandidateResult(commerceText, null)
                                } else {
                                    // Output phone candidates are located in the commerce text the
                                    // same way as in the source.
                                    val outputPhones =
                                        (SpokenNumberNormalizer.phonePattern.findAll(commerceText)
                                            .mapNotNull(MatchMappers(commerceText, 18)).toList() as List<PhoneOccurrence>)
                                            .filter { it.kind == candidate }
                                    // When the spoken phone form is gone from the output, the
                                    // normalized-phone pattern decides which suppression reason
                                    // applies.
                                    if (outputPhones.isEmpty()) {
                                        val normalizedPhones =
                                            (SpokenNumberNormalizer.normalizedPhonePattern.findAll(commerceText)
                                                .mapNotNull(MatchMappers(commerceText, 16)).toList() as List<PhoneOccurrence>)
                                                .filter { it.kind == candidate }
                                        // A set of the digit strings from the source, used to tell
                                        // whether the output already carries the same number.
                                        val expectedDigits = sourcePhones.map { it.digits }.toSet()
                                        // A normalized phone whose digits appear in the source
                                        // means it is already normalized; a normalized phone with
                                        // other digits counts as unstable; no phone at all counts
                                        // as missing.
                                        phoneResult =
                                            if (normalizedPhones.any { it.digits in expectedDigits }) {
                                                SpokenNumberNormalizer.suppressed(
                                                    commerceText, "spoken_number_phone_candidate_apply",
                                                    "already_normalized",
                                                )
                                            } else if (normalizedPhones.isNotEmpty()) {
                                                SpokenNumberNormalizer.suppressed(
                                                    commerceText, "spoken_number_phone_candidate_apply",
                                                    "suppressed_unstable_occurrence_mapping",
                                                )
                                            } else {
                                                SpokenNumberNormalizer.suppressed(
                                                    commerceText, "spoken_number_phone_candidate_apply",
                                                    "suppressed_no_output_occurrence",
                                                )
                                            }
                                    } else if (sourcePhones.size == outputPhones.size) {
                                        // Equal counts still need every pair, in order, to carry
                                        // the same digits before anything is replaced.
                                        phoneResult =
                                            if (sourcePhones.zip(outputPhones).any { (sourcePhone, outputPhone) ->
                                                    sourcePhone.digits != outputPhone.digits
                                                }
                                            ) {
                                                SpokenNumberNormalizer.suppressed(
                                                    commerceText, "spoken_number_phone_candidate_apply",
                                                    "suppressed_unstable_occurrence_mapping",
                                                )
                                            } else {
                                                // Each matched output range is replaced with its own
                                                // digit string; source and output digits were just
                                                // shown to be equal.
                                                val builder = StringBuilder(commerceText)
                                                // The order from SortOrders(24) decides which
                                                // offsets are still valid when a replacement changes
                                                // the length.
                                                for (occurrence in outputPhones.sortedWith(SortOrders(24))) {
                                                    val range = occurrence.range
                                                    builder.replace(range.first, range.last + 1, occurrence.digits)
                                                }
                                                val replaced = builder.toString()
                                                // An unchanged result carries no trace.
                                                if (replaced == commerceText) {
                                                    SpokenNumberCandidateResult(commerceText, null)
                                                } else {
                                                    val entries =
                                                        listOf(
                                                            SpokenNumberCandidate(
                                                                "spoken_number_phone_candidate_apply",
                                                                "phone_context_long_spoken_digits", true,
                                                            )
                                                        )
                                                    SpokenNumberCandidateResult(replaced, SpokenNumberCandidateTrace(entries, true))
                                                }
                                            }
                                    } else {
                                        // Differing phone counts, such as one in the source and
                                        // two in the output, are suppressed as unstable mapping.
                                        phoneResult =
                                            SpokenNumberNormalizer.suppressed(
                                                commerceText, "spoken_number_phone_candidate_apply",
                                                "suppressed_unstable_occurrence_mapping",
                                            )
                                    }
                                }
                            } else {
                                // Outside the strict configuration the phone stage is a no-op with
                                // no trace.
                                phoneResult = SpokenNumberCandidateResult(commerceText, null)
                            }
                            // Merges the two stage results into one: the text always comes from
                            // the phone stage when both stages left a trace.
                            val commerceTrace = commerceResult.trace
                            if (commerceTrace != null) {
                                val phoneTrace = phoneResult.trace
                                // With both traces present, commerce actions come first, and the
                                // merged trace counts as applied when either stage applied.
                                if (phoneTrace != null) {
                                    val applied = commerceTrace.applied || phoneTrace.applied
                                    val entries = commerceTrace.actions + phoneTrace.actions
                                    commerceResult =
                                        SpokenNumberCandidateResult(phoneResult.text, SpokenNumberCandidateTrace(entries, applied))
                                }
                                // When the phone stage left no trace, the commerce result is used
                                // as is.
                                phoneResult = commerceResult
                            }
                            // When the commerce stage left no trace, the phone result stands
                            // alone.
                            spokenNumbers = phoneResult
                        }
                    } else {
                        spokenNumbers = SpokenNumberCandidateResult(policyText, null)
                    }
                    // From here on, the spoken-number output is the text the guard and checks work
                    // on.
                    val spokenText = spokenNumbers.text
                    // The default guard result keeps the text, needs no fallback and has no trace.
                    var guard = MetaCommentaryGuardResult(spokenText, false, null)
                    // The meta-commentary guard only runs for Normal Clean CleanTidyV3 rewrites
                    // with non-blank source and output.
                    if (kind == RewriteKind.Normal && mode == RewriteMode.Clean && promptStrategy == cleanTidy &&
                        !sourceText.isBlank() && !spokenText.isBlank()
                    ) {
                        // A marker family triggers only when its marker is in the output and its
                        // suppression pattern is absent from the source, so a marker the speaker
                        // actually said does not count.
                        val families =
                            (MetaCommentaryRules.markerFamilies as List<app.rewrite.MarkerFamily>).filter {
                                it.outputMarker.containsMatchIn(spokenText) && !it.inputSuppression.containsMatchIn(sourceText)
                            }
                        // No triggering family leaves the default guard result in place.
                        if (families.isNotEmpty()) {
                            val familyNames = families.mapTo(ArrayList()) { it.name }
                            // Candidate segments are the parenthesized notes found in the output.
                            val segments =
                                MetaCommentaryRules.parenNotePattern.findAll(spokenText)
                                    .map(MatchTransforms(28)).toList() as List<ParenSegment>
                            // A segment is removable when it fully contains at least one marker
                            // match of any triggering family.
                            val removable =
                                segments.filter { segment ->
                                    families.any { family ->
                                        family.outputMarker.findAll(spokenText).any { match ->
                                            match.range.first >= segment.range.first && match.range.last <= segment.range.last
                                        }
                                    }
                                }
                            // Stays null unless stripping both ran and produced acceptable text.
                            var stripResult: MetaCommentaryGuardResult? = null
                            if (removable.isNotEmpty()) {
                                val builder = StringBuilder(spokenText)
                                // Segments are removed one at a time in the order from
                                // SortOrders(16); each removal shifts the text after it.
                                for (range in removable.map { it.range }.sortedWith(SortOrders(16))) {
                                    val start = range.first
                                    val last = range.last
                                    var end = last + 1
                                    // For "a (note) b" the segment spans 2..7 with spaces at 1 and
                                    // 8, so the delete runs from 2 to 9 and leaves "a b".
                                    val spaceBefore = start > 0 && builder[start - 1] == ' '
                                    val spaceAfter = end < builder.length && builder[end] == ' '
                                    // Drop one of the two spaces around a removed segment.
                                    if (spaceBefore && spaceAfter) {
                                        end = last + 2
                                    }
                                    // Without surrounding spaces on both sides, only the segment
                                    // itself is removed.
                                    builder.delete(start, end)
                                }
                                // Trailing whitespace left by a segment at the end of the text is
                                // trimmed off.
                                val stripped = builder.toString().trimEnd()
                                // Stripping is accepted only when no triggering family's marker
                                // remains anywhere in the result and something non-blank is left.
                                if (families.none { it.outputMarker.containsMatchIn(stripped) } && !stripped.isBlank()) {
                                    val removedTexts = removable.mapTo(ArrayList()) { it.text }
                                    stripResult =
                                        MetaCommentaryGuardResult(
                                            stripped, false,
                                            MetaCommentaryRewriteTrace("strip_annotation", familyNames, removedTexts),
                                        )
                                }
                            }
                            // Without an accepted strip, the text is kept unchanged but marked as
                            // needing a fallback, with a trace that lists the family names and no
                            // removed text; this also happens when no segment was removable.
                            guard =
                                stripResult
                                    ?: MetaCommentaryGuardResult(
                                        spokenText, true,
                                        MetaCommentaryRewriteTrace("fallback", familyNames, emptyList<String>()),
                                    )
                        }
                    }
                    // Terminal cleanup is skipped whenever a non-empty following context exists,
                    // leaving the guarded text as is.
                    val rewriteFollowing = rewriteRequest.followingContext
                    val guardedText = guard.text
                    val finalText =
                        if (rewriteFollowing != null && rewriteFollowing.isNotEmpty()) {
                            guardedText
                        } else {
                            // Terms from entriesWithPeriods are passed on to applyCleanup as
                            // protected terms.
                            val protectedTerms = Postprocessor.entriesWithPeriods(guardedText, rewriteRequest)
                            TextCleaner.applyCleanup(
                                guardedText,
                                rewriteRequest.kind,
                                rewriteRequest.mode,
                                rewriteRequest.composed,
                                rewriteRequest.sourceText,
                                protectedTerms,
                            )
                        }
                    // The step names are added after all text stages have run, but in pipeline
                    // order.
                    if (spokenText != policyText) {
                        steps.add("spoken_number")
                    }
                    if (guardedText != spokenText) {
                        steps.add("meta_commentary_strip")
                    }
                    if (finalText != guardedText) {
                        steps.add("terminal_period")
                    }
                    // The final trace keeps postprocessChanged true when either postprocess or the
                    // terminal cleanup changed the text, and it carries the full step list.
                    val finalTrace =
                        RewriteFinalizationTrace.copy(
                            policyTrace, null, null, policyTrace.postprocessChanged || finalText != guardedText, false,
                            null, null, null, null, null, null, null, null, null, steps.toList(), 65519,
                        )
                    // Final blankness is checked after every text stage, including cleanup.
                    val finalBlank = finalText.isBlank()
                    val guardTrace = guard.trace
                    // A blank final text retries with the postprocess reason and stage, not the
                    // later stage that emptied it.
                    if (finalBlank) {
                        // The guard summary is built from the guard trace when one exists: the
                        // number of stripped segments, its action and its markers.
                        val guardSummary =
                            if (guardTrace != null) {
                                MetaCommentaryGuardTrace(guardTrace.strippedSegments.size, guardTrace.action, guardTrace.markers)
                            } else {
                                null
                            }
                        // The retry trace records no question-guard flag and no change flag, and
                        // it attaches only the guard summary.
                        outcome =
                            Postprocessor.retryFallback(
                                rewriteRequest, "postprocess_empty_output", postprocessStage,
                                RewriteFinalizationTrace.copy(
                                    finalTrace, null, null, false, false, null, guardSummary,
                                    null, null, null, null, null, null, null, null, 130815,
                                ),
                            )
                    } else {
                        // Checks whether the final text echoes the instruction, using the source
                        // and the rewrite kind.
                        val echoCheck = InstructionEchoClassifier.classify(sourceText, finalText, kind)
                        // The preceding-context check gets the context terms, while the
                        // following-context check below gets an empty term list.
                        val precedingCheck =
                            PrecedingContextLeakDetector.instance.detectPrecedingContextLeak(
                                rewriteRequest.precedingContext, finalText, sourceText,
                                rewriteRequest.contextTerms.value as List<*>,
                            )
                        // The following context is checked like a preceding one on reversed text.
                        var followingCheck =
                            PrecedingContextLeakDetector.instance.detectPrecedingContextLeak(
                                rewriteFollowing?.reversed(),
                                finalText.reversed(),
                                sourceText.reversed(),
                                emptyList<Any?>(),
                            )
                        // A failed following check is given the reason "following_context_leak",
                        // keeping its matched length and its failed flag.
                        if (!followingCheck.leakGuardOk) {
                            followingCheck =
                                PrecedingContextLeakGuardResult(
                                    followingCheck.matchedLength, "following_context_leak", followingCheck.leakGuardOk,
                                )
                        }
                        // Validation runs on the final text against the original source, with the
                        // mode, kind, operations and clean mode of the request.
                        val sanity =
                            RewriteValidator.validate(
                                rewriteRequest.sourceText,
                                finalText,
                                rewriteRequest.mode,
                                rewriteRequest.kind,
                                rewriteRequest.operations,
                                rewriteRequest.cleanMode,
                            )
                        val echoPassed = echoCheck.ok
                        val precedingPassed = precedingCheck.leakGuardOk
                        val followingPassed = followingCheck.leakGuardOk
                        val sanityPassed = sanity.ok
                        // Success needs all four checks to pass and the guard not to demand a
                        // fallback; failing any one of them ends in a retry.
                        if (echoPassed && precedingPassed && followingPassed && sanityPassed && !guard.requiresFallback) {
                            val lexiconStage = RewriteStage.OutputLexicon
                            // Built in the same way as in the blank and failure branches.
                            val guardSummary =
                                if (guardTrace != null) {
                                    MetaCommentaryGuardTrace(guardTrace.strippedSegments.size, guardTrace.action, guardTrace.markers)
                                } else {
                                    null
                                }
                            // Classifies the validation result against source and final text so
                            // the trace can store it even on success.
                            val sanityTrace = Postprocessor.classifyCheckReason(sanity, sourceText, finalText)
                            // The lexicon trace records every check result together with the
                            // spoken-number trace and the guard summary.
                            val lexiconTrace =
                                RewriteFinalizationTrace.copy(
                                    finalTrace, lexiconStage, null, false, false, spokenNumbers.trace, guardSummary,
                                    echoCheck, precedingCheck, followingCheck, sanityTrace, null, null, null, null, 123006,
                                )
                            // The previous output is handed to the lexicon pass only when the
                            // trace shows no fallback applied.
                            val lexicon =
                                Postprocessor.postprocess(
                                    finalText,
                                    rewriteRequest,
                                    if (!lexiconTrace.fallbackApplied) rewriteRequest.previousOutput else null,
                                    false,
                                )
                            // Matched and suppressed entry ids from the lexicon pass go into the
                            // completed trace.
                            val lexiconResultTrace = lexicon.lexicon
                            val appliedTerms = lexiconResultTrace.matchedEntryIds
                            // Mechanical changes from the earlier stages come before the lexicon's
                            // own changes in the combined list.
                            val allSteps = lexiconTrace.mechanicalChanges + lexicon.changes
                            val completedTrace =
                                RewriteFinalizationTrace.copy(
                                    lexiconTrace, null, null, false, false, null, null, null, null, null, null,
                                    lexicon.correctionIds, appliedTerms as Set<*>, lexiconResultTrace.suppressedEntryIds, allSteps, 8191,
                                )
                            // Success keeps both the lexicon-adjusted text and the text as it
                            // stood before the lexicon pass.
                            outcome = RewriteSuccess(lexicon.text, finalText, completedTrace)
                        } else {
                            // The reason comes from the first failing check in this order: echo,
                            // preceding, following, then sanity mapped through reasonCategory;
                            // "meta_commentary_guard" is used only when none of them gives one.
                            val reason =
                                echoCheck.reason
                                    ?: precedingCheck.reason
                                    ?: followingCheck.reason
                                    ?: sanity.reason?.let { Postprocessor.reasonCategory(it) }
                                    ?: "meta_commentary_guard"
                            // The stage follows the same order as the reason, so both always name
                            // the same failing check.
                            val failedStage =
                                if (!echoCheck.ok) {
                                    RewriteStage.EditInstruction
                                } else if (!precedingPassed) {
                                    RewriteStage.PrecedingContext
                                } else if (!followingPassed) {
                                    RewriteStage.FollowingContext
                                } else if (!sanityPassed) {
                                    RewriteStage.Sanity
                                } else {
                                    RewriteStage.MetaCommentary
                                }
                            val guardSummary =
                                if (guardTrace != null) {
                                    MetaCommentaryGuardTrace(guardTrace.strippedSegments.size, guardTrace.action, guardTrace.markers)
                                } else {
                                    null
                                }
                            val sanityTrace = Postprocessor.classifyCheckReason(sanity, sourceText, finalText)
                            // The retry trace sets the stage to the failed one and keeps every
                            // check result for diagnosis.
                            outcome =
                                Postprocessor.retryFallback(
                                    rewriteRequest, reason, failedStage,
                                    RewriteFinalizationTrace.copy(
                                        finalTrace, failedStage, null, false, false, spokenNumbers.trace, guardSummary,
                                        echoCheck, precedingCheck, followingCheck, sanityTrace, null, null, null, null, 123006,
                                    ),
                                )
                        }
                    }
                }
            }
        }
        // The enhancement result is returned unchanged next to whichever outcome was reached,
        // success or fallback.
        return TranscriptionOutcome(result, outcome)
    }

    /**
     * Runs the language-input check and always reports 0.
     */
    override fun countMatches(language: Language, text: String): Int {
        CandidateProviderDefaults.checkLanguageInput(language, text)
        return 0
    }

    /**
     * Passes this instance to the shared default counting routine, so it counts through this
     * object's own find methods.
     */
    override fun countEntries(language: Language, text: String): Int =
        CandidateProviderDefaults.countCandidates(this, language, text)

    /**
     * The lookup key joins a fixed prefix with the class's qualified name, so each named class
     * gets its own key.
     */
    fun get(modelClass: KClass<*>): ViewModel {
        // Local and anonymous classes have no qualified name and are rejected before any lookup.
        val canonicalName =
            modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return (delegate as B1.w_2).v(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName")
    }

    /**
     * Converts the Java class and uses the same key as get.
     */
    fun getByJavaClass(modelClass: Class<*>): ViewModel = get(modelClass.kotlin)

    /**
     * Two-level lookup in the variant 28 map: descriptor first, then key; a missing descriptor or
     * a missing key both give null.
     */
    @Suppress("UNCHECKED_CAST")
    fun cachedValue(descriptor: Z3.f_2, key: d4.m_2): Any? {
        // The inner value is cast to a Map, so an entry of any other type fails here.
        val map = (delegate as ConcurrentHashMap<Any, Any>)[descriptor] as Map<Any?, Any?>?
        return map?.get(key)
    }

    /**
     * Returns an already-true state when B1.l_2.a().b() is 1; otherwise returns a state that
     * starts out false.
     */
    fun emojiLoadState(): R.Q0_2<Boolean> {
        val emojiCompat = B1.l_2.a()
        // Only the value 1 gives the immediate true state; any other value takes the registration
        // path.
        return if (emojiCompat.b() == 1) {
            T0.i_2(true)
        } else {
            @Suppress("UNCHECKED_CAST")
            val loaded = R.d_2.R(false, R.T_2.i) as R.Z_2<Boolean>
            // The same holder is handed to D1.c_2 together with this instance, registered through
            // g and then returned, so the caller keeps the object that the registration refers to.
            emojiCompat.g(D1.c_2(loaded, this))
            loaded
        }
    }

    companion object {
        /**
         * Returns true when [value] parses as an HTTPS URI with a non-blank host
         * and no user info, query or fragment.
         */
        @JvmStatic
        fun isHttpsUrl(value: String): Boolean {
            // An input the URI constructor rejects throws URISyntaxException, which runCatching
            // turns into false.
            val uri =
                runCatching { URI(value) }.getOrNull()
                    ?: return false
            // The scheme comparison is exact and case-sensitive, so an uppercase scheme is
            // rejected, and a relative reference has no scheme and is rejected too.
            return uri.scheme == "https" &&
                !uri.host.isNullOrBlank() &&
                uri.userInfo == null &&
                uri.rawQuery == null &&
                uri.rawFragment == null
        }
    }
}
