/*
 * Gathers top-level helpers for the settings pages and the input code around them: text span
 * checks, version wrappers for tracing, edge effects, permissions, key dispatch and file copies, a
 * small least-squares fit, JSON and Bundle builders, provider configuration resolved from
 * AppSettings, vector icons and a base kotlinx.serialization decoder. The two settings screens
 * pass their view models' flows on as State objects to body composables, and saving on both runs
 * saveSpeechModel. The top-level vars are shared caches: reflective lookups and built icons are
 * stored on first use and nothing here clears them, with the two Fetched flags recording that a
 * lookup was tried even when it found nothing. The functions near the end take the names and extra
 * composer and change-flag parameters the Java callers use; most forward to the Kotlin helpers
 * above.
 */
package app.ui2

// The ranges isWordText and splitIntoRanges get are the Java callers' I3.g_2 (the minified kotlin.ranges.IntRange).
import I3.IntRange
import android.app.ActionBar
import android.app.Activity
import android.app.AppOpsManager
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.os.Process
import android.os.StrictMode
import android.os.Trace
import android.util.Log
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.EdgeEffect
import androidx.collection.mutableScatterMapOf
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import app.asr.install.setLanveVelEngineConfig
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.State
import androidx.compose.ui.unit.TextUnit
import app.viewmodel.settingsViewModel
import app.lanvibex.DownloadState
import app.history.dao.HistoryDao
import app.ime.*
import app.ime.CandidateOrigin2 as DeliveryKind
import app.ime.CommitBoundaryContext as BoundaryChar
import app.ime.EngineMessage as TypingEvent
import app.ime.ImeState as TypingState
import app.ime.LoadingState as SessionState
import app.ime.PostStatus as DeliveryStatus
import app.ime.SelectionFailure as DeliveryFailure
import app.ime.SessionState as SessionSnapshot
import app.ime.TypingDeliveryAction as TypingDelivery
import app.ime.UiLanguage as TypingLanguage
import app.ime.WarmUpContinuation as TypingEffect
import app.settings.AppSettings
import app.settings.AsrTransport
import app.settings.DefaultServiceIdentity
import app.settings.LocalProviderConfiguration
import app.settings.PolicyOrigin
import app.settings.Capabilities as ProviderCatalogEntry
import app.settings.ProviderId
import app.settings.ProviderRegistry
import app.settings.ResolvedAsrConfig
import app.settings.ResolvedLlmConfig
import app.settings.RestoreStatus as ServiceState
import app.text.CharacterRanges
import app.rewrite.OutputMode as OutputStyle
import app.rewrite.BuiltinTerm as LexiconPreviewItem
import app.rewrite.BodySpan as TextSpan
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.Objects
import kotlin.math.sqrt
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import w0.k
import w0.l


/**
 * Filled together with isTagEnabledMethod by the first isTraceEnabled call below API 29; it stays
 * 0 until then and is only read after that method lookup has succeeded.
 */
var traceTagApp: Long = 0L
/**
 * Null doubles as the not-yet-looked-up flag: a failed lookup leaves it null, so isTraceEnabled
 * tries the reflection again on its next call instead of remembering the failure.
 */
var isTagEnabledMethod: Method? = null
/**
 * Set true after the first lookup attempt even when onMenuKeyEvent is missing, so dispatchKeyEvent
 * searches only while this is false; actionBarMenuKeyMethod then stays null and the menu-key step
 * is skipped.
 */
var actionBarMenuKeyMethodFetched = false
var actionBarMenuKeyMethod: Method? = null
/**
 * The same try-once pattern for the Dialog listener field: true after the first getDeclaredField
 * attempt, whether or not it found the field, with dialogKeyListenerField left null on failure.
 */
var dialogKeyListenerFieldFetched = false
var dialogKeyListenerField: Field? = null
/**
 * Icon caches for the privacyTipIcon and uploadFileIcon getters, null until the first read; icons
 * built through placeholderIcon are not cached and are rebuilt on every call.
 */
var cachedPrivacyTipIcon: ImageVector? = null
var cachedUploadFileIcon: ImageVector? = null

/** True when every gap between the given ranges contains a letter, digit or number character. */
fun isWordText(text: String, ranges: ArrayList<IntRange>): Boolean {
    // The checked spans start just after each range, so text before the first range is never
    // examined. With no ranges there are no spans and the result is true; a single span without a
    // word character makes it false.
    val contentRanges = splitIntoRanges(text, ranges)
    return contentRanges.isEmpty() || contentRanges.all { range ->
        var hasWordCharacter = false
        // Scans by code point: codePointAt joins a surrogate pair and charCount advances past both
        // units, so a supplementary letter counts once. An empty span, as between ranges 0..1 and
        // 2..3 whose gap runs from 2 to 2, never enters the loop and fails the whole check.
        var pos = range.start

        while (pos < range.endExclusive) {
            val codePoint = text.codePointAt(pos)
            val type = Character.getType(codePoint)
            // isLetterOrDigit alone misses the letter-number and other-number categories, such as
            // Roman numeral or superscript digit characters; testing the type adds them, so a span
            // holding only such a character still counts as word text.
            if (Character.isLetterOrDigit(codePoint) || type == Character.LETTER_NUMBER.toInt() || type == Character.OTHER_NUMBER.toInt()) {
                hasWordCharacter = true
                break
            }
            pos += Character.charCount(codePoint)
        }

        hasWordCharacter
    }
}

/** The spans between consecutive ranges, the last one running to the end of the text. */
fun splitIntoRanges(text: String, ranges: ArrayList<IntRange>): ArrayList<TextSpan> {
    // One span per range, sized up front. Ranges are expected in ascending order without overlap;
    // nothing checks this, and a next range starting at or before this one's last gives a span
    // whose start is not below its end, which isWordText treats as empty.
    val spans = ArrayList<TextSpan>(ranges.size)
    ranges.forEachIndexed { index, range ->
        val next = ranges.getOrNull(index + 1)
        // Worked case: text of length 10 with ranges 0..2 and 5..6 gives spans (3, 5) and (7, 10).
        // The last range's span ends at text.length, so a range ending on the final character
        // gives an empty span.
        spans.add(TextSpan(range.last + 1, next?.first ?: text.length))
    }
    return spans
}

/**
 * From API 29 Trace.isEnabled answers directly; below that the hidden Trace.isTagEnabled is called
 * through reflection with the TRACE_TAG_APP constant. Lookup failures are logged at verbose level
 * and answer false, while an exception thrown inside isTagEnabled itself is rethrown: a
 * RuntimeException as it is, anything else wrapped in one.
 */
fun isTraceEnabled(): Boolean {
    if (Build.VERSION.SDK_INT >= 29) {
        return Trace.isEnabled()
    }
    return try {
        if (isTagEnabledMethod == null) {
            // Both reflective handles are fetched together and kept in the top-level vars, so
            // later calls only invoke the cached method.
            traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
            isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
        }
        // The receiver is null because isTagEnabled is static; invoke boxes traceTagApp for the
        // long parameter.
        isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
    } catch (e: Exception) {
        // InvocationTargetException wraps what isTagEnabled threw, so its cause, not the wrapper,
        // is what reaches the caller.
        if (e is InvocationTargetException) {
            val cause = e.cause
            if (cause is RuntimeException) {
                throw cause
            }
            throw RuntimeException(cause)
        }
        Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
        false
    }
}

fun beginTraceSection(name: String) {
    // Names are cut to their first 127 characters, the length the platform accepts for a section
    // name, so a long name is shortened rather than passed whole.
    Trace.beginSection(name.take(127))
}

/**
 * Both ends of each range are inclusive and one matching range is enough; an empty range list
 * gives false. The test uses the UTF-16 code unit, so a character outside the basic plane arrives
 * as two surrogates and only matches ranges that cover surrogate values.
 */
fun isInPrimaryRange(c: Char): Boolean =
    CharacterRanges.primary.any { range -> range.first <= c.code && c.code <= range.last }

/**
 * The same inclusive any-range test as isInPrimaryRange, over CharacterRanges.secondary.
 */
fun isInSecondaryRange(c: Char): Boolean =
    CharacterRanges.secondary.any { range -> range.first <= c.code && c.code <= range.last }

/**
 * Lays out every state still listed in currentlyVisible, one keyed child per state, with a measure
 * policy and an optional size modifier built from rootScope. Each composition reconciles three
 * remembered pieces, all recreated when a new transition object arrives: the state list, the
 * per-state content lambdas in contentMap, and rootScope. When transition.a.a() equals
 * targetState.value the list collapses to that single value; while they differ the target is
 * appended or swapped in by contentKey.
 */
@Composable
fun TransitionContent(
    transition: t.r0_2,
    modifier: Modifier,
    transitionSpec: (s.m_2) -> s.v_2,
    contentAlignment: Alignment,
    contentKey: (Any?) -> Any?,
    content: Z.a_2,
) {
    val layoutDirection = LocalLayoutDirection.current
    val rootScope = remember(transition) { s.m_2(transition, contentAlignment, layoutDirection) }
    val currentlyVisible = remember(transition) { mutableStateListOf<Any?>(transition.a.a()) }
    val contentMap = remember(transition) { mutableScatterMapOf<Any?, @Composable () -> Unit>() }
    // Keeps the rule that the value of transition.a.a() is always in the list: when it is missing,
    // the list restarts with that value alone.
    if (!currentlyVisible.contains(transition.a.a())) {
        currentlyVisible.clear()
        currentlyVisible.add(transition.a.a())
    }
    val targetState = transition.d
    // Settled case: the list is cut back to that single value, and contentMap may be emptied here;
    // the block below rebuilds it whenever it lacks either value. This composition's alignment and
    // layout direction are written into rootScope only here, so during a change rootScope keeps
    // the ones from when it last settled.
    if (transition.a.a() == targetState.value) {
        if (currentlyVisible.size != 1 || currentlyVisible[0] != transition.a.a()) {
            currentlyVisible.clear()
            currentlyVisible.add(transition.a.a())
        }
        if (contentMap.size != 1 || contentMap.containsKey(transition.a.a())) {
            contentMap.clear()
        }
        rootScope.b = contentAlignment
        rootScope.c = layoutDirection
    }
    // A new target joins the list, taking the slot of an entry with the same contentKey if there
    // is one. Example: list [A] with target B of a different key gives [A, B]; a target A2 whose
    // key equals A's gives [A2], so its keyed child keeps A's composition.
    if (transition.a.a() != targetState.value && !currentlyVisible.contains(targetState.value)) {
        val index = currentlyVisible.indexOfFirst { contentKey(it) == contentKey(targetState.value) }
        if (index == -1) {
            currentlyVisible.add(targetState.value)
        } else {
            currentlyVisible[index] = targetState.value
        }
    }
    // contentMap is rebuilt from scratch whenever it lacks the target or the value of
    // transition.a.a(), one lambda per listed state, each capturing its own state value.
    if (!contentMap.containsKey(targetState.value) || !contentMap.containsKey(transition.a.a())) {
        contentMap.clear()
        for (index in 0 until currentlyVisible.size) {
            val stateForContent = currentlyVisible[index]
            contentMap[stateForContent] = {
                TransitionContentItem(transition, stateForContent, transitionSpec, rootScope, currentlyVisible, content)
            }
        }
    }
    // The transform is recomputed only when rootScope or transition.f() changes; other
    // recompositions do not call transitionSpec again.
    val contentTransform = remember(rootScope, transition.f()) { transitionSpec(rootScope) }
    val sizeAnimationActive = remember(rootScope) { mutableStateOf(false) }
    // rememberUpdatedState lets the remembered modifier below read the newest contentTransform.d
    // without being rebuilt when it changes.
    val sizeTransform = rememberUpdatedState(contentTransform.d)
    val scopeTransition = rootScope.a
    // sizeAnimationActive turns false once scopeTransition.a.a() equals scopeTransition.d.value
    // and turns true during a change only while sizeTransform is non-null; otherwise it keeps its
    // previous value, so a change that began with a size transform stays animated until it
    // settles.
    if (scopeTransition.a.a() == scopeTransition.d.value) {
        sizeAnimationActive.value = false
    } else if (sizeTransform.value != null) {
        sizeAnimationActive.value = true
    }
    var sizeModifier: Modifier = Modifier
    // The size modifier is remembered per sizeAnimation instance. It clips to bounds unless the
    // transform is present with its a flag false, then chains s.k_2 built from rootScope, the
    // animation and sizeTransform.
    if (sizeAnimationActive.value) {
        val sizeAnimation = t.v0_2.a(rootScope.a, t.y0_2.h)
        sizeModifier = remember(sizeAnimation) {
            val transform = sizeTransform.value
            val base: Modifier = if (transform == null || transform.a) Modifier.clipToBounds() else Modifier
            base.then(s.k_2(rootScope, sizeAnimation, sizeTransform))
        }
    } else {
        // With no size animation, rootScope.f is reset to null on each composition.
        rootScope.f = null
    }
    val measurePolicy = remember { s.f_2(rootScope) }
    Layout(
        content = {
            for (index in 0 until currentlyVisible.size) {
                val stateForContent = currentlyVisible[index]
                key(contentKey(stateForContent)) {
                    contentMap[stateForContent]?.invoke()
                }
            }
        },
        modifier = modifier.then(sizeModifier),
        measurePolicy = measurePolicy,
    )
}

/**
 * One entry of TransitionContent: the content shown for stateForContent, with the content scope as its receiver.
 * Transitions jump to their target here, so only the target's entry shows; the others have already left.
 */
@Composable
private fun TransitionContentItem(
    transition: t.r0_2,
    stateForContent: Any?,
    transitionSpec: (s.m_2) -> s.v_2,
    rootScope: s.m_2,
    currentlyVisible: MutableList<Any?>,
    content: Z.a_2,
) {
    // The test runs when the lambda is invoked, not when it was stored in contentMap, so a state
    // dropped from currentlyVisible composes nothing even while its lambda is still in the map.
    if (stateForContent == transition.d.value && currentlyVisible.contains(stateForContent)) {
        content.h(s.g_2.a, stateForContent, currentComposer, 0)
    }
}

/**
 * Collects the enabled flag, the unsaved-changes flag and the lexicon groups, passing the flag and
 * groups on as State objects so they are read inside the body rather than here. Save and discard
 * act on settingsViewModel; save runs saveSpeechModel, the same save as SpeechModelScreen, and is
 * handed onBack instead of calling it, so leaving the page after a save is up to the view model.
 */
@Composable
fun BuiltinLexiconScreen(
    onBack: () -> Unit,
    settingsViewModel: LanveVelSetupViewModel = settingsViewModel(),
    lexiconViewModel: CategoryViewModel = hiltViewModel(),
) {
    val enabledState = settingsViewModel.builtinLexiconEnabled.collectAsState()
    val hasPendingChanges by settingsViewModel.hasUnsavedChanges.collectAsState()
    val groupsState = lexiconViewModel.uiState.collectAsState()
    SettingsScaffold(
        title = "\u5185\u7f6e\u8bcd\u5e93",
        hasChanges = hasPendingChanges,
        onSave = { settingsViewModel.saveSpeechModel(onBack) },
        onDiscard = { settingsViewModel.discardChanges() },
        onBack = onBack,
    ) {
        BuiltinLexiconContent(settingsViewModel, enabledState, groupsState)
    }
}

/**
 * Maps the whole content behind uri read-only, from offset 0 to the channel's size. The mapping
 * stays usable after use closes the stream and descriptor, as a MappedByteBuffer does not depend
 * on its channel. Null comes back when the resolver gives no descriptor or an IOException occurs,
 * a missing file included; other exceptions, such as a SecurityException, reach the caller.
 */
fun mapFileUri(context: Context, uri: Uri): MappedByteBuffer? {
    val resolver = context.contentResolver
    try {
        resolver.openFileDescriptor(uri, "r", null).use { descriptor ->
            if (descriptor == null) {
                return null
            }
            FileInputStream(descriptor.fileDescriptor).use { stream ->
                val channel = stream.channel
                val size = channel.size()
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
            }
        }
    } catch (e: IOException) {
        return null
    }
}

/**
 * x's IEEE bits go in the upper 32 bits and y's in the lower. The mask is needed because
 * Int.toLong sign-extends: y = -1f has raw bits 0xBF800000, and unmasked those ones would
 * overwrite x's half. Example: x = 1f (0x3F800000) and y = 2f (0x40000000) give
 * 0x3F80000040000000.
 */
fun packOffset(x: Float, y: Float): Long =
    (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

/**
 * The same layout as packOffset, width in the upper half and height in the lower, so the two
 * encodings match bit for bit.
 */
fun packSize(width: Float, height: Float): Long =
    (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)

/**
 * From API 31 the effect reports how much of the pull it consumed; the older onPull returns
 * nothing, so the whole deltaDistance is reported as consumed.
 */
fun onPullDistance(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
    if (Build.VERSION.SDK_INT >= 31) {
        return effect.onPullDistance(deltaDistance, displacement)
    }
    effect.onPull(deltaDistance, displacement)
    return deltaDistance
}

/**
 * A titled section whose card holds only the normalisation switch row; DictEnableToggle draws the
 * same title over a differently built card.
 */
@Composable
fun BuiltinLexiconToggleSection(enabled: Boolean, onEnabledChange: (Boolean) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionTitle("\u542f\u7528\u5185\u7f6e\u8bcd\u5e93")
        SectionCard {
            ProperNounNormalizationItem(enabled, onEnabledChange)
        }
    }
}

/** Least-squares polynomial fit (degree at most 2) of [y] over [x]; writes the coefficients. */
fun polyFitLeastSquares(x: FloatArray, y: FloatArray, sampleCount: Int, coefficients: FloatArray) {
    // x and y must hold at least sampleCount values and coefficients at least degree + 1;
    // coefficients[i] ends up as the factor of x to the power i. Zero samples throw here, while a
    // negative count passes this check and fails when the arrays are created.
    if (sampleCount == 0) {
        throw IllegalArgumentException("At least one point must be provided")
    }
    // degree is the smaller of 2 and sampleCount - 1: one sample fits a constant, two fit a line,
    // three or more a parabola.
    val degree = if (2 >= sampleCount) sampleCount - 1 else 2
    val termCount = degree + 1
    // a holds one row per power: a[i][h] is x[h] to the power i, built by multiplying the row
    // below it by x[h].
    val a = Array(termCount) { FloatArray(sampleCount) }
    for (h in 0 until sampleCount) {
        a[0][h] = 1.0f
        for (i in 1 until termCount) {
            a[i][h] = a[i - 1][h] * x[h]
        }
    }
    val q = Array(termCount) { FloatArray(sampleCount) }
    val r = Array(termCount) { FloatArray(termCount) }
    // Gram-Schmidt QR: each q[j] starts as a copy of a[j], loses its projections on the earlier q
    // rows and is scaled to unit length; r[j][i] gets dot(q[j], a[i]) for i from j up and 0 below,
    // which makes r upper triangular.
    for (j in 0 until termCount) {
        val qj = q[j]
        a[j].copyInto(qj, 0, 0, sampleCount)
        for (i in 0 until j) {
            val qi = q[i]
            val dot = dot(qj, qi)
            for (h in 0 until sampleCount) {
                qj[h] -= qi[h] * dot
            }
        }
        var norm = sqrt(dot(qj, qj))
        // The norm is floored at 1e-6 so a column that depends on earlier ones, as when every x is
        // equal, divides by a tiny number instead of zero.
        if (norm < 1e-06f) {
            norm = 1e-06f
        }
        val inverseNorm = 1.0f / norm
        for (h in 0 until sampleCount) {
            qj[h] *= inverseNorm
        }
        val rj = r[j]
        for (i in 0 until termCount) {
            rj[i] = if (i < j) 0.0f else dot(qj, a[i])
        }
    }
    // Back substitution from the highest power down solves r times coefficients = q times y.
    // Worked case: x = [0, 1] and y = [1, 3] give degree 1, then coefficients[1] = 2 and
    // coefficients[0] = 1, the line y = 1 + 2x through both points.
    for (i in degree downTo 0) {
        var value = dot(q[i], y)
        val ri = r[i]
        for (j in degree downTo i + 1) {
            value -= ri[j] * coefficients[j]
        }
        coefficients[i] = value / ri[i]
    }
}

/**
 * A titled section for one lexicon group: the title is the group's label, a separator and the
 * number of its terms, and the card lists the terms through BuiltinLexiconGroupItem with no change
 * flags.
 */
@Composable
fun LexiconGroupSection(group: BuiltinLexiconGroup) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionTitle(group.label + "  \u00b7  " + group.terms.size)
        SectionCard {
            BuiltinLexiconGroupItem(group, currentComposer, 0)
        }
    }
}

/**
 * JsonPrimitive(Boolean?) turns null into JsonNull, so the key is still written; putting a key
 * that is already present replaces its earlier value.
 */
fun JsonObjectBuilder.putBoolean(key: String, value: Boolean?) {
    put(key, JsonPrimitive(value))
}

/**
 * Like BuiltinLexiconScreen, but for the speech model panel. LaunchedEffect(Unit) runs
 * refreshModels(false) once when the screen enters composition; recompositions do not repeat it,
 * while leaving and re-entering the screen does.
 */
@Composable
fun SpeechModelScreen(
    onBack: () -> Unit,
    settingsViewModel: LanveVelSetupViewModel = settingsViewModel(),
) {
    val hasPendingChanges by settingsViewModel.hasUnsavedChanges.collectAsState()
    val modelState = settingsViewModel.speechModelState.collectAsState()
    LaunchedEffect(Unit) {
        settingsViewModel.refreshModels(false)
    }
    SettingsScaffold(
        title = "\u8bed\u97f3\u6a21\u578b",
        hasChanges = hasPendingChanges,
        onSave = { settingsViewModel.saveSpeechModel(onBack) },
        onDiscard = { settingsViewModel.discardChanges() },
        onBack = onBack,
    ) {
        SpeechModelContent(modelState, settingsViewModel)
    }
}

/**
 * The number form of putBoolean: null becomes JsonNull and a repeated key keeps the last value.
 */
fun JsonObjectBuilder.putNumber(key: String, value: Int?) {
    put(key, JsonPrimitive(value))
}

/**
 * Turns state.primaryAction into one ActionRow: label, trailing icon, click target and destructive
 * styling all follow the action, and packagedModelIncluded switches the wording for download,
 * retry and delete. The row is enabled only when there is an action and state.deviceSupported
 * holds, so an unsupported device shows a disabled row even when an action is set.
 */
@Composable
fun SpeechModelActionRow(
    state: LanveVelSettingsUiState,
    subtitle: String,
    onDownload: () -> Unit,
    onRetry: () -> Unit,
    onCancel: () -> Unit,
    onDelete: () -> Unit,
) {
    val action = state.primaryAction
    val enabled = action != ModelAction.None && state.deviceSupported
    val bundled = state.packagedModelIncluded
    val label = when (action) {
        ModelAction.Download -> if (bundled) "\u51c6\u5907\u5305\u5185\u6a21\u578b" else "\u4e0b\u8f7d\u6a21\u578b"
        ModelAction.Cancel -> "\u53d6\u6d88\u4e0b\u8f7d"
        ModelAction.Retry -> if (bundled) "\u91cd\u65b0\u51c6\u5907" else "\u91cd\u65b0\u4e0b\u8f7d"
        ModelAction.Delete -> if (bundled) "\u79fb\u9664\u635f\u574f\u6a21\u578b" else "\u5220\u9664\u6a21\u578b"
        // The label depends on whether privateEvalStatus is already Ready; either way the click
        // goes to onRetry, as chosen further down.
        ModelAction.PreparePrivateEval -> if (state.privateEvalStatus.state == PrivateEvalState.Ready) {
            "\u91cd\u65b0\u51c6\u5907\u8bc4\u6d4b\u6a21\u578b"
        } else {
            "\u51c6\u5907\u8bc4\u6d4b\u6a21\u578b"
        }
        // With no action the label only reports status: unsupported device, packaged model
        // installed, or else the in-progress wording.
        ModelAction.None -> {
            val downloadState = state.downloadState
            if (downloadState == DownloadState.UnsupportedDevice) {
                "\u5f53\u524d\u8bbe\u5907\u4e0d\u652f\u6301"
            } else if (bundled && downloadState == DownloadState.Installed) {
                "\u5305\u5185\u6a21\u578b\u5df2\u51c6\u5907"
            } else {
                "\u5904\u7406\u4e2d"
            }
        }
    }
    val leadingIcon = speechModelIcon()
    // Only Cancel and Delete have icons of their own; every other action, None included, shows
    // downloadIcon.
    val trailingIcon = when (action) {
        ModelAction.Cancel -> cancelIcon()
        ModelAction.Delete -> deleteIcon()
        else -> downloadIcon()
    }
    val destructive = action == ModelAction.Delete
    val onClick: () -> Unit = when (action) {
        ModelAction.Download -> onDownload
        ModelAction.Retry -> onRetry
        ModelAction.Cancel -> onCancel
        ModelAction.Delete -> onDelete
        ModelAction.PreparePrivateEval -> onRetry
        // None gets a lambda that does nothing, and the row is disabled in that case as well.
        ModelAction.None -> { {} }
    }
    ActionRow(
        label = label,
        onClick = onClick,
        subtitle = subtitle,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        enabled = enabled,
        destructive = destructive,
    )
}

/**
 * Null likewise becomes JsonNull, so a missing string is written as an explicit null rather than
 * left out.
 */
fun JsonObjectBuilder.putString(key: String, value: String?) {
    put(key, JsonPrimitive(value))
}

@Composable
fun SectionDivider() {
    SettingsDivider()
}

/**
 * builderAction fills the whole array before it is put, so the key only ever holds the finished
 * array.
 */
fun JsonObjectBuilder.putArray(key: String, builderAction: JsonArrayBuilder.() -> Unit) {
    put(key, buildJsonArray(builderAction))
}

@Composable
fun SectionTitle(text: String) {
    // sectionTitleColor is fully opaque and compositeOver returns an opaque foreground unchanged,
    // so the theme's onSurface has no effect unless the token gains transparency.
    Text(
        text = text,
        color = SettingsTokens.sectionTitleColor.compositeOver(MaterialTheme.colorScheme.onSurface),
        fontSize = SettingsTokens.sectionTitleSize,
        fontWeight = FontWeight.SemiBold,
    )
}

/**
 * The object counterpart of putArray: the nested object is complete before it is put under key.
 */
fun JsonObjectBuilder.putObject(key: String, builderAction: JsonObjectBuilder.() -> Unit) {
    put(key, buildJsonObject(builderAction))
}

/**
 * A card whose children are stacked in a Column, so callers can pass several rows without a layout
 * of their own.
 */
@Composable
fun SectionCard(content: @Composable () -> Unit) {
    SettingsCard {
        Column {
            content()
        }
    }
}

/**
 * Both the whole row and its switch call onEnabledChange: a row click passes the opposite of
 * enabled and the switch passes its new checked value. Nothing is stored here, so the switch only
 * moves once the caller feeds the new value back in as enabled.
 */
@Composable
fun ProperNounNormalizationItem(enabled: Boolean, onEnabledChange: (Boolean) -> Unit) {
    val icon = normalizationIcon()
    SettingsItem(
        title = "\u89c4\u8303\u5316\u5e38\u89c1\u4e13\u6709\u540d\u8bcd",
        icon = icon,
        onClick = { onEnabledChange(!enabled) },
        modifier = Modifier.padding(horizontal = SettingsTokens.horizontalPadding),
        trailing = {
            Switch(checked = enabled, onCheckedChange = onEnabledChange)
        },
    )
}

/**
 * Shows the canonical term with a second line of details. details joins the aliases, each by
 * toString, and then the pronunciation when it is not empty; aliases a and b with no pronunciation
 * give a and b around the separator. The second line is left out when details is blank, as with no
 * aliases and no non-empty pronunciation.
 */
@Composable
fun LexiconPreviewRow(item: LexiconPreviewItem) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = SettingsTokens.horizontalPadding, vertical = 10.dp)
            .defaultMinSize(minHeight = 52.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1.0f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                text = item.canonical,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
            )
            val details = (item.aliases.map { it.toString() } + listOfNotNull(item.pronunciation?.takeIf { it.isNotEmpty() })).joinToString("  \u00b7  ")
            if (!details.isBlank()) {
                Text(
                    text = details,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 13.sp,
                    lineHeight = 18.sp,
                )
            }
        }
    }
}

/**
 * Builds the ASR endpoint, key, model, language and transport. An official service source returns
 * at once with empty strings, no transport and the given official identity. Otherwise each value
 * comes from the asr role configuration when present, then from the catalog entry of the active
 * provider, then an empty string, and the key is looked up by provider in providerKeys.
 * catalog.getValue throws NoSuchElementException when the active provider is missing from the
 * catalog.
 */
fun AppSettings.resolveAsrConfig(
    catalog: LinkedHashMap<ProviderId, ProviderCatalogEntry> = ProviderRegistry.allConfigs() as LinkedHashMap<ProviderId, ProviderCatalogEntry>,
    official: DefaultServiceIdentity? = null,
): ResolvedAsrConfig {
    if (asrServiceSource == PolicyOrigin.Official) {
        return ResolvedAsrConfig("", "", "", asrLanguage, null, PolicyOrigin.Official, official)
    }
    val entry = AsrSettingsUi.configForRole(this, "asr")
    val provider = activeAsrProviderId
    val catalogEntry = catalog.getValue(provider)
    val endpoint = entry?.baseUrl ?: catalogEntry.asrBaseUrl ?: ""
    val apiKey = providerKeys.get(provider)
    val model = entry?.model ?: catalogEntry.asrDefaultModel ?: ""
    val protocol = entry?.requestProfileId
    // A request profile id on the configuration decides the transport: each of the three known ids
    // maps to its transport and any other id gives null, with no fall-back to the catalog. Only a
    // missing id, including having no configuration at all, uses the catalog entry's asrTransport.
    val transport = if (protocol != null) {
        when (protocol) {
            "asr.volcengine-flash.v1" -> AsrTransport.VolcengineBigAsrFlash
            "asr.openai-multipart.v1" -> AsrTransport.OpenAiMultipart
            "asr.dashscope-sync.v1" -> AsrTransport.DashScopeFunAsrFlash
            else -> null
        }
    } else {
        catalogEntry.asrTransport
    }
    return ResolvedAsrConfig(endpoint, apiKey, model, asrLanguage, transport, PolicyOrigin.UserConfigured, null)
}

fun withTransferredValues(settings: AppSettings, source: AppSettings): AppSettings =
    // The two fields are the provider keys and the provider configurations (bits 0x10 and 0x20 of the mask).
    AppSettings.copy(settings, null, null, null, null, source.providerKeys, source.localProviderConfigurations, null, null, null, null,
        null, null, null, null, null, null, null, false, false, false, false, false, false, false, null, false, false, false, false,
        false, null, false, false, false, false, false, false, false, false, false, false, false, 0L, null, null, null, false, false,
        false, null, 0L, 0L, false, false, null, null, false, null, 0x30.inv(), -1)

/**
 * The same order of precedence as resolveAsrConfig, for the llm role: role configuration, then
 * catalog entry, then empty string, with an official source returning empty values at once. There
 * is no language or transport here, and a missing active provider throws in the same way.
 */
fun AppSettings.resolveLlmConfig(
    catalog: LinkedHashMap<ProviderId, ProviderCatalogEntry> = ProviderRegistry.allConfigs() as LinkedHashMap<ProviderId, ProviderCatalogEntry>,
    official: DefaultServiceIdentity? = null,
): ResolvedLlmConfig {
    if (llmServiceSource == PolicyOrigin.Official) {
        return ResolvedLlmConfig("", "", "", PolicyOrigin.Official, official)
    }
    val entry = AsrSettingsUi.configForRole(this, "llm")
    val provider = activeLlmProviderId
    val catalogEntry = catalog.getValue(provider)
    val endpoint = entry?.baseUrl ?: catalogEntry.llmBaseUrl ?: ""
    val apiKey = providerKeys.get(provider)
    val model = entry?.model ?: catalogEntry.llmDefaultModel ?: ""
    return ResolvedLlmConfig(endpoint, apiKey, model, PolicyOrigin.UserConfigured, null)
}

/**
 * Feeds one pointer change into xTracker and yTracker and leaves tracker.c holding change.b. When
 * w0.n_2.a(change) holds, both trackers and tracker.c are reset first. Unless w0.n_2.c(change)
 * holds, the historical samples in change.k, none when it is null, go in order at their own times,
 * then change.l at change.b, x values into xTracker and y values into yTracker.
 */
fun addPointerChange(tracker: x0.c_2, change: w0.p_2) {
    val yTracker = tracker.b
    val xTracker = tracker.a
    // A reset fills each tracker's d array with null and zeroes its e, the same steps as the reset
    // further down.
    if (w0.n_2.a(change)) {
        xTracker.d.fill(null)
        xTracker.e = 0
        yTracker.d.fill(null)
        yTracker.e = 0
        tracker.c = 0L
    }
    val uptime = change.b
    if (!w0.n_2.c(change)) {
        val historical = change.k ?: emptyList()
        for (index in historical.indices) {
            val sample = historical[index]
            val position = sample.c
            xTracker.a(position.x, sample.a)
            yTracker.a(position.y, sample.a)
        }
        val position = change.l
        xTracker.a(position.x, uptime)
        yTracker.a(position.y, uptime)
    }
    // An up event that follows a long pause starts a fresh velocity window.
    if (w0.n_2.c(change) && uptime - tracker.c > 40L) {
        // 40 is in the units of change.b: with tracker.c at 100 and change.b at 150 the gap is 50
        // and both trackers are cleared, while a gap of 40 or less keeps them.
        xTracker.d.fill(null)
        xTracker.e = 0
        yTracker.d.fill(null)
        yTracker.e = 0
        tracker.c = 0L
    }
    // Set even right after a reset, so the next change measures its gap from this one.
    tracker.c = uptime
}

/**
 * Exactly 1 returns the receiver untouched, so no layer is added; any other value, 0 included,
 * adds a graphics layer that also clips its content to its bounds.
 */
fun Modifier.withAlpha(alpha: Float): Modifier =
    if (alpha != 1.0f) graphicsLayer(alpha = alpha, clip = true) else this

/**
 * Puts each pair with the typed Bundle setter for its runtime type, tested in the order of the
 * when; a later pair with the same key replaces an earlier one. The order matters: Bundle comes
 * before Parcelable, a String falls under CharSequence, and object arrays are matched before
 * Serializable because Java arrays are Serializable. Null is stored through putString, and a type
 * no branch accepts throws IllegalArgumentException naming the key.
 */
fun bundleOfPairs(vararg pairs: Pair<String, Any?>): Bundle {
    val bundle = Bundle(pairs.size)
    for ((key, value) in pairs) {
        when (value) {
            null -> bundle.putString(key, null)
            is Boolean -> bundle.putBoolean(key, value)
            is Byte -> bundle.putByte(key, value)
            is Char -> bundle.putChar(key, value)
            is Double -> bundle.putDouble(key, value)
            is Float -> bundle.putFloat(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Short -> bundle.putShort(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is BooleanArray -> bundle.putBooleanArray(key, value)
            is ByteArray -> bundle.putByteArray(key, value)
            is CharArray -> bundle.putCharArray(key, value)
            is DoubleArray -> bundle.putDoubleArray(key, value)
            is FloatArray -> bundle.putFloatArray(key, value)
            is IntArray -> bundle.putIntArray(key, value)
            is LongArray -> bundle.putLongArray(key, value)
            is ShortArray -> bundle.putShortArray(key, value)
            is Array<*> -> {
                // Object arrays are sorted by their declared component type, not their elements:
                // an Array<Any> holding only strings fails the String test, and since Object is
                // not Serializable it throws.
                val componentType = value.javaClass.componentType!!
                @Suppress("UNCHECKED_CAST")
                if (Parcelable::class.java.isAssignableFrom(componentType)) {
                    bundle.putParcelableArray(key, value as Array<Parcelable>)
                } else if (String::class.java.isAssignableFrom(componentType)) {
                    bundle.putStringArray(key, value as Array<String>)
                } else if (CharSequence::class.java.isAssignableFrom(componentType)) {
                    bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(componentType)) {
                        val canonicalName = componentType.canonicalName
                        throw IllegalArgumentException("Illegal value array type $canonicalName for key \"$key\"")
                    }
                    bundle.putSerializable(key, value)
                }
            }
            is Serializable -> bundle.putSerializable(key, value)
            is IBinder -> bundle.putBinder(key, value)
            is Size -> bundle.putSize(key, value)
            is SizeF -> bundle.putSizeF(key, value)
            else -> {
                val canonicalName = value.javaClass.canonicalName
                throw IllegalArgumentException("Illegal value type $canonicalName for key \"$key\"")
            }
        }
    }
    return bundle
}

/**
 * True only when the active LLM provider is ProviderId.Qwen with no llm role configuration, no
 * local provider configuration has role llm, and no provider other than ProviderId.OpenAI has a
 * non-blank key and is configured in ProviderRegistry, the active provider's own key included.
 * Past those checks, the LLM source must be user-configured or claimState must be ClaimPending;
 * every other case gives false.
 */
fun AppSettings.qualifiesForDefaultLlm(claimState: ServiceState?): Boolean {
    if (activeLlmProviderId == ProviderId.Qwen && AsrSettingsUi.configForRole(this, "llm") == null) {
        if (localProviderConfigurations.any { entry -> (entry as LocalProviderConfiguration).role == "llm" }) {
            return false
        }
        val otherLlmKey = (providerKeys.keys as Map<ProviderId, String>).any { (provider, key) ->
            provider != ProviderId.OpenAI && !key.isBlank() && ProviderRegistry.isConfigured(provider)
        }
        if (otherLlmKey) {
            return false
        }
        if (llmServiceSource == PolicyOrigin.UserConfigured || claimState == ServiceState.ClaimPending) {
            return true
        }
    }
    return false
}

/**
 * Adds ASR conditions on top of qualifiesForDefaultLlm: the ASR source is user-configured, the
 * active ASR provider is ProviderId.OpenAI with no asr role configuration, and its key is not
 * blank. The LLM check runs last, so it is only evaluated when the ASR conditions already hold.
 */
fun AppSettings.qualifiesForOpenAiAsr(claimState: ServiceState?): Boolean {
    if (asrServiceSource == PolicyOrigin.UserConfigured) {
        if (activeAsrProviderId == ProviderId.OpenAI && AsrSettingsUi.configForRole(this, "asr") == null && !providerKeys.get(ProviderId.OpenAI).isBlank() &&
            qualifiesForDefaultLlm(claimState)
        ) {
            return true
        }
    }
    return false
}

/**
 * Throws a NullPointerException carrying message when value is null and otherwise does nothing.
 */
fun checkNotNullValue(value: Any?, message: String) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

/**
 * Compose encodes an unbounded maximum as Int.MAX_VALUE, so this rejects a scrollable measured
 * without a bound along its own axis; the cross axis may still be unbounded.
 */
fun checkScrollableConstraints(constraints: Constraints, orientation: Orientation) {
    if (orientation == Orientation.Vertical) {
        if (constraints.maxHeight == Int.MAX_VALUE) {
            throw IllegalStateException("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
        }
    } else if (constraints.maxWidth == Int.MAX_VALUE) {
        throw IllegalStateException("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
    }
}

/** Returns 0 when granted, -1 when the permission is denied and -2 when its app op is denied. */
fun checkSelfPermissionCompat(context: Context, permission: String): Int {
    val pid = Process.myPid()
    val uid = Process.myUid()
    var packageName = context.packageName
    // -1 is the denied result of checkPermission; only a granted permission goes on to the app-op
    // check.
    if (context.checkPermission(permission, pid, uid) == -1) {
        return -1
    }
    // A permission with no app op skips everything below and returns 0 on the permission check
    // alone.
    val op = AppOpsManager.permissionToOp(permission)
    if (op != null) {
        // Without a package name the first package sharing this uid is used; a uid with no
        // packages counts as denied.
        if (packageName == null) {
            val packages = context.packageManager.getPackagesForUid(uid)
            if (packages == null || packages.isEmpty()) {
                return -1
            }
            packageName = packages[0]
        }
        // uid and myUid both come from Process.myUid(), so the branch turns on the package name,
        // which matches only when context.packageName was non-null to begin with. Then, from API
        // 29, the op is checked for the Binder calling uid and, if allowed, again for this uid
        // with opPackageName; a missing AppOpsManager counts as mode 1. The other paths use
        // noteProxyOpNoThrow.
        val myUid = Process.myUid()
        val myPackageName = context.packageName
        val mode = if (myUid == uid && Objects.equals(myPackageName, packageName)) {
            if (Build.VERSION.SDK_INT >= 29) {
                val appOps = context.getSystemService(AppOpsManager::class.java)
                val callingUid = Binder.getCallingUid()
                var result = appOps?.checkOpNoThrow(op, callingUid, packageName) ?: 1
                if (result == 0) {
                    val opPackageName = context.opPackageName
                    result = appOps?.checkOpNoThrow(op, uid, opPackageName) ?: 1
                }
                result
            } else {
                context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, packageName)
            }
        } else {
            context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(op, packageName)
        }
        // Any mode but 0, the allowed mode, is reported as -2, the ignored, errored and default
        // modes included.
        if (mode != 0) {
            return -2
        }
    }
    return 0
}

/**
 * With no cause, a failure in close propagates; with a cause, it is attached to cause as
 * suppressed and swallowed, leaving the caller to rethrow cause. A null closeable does nothing.
 */
fun closeFinally(closeable: Closeable?, cause: Throwable?) {
    if (closeable != null) {
        if (cause == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }
}

/**
 * Only IOException is swallowed; runtime exceptions thrown by close still propagate.
 */
fun closeQuietly(closeable: Closeable?) {
    if (closeable != null) {
        try {
            closeable.close()
        } catch (ignored: IOException) {
        }
    }
}

/**
 * The stream is closed in finally whether the copy succeeds, fails or throws; an unknown id makes
 * openRawResource throw, and that exception reaches the caller.
 */
fun copyRawResource(outputFile: File, resources: Resources, id: Int): Boolean {
    var inputStream: InputStream? = null
    try {
        inputStream = resources.openRawResource(id)
        return copyStreamToFile(outputFile, inputStream)
    } finally {
        closeQuietly(inputStream)
    }
}

/**
 * Copies inputStream into destinationFile, replacing its earlier contents, and returns true on
 * success. Disk writes are allowed for this thread's StrictMode policy while it runs, and the old
 * policy is restored in finally. inputStream stays open for the caller to close; an IOException,
 * from opening the file too, is logged and gives false, possibly leaving a partly written file.
 */
fun copyStreamToFile(destinationFile: File, inputStream: InputStream): Boolean {
    val oldPolicy = StrictMode.allowThreadDiskWrites()
    var outputStream: FileOutputStream? = null
    try {
        outputStream = FileOutputStream(destinationFile, false)
        val buffer = ByteArray(1024)
        // Reads up to 1024 bytes at a time until read returns -1; only bytesRead bytes are
        // written, since the last read usually fills the buffer only partly.
        while (true) {
            val bytesRead = inputStream.read(buffer)
            if (bytesRead == -1) {
                break
            }
            outputStream.write(buffer, 0, bytesRead)
        }
        return true
    } catch (e: IOException) {
        Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
        return false
    } finally {
        closeQuietly(outputStream)
        StrictMode.setThreadPolicy(oldPolicy)
    }
}

/**
 * Does nothing when no entry has sessionId; otherwise deletes through the key stripModeSuffix
 * gives for that entry, not through sessionId itself.
 */
suspend fun deleteSessionHistory(dao: HistoryDao, sessionId: String) {
    val entry = dao.findBySessionId(sessionId) ?: return
    val key = stripModeSuffix(entry)
    dao.deleteByKey(key)
}

/**
 * Works below API 28 only; from 28 it returns false at once. A per-view holder is kept as a view
 * tag and created on first use, and an event identical to the last one seen returns false, so the
 * same event is handled once. capturedKeys holds weak view references by keyCode: an ACTION_UP
 * takes its entry out, other actions only read it, and a keyCode with no entry returns false. A
 * found reference returns true, even when its view is gone or detached.
 */
fun dispatchUnhandledKeyEventBeforeHierarchy(view: View, event: KeyEvent): Boolean {
    if (Build.VERSION.SDK_INT >= 28) {
        return false
    }
    var manager = view.getTag(2131296425) as q1.F_2?
    if (manager == null) {
        manager = q1.F_2()
        manager.a = null
        manager.b = null
        manager.c = null
        view.setTag(2131296425, manager)
    }
    val lastEvent = manager.c
    // Compared by identity through a weak reference, so the holder does not keep the event alive.
    if (lastEvent != null && lastEvent.get() === event) {
        return false
    }
    manager.c = WeakReference(event)
    if (manager.b == null) {
        manager.b = SparseArray()
    }
    val capturedKeys = manager.b!!
    var reference: WeakReference<View>? = null
    if (event.action == KeyEvent.ACTION_UP) {
        val index = capturedKeys.indexOfKey(event.keyCode)
        if (index >= 0) {
            reference = capturedKeys.valueAt(index)
            capturedKeys.removeAt(index)
        }
    }
    if (reference == null) {
        reference = capturedKeys.get(event.keyCode)
    }
    if (reference == null) {
        return false
    }
    val target = reference.get()
    if (target != null && target.isAttachedToWindow) {
        val listeners = target.getTag(2131296426) as ArrayList<*>?
        if (listeners != null) {
            val lastIndex = listeners.size - 1
            if (lastIndex >= 0) {
                listeners[lastIndex]!!
                throw ClassCastException()
            }
        }
    }
    return true
}

/**
 * Returns false without a component and hands the event to component.f from API 28. Below that, an
 * Activity gets onUserInteraction, then a menu key goes to its action bar through the reflected
 * onMenuKeyEvent, then to the window, then to q1.G_2.b on the decor view, then to
 * KeyEvent.dispatch with the activity as callback; a Dialog takes the same chain after its
 * reflected key listener. The first step reporting true ends dispatch.
 */
fun dispatchKeyEvent(component: q1.j?, root: View?, callback: Window.Callback?, event: KeyEvent): Boolean {
    if (component == null) {
        return false
    }
    if (Build.VERSION.SDK_INT >= 28) {
        return component.f(event)
    }
    if (callback is Activity) {
        callback.onUserInteraction()
        val window = callback.window
        if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
            val actionBar: ActionBar? = callback.actionBar
            if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                // The lookup runs once; a missing method leaves the cached method null and this
                // step is skipped from then on.
                if (!actionBarMenuKeyMethodFetched) {
                    try {
                        actionBarMenuKeyMethod = actionBar.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java)
                    } catch (ignored: NoSuchMethodException) {
                    }
                    actionBarMenuKeyMethodFetched = true
                }
                var handled = false
                val method = actionBarMenuKeyMethod
                if (method != null) {
                    try {
                        // A null result or an access or invocation failure leaves handled false,
                        // so dispatch moves on to the window.
                        val result = method.invoke(actionBar, event)
                        if (result != null) {
                            handled = result as Boolean
                        }
                    } catch (ignored: IllegalAccessException) {
                    } catch (ignored: InvocationTargetException) {
                    }
                }
                if (handled) {
                    return true
                }
            }
        }
        if (window.superDispatchKeyEvent(event)) {
            return true
        }
        val decorView: View? = window.decorView
        if (q1.G_2.b(decorView, event)) {
            return true
        }
        return event.dispatch(callback, decorView?.keyDispatcherState, callback)
    }
    if (callback is Dialog) {
        // The listener is read through getDeclaredField with access forced, and like the action
        // bar method the lookup is tried only once.
        if (!dialogKeyListenerFieldFetched) {
            try {
                dialogKeyListenerField = Dialog::class.java.getDeclaredField("mOnKeyListener").also { it.isAccessible = true }
            } catch (ignored: NoSuchFieldException) {
            }
            dialogKeyListenerFieldFetched = true
        }
        val field = dialogKeyListenerField
        val listener = if (field != null) {
            try {
                field.get(callback) as DialogInterface.OnKeyListener?
            } catch (e: IllegalAccessException) {
                null
            }
        } else {
            null
        }
        if (listener != null && listener.onKey(callback, event.keyCode, event)) {
            return true
        }
        // window!! throws when the dialog has no window.
        val window = callback.window!!
        if (window.superDispatchKeyEvent(event)) {
            return true
        }
        val decorView: View? = window.decorView
        if (q1.G_2.b(decorView, event)) {
            return true
        }
        return event.dispatch(callback, decorView?.keyDispatcherState, callback)
    }
    // Parsed as (root present and q1.G_2.b handled it) or component.f(event), so component.f runs
    // whenever root is null or did not handle the event.
    return root != null && q1.G_2.b(root, event) || component.f(event)
}

/**
 * The length comes from a, and b must be at least as long or indexing throws. polyFitLeastSquares
 * passes its q rows, of length sampleCount, first, so a longer y array is read only up to
 * sampleCount.
 */
fun dot(a: FloatArray, b: FloatArray): Float {
    var sum = 0.0f
    for (i in a.indices) {
        sum += a[i] * b[i]
    }
    return sum
}

/**
 * Declared to return Nothing, so a call never completes normally and always ends in an exception.
 */
fun findPolymorphicDeserializer(serializer: X3.c_2, decoder: CompositeDecoder, className: String?): Nothing {
    decoder.serializersModule
    b4.O_2.g(null, className)
    throw NullPointerException()
}

/**
 * Maps by ordinal, so the result depends on OutputStyle's declaration order: 0 gives Verbatim, 1
 * and 2 give Clean, and any further constant throws NoWhenBranchMatchedException. Adding or
 * reordering constants changes this mapping.
 */
fun OutputStyle.normalized(): OutputStyle {
    return when (ordinal) {
        0 -> OutputStyle.Verbatim
        1, 2 -> OutputStyle.Clean
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Below API 31 the effect has no distance to report, so 0 is returned.
 */
fun pullDistance(effect: EdgeEffect): Float {
    if (Build.VERSION.SDK_INT >= 31) {
        return effect.distance
    }
    return 0.0f
}

/**
 * One holder per view, stored as a view tag and created on the first call; later calls return that
 * same instance.
 */
fun poolingListenerHolder(view: View): u1.a_2 {
    var holder = view.getTag(2131296380) as u1.a_2?
    if (holder == null) {
        holder = u1.a_2()
        view.setTag(2131296380, holder)
    }
    return holder
}

/**
 * Built on the first read and cached in cachedPrivacyTipIcon. Nothing synchronises the cache, so
 * concurrent first reads may each build an icon, the later write replacing the cached one.
 */
val privacyTipIcon: ImageVector
    get() {
        val cached = cachedPrivacyTipIcon
        if (cached != null) {
            return cached
        }
        return ImageVector.Builder(
            name = "Filled.PrivacyTip",
            defaultWidth = 24.0f.dp,
            defaultHeight = 24.0f.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false,
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f,
            ) {
                // The outline runs from (12, 1) left to (3, 5), down to (3, 11), curves to (12,
                // 23) and then (21, 11), and goes back up to (21, 5) and (12, 1).
                moveTo(12.0f, 1.0f)
                lineTo(3.0f, 5.0f)
                verticalLineToRelative(6.0f)
                curveToRelative(0.0f, 5.55f, 3.84f, 10.74f, 9.0f, 12.0f)
                curveToRelative(5.16f, -1.26f, 9.0f, -6.45f, 9.0f, -12.0f)
                verticalLineTo(5.0f)
                lineTo(12.0f, 1.0f)
                lineTo(12.0f, 1.0f)
                close()
                // The two small rectangles, (11, 7) to (13, 9) and (11, 11) to (13, 17), wind the
                // other way from the outline, so under the default non-zero fill they are cut out
                // of it.
                moveTo(11.0f, 7.0f)
                horizontalLineToRelative(2.0f)
                verticalLineToRelative(2.0f)
                horizontalLineToRelative(-2.0f)
                verticalLineTo(7.0f)
                close()
                moveTo(11.0f, 11.0f)
                horizontalLineToRelative(2.0f)
                verticalLineToRelative(6.0f)
                horizontalLineToRelative(-2.0f)
                verticalLineTo(11.0f)
                close()
            }
        }.build().also {
            cachedPrivacyTipIcon = it
        }
    }

/**
 * A placeholder icon (no artwork ships for it): one solid shape on a 24-unit viewport, a shape of its own for each
 * icon so that rows tell them apart; the icon call tints it.
 */
internal fun placeholderIcon(name: String, shape: PathBuilder.() -> Unit): ImageVector =
    ImageVector.Builder(
        name = name,
        defaultWidth = 24.0f.dp,
        defaultHeight = 24.0f.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
    ).apply {
        // Each call builds a new ImageVector; unlike privacyTipIcon nothing is cached, so callers
        // such as SpeechModelActionRow rebuild their icons on every composition.
        path(fill = SolidColor(Color.Black), pathBuilder = shape)
    }.build()

/** The speech model row's icon: a tall bar (a microphone's body). */
fun speechModelIcon(): ImageVector = placeholderIcon("SpeechModel") {
    moveTo(9.0f, 3.0f)
    horizontalLineTo(15.0f)
    verticalLineTo(21.0f)
    horizontalLineTo(9.0f)
    close()
}

/** The cancel action's icon: a square (stop). */
fun cancelIcon(): ImageVector = placeholderIcon("Cancel") {
    moveTo(6.0f, 6.0f)
    horizontalLineTo(18.0f)
    verticalLineTo(18.0f)
    horizontalLineTo(6.0f)
    close()
}

/** The delete action's icon: a bin, wider at the top. */
fun deleteIcon(): ImageVector = placeholderIcon("Delete") {
    moveTo(5.0f, 5.0f)
    horizontalLineTo(19.0f)
    lineTo(17.0f, 21.0f)
    horizontalLineTo(7.0f)
    close()
}

/** The download action's icon: a triangle pointing down. */
fun downloadIcon(): ImageVector = placeholderIcon("Download") {
    moveTo(4.0f, 6.0f)
    horizontalLineTo(20.0f)
    lineTo(12.0f, 19.0f)
    close()
}

/** The proper-noun normalisation row's icon: a diamond. */
fun normalizationIcon(): ImageVector = placeholderIcon("Normalization") {
    moveTo(12.0f, 2.0f)
    lineTo(22.0f, 12.0f)
    lineTo(12.0f, 22.0f)
    lineTo(2.0f, 12.0f)
    close()
}

/**
 * Returns a new empty file in the cache directory, or null when there is no cache directory or no
 * name could be created. Names join a dot prefix, the process and thread ids and an index from 0
 * to 99, so concurrent threads start on different names; an existing name makes createNewFile
 * return false and, like an IOException, moves on to the next index. Deleting the file is left to
 * the caller.
 */
fun createTempFontFile(context: Context): File? {
    val cacheDir: File = context.cacheDir ?: return null
    val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
    for (i in 0 until 100) {
        val file = File(cacheDir, prefix + i)
        try {
            if (file.createNewFile()) {
                return file
            }
        } catch (ignored: IOException) {
        }
    }
    return null
}

/**
 * Cached like privacyTipIcon: built on the first read, with the same unsynchronised cache.
 */
val uploadFileIcon: ImageVector
    get() {
        val cached = cachedUploadFileIcon
        if (cached != null) {
            return cached
        }
        return ImageVector.Builder(
            name = "Filled.UploadFile",
            defaultWidth = 24.0f.dp,
            defaultHeight = 24.0f.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false,
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f,
            ) {
                // The outer page, with its cut corner from (14, 2) to (20, 8), is followed by an
                // inner outline wound the other way, so only a border is filled; the arrow lies
                // inside that cut-out, where the two windings cancel, so it is filled whichever
                // way it runs.
                moveTo(14.0f, 2.0f)
                lineTo(6.0f, 2.0f)
                curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                lineTo(4.0f, 20.0f)
                curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f)
                lineTo(18.0f, 22.0f)
                curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                lineTo(20.0f, 8.0f)
                lineToRelative(-6.0f, -6.0f)
                close()
                moveTo(18.0f, 20.0f)
                lineTo(6.0f, 20.0f)
                lineTo(6.0f, 4.0f)
                horizontalLineToRelative(7.0f)
                verticalLineToRelative(5.0f)
                horizontalLineToRelative(5.0f)
                verticalLineToRelative(11.0f)
                close()
                moveTo(8.0f, 15.01f)
                lineToRelative(1.41f, 1.41f)
                lineTo(11.0f, 14.84f)
                lineTo(11.0f, 19.0f)
                horizontalLineToRelative(2.0f)
                verticalLineToRelative(-4.16f)
                lineToRelative(1.59f, 1.59f)
                lineTo(16.0f, 15.01f)
                lineTo(12.01f, 11.0f)
                close()
            }
        }.build().also {
            cachedUploadFileIcon = it
        }
    }

/**
 * Checks only the permission itself; unlike checkSelfPermissionCompat it does not consult the app
 * op. 0 is the granted result.
 */
fun Context.hasRecordAudioPermission(): Boolean {
    return checkSelfPermission("android.permission.RECORD_AUDIO") == 0
}

/**
 * Flat, order-based decoding: beginStructure returns this, endStructure does nothing and every
 * element call ignores descriptor and index, reading the next value in turn. Boolean, Char,
 * Double, Float, String and enum reads cast decodeValue(), which throws SerializationException
 * unless a subclass overrides it, while Int, Long, Byte and Short are abstract. A subclass must
 * also supply decodeElementIndex, decodeNull and serializersModule, which are not defined here.
 */
@OptIn(ExperimentalSerializationApi::class)
abstract class BaseDecoder : Decoder, CompositeDecoder {
    override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean = decodeBoolean()

    override fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder =
        decodeInline(descriptor.getElementDescriptor(index))

    override fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short = decodeShort()

    override fun decodeDouble(): Double = decodeValue() as Double

    override fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte = decodeByte()

    /**
     * The value must already be the enum's index as an Int; anything else fails the cast.
     */
    override fun decodeEnum(enumDescriptor: SerialDescriptor): Int = decodeValue() as Int

    override fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?,
    ): T? {
        // decodeNotNullMark is always true here, so a non-nullable descriptor decodes as usual and
        // null comes back only from a subclass that overrides decodeNotNullMark; nullable
        // descriptors go straight to the deserializer, which deals with null itself.
        return if (!deserializer.descriptor.isNullable && !decodeNotNullMark()) null else decodeSerializableValue(deserializer)
    }

    override fun endStructure(descriptor: SerialDescriptor) {
    }

    abstract override fun decodeLong(): Long

    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String = decodeString()

    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?,
    ): T = decodeSerializableValue(deserializer)

    override fun decodeBoolean(): Boolean = decodeValue() as Boolean

    abstract override fun decodeInt(): Int

    override fun decodeNotNullMark(): Boolean = true

    override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float = decodeFloat()

    /**
     * A subclass holding untyped values overrides this one method instead of each typed read; a
     * mismatched value type then fails as a ClassCastException in the typed read.
     */
    open fun decodeValue(): Any = throw SerializationException("${this::class} can't retrieve untyped values")

    override fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char = decodeChar()

    override fun decodeChar(): Char = decodeValue() as Char

    override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T = deserializer.deserialize(this)

    override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double = decodeDouble()

    abstract override fun decodeByte(): Byte

    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int = decodeInt()

    /**
     * An inline class reads its underlying value from this same decoder.
     */
    override fun decodeInline(descriptor: SerialDescriptor): Decoder = this

    abstract override fun decodeShort(): Short

    override fun decodeString(): String = decodeValue() as String

    override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long = decodeLong()

    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder = this

    override fun decodeFloat(): Float = decodeValue() as Float
}

/** The section titles' colour and size, and the horizontal padding of the rows, on the settings pages. */
object SettingsTokens {
    /**
     * Shares the row spacing value, so changing SettingsDimens.rowSpacing also moves the rows'
     * horizontal padding.
     */
    val horizontalPadding = SettingsDimens.rowSpacing
    val sectionTitleColor = Color(0xFF6B7280)
    val sectionTitleSize: TextUnit = 13.sp
}

/**
 * The built-in lexicon page's body (ComposableContentLambda kind 1: the switch and the groups of SettingsScreenContent kind 4).
 * Kind 4 reads the switch from the shown settings (their builtinLexiconEnabled, what enabledState holds), so it is handed
 * the settings state.
 */
@Composable
private fun BuiltinLexiconContent(settingsViewModel: LanveVelSetupViewModel, enabledState: State<Boolean>, groupsState: State<*>) {
    // The settings are collected inside the body, so the lambda gets the shown settings' State
    // together with the groups.
    val settingsState = settingsViewModel.effectiveSettings.collectAsState()
    // Zero padding is passed, so the body adds none of its own, and the trailing 0 passes no
    // change flags.
    app.quicknote2.ComposableContentLambda(settingsViewModel as Any, settingsState as Any, groupsState as Any, 1)
        .invoke(PaddingValues(0.dp), currentComposer, 0)
}

/** The speech model page's body (onboarding.SettingsLambda kind 5: the model panel of keyboard.ui.AsrSettingsContent kind 8). */
@Composable
private fun SpeechModelContent(modelState: State<LanveVelSettingsUiState?>, settingsViewModel: LanveVelSetupViewModel) {
    // The panel gets the model state as an untyped State with kind 5, zero padding and no change
    // flags.
    app.onboarding.SettingsLambda(modelState as Any, 5, settingsViewModel).invoke(PaddingValues(0.dp), currentComposer, 0)
    // The route choice appears only while modelState holds a value; with null only the panel is
    // shown.
    modelState.value?.let { SpeechRouteChoice(it, settingsViewModel) }
}

/**
 * The model page's route (the shown settings' lanveVelMode): the cloud provider only, the on-device model first, or it
 * alone, a local route once the model may be used (canEnableLocalFirst / canEnableLocalOnly). A pick changes the page's
 * settings; 保存 stores it (saveSpeechModel).
 */
@Composable
private fun SpeechRouteChoice(state: LanveVelSettingsUiState, settingsViewModel: LanveVelSetupViewModel) {
    SectionTitle("转写方式")
    // Cloud-only is always selectable; the two local routes follow state.canEnableLocalFirst and
    // state.canEnableLocalOnly.
    for ((route, label, enabled) in listOf(Triple(app.settings.ProcessingRoute.CloudOnly, "云端转写", true),
            Triple(app.settings.ProcessingRoute.LocalFirstCloudFallback, "本地优先", state.canEnableLocalFirst),
            Triple(app.settings.ProcessingRoute.LocalOnly, "仅本地转写", state.canEnableLocalOnly))) {
        // A row is marked selected when state.currentMode is its route, and a disabled row ignores
        // clicks. A click hands the settings change to runAfterSetup instead of applying it here,
        // and the lambda casts its argument to AppSettings before setting the engine config.
        Row(Modifier.fillMaxWidth().selectable(state.currentMode == route, enabled) {
            settingsViewModel.runAfterSetup { (it as AppSettings).setLanveVelEngineConfig(route) }
        }) { Text(label) }
    }
}

// The forms the Java restart lambdas and bags call (with the composer and change flags their compiled calls pass,
// unused here); a null view model is the one the page would take by default.

/** BuiltinLexiconScreen as the navigation and its restart call it. */
fun SettingsScreen(onBack: () -> Unit, settingsViewModel: LanveVelSetupViewModel?, lexiconViewModel: CategoryViewModel?, composer: Any?, changed: Int) =
    BuiltinLexiconScreen(onBack, settingsViewModel ?: settingsViewModel(), lexiconViewModel ?: hiltViewModel())

/** SpeechModelScreen as the navigation and its restart call it. */
fun VoiceModelSection(onBack: () -> Unit, settingsViewModel: LanveVelSetupViewModel?, composer: Any?, changed: Int) =
    SpeechModelScreen(onBack, settingsViewModel ?: settingsViewModel())

/** SpeechModelActionRow as the model panel and its restart call it. */
fun ModelActionButton(
    state: LanveVelSettingsUiState,
    subtitle: String,
    onDownload: () -> Unit,
    onRetry: () -> Unit,
    onCancel: () -> Unit,
    onDelete: () -> Unit,
    composer: Any?,
    changed: Int,
) = SpeechModelActionRow(state, subtitle, onDownload, onRetry, onCancel, onDelete)

// The names and forms the Java callers use for the helpers above (the holder app.ui2.SharedHelpers stands for this file
// until it is built; then the callers name SharedHelpersKt, privacyTipIcon's getter among them). Composables take the
// composer and change flags their compiled calls pass, unused here.

/** closeFinally as the Java callers name it. */
fun closeWithSuppressed(resource: Closeable?, cause: Throwable?) = closeFinally(resource, cause)

/** JsonObjectBuilder.putString on the builder the Java callers hold. */
fun putString(builder: c4.z_2, key: String, value: String?) {
    // builder.builder is the JsonObjectBuilder inside the Java-held builder, so this writes
    // through the same putString, a null value becoming JsonNull.
    builder.builder.putString(key, value)
}

/** JsonObjectBuilder.putObject on the builder the Java callers hold: key gets the object that builderAction fills. */
fun putNestedMap(builder: c4.z_2, key: String, builderAction: Function1<Any?, Any?>) {
    // builderAction gets the fresh ObjectBuilder as its only argument and its return value is
    // ignored; the built object is then stored through builder.b, which takes the value first and
    // the key second.
    val nested = jsonbuild.ObjectBuilder()
    builderAction.invoke(nested)
    builder.b(nested.build(), key)
}

/** JsonObjectBuilder.putArray on the builder the Java callers hold: key gets the array that builderAction fills. */
fun putNestedObject(builder: c4.z_2, key: String, builderAction: Function1<Any?, Any?>) {
    // Works like putNestedMap, except that builderAction fills an ArrayBuilder and the built array
    // is what goes under key.
    val nested = jsonbuild.ArrayBuilder()
    builderAction.invoke(nested)
    builder.b(nested.build(), key)
}

/** packOffset as the Java callers name it. */
fun packFloats(x: Float, y: Float): Long = packOffset(x, y)

/** isInPrimaryRange as the Java callers name it: a CJK ideograph. */
fun isCjk(ch: Char): Boolean = isInPrimaryRange(ch)

/** isInSecondaryRange as the Java callers name it: an ASCII letter or digit. */
fun isLatin(ch: Char): Boolean = isInSecondaryRange(ch)

/** OutputStyle.normalized as the Java callers name it: the retired Tidy mode folds into Clean. */
fun normalizeMode(mode: OutputStyle): OutputStyle = mode.normalized()

/** withTransferredValues as the Java callers name it. */
fun mergeSettings(settings: AppSettings, source: AppSettings): AppSettings = withTransferredValues(settings, source)

/** SectionTitle as its Java callers call it. */
fun SectionTitle(text: String, composer: Any?, changed: Int) = SectionTitle(text)

/** SectionCard around compiled composable content. */
fun SurfaceWrapper(content: Function2<Any?, Any?, Any?>, composer: Any?, changed: Int) = SectionCard { content.invoke(currentComposer, 0) }

/**
 * BuiltinLexiconToggleSection as its restart calls it (the change flags first): the section's title over the first
 * commit's card (SettingsRowContent kind 0: the normalisation switch row and its hint).
 */
fun DictEnableToggle(changed: Int, composer: Any?, onEnabledChange: (Boolean) -> Unit, enabled: Boolean) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionTitle("\u542f\u7528\u5185\u7f6e\u8bcd\u5e93")
        // Unlike BuiltinLexiconToggleSection, the card body comes from SettingsRowContent kind 0
        // placed straight inside SettingsCard rather than from SectionCard and
        // ProperNounNormalizationItem, so a change to one of these two forms does not reach the
        // other.
        SettingsCard { SettingsRowContent(0, onEnabledChange, enabled).invoke(z.y_2.a, currentComposer, 0) }
    }
}

/**
 * ProperNounNormalizationItem as its restart calls it (the change flags first), its trailing switch
 * SettingsRowContent's other kind (over enabled and onEnabledChange).
 */
fun ProperNounsToggle(changed: Int, composer: Any?, onEnabledChange: (Boolean) -> Unit, enabled: Boolean) =
    SettingsItem(
        title = "\u89c4\u8303\u5316\u5e38\u89c1\u4e13\u6709\u540d\u8bcd",
        icon = normalizationIcon(),
        onClick = { onEnabledChange(!enabled) },
        modifier = Modifier.padding(horizontal = SettingsTokens.horizontalPadding),
    ) { SettingsRowContent(1, onEnabledChange, enabled).invoke(this, currentComposer, 0) }

/** LexiconGroupSection as its restart calls it. */
fun ModelTitleRow(group: BuiltinLexiconGroup, composer: Any?, changed: Int) = LexiconGroupSection(group)

/** A group's terms, one LexiconPreviewRow each, with a divider between rows. */
fun BuiltinLexiconGroupItem(group: BuiltinLexiconGroup, composer: Any?, changed: Int) {
    // A divider goes before every term but the first, so k terms give k - 1 dividers and an empty
    // group gives an empty column. Each term is cast to LexiconPreviewItem, and any other type
    // throws ClassCastException.
    Column {
        group.terms.forEachIndexed { index, term ->
            if (index > 0) SectionDivider()
            LexiconPreviewRow(term as LexiconPreviewItem)
        }
    }
}

/** LexiconPreviewRow as its callers call it. */
fun BuiltinTermItem(term: LexiconPreviewItem, composer: Any?, changed: Int) = LexiconPreviewRow(term)

/** LexiconPreviewRow as the built-in term list's restart calls it. */
fun ModelInfoRow(term: LexiconPreviewItem, composer: Any?, changed: Int) = LexiconPreviewRow(term)

/** SectionDivider as the term list's restart calls it. */
fun EmptyStatePanel(changed: Int, composer: Any?) = SectionDivider()

/** Modifier.scale(scale): the layer scaled by scale on both axes (recorded; nothing is drawn). */
fun applyScale(modifier: Modifier, scale: Float): d0.q_2 =
    C0.Nodes.mod(modifier).h(androidx.compose.foundation.layout.LayoutElement("graphicsLayer", scale, scale, 1f, 0f, 0f, null, false))

/** The stored history session sessionId, null when there is none. */
suspend fun loadHistorySession(dao: HistoryDao, sessionId: String): Any? = dao.findBySessionId(sessionId)

/**
 * resolveAsrConfig with its default arguments as the Java callers pass them (mask bit 1: the registry's current
 * catalog, bit 2: no official identity); a user-configured service also names its provider and the selected
 * configuration, the credential the key goes with, bound to its provider for the role.
 */
fun toAsrConfig(settings: AppSettings, catalog: Map<*, *>?, official: DefaultServiceIdentity?, mask: Int): ResolvedAsrConfig {
    // With mask 3 both defaults apply and the catalog and official arguments are ignored; with
    // mask 0 both are used as passed.
    @Suppress("UNCHECKED_CAST")
    val resolved = settings.resolveAsrConfig(
        (if (mask and 1 != 0) ProviderRegistry.allConfigs() else catalog) as LinkedHashMap<ProviderId, ProviderCatalogEntry>,
        if (mask and 2 != 0) null else official,
    )
    // Any origin other than UserConfigured, Official included, comes back unchanged, without
    // provider, credential or binding.
    if (resolved.origin != PolicyOrigin.UserConfigured) return resolved
    // The role configuration is looked up again with the same arguments resolveAsrConfig used;
    // with none, credentialId and binding are both null while provider is still set from
    // activeAsrProviderId.
    val entry = AsrSettingsUi.configForRole(settings, "asr")
    return resolved.copy(
        provider = settings.activeAsrProviderId,
        credentialId = entry?.id,
        binding = entry?.let { asr.CredentialBinding(it.id, it.role, it.providerId) },
    )
}

/** resolveLlmConfig with its default arguments as the Java callers pass them (see toAsrConfig). */
@Suppress("UNCHECKED_CAST")
fun toLlmConfig(settings: AppSettings, catalog: Map<*, *>?, official: DefaultServiceIdentity?, mask: Int): ResolvedLlmConfig =
    settings.resolveLlmConfig(
        (if (mask and 1 != 0) ProviderRegistry.allConfigs() else catalog) as LinkedHashMap<ProviderId, ProviderCatalogEntry>,
        if (mask and 2 != 0) null else official,
    )

/** qualifiesForOpenAiAsr as the Java callers name it. */
fun isOpenAiUserConfigured(settings: AppSettings, claimState: ServiceState?): Boolean = settings.qualifiesForOpenAiAsr(claimState)
