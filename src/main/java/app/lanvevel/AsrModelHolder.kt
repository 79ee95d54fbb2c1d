package app.lanvevel

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.hardware.biometrics.BiometricManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import androidx.collection.ArraySet
import androidx.collection.MutableLongObjectMap
import androidx.collection.MutableObjectList
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import biometric.Api29Biometrics
import biometric.Api30Biometrics
import biometric.KeyguardUtils
import biometric.PackageUtils
import biometric.PromptState
import bridge.CompatBridge
import daynight.DaylightState
import drawables.DrawableManager
import drawscope.CanvasScope
import ed25519.CachedPoint
import ed25519.Ed25519Constants
import ed25519.Ed25519Ops
import ed25519.ExtendedPoint
import emoji.MetadataRepo
import engine.EngineRegistry
import fips.FipsMode
import fontxml.FontXmlParser
import fonts.FontCallback
import graphics.DrawCanvas
import hitpath.HitNode
import hittest.HitParent
import icons.IconApi30
import kotlinx.coroutines.CancellableContinuation
import layers.DrawLayer
import layout.Coordinates
import layout.LazyInitializer
import app.asr2.LlmSource
import app.asr2.NoteLlmClient
import app.asr2.ProviderException
import app.lanvibex.ArtifactStatus
import app.lanvibex.AsrErrorCode
import app.lanvibex.AsrException
import app.lanvibex.ChecksumFailed
import app.lanvibex.Incomplete
import app.lanvibex.LanveVelModel
import app.lanvibex.copy
import app.lanvibex.id
import app.lanvibex.LanveVelModelArtifact
import app.lanvibex.LanveVelModelVerifier
import app.lanvibex.LanveVelModels
import app.lanvibex.Missing
import app.lanvibex.InstallState as ModelStatus
import app.lanvibex.Ready
import modifier.InputNode
import notify.NotificationAction
import notify.NotificationApi28
import notify.NotificationApi29
import notify.NotificationApi31
import notify.NotificationSpec
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.ByteString.Companion.encodeUtf8
import org.xmlpull.v1.XmlPullParserException
import pointer.PointerEventBatch
import runtime.MainThread
import runtime.RuntimeChecks
import saveable.RegistryEntry
import saveable.StateRegistry
import scope.ScopeState
import app.ui2.ComposeUtils
import support.ResourceHelpers
import tasks.DeferredCall
import threadmap.ThreadMap
import threadmap.ThreadMaps
import tree.TreeNode
import typeface.TypefaceLoader
import unit.DirectionMode
import unit.DisplayDensity
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import java.security.Signature
import java.util.Locale
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.ZipInputStream
import javax.crypto.Cipher
import javax.crypto.Mac
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.KClass

/**
 * Multi-purpose holder whose meaning of [primary], [secondary] and [tertiary] depends on [kind].
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class AsrModelHolder : Callback, RegistryEntry, ed25519.PointXyz {

    /**
     * Tells which slot layout a holder uses. Only toString reads it; every other member assumes
     * its layout and casts the slots directly, so a call on a holder of another kind ends in
     * ClassCastException or NullPointerException. Several constructors share a number: kind 18 is
     * used by the Signature, Cipher and Mac constructors, and kind 13 by both the plain kind
     * constructor and the copy constructor.
     */
    @JvmField
    var kind: Int = 0

    /**
     * For kind 13 holders, primary, secondary and tertiary are the X, Y and Z coordinates of a
     * curve point, each as a 10-limb LongArray, and verifySignature writes them in place.
     */
    override var primary: Any? = null

    override var secondary: Any? = null

    override var tertiary: Any? = null

    /**
     * Stores the three values exactly as passed, with no copying. verifySignature uses this
     * constructor to wrap its x, y and unit arrays as one point, so later writes to those arrays
     * also change the point.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    // Local ASR model installer rooted at the given models directory.
    constructor(file: File) {
        kind = 3
        val parentFile = file.parentFile
        // The staging directory sits beside the models directory and takes its name plus a suffix,
        // so "models" gets "models.install-staging". When the directory has no parent, the staging
        // directory is placed inside it instead.
        val staging = File(parentFile ?: file, file.name + ".install-staging")
        primary = file
        secondary = staging
        // The verifier is built on the same models directory. installModel reads its rootDir to
        // find where a model finally lives, and installArtifact asks it for the verified state
        // after a swap.
        tertiary = LanveVelModelVerifier(file)
    }

    /**
     * Kind 4 holds the inputs that getViewModel needs: the store that caches instances by key, the
     * factory that creates missing ones, and the default creation extras.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
        kind = 4
        primary = store
        secondary = factory
        tertiary = extras
    }

    /**
     * Kind 24 tracks hit paths. primary holds the coordinates handed to buildCache during
     * dispatch, secondary is the root of the hit tree, and tertiary is a scratch map from pointer
     * id to the nodes hit on the latest path; addHitPath clears it on each call.
     */
    constructor(coordinates: Coordinates) {
        kind = 24
        primary = coordinates
        secondary = HitParent(2)
        tertiary = MutableLongObjectMap<MutableObjectList<HitNode>>(10)
    }

    /**
     * Builds a holder from the kind alone. Kinds 8, 11, 13 and 16 get their own initial slots;
     * every other number gets the per-thread value layout read by getThreadValue and
     * setThreadValue.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> tertiary = SpanFactory(23)
            11 -> {
                // Kind 11 holds three weak-keyed maps, so an entry goes away once nothing else
                // references its key.
                primary = WeakHashMap<Any?, Any?>()
                secondary = WeakHashMap<Any?, Any?>()
                tertiary = WeakHashMap<Any?, Any?>()
            }
            13 -> {
                // Kind 13 starts as a point whose three coordinates are zero-filled 10-limb
                // arrays. verifySignature creates one this way and then overwrites the coordinates
                // in place while doubling the key point.
                primary = LongArray(10)
                secondary = LongArray(10)
                tertiary = LongArray(10)
            }
            16 -> {
                // Kind 16 builds a multipart body. A fresh random UUID is the boundary, so two
                // bodies never share one. The media type starts as MultipartBody.MIXED until
                // setMultipartType replaces it, and addFormDataPart appends parts to the list in
                // tertiary.
                val boundary = UUID.randomUUID().toString()
                primary = boundary.encodeUtf8()
                secondary = MultipartBody.MIXED
                tertiary = ArrayList<MultipartBody.Part>()
            }
            else -> {
                // In the per-thread layout, primary holds the map for threads other than the main
                // thread, swapped as a whole through the AtomicReference. secondary is the lock
                // that writers on those threads take, and tertiary keeps the main thread's value
                // without any locking.
                primary = AtomicReference(ThreadMaps.empty)
                secondary = Any()
            }
        }
    }

    /**
     * Kind 5 keeps the intent's data URI, action and MIME type. Any of them may be null, and
     * toString then leaves that field out.
     */
    constructor(intent: Intent) {
        kind = 5
        val data = intent.data
        val action = intent.action
        val type = intent.type
        primary = data
        secondary = action
        tertiary = type
    }

    constructor(view: View) {
        kind = 7
        primary = view
        // The lazy value uses LazyThreadSafetyMode.NONE, so it is computed on first access without
        // any locking and must only be read from one thread.
        secondary = lazy(LazyThreadSafetyMode.NONE, LazyInitializer(28, this))
        tertiary = CompatBridge(view)
    }

    constructor(scope: CanvasScope) {
        kind = 20
        tertiary = scope
        primary = CompatBridge(16, this)
    }

    /**
     * Listeners go in a copy-on-write list, which lets the list be changed while it is being
     * iterated without a ConcurrentModificationException.
     */
    constructor(runnable: Runnable) {
        kind = 23
        secondary = CopyOnWriteArrayList<Any?>()
        tertiary = HashMap<Any?, Any?>()
        primary = runnable
    }

    /**
     * The getters below read this TypedArray, and recycleTypedArray releases it. A recycled
     * TypedArray must not be read again, so the getters cannot be called after recycling.
     */
    constructor(context: Context, typedArray: TypedArray) {
        kind = 19
        primary = context
        secondary = typedArray
    }

    constructor(context: Context, locationManager: LocationManager) {
        kind = 17
        tertiary = DaylightState()
        primary = context
        secondary = locationManager
    }

    // Builds the platform notification from the compat description.
    constructor(builder: NotificationSpec) {
        kind = 14
        // tertiary gathers extras kept next to the platform builder. It gets a merged copy of the
        // compat extras and, when there are invisible actions, a separate copy of the
        // car-extension bundle.
        tertiary = Bundle()
        secondary = builder
        val context = builder.context
        val channelId = builder.channelId
        // The platform builder is created with the compat description's channel id. Further down,
        // a non-empty channel id also clears the sound, lights and vibration copied from the
        // notification.
        val platformBuilder = Notification.Builder(context, channelId)
        primary = platformBuilder
        val notification = builder.notification
        // Copies the stored Notification's fields into the platform builder. Each bit test on
        // notification.flags turns one flag bit into the matching boolean setter. Settings the
        // compat description does not carry are set to fixed empty values, such as no content
        // info, number 0 and no progress bar.
        platformBuilder.setWhen(notification.`when`).setSmallIcon(notification.icon, notification.iconLevel)
            .setContent(notification.contentView)
            .setTicker(notification.tickerText, null).setVibrate(notification.vibrate)
            .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
            .setOngoing((notification.flags and 2) != 0).setOnlyAlertOnce((notification.flags and 8) != 0)
            .setAutoCancel((notification.flags and 0x10) != 0).setDefaults(notification.defaults)
            .setContentTitle(builder.contentTitle).setContentText(builder.contentText)
            .setContentInfo(null).setContentIntent(builder.contentIntent).setDeleteIntent(notification.deleteIntent)
            .setFullScreenIntent(null, (notification.flags and 0x80) != 0).setNumber(0).setProgress(0, 0, false)
        // The null is cast to Icon so that the call resolves to the Icon overload of setLargeIcon
        // and not the Bitmap overload.
        platformBuilder.setLargeIcon(null as Icon?)
        platformBuilder.setSubText(builder.subText).setUsesChronometer(builder.useChronometer).setPriority(0)
        // Turns each compat action into a platform action and adds them in list order. The icon is
        // converted first, then the extras are attached.
        for (action in builder.actions as ArrayList<NotificationAction>) {
            val sdk = Build.VERSION.SDK_INT
            val iconCompat = action.icon
            val icon: Icon?
            if (iconCompat == null) {
                // No compat icon means the platform action gets no icon. Type -1 means mObj1
                // already holds a platform Icon, which is used as it is; every other type builds a
                // new Icon from the compat fields.
                icon = null
            } else if (iconCompat.mType == -1) {
                icon = iconCompat.mObj1 as Icon
            } else {
                val created: Icon = when (iconCompat.mType) {
                    1 -> Icon.createWithBitmap(iconCompat.mObj1 as Bitmap)
                    2 -> {
                        val resPackage = iconCompat.mString1
                        // The resource package comes from mString1 when it is set and not empty.
                        // Otherwise it is the text before the first colon of the resource name in
                        // mObj1, so "pkg:drawable/icon" gives "pkg".
                        val packageName = if (resPackage != null && !TextUtils.isEmpty(resPackage)) {
                            iconCompat.mString1
                        } else {
                            (iconCompat.mObj1 as String).split(":")[0]
                        }
                        Icon.createWithResource(packageName, iconCompat.mInt1)
                    }
                    3 -> Icon.createWithData(iconCompat.mObj1 as ByteArray, iconCompat.mInt1, iconCompat.mInt2)
                    4 -> Icon.createWithContentUri(iconCompat.mObj1 as String)
                    5 -> Icon.createWithAdaptiveBitmap(iconCompat.mObj1 as Bitmap)
                    6 -> {
                        // Type 6 needs API 30 or later to build its icon from the content URI. On
                        // older releases there is no Context here to resolve the file, so it
                        // throws. Any type the when does not list also throws
                        // IllegalArgumentException.
                        if (sdk < 30) {
                            throw IllegalArgumentException(
                                "Context is required to resolve the file uri of the icon: " + iconCompat.uri
                            )
                        }
                        IconApi30.createWithAdaptiveBitmapContentUri(iconCompat.uri)
                    }
                    else -> throw IllegalArgumentException("Unknown type")
                }
                // A tint list is applied only when one is set, and a tint mode only when it
                // differs from the compat default, so an untinted icon keeps the platform
                // defaults.
                val tintList = iconCompat.mTintList
                if (tintList != null) {
                    created.setTintList(tintList)
                }
                val tintMode = iconCompat.mTintMode
                if (tintMode != IconCompat.DEFAULT_TINT_MODE) {
                    created.setTintMode(tintMode)
                }
                icon = created
            }
            val actionBuilder = Notification.Action.Builder(icon, action.title, action.actionIntent)
            val actionExtras = action.extras
            // The action's extras are copied into a new Bundle before keys are added, so the
            // compat action's own bundle is left unchanged. The generated-replies flag goes both
            // into that bundle under its support key and onto the platform builder.
            val bundle = if (actionExtras != null) Bundle(actionExtras) else Bundle()
            val allowGeneratedReplies = action.allowGeneratedReplies
            bundle.putBoolean("android.support.allowGeneratedReplies", allowGeneratedReplies)
            actionBuilder.setAllowGeneratedReplies(allowGeneratedReplies)
            // The semantic action is always written as 0. On API 28 and later the matching builder
            // setter runs as well, and the contextual and authentication setters are gated on API
            // 29 and 31 in the same way.
            bundle.putInt("android.support.action.semanticAction", 0)
            if (sdk >= 28) {
                NotificationApi28.setSemanticAction(actionBuilder)
            }
            if (sdk >= 29) {
                NotificationApi29.setContextual(actionBuilder)
            }
            if (sdk >= 31) {
                NotificationApi31.setAuthenticationRequired(actionBuilder)
            }
            bundle.putBoolean("android.support.action.showsUserInterface", action.showsUserInterface)
            actionBuilder.addExtras(bundle)
            platformBuilder.addAction(actionBuilder.build())
        }
        // When the compat description has extras, all of its keys are merged into the side bundle.
        // The builder itself gets builder.extras later through setExtras.
        val builderExtras = builder.extras
        if (builderExtras != null) {
            (tertiary as Bundle).putAll(builderExtras)
        }
        val sdk = Build.VERSION.SDK_INT
        platformBuilder.setShowWhen(builder.showWhen)
        platformBuilder.setLocalOnly(false)
        platformBuilder.setGroup(null)
        platformBuilder.setSortKey(null)
        platformBuilder.setGroupSummary(false)
        platformBuilder.setCategory(null)
        platformBuilder.setColor(0)
        platformBuilder.setVisibility(builder.visibility)
        platformBuilder.setPublicVersion(builder.publicVersion)
        // Sound and audio attributes come from the stored Notification. They are cleared again
        // below when a channel id is set or when the notification is silent.
        platformBuilder.setSound(notification.sound, notification.audioAttributes)
        var people = builder.people as ArrayList<String>?
        val persons = builder.persons
        if (sdk < 28) {
            val list: ArrayList<String>?
            if (persons == null) {
                list = null
            } else {
                list = ArrayList(persons.size)
                val iterator = persons.iterator()
                if (iterator.hasNext()) {
                    iterator.next()!!
                    throw ClassCastException()
                }
            }
            // Below API 28, a person list derived from persons is merged with the people strings
            // through an ArraySet, which drops duplicates. For example, [a, b] and [b, c] become
            // three entries, a, b and c, in ArraySet order rather than insertion order.
            if (list != null) {
                if (people == null) {
                    people = list
                } else {
                    val merged = ArraySet<String>(list.size + people.size)
                    merged.addAll(list)
                    merged.addAll(people)
                    people = ArrayList(merged)
                }
            }
        }
        // Each remaining person string is added to the platform builder; a null or empty list adds
        // nothing.
        if (people != null && !people.isEmpty()) {
            for (person in people) {
                platformBuilder.addPerson(person)
            }
        }
        // Invisible actions are written into the car-extension bundle under "invisible_actions",
        // one sub-bundle per action keyed by its index as a string. The first action goes under
        // "0", the second under "1", and so on.
        val invisibleActions = builder.invisibleActions
        if (invisibleActions.size > 0) {
            if (builder.extras == null) {
                builder.extras = Bundle()
            }
            val carExtensions = builder.extras!!.getBundle("android.car.EXTENSIONS") ?: Bundle()
            // The copy is taken before "invisible_actions" is added. Both bundles then receive the
            // same actions bundle: the original goes into builder.extras and the copy into the
            // side bundle in tertiary.
            val carExtensionsCopy = Bundle(carExtensions)
            val actionsBundle = Bundle()
            for (i in 0 until invisibleActions.size) {
                val key = Integer.toString(i)
                val action = invisibleActions[i] as NotificationAction
                val actionBundle = Bundle()
                val iconCompat = action.icon
                // Each invisible action records only the icon's resource id, or 0 when it has no
                // icon. Its remote inputs are written as null and its semantic action as 0.
                val iconRes = if (iconCompat != null) iconCompat.resId else 0
                actionBundle.putInt("icon", iconRes)
                actionBundle.putCharSequence("title", action.title)
                actionBundle.putParcelable("actionIntent", action.actionIntent)
                val actionExtras = action.extras
                val extrasCopy = if (actionExtras != null) Bundle(actionExtras) else Bundle()
                extrasCopy.putBoolean("android.support.allowGeneratedReplies", action.allowGeneratedReplies)
                actionBundle.putBundle("extras", extrasCopy)
                actionBundle.putParcelableArray("remoteInputs", null)
                actionBundle.putBoolean("showsUserInterface", action.showsUserInterface)
                actionBundle.putInt("semanticAction", 0)
                actionsBundle.putBundle(key, actionBundle)
            }
            carExtensions.putBundle("invisible_actions", actionsBundle)
            carExtensionsCopy.putBundle("invisible_actions", actionsBundle)
            if (builder.extras == null) {
                builder.extras = Bundle()
            }
            builder.extras!!.putBundle("android.car.EXTENSIONS", carExtensions)
            (tertiary as Bundle).putBundle("android.car.EXTENSIONS", carExtensionsCopy)
        }
        val sdkLevel = Build.VERSION.SDK_INT
        // setExtras runs after the car extensions were stored in builder.extras, so the platform
        // notification carries them.
        platformBuilder.setExtras(builder.extras)
        platformBuilder.setRemoteInputHistory(null as Array<CharSequence>?)
        platformBuilder.setBadgeIconType(0)
        platformBuilder.setSettingsText(null)
        platformBuilder.setShortcutId(null)
        platformBuilder.setTimeoutAfter(0L)
        platformBuilder.setGroupAlertBehavior(0)
        // With a non-empty channel id, this clears the sound, defaults, lights and vibration
        // copied earlier, so none of those values from the stored Notification reach the platform
        // builder.
        if (!TextUtils.isEmpty(channelId)) {
            platformBuilder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null)
        }
        if (sdkLevel >= 28) {
            val iterator = persons.iterator()
            if (iterator.hasNext()) {
                iterator.next()!!
                throw ClassCastException()
            }
        }
        if (sdkLevel >= 29) {
            NotificationApi29.setAllowSystemGeneratedContextualActions(
                platformBuilder,
                builder.allowSystemGeneratedContextualActions
            )
            NotificationApi29.setBubbleMetadata(platformBuilder)
        }
        // A silent notification loses vibration and sound, and its defaults lose their two lowest
        // bits: defaults 7 become 7 and not 3, which is 4. It is then put in the "silent" group
        // with group alert behavior 1.
        if (builder.silent) {
            platformBuilder.setVibrate(null)
            platformBuilder.setSound(null)
            notification.defaults = notification.defaults and 3.inv()
            platformBuilder.setDefaults(notification.defaults)
            if (TextUtils.isEmpty(null)) {
                platformBuilder.setGroup("silent")
            }
            platformBuilder.setGroupAlertBehavior(1)
        }
    }

    // Copies the coordinates of an Ed25519 point.
    constructor(other: AsrModelHolder) {
        kind = 13
        // copyOf(10) makes new arrays, so changing the copy's coordinates leaves the source point
        // as it was.
        primary = (other.primary as LongArray).copyOf(10)
        secondary = (other.secondary as LongArray).copyOf(10)
        tertiary = (other.tertiary as LongArray).copyOf(10)
    }

    constructor(promptState: PromptState) {
        kind = 21
        tertiary = promptState
    }

    // Ed25519 signature verifier for the given 32-byte public key.
    constructor(publicKey: ByteArray, prefix: ByteArray, suffix: ByteArray) {
        kind = 15
        // In FIPS mode, construction throws before the key is checked or stored.
        if (FipsMode.enabled.get()) {
            throw IllegalStateException(GeneralSecurityException("Can not use Ed25519 in FIPS-mode."))
        }
        if (publicKey.size != 32) {
            throw IllegalArgumentException("Given public key's length is not 32.")
        }
        // The key is cloned so that later changes to the caller's array cannot change the key
        // verifySignature reads. The prefix and suffix arrays are kept as passed.
        primary = publicKey.clone()
        secondary = prefix
        tertiary = suffix
        // Construction also fails when the curve constant D is null, so a holder that exists
        // always had D available when it was built.
        if (Ed25519Constants.D == null) {
            throw IllegalStateException("Could not initialize Ed25519.")
        }
    }

    /**
     * Kind 12 records one value provider registered under a key in a StateRegistry;
     * removeCallRecord takes it out again.
     */
    constructor(registry: StateRegistry, key: String, valueProvider: () -> Any?) {
        kind = 12
        primary = registry
        secondary = key
        tertiary = valueProvider
    }

    constructor(
        metadataRepo: MetadataRepo,
        spanFactory: SpanFactory,
        glyphChecker: GlyphChecker,
        exclusions: Set<IntArray>
    ) {
        kind = 0
        primary = spanFactory
        secondary = metadataRepo
        tertiary = glyphChecker
        // Each excluded code-point sequence is run through segmentEmoji with a limit of one emoji
        // and replaceAll set to true. The glyph check is skipped, and the ExclusionCallback
        // receives at most the first match in each sequence.
        if (!exclusions.isEmpty()) {
            for (codePoints in exclusions) {
                val text = String(codePoints, 0, codePoints.size)
                val callback = ExclusionCallback(text, 0)
                segmentEmoji(text, 0, text.length, 1, true, callback)
            }
        }
    }

    /**
     * The scope's current value is captured at construction. hasParentFailed later compares
     * against this snapshot and then asks the parent chain.
     */
    constructor(state: ScopeState, parent: AsrModelHolder?) {
        kind = 10
        primary = state
        secondary = parent
        tertiary = state.current
    }

    /**
     * The root serves as the stack's bottom and as the first current value. pushValue and popValue
     * move tertiary through the ArrayList in secondary, and clearStack returns to the root.
     */
    constructor(root: TreeNode) {
        kind = 2
        primary = root
        secondary = ArrayList<Any?>()
        tertiary = root
    }

    /**
     * The three kind 18 constructors each fill exactly one slot: a Signature in primary, a Cipher
     * in secondary or a Mac in tertiary. The other two slots stay null.
     */
    constructor(signature: Signature) {
        kind = 18
        primary = signature
        secondary = null
        tertiary = null
    }

    constructor(cipher: Cipher) {
        kind = 18
        secondary = cipher
        primary = null
        tertiary = null
    }

    constructor(mac: Mac) {
        kind = 18
        tertiary = mac
        secondary = null
        primary = null
    }

    constructor(injector: BiometricInjector) {
        kind = 22
        primary = injector
        val sdk = Build.VERSION.SDK_INT
        val context = injector.context
        // secondary holds a BiometricManager from API 29 on, and tertiary holds a fingerprint
        // injector up to API 29. On API 29 both are set, so canAuthenticate can use either one.
        secondary = if (sdk >= 29) Api29Biometrics.create(context) else null
        tertiary = if (sdk <= 29) BiometricInjector(context, '\u0000') else null
    }

    /**
     * The safe call makes this do nothing when the root node has no owner.
     */
    fun releaseSession() {
        (primary as TreeNode).owner?.onEndApplyChanges()
    }

    // Walks the emoji metadata trie over the text and reports every emoji found to the callback.
    fun segmentEmoji(
        charSequence: CharSequence,
        start: Int,
        end: Int,
        maxEmojiCount: Int,
        replaceAll: Boolean,
        callback: EmojiCallback
    ): Any? {
        // Matching starts at the root of the metadata trie. The state machine remembers the
        // current node, the depth and the node to report when a match ends.
        val stateMachine = ProcessorStateMachine((secondary as MetadataRepo).root as MetadataNode)
        var currentOffset = start
        var codePoint = Character.codePointAt(charSequence, currentOffset)
        var keepProcessing = true
        var addedCount = 0
        var startOffset = currentOffset
        // Each pass picks one of three actions: 1 drops the attempt and restarts, 2 takes the code
        // point into the match, and 3 reports the match that ended just before the current code
        // point. The loop stops at end, once maxEmojiCount emojis are reported, or when the
        // callback asks to stop.
        while (currentOffset < end && addedCount < maxEmojiCount && keepProcessing) {
            val children = stateMachine.currentNode.children
            val node = if (children == null) null else children.get(codePoint) as MetadataNode?
            val action: Int
            if (stateMachine.state != 2) {
                if (node == null) {
                    stateMachine.reset()
                    action = 1
                } else {
                    stateMachine.state = 2
                    stateMachine.currentNode = node
                    stateMachine.currentDepth = 1
                    action = 2
                }
            } else if (node != null) {
                // Inside a match, a code point that has a child node extends the match one level
                // deeper.
                stateMachine.currentNode = node
                stateMachine.currentDepth++
                action = 2
            } else if (codePoint == 65038) {
                // Code point 65038 abandons the current match, even when the nodes walked so far
                // would form an emoji.
                stateMachine.reset()
                action = 1
            } else if (codePoint != 65039) {
                // Any other code point with no child ends the match. It is reported only when the
                // node reached has data and either the match is deeper than one code point or the
                // state machine says it is emoji style; a lone code point that fails that test is
                // dropped.
                val current = stateMachine.currentNode
                if (current.data != null) {
                    if (stateMachine.currentDepth == 1) {
                        if (!stateMachine.isEmojiStyle()) {
                            stateMachine.reset()
                            action = 1
                        } else {
                            stateMachine.flushNode = stateMachine.currentNode
                            stateMachine.reset()
                            action = 3
                        }
                    } else {
                        stateMachine.flushNode = current
                        stateMachine.reset()
                        action = 3
                    }
                } else {
                    stateMachine.reset()
                    action = 1
                }
            } else {
                // Code point 65039 is taken into the match without moving to a new trie node, so
                // it becomes part of the reported span.
                action = 2
            }
            stateMachine.lastCodepoint = codePoint
            when (action) {
                1 -> {
                    // A failed attempt restarts one code point after startOffset, not after
                    // currentOffset. So when the trie holds the sequence A B C and the text is A B
                    // X, the match fails at X and scanning starts again at B.
                    currentOffset = Character.charCount(Character.codePointAt(charSequence, startOffset)) + startOffset
                    if (currentOffset < end) {
                        codePoint = Character.codePointAt(charSequence, currentOffset)
                    }
                    startOffset = currentOffset
                }
                2 -> {
                    // The offset advances by the code point's char count, which is 2 for a
                    // surrogate pair. The next code point is read only while still inside the
                    // range.
                    currentOffset = Character.charCount(codePoint) + currentOffset
                    if (currentOffset < end) {
                        codePoint = Character.codePointAt(charSequence, currentOffset)
                    }
                }
                3 -> {
                    // Action 3 leaves currentOffset where it is, so the code point that ended the
                    // match is checked again from the reset state. A match is reported when
                    // replaceAll is set or when checkGlyph says the font cannot draw it; matches
                    // the font can draw are skipped without counting.
                    if (replaceAll || !checkGlyph(charSequence, startOffset, currentOffset, stateMachine.flushNode.data)) {
                        keepProcessing = callback.handleEmoji(charSequence, startOffset, currentOffset, stateMachine.flushNode.data)
                        addedCount++
                    }
                    startOffset = currentOffset
                }
            }
        }
        // A match still open when the range runs out is flushed under the same data, depth, limit
        // and glyph rules as action 3, using currentOffset as its end.
        if (stateMachine.state == 2 && stateMachine.currentNode.data != null &&
            (stateMachine.currentDepth > 1 || stateMachine.isEmojiStyle()) && addedCount < maxEmojiCount && keepProcessing &&
            (replaceAll || !checkGlyph(charSequence, startOffset, currentOffset, stateMachine.currentNode.data))
        ) {
            callback.handleEmoji(charSequence, startOffset, currentOffset, stateMachine.currentNode.data)
        }
        return callback.getResult()
    }

    /**
     * Releases the TypedArray from the attribute constructor. After this the color, drawable and
     * font getters must not be used.
     */
    fun recycleTypedArray() {
        (secondary as TypedArray).recycle()
    }

    // Swaps the candidate directory into place, keeping a backup until the move succeeded.
    fun installModel(model: LanveVelModel, file: File) {
        // Backups go inside the models directory held in primary. The final location is resolved
        // from the verifier's rootDir and the model's directoryName.
        val backupRoot = primary as File
        backupRoot.mkdirs()
        val verifier = tertiary as LanveVelModelVerifier
        val finalDir = File(verifier.rootDir, model.directoryName)
        // The nanoTime suffix gives each install a new backup name, so a backup left over from an
        // earlier run is not reused.
        val backupDir = File(backupRoot, finalDir.name + ".backup-" + System.nanoTime())
        val exists = finalDir.exists()
        val errorCode = AsrErrorCode.RuntimeUnavailable
        val modelId = model.modelId
        // The existing directory is moved aside first. If that move fails, nothing has changed yet
        // and the install stops with an error.
        if (exists && !finalDir.renameTo(backupDir)) {
            throw AsrException(
                errorCode,
                "Unable to move existing Local ASR model directory for $modelId.",
                null,
                "local_asr_install_backup_failed",
                null,
                36
            )
        }
        // If the candidate cannot take the final name, the backup is moved back, so the previous
        // model stays in place and the error is still thrown.
        if (!file.renameTo(finalDir)) {
            if (backupDir.exists()) {
                backupDir.renameTo(finalDir)
            }
            throw AsrException(
                errorCode,
                "Unable to install Local ASR model directory for $modelId.",
                null,
                "local_asr_install_replace_failed",
                null,
                36
            )
        }
        // The backup is deleted only after the new directory is in place. A failure earlier leaves
        // the backup, or the restored original, on disk.
        backupDir.deleteRecursively()
    }

    /**
     * Sets the calling thread's value. The main thread writes tertiary with no lock. Other threads
     * lock on secondary, overwrite the value in place when their id is already in the map, and
     * otherwise publish the map returned by with(). getThreadValue reads the map without taking
     * the lock.
     */
    fun setThreadValue(value: Any?) {
        val id = Thread.currentThread().id
        if (id == MainThread.id) {
            tertiary = value
        } else {
            synchronized(secondary!!) {
                val state = primary as AtomicReference<ThreadMap>
                val map = state.get()
                val index = map.find(id)
                if (index >= 0) {
                    map.values[index] = value
                    return
                }
                state.set(map.with(id, value))
            }
        }
    }

    fun setCanvas(canvas: DrawCanvas) {
        (tertiary as CanvasScope).params.canvas = canvas
    }

    fun setDensity(density: DisplayDensity) {
        (tertiary as CanvasScope).params.density = density
    }

    /**
     * The layer is kept in secondary and is not passed to the canvas scope; getLayer reads it
     * back.
     */
    fun setLayer(layer: DrawLayer?) {
        secondary = layer
    }

    fun setLayoutDirection(layoutDirection: DirectionMode) {
        (tertiary as CanvasScope).params.layoutDirection = layoutDirection
    }

    fun setSize(size: Long) {
        (tertiary as CanvasScope).params.size = size
    }

    /**
     * Only types whose main type is "multipart" are accepted. "multipart/form-data" passes, while
     * "text/plain" fails with IllegalArgumentException and the message "multipart != text/plain".
     */
    fun setMultipartType(type: MediaType) {
        require(type.type == "multipart") { "multipart != $type" }
        secondary = type
    }

    override fun removeCallRecord() {
        val registry = primary as StateRegistry
        // Removes the whole provider list for the key, takes this holder's value provider out of
        // it, and puts the list back only if something is left. A key whose last provider is
        // removed therefore disappears from the map instead of keeping an empty list.
        val providers = registry.valueProviders as MutableMap<String, MutableList<Any?>>
        val key = secondary as String
        val records = providers.remove(key)
        records?.remove(tertiary)
        if (records != null && !records.isEmpty()) {
            (registry.valueProviders as MutableMap<String, MutableList<Any?>>)[key] = records
        }
    }

    /**
     * Pops the newest saved value into tertiary, making it current again. An empty stack is
     * reported through RuntimeChecks.throwIllegalState before removeAt is reached.
     */
    fun popValue() {
        val stack = secondary as ArrayList<Any?>
        if (stack.isEmpty()) {
            RuntimeChecks.throwIllegalState("empty stack")
        }
        tertiary = stack.removeAt(stack.size - 1)
    }

    fun addFormDataPart(name: String, value: String) {
        // The part has no filename and its body has no media type, so it is a plain form field
        // made of the UTF-8 bytes of the value.
        val part = MultipartBody.Part.createFormData(name, null, value.toRequestBody(null))
        (tertiary as ArrayList<MultipartBody.Part>).add(part)
    }

    // Records the hit path of one pointer, reusing matching nodes from the existing tree.
    fun addHitPath(pointerId: Long, pointerInputNodes: List<InputNode>, prunePointerIds: Boolean) {
        val root = secondary as HitParent
        val hitPointerIdsAndNodes = tertiary as MutableLongObjectMap<MutableObjectList<HitNode>>
        // The scratch map is cleared first, so it holds only the nodes for this call's pointer
        // when pruning runs.
        hitPointerIdsAndNodes.clear()
        var parent: HitParent = root
        // Nodes are reused while each level finds a matching child under the previous node. After
        // the first miss, every deeper node is created new. For example, with an existing tree A→B
        // and a path A, C, D, node A is reused, C is added under A and D under C.
        var merging = true
        for (i in 0 until pointerInputNodes.size) {
            val pointerInputNode = pointerInputNodes[i]
            var hitNode: HitNode? = null
            if (merging) {
                // A child matches when its pointerInputNode equals the path entry. A reused node
                // is marked as in and gets the pointer id added.
                val existing = parent.children.firstOrNull { it.pointerInputNode == pointerInputNode }
                if (existing != null) {
                    existing.isIn = true
                    existing.pointerIds.add(pointerId)
                    hitPointerIdsAndNodes.getOrPut(pointerId) { MutableObjectList() }.add(existing)
                    hitNode = existing
                } else {
                    merging = false
                }
            }
            if (hitNode == null) {
                hitNode = HitNode(pointerInputNode)
                hitNode.pointerIds.add(pointerId)
                hitPointerIdsAndNodes.getOrPut(pointerId) { MutableObjectList() }.add(hitNode)
                parent.children.add(hitNode)
            }
            parent = hitNode
        }
        // When pruning is requested, every root subtree is told which nodes this pointer hit, so
        // it can drop stale pointer ids and changes.
        if (prunePointerIds) {
            hitPointerIdsAndNodes.forEach { id, nodes ->
                root.children.forEach { it.removeInvalidPointerIdsAndChanges(id, nodes) }
            }
        }
    }

    /**
     * Answers a capability query with an integer code. API 30 and later delegate to the platform
     * BiometricManager and return 1 when it is missing. Older releases return -2 for an
     * unsupported authenticator combination and 12 when authenticators is 0 or no KeyguardManager
     * exists.
     */
    fun canAuthenticate(authenticators: Int): Int {
        val sdk = Build.VERSION.SDK_INT
        var fallback = 1
        if (sdk >= 30) {
            val biometricManager = secondary as BiometricManager?
            if (biometricManager == null) {
                Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.")
                return 1
            }
            return Api30Biometrics.canAuthenticate(biometricManager, authenticators)
        }
        val result: Int
        if (!ComposeUtils.isSupportedCombination(authenticators)) {
            result = -2
        } else {
            if (authenticators != 0) {
                val injector = primary as BiometricInjector
                val context = injector.context
                if (KeyguardUtils.getKeyguardManager(context) != null) {
                    // When device credentials are allowed, only keyguard security counts: the
                    // result is 0 for a secure device and 11 otherwise, without checking any
                    // biometric sensor.
                    if (ComposeUtils.isDeviceCredentialAllowed(authenticators)) {
                        val keyguardManager = KeyguardUtils.getKeyguardManager(context)
                        if (keyguardManager == null || !KeyguardUtils.isDeviceSecure(keyguardManager)) {
                            return 11
                        }
                        return 0
                    }
                    // API 29 asks the BiometricManager from the constructor; if it is missing the
                    // result stays at 1. API 27 and lower use only the fingerprint check.
                    if (sdk == 29) {
                        val biometricManager = secondary as BiometricManager?
                        if (biometricManager == null) {
                            Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.")
                        } else {
                            fallback = Api29Biometrics.canAuthenticate(biometricManager)
                        }
                        return fallback
                    }
                    if (sdk != 28) {
                        return canUseFingerprint()
                    }
                    // On API 28, a device with the fingerprint feature uses the fingerprint result
                    // when the keyguard is not secure. When it is secure, the result is 0 if
                    // fingerprints are usable and -1 otherwise. A device without the feature gets
                    // 12.
                    if (context != null && context.packageManager != null &&
                        PackageUtils.hasFingerprint(context.packageManager)
                    ) {
                        val keyguardManager = KeyguardUtils.getKeyguardManager(injector.context)
                        if (keyguardManager == null || !KeyguardUtils.isDeviceSecure(keyguardManager)) {
                            return canUseFingerprint()
                        }
                        return if (canUseFingerprint() != 0) -1 else 0
                    }
                }
            }
            result = 12
        }
        return result
    }

    /**
     * Returns 1 when no injector was created, which is the case above API 29. Otherwise it returns
     * 0 when fingerprint hardware exists and has enrolled fingerprints, 11 when the hardware
     * exists with nothing enrolled, and 12 when there is no hardware.
     */
    fun canUseFingerprint(): Int {
        val injector = tertiary as BiometricInjector?
        if (injector == null) {
            Log.e("BiometricManager", "Failure in canAuthenticate(). FingerprintManager was null.")
            return 1
        }
        val context = injector.context
        val manager = BiometricInjector.getFingerprintManager(context)
        if (manager != null && manager.isHardwareDetected) {
            val enrolledManager = BiometricInjector.getFingerprintManager(context)
            if (enrolledManager != null && enrolledManager.hasEnrolledFingerprints()) {
                return 0
            }
            return 11
        }
        return 12
    }

    /**
     * Empties the saved stack, makes the root current again, then removes all of the root's
     * children.
     */
    fun clearStack() {
        (secondary as ArrayList<Any?>).clear()
        tertiary = primary as TreeNode
        (primary as TreeNode).removeAll()
    }

    fun dispatchChanges(event: PointerEventBatch, isInBounds: Boolean): Boolean {
        val root = secondary as HitParent
        // When buildCache reports no change, nothing is dispatched and the method returns false.
        val changed = root.buildCache(event.changes, primary as Coordinates, event, isInBounds)
        if (!changed) {
            return false
        }
        var mainDispatched = false
        // The dispatch call sits to the left of ||, so every child receives the event even after
        // an earlier child returned true. All children get the main pass before any child gets the
        // final pass.
        root.children.forEach {
            mainDispatched = it.dispatchMainEventPass(event, isInBounds) || mainDispatched
        }
        var finalDispatched = false
        root.children.forEach {
            finalDispatched = it.dispatchFinalEventPass(event) || finalDispatched
        }
        // Hit cleanup runs after both passes. The result is true when any child returned true in
        // either pass.
        root.cleanUpHits(event)
        return finalDispatched || mainDispatched
    }

    /**
     * Saves the current value on the stack and makes the argument current; popValue undoes this.
     */
    fun pushValue(value: Any?) {
        (secondary as ArrayList<Any?>).add(tertiary)
        tertiary = value
    }

    fun getThreadValue(): Any? {
        // The main thread reads tertiary directly. Other threads look up their id in the map
        // snapshot and get null when they never set a value.
        val id = Thread.currentThread().id
        val value: Any?
        if (id == MainThread.id) {
            value = tertiary
        } else {
            val map = (primary as AtomicReference<ThreadMap>).get()
            val index = map.find(id)
            value = if (index >= 0) map.values[index] else null
        }
        return value
    }

    fun getCanvas(): DrawCanvas = (tertiary as CanvasScope).params.canvas

    /**
     * A color given as a resource reference is resolved through ResourceHelpers with the stored
     * context. Inline values, and references that resolve to null, fall back to the TypedArray's
     * own lookup.
     */
    fun getColorStateList(index: Int): ColorStateList? {
        val typedArray = secondary as TypedArray
        if (typedArray.hasValue(index)) {
            val resourceId = typedArray.getResourceId(index, 0)
            if (resourceId != 0) {
                val list = ResourceHelpers.colorStateList(primary as Context, resourceId)
                if (list != null) {
                    return list
                }
            }
        }
        return typedArray.getColorStateList(index)
    }

    fun getValue(): Any? = tertiary

    /**
     * A transport failure reaches the client's shared failure handler with code -1, meaning no
     * HTTP status was received.
     */
    override fun onFailure(call: Call, e: IOException) {
        (tertiary as NoteLlmClient).handleCallFailure(
            primary as CancellableContinuation<String>,
            secondary as j4.i_2,
            e,
            -1
        )
    }

    fun getDensity(): DisplayDensity = (tertiary as CanvasScope).params.density

    fun getDrawable(index: Int): Drawable? {
        val typedArray = secondary as TypedArray
        if (typedArray.hasValue(index)) {
            val resourceId = typedArray.getResourceId(index, 0)
            if (resourceId != 0) {
                return ResourceHelpers.drawable(primary as Context, resourceId)
            }
        }
        return typedArray.getDrawable(index)
    }

    /**
     * Unlike getDrawable, this returns null when the attribute is missing or is not a resource
     * reference. The shared drawable manager's lookup runs under the manager's own lock.
     */
    fun getCachedDrawable(index: Int): Drawable? {
        if ((secondary as TypedArray).hasValue(index)) {
            val resourceId = (secondary as TypedArray).getResourceId(index, 0)
            if (resourceId != 0) {
                val manager = DrawableManager.get()
                val context = primary as Context
                val drawable: Drawable?
                synchronized(manager) {
                    drawable = manager.resourceManager.getDrawable(context, resourceId, true)
                }
                return drawable
            }
        }
        return null
    }

    /**
     * Returns null right away when the attribute has no font resource, without calling the
     * callback.
     */
    fun loadFont(index: Int, style: Int, callback: FontCallback): Typeface? {
        val resourceId = (secondary as TypedArray).getResourceId(index, 0)
        var typeface: Typeface? = null
        if (resourceId == 0) {
            return null
        }
        // One TypedValue is created on first use and reused by later calls on this holder.
        if (tertiary == null) {
            tertiary = TypedValue()
        }
        val value = tertiary as TypedValue
        val context = primary as Context
        // For a restricted context, nothing is resolved: the method returns null and the callback
        // is never called.
        if (!context.isRestricted) {
            val resources = context.resources
            resources.getValue(resourceId, value, true)
            val string = value.string
            if (string == null) {
                throw Resources.NotFoundException(
                    "Resource \"" + resources.getResourceName(resourceId) + "\" (" +
                        Integer.toHexString(resourceId) + ") is not a Font: " + value
                )
            }
            val file = string.toString()
            // Font resources must point to a path under "res/"; any other path makes the callback
            // fail with -3 and the method returns null.
            if (!file.startsWith("res/")) {
                callback.failAsync(-3)
            } else {
                val assetCookie = value.assetCookie
                val cache = TypefaceLoader.cache
                // A cached typeface is returned at once, and the callback is also notified through
                // a post to the main looper, so that notification always arrives on the main
                // thread after this call.
                val cached = cache.get(TypefaceLoader.resourceKey(resources, resourceId, file, assetCookie, style)) as Typeface?
                if (cached != null) {
                    Handler(Looper.getMainLooper()).post(DeferredCall(callback, 5, cached))
                    typeface = cached
                } else {
                    try {
                        // A path ending in ".xml" is parsed as a font family and handed to
                        // TypefaceLoader, whose result is returned. A file without a font-family
                        // tag fails the callback with -3.
                        if (file.lowercase(Locale.getDefault()).endsWith(".xml")) {
                            val familyEntry = FontXmlParser.parse(resources.getXml(resourceId), resources)
                            if (familyEntry == null) {
                                Log.e("ResourcesCompat", "Failed to find font-family tag")
                                callback.failAsync(-3)
                                return typeface
                            }
                            return TypefaceLoader.createFromFamily(
                                context, familyEntry, resources, resourceId, file, value.assetCookie, style, callback, true
                            )
                        }
                        val fileCookie = value.assetCookie
                        // A single font file is loaded directly and cached under the same key the
                        // lookup above uses. The callback is then posted on success or failed with
                        // -3.
                        typeface = TypefaceLoader.impl.createFromFontFile(context, resources, resourceId, file, style)
                        if (typeface != null) {
                            cache.put(TypefaceLoader.resourceKey(resources, resourceId, file, fileCookie, style), typeface)
                        }
                        if (typeface != null) {
                            Handler(Looper.getMainLooper()).post(DeferredCall(callback, 5, typeface))
                        } else {
                            callback.failAsync(-3)
                        }
                        return typeface
                    } catch (e: XmlPullParserException) {
                        Log.e("ResourcesCompat", "Failed to parse xml resource $file", e)
                    } catch (e: IOException) {
                        Log.e("ResourcesCompat", "Failed to read xml resource $file", e)
                    }
                    // Parse and read errors are logged, then reported to the callback as -3, and
                    // the method returns null.
                    callback.failAsync(-3)
                    typeface = null
                }
            }
        }
        return typeface
    }

    fun getLayer(): DrawLayer? = secondary as DrawLayer?

    fun getLayoutDirection(): DirectionMode = (tertiary as CanvasScope).params.layoutDirection

    override fun onResponse(call: Call, response: Response) {
        val client = tertiary as NoteLlmClient
        val continuation = primary as CancellableContinuation<String>
        val code = response.code
        try {
            val body = response.use {
                val text = response.body?.string() ?: ""
                // With an official client, a non-200 status becomes the exception from
                // resolveResponseStatus. A 200 response also needs the contract-version header
                // equal to "2" and the stable-result header equal to "Ok", or it is rejected as an
                // invalid response.
                if (client.officialClient != null) {
                    val contractVersion = response.header("X-Vime-Contract-Version")
                    val stableResult = response.header("X-Vime-Stable-Result")
                    if (code != 200) {
                        throw client.resolveResponseStatus(code, contractVersion, stableResult, text)
                    }
                    if (contractVersion != "2" || stableResult != "Ok") {
                        throw ProviderException(response.code, null, null, LlmSource.InvalidResponse, null, 20)
                    }
                } else if (!response.isSuccessful) {
                    // Without an official client, any status outside the success range becomes a
                    // ProviderException that carries the body text.
                    throw ProviderException(response.code, text, null, null, null, 28)
                }
                text
            }
            // The continuation is resumed with the body text, or with an empty string when the
            // response had no body. response.use has already closed the response by then.
            continuation.resume(body)
        } catch (e: IOException) {
            // An IOException while reading is passed on with code -1 if the status was successful,
            // and with the HTTP status otherwise. For example, a 503 whose body read fails reports
            // 503.
            val failureCode = if (response.isSuccessful) -1 else code
            client.handleCallFailure(continuation, secondary as j4.i_2, e, failureCode)
        } catch (e: ProviderException) {
            // A provider error is delivered only while the continuation is still active, so a
            // cancelled call does not get a second resume.
            if (!continuation.isCancelled) {
                continuation.resumeWithException(e)
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 5 prints only the fields that are set, for example NavDeepLinkRequest{
            // action=VIEW } when there is no URI or MIME type. Every other kind uses the default
            // Object string.
            5 -> {
                val builder = StringBuilder("NavDeepLinkRequest{")
                val uri = primary
                if (uri != null) {
                    builder.append(" uri=")
                    builder.append(uri.toString())
                }
                val action = secondary as String?
                if (action != null) {
                    builder.append(" action=")
                    builder.append(action)
                }
                val mimeType = tertiary as String?
                if (mimeType != null) {
                    builder.append(" mimetype=")
                    builder.append(mimeType)
                }
                builder.append(" }").toString()
            }
            else -> super.toString()
        }
    }

    fun getSize(): Long = (tertiary as CanvasScope).params.size

    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String): T {
        val store = primary as ViewModelStore
        val viewModel = store.get(key)
        val factory = secondary as ViewModelProvider.Factory
        // An instance already stored under the key is reused when it has the requested class, and
        // a requery factory is told about it. An instance of another class under the same key is
        // replaced below.
        if (modelClass.isInstance(viewModel)) {
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(viewModel!!)
            }
            return viewModel as T
        }
        // The stored extras are copied and the key is added, so the holder's own extras are never
        // changed.
        val extras = MutableCreationExtras(tertiary as CreationExtras)
        extras[ViewModelProvider.VIEW_MODEL_KEY] = key
        // The factory is tried through its KClass overload, then its Class overload with extras,
        // then its plain Class overload. Each later one is used only when the one before throws
        // AbstractMethodError.
        val created: T = try {
            factory.create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            try {
                factory.create(modelClass.java, extras)
            } catch (e: AbstractMethodError) {
                factory.create(modelClass.java)
            }
        }
        // put replaces whatever the store held under the key, including an instance of a different
        // class.
        store.put(key, created)
        return created
    }

    fun checkGlyph(charSequence: CharSequence, start: Int, end: Int, rasterizer: EmojiRasterizer): Boolean {
        // The two low bits of cacheFlags cache the glyph answer: 0 means unchecked, 1 means no
        // glyph and 2 means has glyph, while bit 4 is kept as it is. With flags 4 and a drawable
        // glyph, the flags become 6 and the method returns true.
        if ((rasterizer.cacheFlags and 3) == 0) {
            val glyphChecker = tertiary as GlyphChecker
            val item = rasterizer.metadataItem()
            val offset = item.fieldOffset(8)
            if (offset != 0) {
                (item.bb as ByteBuffer).getShort(offset + item.bbPos)
            }
            // The StringBuilder is per thread and reset before use, so concurrent checks on
            // different threads never share a buffer.
            val builderHolder = GlyphChecker.stringBuilder as ThreadLocal<StringBuilder>
            if (builderHolder.get() == null) {
                builderHolder.set(StringBuilder())
            }
            val builder = builderHolder.get()!!
            builder.setLength(0)
            var index = start
            while (index < end) {
                builder.append(charSequence[index])
                index++
            }
            val hasGlyph = glyphChecker.paint.hasGlyph(builder.toString())
            val exclusionFlag = rasterizer.cacheFlags and 4
            rasterizer.cacheFlags = if (hasGlyph) exclusionFlag or 2 else exclusionFlag or 1
        }
        // After the first check the cached bits answer on their own, so the paint is queried at
        // most once per rasterizer.
        return (rasterizer.cacheFlags and 3) == 2
    }

    // Verifies the archive, extracts it into a scratch directory and installs the checked result.
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun installArtifact(artifact: LanveVelModelArtifact, file: File): Ready {
        // The archive must be a regular file; a missing path or a directory fails with
        // ModelMissing.
        if (!file.isFile) {
            throw AsrException(
                AsrErrorCode.ModelMissing,
                "Local ASR model archive is missing at " + file.absolutePath,
                null, "local_asr_archive_missing", null, 36
            )
        }
        val expectedSize = artifact.archiveBytes
        val checksumCode = AsrErrorCode.ModelChecksumFailed
        val modelId = artifact.artifactId
        // The size check runs only when the artifact gives a positive size, so 0 skips it.
        if (expectedSize > 0L && file.length() != expectedSize) {
            throw AsrException(
                checksumCode,
                "Local ASR model archive size mismatch for $modelId",
                null, "local_asr_archive_size_mismatch", null, 36
            )
        }
        val expectedSha = artifact.archiveSha256
        // The checksum check runs only when an expected hash is given. The file is read in
        // 8192-byte blocks into SHA-256, and the lowercase hex result is compared with the
        // expected value ignoring case.
        if (!expectedSha.isBlank()) {
            val digest = MessageDigest.getInstance("SHA-256")
            FileInputStream(file).use { stream ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = stream.read(buffer)
                    if (read <= 0) {
                        break
                    }
                    digest.update(buffer, 0, read)
                }
            }
            val hash = digest.digest()
            // Each digest byte becomes two lowercase hex digits, so 32 bytes become a 64-character
            // string.
            if (!hash.joinToString("") { "%02x".format(it) }.equals(expectedSha, ignoreCase = true)) {
                throw AsrException(
                    checksumCode,
                    "Local ASR checksum failed for " + file.name,
                    null, "local_asr_archive_checksum_failed", null, 36
                )
            }
        }
        // The model must already be known by the artifact's id; the !! throws NullPointerException
        // for an unknown id.
        val model = LanveVelModels.findById(modelId)!!
        // A disabled artifact is rejected only after its size and checksum have passed.
        if (artifact.status == ArtifactStatus.Disabled) {
            throw AsrException(
                AsrErrorCode.RuntimeUnavailable,
                "Local ASR artifact $modelId is disabled by model manifest.",
                null, "local_asr_artifact_disabled", null, 36
            )
        }
        // The installed description takes its name, version, directory, required files and
        // per-file checksums from the artifact. Later steps check the files against this copy, not
        // the stored model.
        val installed = model.copy(
            displayName = artifact.displayName,
            version = artifact.version,
            directoryName = artifact.installDirName,
            requiredFiles = artifact.requiredFiles,
            checksums = artifact.fileSha256,
        )
        val directoryName = artifact.installDirName
        // The scratch directory lives under the staging directory with a nanoTime suffix. Anything
        // at that path is deleted first.
        val workDir = File(secondary as File, directoryName + "-" + System.nanoTime())
        workDir.deleteRecursively()
        workDir.mkdirs()
        try {
            val extracted = File(workDir, "extracted")
            extractZip(file, extracted)
            // The extracted tree is searched for the required files, then copied into
            // candidate-root under the install directory name. A fresh verifier built on
            // candidate-root then checks the copy exactly as the final location would be checked.
            val modelRoot = findModelRoot(installed, extracted)
            val candidateRoot = File(workDir, "candidate-root")
            val candidateDir = File(candidateRoot, directoryName)
            modelRoot.copyRecursively(candidateDir)
            val status = LanveVelModelVerifier(candidateRoot).inspectModel(installed)
            if (status !is Ready) {
                throw installFailure(status, model.id)
            }
            // The swap happens only after the candidate is Ready, and the final state is read from
            // the verifier on the real models directory.
            installModel(installed, candidateDir)
            return (tertiary as LanveVelModelVerifier).requireVerified(installed)
        } finally {
            // The scratch directory is deleted whether the install succeeded or threw. Once
            // installModel has moved the candidate, the candidate is no longer inside it.
            workDir.deleteRecursively()
        }
    }

    fun hasParentFailed(): Boolean {
        // Returns false only while the scope still holds the value captured at construction and
        // every parent also returns false. A change at this level, or at any ancestor, gives true.
        if ((primary as ScopeState).current === tertiary) {
            val parent = secondary as AsrModelHolder?
            if (parent == null || !parent.hasParentFailed()) {
                return false
            }
        }
        return true
    }

    @Throws(GeneralSecurityException::class)
    fun verifySignature(signature: ByteArray, data: ByteArray) {
        // Verification either returns normally or throws GeneralSecurityException; there is no
        // boolean result. The first 32 bytes of the signature are R and the last 32 are s.
        if (signature.size != 64) {
            throw GeneralSecurityException("The length of the signature is not 64.")
        }
        // The loop below compares s with the group order from the most significant byte down. The
        // first differing byte decides: a smaller byte starts verification, a larger byte breaks
        // out to the failure throw, and if every byte is equal the loop ends and the failure throw
        // is reached too.
        val sBytes = signature.copyOfRange(32, 64)
        // s must be smaller than the group order; compared from the most significant byte.
        orderCheck@ for (i in 31 downTo 0) {
            val sByte = sBytes[i].toInt() and 0xff
            val orderByte = Ed25519Ops.GROUP_ORDER[i].toInt() and 0xff
            if (sByte != orderByte) {
                if (sByte < orderByte) {
                    // The digest engine comes from the policy kind. Kind 0 tries the listed
                    // providers in order and falls back to calling l with null. Kind 1 calls l
                    // with null directly. Any other kind needs one of its listed providers and
                    // otherwise throws, with the first provider error as the cause.
                    val policy = EngineRegistry.messageDigest.policy
                    val engine: Any? = when (policy.kind) {
                        0 -> {
                            val names = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL")
                            val providers = ArrayList<Provider>()
                            for (k in 0 until 2) {
                                val provider = Security.getProvider(names[k])
                                if (provider != null) {
                                    providers.add(provider)
                                }
                            }
                            var result: Any? = null
                            var found = false
                            var firstError: Exception? = null
                            for (provider in providers) {
                                try {
                                    result = policy.engine.l(provider)
                                    found = true
                                    break
                                } catch (e: Exception) {
                                    if (firstError == null) {
                                        firstError = e
                                    }
                                }
                            }
                            if (!found) {
                                result = policy.engine.l(null)
                            }
                            result
                        }
                        1 -> policy.engine.l(null)
                        else -> {
                            val names = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
                            val providers = ArrayList<Provider>()
                            for (k in 0 until 3) {
                                val provider = Security.getProvider(names[k])
                                if (provider != null) {
                                    providers.add(provider)
                                }
                            }
                            var result: Any? = null
                            var found = false
                            var firstError: Exception? = null
                            for (provider in providers) {
                                try {
                                    result = policy.engine.l(provider)
                                    found = true
                                    break
                                } catch (e: Exception) {
                                    if (firstError == null) {
                                        firstError = e
                                    }
                                }
                            }
                            if (!found) {
                                throw GeneralSecurityException("No good Provider found.", firstError)
                            }
                            result
                        }
                    }
                    val digest = engine as MessageDigest
                    // The hash covers R, then the stored public key, then the message, in that
                    // order. Changing the order changes the hash and every check fails.
                    digest.update(signature, 0, 32)
                    val publicKey = primary as ByteArray
                    digest.update(publicKey)
                    digest.update(data)
                    val hash = digest.digest()
                    // Reduce the 64-byte hash modulo the group order into the first 32 bytes.
                    val s0 = Ed25519Ops.load3(0, hash) and 0x1fffffL
                    // Each limb takes 21 bits of the 64-byte hash, starting at a byte offset and
                    // shift that advance by 21 bits per limb. The 24th limb takes the remaining
                    // high bits without a mask.
                    val s1 = (Ed25519Ops.load4(2, hash) shr 5) and 0x1fffffL
                    val s2 = (Ed25519Ops.load3(5, hash) shr 2) and 0x1fffffL
                    val s3 = (Ed25519Ops.load4(7, hash) shr 7) and 0x1fffffL
                    val s4 = (Ed25519Ops.load4(10, hash) shr 4) and 0x1fffffL
                    val s5 = (Ed25519Ops.load3(13, hash) shr 1) and 0x1fffffL
                    val s6 = (Ed25519Ops.load4(15, hash) shr 6) and 0x1fffffL
                    val s7 = (Ed25519Ops.load3(18, hash) shr 3) and 0x1fffffL
                    val s8 = Ed25519Ops.load3(21, hash) and 0x1fffffL
                    val s9 = (Ed25519Ops.load4(23, hash) shr 5) and 0x1fffffL
                    val s10 = (Ed25519Ops.load3(26, hash) shr 2) and 0x1fffffL
                    val s11 = (Ed25519Ops.load4(28, hash) shr 7) and 0x1fffffL
                    val s12 = (Ed25519Ops.load4(31, hash) shr 4) and 0x1fffffL
                    val s13 = (Ed25519Ops.load3(34, hash) shr 1) and 0x1fffffL
                    val s14 = (Ed25519Ops.load4(36, hash) shr 6) and 0x1fffffL
                    val s15 = (Ed25519Ops.load3(39, hash) shr 3) and 0x1fffffL
                    val s16 = Ed25519Ops.load3(42, hash) and 0x1fffffL
                    val s17 = (Ed25519Ops.load4(44, hash) shr 5) and 0x1fffffL
                    val s18 = (Ed25519Ops.load3(47, hash) shr 2) and 0x1fffffL
                    val s19 = (Ed25519Ops.load4(49, hash) shr 7) and 0x1fffffL
                    val s20 = (Ed25519Ops.load4(52, hash) shr 4) and 0x1fffffL
                    val s21 = (Ed25519Ops.load3(55, hash) shr 1) and 0x1fffffL
                    val s22 = (Ed25519Ops.load4(57, hash) shr 6) and 0x1fffffL
                    val s23 = Ed25519Ops.load4(60, hash) shr 3
                    val r24 = s16 - s23 * 683901L
                    val r25 = s23 * 136657L + s15 - s22 * 683901L
                    val r26 = s22 * 136657L + (s14 - s23 * 997805L) - s21 * 683901L
                    val r27 = s21 * 136657L + (s23 * 654183L + s13 - s22 * 997805L) - s20 * 683901L
                    val r28 = s20 * 136657L + (s22 * 654183L + (s23 * 470296L + s12) - s21 * 997805L) - s19 * 683901L
                    val r29 = s18 * 666643L + s6
                    val r30 = s18 * 654183L + (s19 * 470296L + (s20 * 666643L + s8))
                    val r31 = s18 * 136657L + (s20 * 654183L + (s21 * 470296L + (s22 * 666643L + s10)) - s19 * 997805L)
                    // Adding 1048576 before the 21-bit shift rounds the carry to the nearest
                    // value, which leaves each limb signed and centred. For example, 2097151 gives
                    // carry 1 and leaves -1. The later carries shift without rounding.
                    val r32 = (r29 + 1048576L) shr 21
                    val r33 = s18 * 470296L + (s19 * 666643L + s7) + r32
                    val r34 = r29 - (r32 shl 21)
                    val r35 = (r30 + 1048576L) shr 21
                    val r36 = s19 * 654183L + (s20 * 470296L + (s21 * 666643L + s9)) - s18 * 997805L + r35
                    val r37 = (r31 + 1048576L) shr 21
                    val r38 = s19 * 136657L +
                        (s21 * 654183L + (s22 * 470296L + (s23 * 666643L + s11)) - s20 * 997805L) -
                        s18 * 683901L + r37
                    val r39 = r31 - (r37 shl 21)
                    val r40 = (r28 + 1048576L) shr 21
                    val r41 = r27 + r40
                    val r42 = (r26 + 1048576L) shr 21
                    val r43 = r25 + r42
                    val r44 = (r24 + 1048576L) shr 21
                    val r45 = s17 + r44
                    val r46 = (r33 + 1048576L) shr 21
                    val r47 = r30 - (r35 shl 21) + r46
                    val r48 = r33 - (r46 shl 21)
                    val r49 = (r36 + 1048576L) shr 21
                    val r50 = (r38 + 1048576L) shr 21
                    val r51 = r28 - (r40 shl 21) + r50
                    val r52 = r38 - (r50 shl 21)
                    val r53 = (r41 + 1048576L) shr 21
                    val r54 = r26 - (r42 shl 21) + r53
                    val r55 = r41 - (r53 shl 21)
                    val r56 = (r43 + 1048576L) shr 21
                    val r57 = r24 - (r44 shl 21) + r56
                    val r58 = r43 - (r56 shl 21)
                    val r59 = r39 + r49 - r45 * 683901L
                    val r60 = r45 * 136657L + (r36 - (r49 shl 21)) - r57 * 683901L
                    val r61 = r57 * 136657L + (r47 - r45 * 997805L) - r58 * 683901L
                    val r62 = r58 * 136657L + (r45 * 654183L + r48 - r57 * 997805L) - r54 * 683901L
                    val r63 = r54 * 136657L + (r57 * 654183L + (r45 * 470296L + r34) - r58 * 997805L) - r55 * 683901L
                    val r64 = r51 * 666643L + s0
                    val r65 = r51 * 654183L + (r55 * 470296L + (r54 * 666643L + s2))
                    val r66 = r51 * 136657L + (r54 * 654183L + (r58 * 470296L + (r57 * 666643L + s4)) - r55 * 997805L)
                    val r67 = (r64 + 1048576L) shr 21
                    val r68 = r51 * 470296L + (r55 * 666643L + s1) + r67
                    val r69 = r64 - (r67 shl 21)
                    val r70 = (r65 + 1048576L) shr 21
                    val r71 = r55 * 654183L + (r54 * 470296L + (r58 * 666643L + s3)) - r51 * 997805L + r70
                    val r72 = r65 - (r70 shl 21)
                    val r73 = (r66 + 1048576L) shr 21
                    val r74 = r55 * 136657L +
                        (r58 * 654183L + (r57 * 470296L + (r45 * 666643L + s5)) - r54 * 997805L) -
                        r51 * 683901L + r73
                    val r75 = r66 - (r73 shl 21)
                    val r76 = (r63 + 1048576L) shr 21
                    val r77 = r62 + r76
                    val r78 = r63 - (r76 shl 21)
                    val r79 = (r61 + 1048576L) shr 21
                    val r80 = r60 + r79
                    val r81 = r61 - (r79 shl 21)
                    val r82 = (r59 + 1048576L) shr 21
                    val r83 = r52 + r82
                    val r84 = r59 - (r82 shl 21)
                    val r85 = (r68 + 1048576L) shr 21
                    val r86 = r72 + r85
                    val r87 = r68 - (r85 shl 21)
                    val r88 = (r71 + 1048576L) shr 21
                    val r89 = r75 + r88
                    val r90 = r71 - (r88 shl 21)
                    val r91 = (r74 + 1048576L) shr 21
                    val r92 = r78 + r91
                    val r93 = (r77 + 1048576L) shr 21
                    val r94 = r81 + r93
                    val r95 = r77 - (r93 shl 21)
                    val r96 = (r80 + 1048576L) shr 21
                    val r97 = r84 + r96
                    val r98 = r80 - (r96 shl 21)
                    val r99 = (r83 + 1048576L) shr 21
                    val r100 = r83 - (r99 shl 21)
                    val r101 = r99 * 666643L + r69
                    val r102 = r74 - (r91 shl 21) - r99 * 683901L
                    val r103 = r101 shr 21
                    val r104 = r99 * 470296L + r87 + r103
                    val r105 = r101 - (r103 shl 21)
                    val r106 = r104 shr 21
                    val r107 = r99 * 654183L + r86 + r106
                    val r108 = r104 - (r106 shl 21)
                    val r109 = r107 shr 21
                    val r110 = r90 - r99 * 997805L + r109
                    val r111 = r107 - (r109 shl 21)
                    val r112 = r110 shr 21
                    val r113 = r99 * 136657L + r89 + r112
                    val r114 = r110 - (r112 shl 21)
                    val r115 = r113 shr 21
                    val r116 = r102 + r115
                    val r117 = r113 - (r115 shl 21)
                    val r118 = r116 shr 21
                    val r119 = r92 + r118
                    val r120 = r116 - (r118 shl 21)
                    val r121 = r119 shr 21
                    val r122 = r95 + r121
                    val r123 = r119 - (r121 shl 21)
                    val r124 = r122 shr 21
                    val r125 = r94 + r124
                    val r126 = r122 - (r124 shl 21)
                    val r127 = r125 shr 21
                    val r128 = r98 + r127
                    val r129 = r125 - (r127 shl 21)
                    val r130 = r128 shr 21
                    val r131 = r97 + r130
                    val r132 = r128 - (r130 shl 21)
                    val r133 = r131 shr 21
                    val r134 = r100 + r133
                    val r135 = r131 - (r133 shl 21)
                    val r136 = r134 shr 21
                    val r137 = r134 - (r136 shl 21)
                    val r138 = 666643L * r136 + r105
                    val r139 = r120 - r136 * 683901L
                    val r140 = r138 shr 21
                    val r141 = 470296L * r136 + r108 + r140
                    val r142 = r138 - (r140 shl 21)
                    val r143 = r141 shr 21
                    val r144 = 654183L * r136 + r111 + r143
                    val r145 = r141 - (r143 shl 21)
                    val r146 = r144 shr 21
                    val r147 = r114 - 997805L * r136 + r146
                    val r148 = r144 - (r146 shl 21)
                    val r149 = r147 shr 21
                    val r150 = 136657L * r136 + r117 + r149
                    val r151 = r147 - (r149 shl 21)
                    val r152 = r150 shr 21
                    val r153 = r139 + r152
                    val r154 = r150 - (r152 shl 21)
                    val r155 = r153 shr 21
                    val r156 = r123 + r155
                    val r157 = r153 - (r155 shl 21)
                    val r158 = r156 shr 21
                    val r159 = r126 + r158
                    val r160 = r156 - (r158 shl 21)
                    val r161 = r159 shr 21
                    val r162 = r129 + r161
                    val r163 = r159 - (r161 shl 21)
                    val r164 = r162 shr 21
                    val r165 = r132 + r164
                    val r166 = r165 shr 21
                    val r167 = r135 + r166
                    val r168 = r165 - (r166 shl 21)
                    val r169 = r167 shr 21
                    val r170 = r137 + r169
                    val r171 = r167 - (r169 shl 21)
                    // The reduced value is packed back into the first 32 bytes of hash as
                    // little-endian bytes. Each limb's bits are spread over neighbouring bytes by
                    // shifting and OR-ing with the next limb.
                    hash[0] = r142.toInt().toByte()
                    hash[1] = (r142 shr 8).toInt().toByte()
                    hash[2] = ((r142 shr 16) or (r145 shl 5)).toInt().toByte()
                    hash[3] = (r145 shr 3).toInt().toByte()
                    hash[4] = (r145 shr 11).toInt().toByte()
                    val r172 = r162 - (r164 shl 21)
                    hash[5] = ((r145 shr 19) or (r148 shl 2)).toInt().toByte()
                    hash[6] = (r148 shr 6).toInt().toByte()
                    hash[7] = ((r148 shr 14) or (r151 shl 7)).toInt().toByte()
                    hash[8] = (r151 shr 1).toInt().toByte()
                    hash[9] = (r151 shr 9).toInt().toByte()
                    hash[10] = ((r151 shr 17) or (r154 shl 4)).toInt().toByte()
                    hash[11] = (r154 shr 4).toInt().toByte()
                    hash[12] = (r154 shr 12).toInt().toByte()
                    hash[13] = ((r154 shr 20) or (r157 shl 1)).toInt().toByte()
                    hash[14] = (r157 shr 7).toInt().toByte()
                    hash[15] = ((r157 shr 15) or (r160 shl 6)).toInt().toByte()
                    hash[16] = (r160 shr 2).toInt().toByte()
                    hash[17] = (r160 shr 10).toInt().toByte()
                    hash[18] = ((r160 shr 18) or (r163 shl 3)).toInt().toByte()
                    hash[19] = (r163 shr 5).toInt().toByte()
                    hash[20] = (r163 shr 13).toInt().toByte()
                    hash[21] = r172.toInt().toByte()
                    hash[22] = (r172 shr 8).toInt().toByte()
                    hash[23] = ((r172 shr 16) or (r168 shl 5)).toInt().toByte()
                    hash[24] = (r168 shr 3).toInt().toByte()
                    hash[25] = (r168 shr 11).toInt().toByte()
                    hash[26] = ((r168 shr 19) or (r171 shl 2)).toInt().toByte()
                    hash[27] = (r171 shr 6).toInt().toByte()
                    hash[28] = ((r171 shr 14) or (r170 shl 7)).toInt().toByte()
                    hash[29] = (r170 shr 1).toInt().toByte()
                    hash[30] = (r170 shr 9).toInt().toByte()
                    hash[31] = (r170 shr 17).toInt().toByte()
                    // Decode the public key into extended coordinates, negating x.
                    val x = LongArray(10)
                    val y = Ed25519Ops.decode(publicKey)
                    val one = LongArray(10)
                    one[0] = 1L
                    val t = LongArray(10)
                    val u = LongArray(10)
                    val v = LongArray(10)
                    val vxx = LongArray(10)
                    val check = LongArray(10)
                    // From y, u becomes y squared minus one and v becomes D times y squared plus
                    // one. A fixed chain of squarings and multiplications then builds a candidate
                    // x from u and v, and v times x squared is compared with u.
                    Ed25519Ops.square(u, y)
                    Ed25519Ops.mult(v, u, Ed25519Constants.D)
                    Ed25519Ops.sub(u, u, one)
                    Ed25519Ops.sum(v, v, one)
                    val v3 = LongArray(10)
                    Ed25519Ops.square(v3, v)
                    Ed25519Ops.mult(v3, v3, v)
                    Ed25519Ops.square(x, v3)
                    Ed25519Ops.mult(x, x, v)
                    Ed25519Ops.mult(x, x, u)
                    val pow0 = LongArray(10)
                    val pow1 = LongArray(10)
                    val pow2 = LongArray(10)
                    Ed25519Ops.square(pow0, x)
                    Ed25519Ops.square(pow1, pow0)
                    Ed25519Ops.square(pow1, pow1)
                    Ed25519Ops.mult(pow1, x, pow1)
                    Ed25519Ops.mult(pow0, pow0, pow1)
                    Ed25519Ops.square(pow0, pow0)
                    Ed25519Ops.mult(pow0, pow1, pow0)
                    Ed25519Ops.square(pow1, pow0)
                    for (k in 1 until 5) {
                        Ed25519Ops.square(pow1, pow1)
                    }
                    Ed25519Ops.mult(pow0, pow1, pow0)
                    Ed25519Ops.square(pow1, pow0)
                    for (k in 1 until 10) {
                        Ed25519Ops.square(pow1, pow1)
                    }
                    Ed25519Ops.mult(pow1, pow1, pow0)
                    Ed25519Ops.square(pow2, pow1)
                    for (k in 1 until 20) {
                        Ed25519Ops.square(pow2, pow2)
                    }
                    Ed25519Ops.mult(pow1, pow2, pow1)
                    Ed25519Ops.square(pow1, pow1)
                    for (k in 1 until 10) {
                        Ed25519Ops.square(pow1, pow1)
                    }
                    Ed25519Ops.mult(pow0, pow1, pow0)
                    Ed25519Ops.square(pow1, pow0)
                    for (k in 1 until 50) {
                        Ed25519Ops.square(pow1, pow1)
                    }
                    Ed25519Ops.mult(pow1, pow1, pow0)
                    Ed25519Ops.square(pow2, pow1)
                    for (k in 1 until 100) {
                        Ed25519Ops.square(pow2, pow2)
                    }
                    Ed25519Ops.mult(pow1, pow2, pow1)
                    Ed25519Ops.square(pow1, pow1)
                    for (k in 1 until 50) {
                        Ed25519Ops.square(pow1, pow1)
                    }
                    Ed25519Ops.mult(pow0, pow1, pow0)
                    Ed25519Ops.square(pow0, pow0)
                    Ed25519Ops.square(pow0, pow0)
                    Ed25519Ops.mult(x, pow0, x)
                    Ed25519Ops.mult(x, x, v3)
                    Ed25519Ops.mult(x, x, u)
                    Ed25519Ops.square(vxx, x)
                    Ed25519Ops.mult(vxx, vxx, v)
                    Ed25519Ops.sub(check, vxx, u)
                    // When v times x squared differs from u but equals minus u, x is multiplied by
                    // SQRT_M1. When it matches neither, the key is not a valid point and
                    // verification throws.
                    if (Ed25519Ops.isNonZero(check)) {
                        Ed25519Ops.sum(check, vxx, u)
                        if (Ed25519Ops.isNonZero(check)) {
                            throw GeneralSecurityException("Cannot convert given bytes to extended projective coordinates. No square root exists for modulo 2^255-19")
                        }
                        Ed25519Ops.mult(x, x, Ed25519Constants.SQRT_M1)
                    }
                    // A key whose x comes out zero while its sign bit is set is rejected.
                    if (!Ed25519Ops.isNonZero(x) && (publicKey[31].toInt() and 0xff) shr 7 != 0) {
                        throw GeneralSecurityException("Cannot convert given bytes to extended projective coordinates. Computed x is zero and encoded x's least significant bit is not zero")
                    }
                    // x is negated when its parity equals the key's sign bit, so the point built
                    // here is the negation of the encoded key, as the loop below needs.
                    if ((Ed25519Ops.encode(x)[0].toInt() and 1) == (publicKey[31].toInt() and 0xff) shr 7) {
                        for (k in 0 until 10) {
                            x[k] = -x[k]
                        }
                    }
                    Ed25519Ops.mult(t, x, y)
                    // T is set to x times y. Z is the unit element in one, so the point is in
                    // extended coordinates with Z equal to 1.
                    val negatedKey = ExtendedPoint(AsrModelHolder(x, y, one, 13), t)
                    // Odd multiples of the key point for the sliding window.
                    val multiples = arrayOfNulls<CachedPoint>(8)
                    // multiples holds odd multiples of the negated key: entry k is 2k plus one
                    // times it. Entry 0 is the point itself, entry 1 is three times it, up to
                    // entry 7 at fifteen times.
                    multiples[0] = CachedPoint(negatedKey)
                    // The negated key is doubled into a fresh kind 13 point, reusing its arrays
                    // for the intermediate values. That sum becomes the step added to each odd
                    // multiple to reach the next one.
                    val doubled = AsrModelHolder(13)
                    val doubledT = LongArray(10)
                    val partial = ExtendedPoint(doubled, doubledT)
                    val scratch = LongArray(10)
                    val doubledX = doubled.primary as LongArray
                    Ed25519Ops.square(doubledX, x)
                    val doubledZ = doubled.tertiary as LongArray
                    Ed25519Ops.square(doubledZ, y)
                    Ed25519Ops.square(doubledT, one)
                    Ed25519Ops.sum(doubledT, doubledT, doubledT)
                    val doubledY = doubled.secondary as LongArray
                    Ed25519Ops.sum(doubledY, x, y)
                    Ed25519Ops.square(scratch, doubledY)
                    Ed25519Ops.sum(doubledY, doubledZ, doubledX)
                    Ed25519Ops.sub(doubledZ, doubledZ, doubledX)
                    Ed25519Ops.sub(doubledX, scratch, doubledY)
                    Ed25519Ops.sub(doubledT, doubledT, doubledZ)
                    val twoA = ExtendedPoint(partial)
                    // Each entry is the previous entry plus twice the point, so multiples[1] = A +
                    // 2A = 3A, where A is the negated key.
                    for (k in 1 until 8) {
                        Ed25519Ops.addCached(partial, twoA, multiples[k - 1])
                        multiples[k] = CachedPoint(ExtendedPoint(partial))
                    }
                    // Both scalars are turned into 256 signed odd digits or zeros, one per bit
                    // position, read from the top down below.
                    val aSlide = Ed25519Ops.slide(hash)
                    val bSlide = Ed25519Ops.slide(sBytes)
                    val acc = ExtendedPoint(0)
                    val completed = ExtendedPoint(1)
                    // Leading positions where both digit arrays are zero are skipped, so the loop
                    // begins at the highest nonzero digit. When both scalars are zero it does not
                    // run at all.
                    var index = 255
                    while (index >= 0 && aSlide[index].toInt() == 0 && bSlide[index].toInt() == 0) {
                        index--
                    }
                    var accT = acc.t
                    var accXyz = acc.xyz
                    // Each step doubles the accumulator in place, then adds or subtracts the table
                    // entry at index digit/2. Digit 5 adds multiples[2], which is 5 times the
                    // negated key, and digit -3 subtracts multiples[1]. The s digits use the
                    // base-point table B2 the same way.
                    while (index >= 0) {
                        val px = LongArray(10)
                        val py = LongArray(10)
                        val pz = LongArray(10)
                        Ed25519Ops.mult(px, accXyz.primary as LongArray, accT)
                        val ay = accXyz.secondary as LongArray
                        val az = accXyz.tertiary as LongArray
                        Ed25519Ops.mult(py, ay, az)
                        Ed25519Ops.mult(pz, az, accT)
                        val square = LongArray(10)
                        val ax = accXyz.primary as LongArray
                        Ed25519Ops.square(ax, px)
                        Ed25519Ops.square(az, py)
                        Ed25519Ops.square(accT, pz)
                        Ed25519Ops.sum(accT, accT, accT)
                        Ed25519Ops.sum(ay, px, py)
                        Ed25519Ops.square(square, ay)
                        Ed25519Ops.sum(ay, az, ax)
                        Ed25519Ops.sub(az, az, ax)
                        Ed25519Ops.sub(ax, square, ay)
                        Ed25519Ops.sub(accT, accT, az)
                        val aDigit = aSlide[index]
                        if (aDigit > 0) {
                            ExtendedPoint.complete(completed, acc)
                            Ed25519Ops.addCached(acc, completed, multiples[aSlide[index] / 2])
                        } else if (aDigit < 0) {
                            ExtendedPoint.complete(completed, acc)
                            Ed25519Ops.subCached(acc, completed, multiples[-aSlide[index] / 2])
                        }
                        val bDigit = bSlide[index]
                        if (bDigit > 0) {
                            ExtendedPoint.complete(completed, acc)
                            Ed25519Ops.addCached(acc, completed, Ed25519Constants.B2[bSlide[index] / 2])
                        } else if (bDigit < 0) {
                            ExtendedPoint.complete(completed, acc)
                            Ed25519Ops.subCached(acc, completed, Ed25519Constants.B2[-bSlide[index] / 2])
                        }
                        index--
                        accT = acc.t
                        accXyz = acc.xyz
                    }
                    // Encode the resulting point and compare it with R from the signature.
                    val fx = LongArray(10)
                    // The accumulator is turned into projective X, Y and Z, and Z is inverted
                    // through a fixed square-and-multiply chain to get recip.
                    val fy = LongArray(10)
                    val fz = LongArray(10)
                    Ed25519Ops.mult(fx, accXyz.primary as LongArray, accT)
                    val finalY = accXyz.secondary as LongArray
                    val finalZ = accXyz.tertiary as LongArray
                    Ed25519Ops.mult(fy, finalY, finalZ)
                    Ed25519Ops.mult(fz, finalZ, accT)
                    val recip = LongArray(10)
                    val xr = LongArray(10)
                    val yr = LongArray(10)
                    val z2 = LongArray(10)
                    val z9 = LongArray(10)
                    val z11 = LongArray(10)
                    val z2_5_0 = LongArray(10)
                    val z2_10_0 = LongArray(10)
                    val z2_20_0 = LongArray(10)
                    val z2_50_0 = LongArray(10)
                    val z2_100_0 = LongArray(10)
                    val t0 = LongArray(10)
                    val t1 = LongArray(10)
                    Ed25519Ops.square(z2, fz)
                    Ed25519Ops.square(t1, z2)
                    Ed25519Ops.square(t0, t1)
                    Ed25519Ops.mult(z9, t0, fz)
                    Ed25519Ops.mult(z11, z9, z2)
                    Ed25519Ops.square(t0, z11)
                    Ed25519Ops.mult(z2_5_0, t0, z9)
                    Ed25519Ops.square(t0, z2_5_0)
                    Ed25519Ops.square(t1, t0)
                    Ed25519Ops.square(t0, t1)
                    Ed25519Ops.square(t1, t0)
                    Ed25519Ops.square(t0, t1)
                    Ed25519Ops.mult(z2_10_0, t0, z2_5_0)
                    Ed25519Ops.square(t0, z2_10_0)
                    Ed25519Ops.square(t1, t0)
                    for (k in 2 until 10 step 2) {
                        Ed25519Ops.square(t0, t1)
                        Ed25519Ops.square(t1, t0)
                    }
                    Ed25519Ops.mult(z2_20_0, t1, z2_10_0)
                    Ed25519Ops.square(t0, z2_20_0)
                    Ed25519Ops.square(t1, t0)
                    for (k in 2 until 20 step 2) {
                        Ed25519Ops.square(t0, t1)
                        Ed25519Ops.square(t1, t0)
                    }
                    Ed25519Ops.mult(t0, t1, z2_20_0)
                    Ed25519Ops.square(t1, t0)
                    Ed25519Ops.square(t0, t1)
                    for (k in 2 until 10 step 2) {
                        Ed25519Ops.square(t1, t0)
                        Ed25519Ops.square(t0, t1)
                    }
                    Ed25519Ops.mult(z2_50_0, t0, z2_10_0)
                    Ed25519Ops.square(t0, z2_50_0)
                    Ed25519Ops.square(t1, t0)
                    for (k in 2 until 50 step 2) {
                        Ed25519Ops.square(t0, t1)
                        Ed25519Ops.square(t1, t0)
                    }
                    Ed25519Ops.mult(z2_100_0, t1, z2_50_0)
                    Ed25519Ops.square(t1, z2_100_0)
                    Ed25519Ops.square(t0, t1)
                    for (k in 2 until 100 step 2) {
                        Ed25519Ops.square(t1, t0)
                        Ed25519Ops.square(t0, t1)
                    }
                    Ed25519Ops.mult(t1, t0, z2_100_0)
                    Ed25519Ops.square(t0, t1)
                    Ed25519Ops.square(t1, t0)
                    for (k in 2 until 50 step 2) {
                        Ed25519Ops.square(t0, t1)
                        Ed25519Ops.square(t1, t0)
                    }
                    Ed25519Ops.mult(t0, t1, z2_50_0)
                    Ed25519Ops.square(t1, t0)
                    Ed25519Ops.square(t0, t1)
                    Ed25519Ops.square(t1, t0)
                    Ed25519Ops.square(t0, t1)
                    Ed25519Ops.square(t1, t0)
                    Ed25519Ops.mult(recip, t1, z11)
                    // Multiplying X and Y by recip gives affine coordinates, which the encoding
                    // below needs.
                    Ed25519Ops.mult(xr, fx, recip)
                    Ed25519Ops.mult(yr, fy, recip)
                    val encoded = Ed25519Ops.encode(yr)
                    // The point is encoded as y with the parity of x placed in the top bit of byte
                    // 31. The result must equal R byte for byte.
                    encoded[31] = (encoded[31].toInt() xor ((Ed25519Ops.encode(xr)[0].toInt() and 1) shl 7)).toByte()
                    // The first mismatch breaks out of the labelled loop straight to the failure
                    // throw. Only a full 32-byte match reaches the return.
                    for (k in 0 until 32) {
                        if (encoded[k] != signature[k]) {
                            break@orderCheck
                        }
                    }
                    return
                }
                // An s byte larger than the order's byte ends the comparison and leads to the
                // failure throw.
                break
            }
        }
        throw GeneralSecurityException("Signature check failed.")
    }

    companion object {
        @JvmField
        var instance: AsrModelHolder? = null

        /**
         * The style is read with defStyleRes 0. The returned holder owns the TypedArray, and the
         * caller releases it through recycleTypedArray.
         */
        @JvmStatic
        fun obtainAttributes(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int): AsrModelHolder {
            return AsrModelHolder(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0))
        }

        // The archive may hold the files at its top level or inside the model directory.
        @JvmStatic
        fun findModelRoot(model: LanveVelModel, extractedDir: File): File {
            // An empty required-file list passes this test at once, so the extraction directory
            // itself is returned. The top level is checked before the nested directory named after
            // the model.
            if (model.requiredFiles.all { File(extractedDir, it).isFile }) {
                return extractedDir
            }
            val nestedDir = File(extractedDir, model.directoryName)
            if (!model.requiredFiles.all { File(nestedDir, it).isFile }) {
                throw AsrException(
                    AsrErrorCode.ModelIncomplete,
                    "Local ASR archive for " + model.id + " does not contain required files.",
                    null, "local_asr_archive_incomplete", null, 36
                )
            }
            return nestedDir
        }

        /**
         * Turns a non-ready verifier state into an install error with a matching code and message.
         * Ready is not a failure, so passing it throws IllegalStateException instead.
         */
        @JvmStatic
        fun installFailure(status: ModelStatus, modelId: String): AsrException = when (status) {
            is Missing -> AsrException(
                AsrErrorCode.ModelMissing,
                "Local ASR model $modelId is missing after archive extraction.",
                null, "local_asr_install_missing", null, 36
            )
            is Incomplete -> AsrException(
                AsrErrorCode.ModelIncomplete,
                "Local ASR model $modelId is incomplete after archive extraction.",
                null, "local_asr_install_incomplete", null, 36
            )
            is ChecksumFailed -> AsrException(
                AsrErrorCode.ModelChecksumFailed,
                "Local ASR model $modelId checksum failed after archive extraction.",
                null, "local_asr_install_checksum_failed", null, 36
            )
            is Ready -> throw IllegalStateException("Ready state is not an install failure.")
        }

        // Extracts the archive, refusing entries that would land outside the destination.
        @JvmStatic
        @Throws(IOException::class)
        fun extractZip(zip: File, dest: File) {
            // The destination is made canonical before any entry is compared with it, so symbolic
            // links and dot segments in its path do not affect the checks.
            val canonicalDest = dest.canonicalFile
            canonicalDest.mkdirs()
            ZipInputStream(BufferedInputStream(FileInputStream(zip), 8192)).use { zipIn ->
                while (true) {
                    val entry = zipIn.nextEntry ?: break
                    // Each entry is resolved and made canonical. An entry that resolves to the
                    // destination itself is allowed; any other path must start with the
                    // destination plus a separator. With destination /x/out, the entry "../out2/a"
                    // becomes /x/out2/a, which starts with /x/out but not /x/out/, so it is
                    // rejected.
                    val target = File(canonicalDest, entry.name).canonicalFile
                    if (target.path != canonicalDest.path) {
                        val targetPath = target.path
                        if (!targetPath.startsWith(canonicalDest.path + File.separator)) {
                            throw AsrException(
                                AsrErrorCode.RuntimeUnavailable,
                                "Local ASR model archive contains an unsafe path: " + entry.name,
                                null, "local_asr_archive_unsafe_path", null, 36
                            )
                        }
                    }
                    if (entry.isDirectory) {
                        target.mkdirs()
                    } else {
                        // Parent directories are created for every file, so archives that list
                        // files without separate directory entries still extract. An existing file
                        // at the target is overwritten.
                        target.parentFile?.mkdirs()
                        FileOutputStream(target).use { output ->
                            zipIn.copyTo(output, 8192)
                        }
                    }
                    zipIn.closeEntry()
                }
            }
        }

        // Deletes a whole emoji span when the cursor touches or sits inside it.
        @JvmStatic
        fun dispatchEvent(editable: Editable, event: KeyEvent, forwardDelete: Boolean): Boolean {
            // Any modifier key held down means the key is not handled here.
            if (!KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            // Only a collapsed caret is considered. A range selection, or text with no selection,
            // leaves deletion to the default handling.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                val spans = editable.getSpans(selectionStart, selectionEnd, EmojiSpan::class.java)
                if (spans != null && spans.size > 0) {
                    for (span in spans) {
                        val spanStart = editable.getSpanStart(span)
                        val spanEnd = editable.getSpanEnd(span)
                        // A span is deleted whole when a forward delete sits at its start, a
                        // backspace sits at its end, or the caret is strictly inside it. With a
                        // span covering 3..5, a backspace at 5 removes characters 3 to 5.
                        if ((forwardDelete && spanStart == selectionStart) ||
                            (!forwardDelete && spanEnd == selectionStart) ||
                            (selectionStart > spanStart && selectionStart < spanEnd)
                        ) {
                            // Only the first matching span is deleted, and true reports that the
                            // key was handled.
                            editable.delete(spanStart, spanEnd)
                            return true
                        }
                    }
                }
            }
            return false
        }
    }
}
