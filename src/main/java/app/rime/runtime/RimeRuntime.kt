/*
 * Keeps four untyped slots whose meaning is set by the constructor that built the instance, and
 * every method casts those slots to the types that constructor stored, so calling a method on an
 * instance built by a different constructor fails with a cast or null error. The file-based
 * constructor drives Rime snapshots: installSnapshot writes assets into a staging directory,
 * deploys, validates and seals it, atomically moves it into the inactive slot and then records
 * state. restoreActiveSnapshot picks a recorded slot, and both paths end in openSnapshot, which
 * prepares a per-version user directory. Other constructors back an async call dispatcher with
 * three queues and a concurrency limit, fragment bookkeeping, per-dimension animation vectors
 * cached between calls, action mode wrapping and quick note queries.
 */
package app.rime.runtime

import B1.A_2
import B1.D_2
import F1.S_2
import F1.V_2
import F1.w_2
import O3.m_2
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.CancellationSignal
import android.system.ErrnoException
import android.system.Os
import android.system.OsConstants
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import app.lexicon.staging.UserLexiconStaging as FileSecurity  // one class, three roles: Primary makes a tree read-only, Secondary syncs paths, Tertiary deploys through librime
import app.lexicon.staging.RimeBootstrapAsset
import app.lexicon.staging.RimeBootstrapResult
import app.lexicon.staging.ScoreResult as RimeDeployStatus  // the librime bridge's status
import app.lexicon.staging.BootstrapFiles
import app.lexicon.staging.RimeRuntimePaths
import app.lexicon.staging.RimeSnapshotAsset
import app.lexicon.staging.RimeSnapshotSelection
import app.lexicon.staging.RimeSupport
import app.lexicon.staging.SnapshotState
import app.lexicon.staging.SnapshotStore
import com.prirofen.android.data.history.VImeDatabase_Impl
import j4.f_2
import s.K_2
import t.A0_2
import t.B_2
import t.C0_2
import t.q_2
import t.r_2
import w1.J_2
import java.io.File
import java.io.IOException
import java.io.InterruptedIOException
import java.nio.ByteBuffer
import java.nio.file.AtomicMoveNotSupportedException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import java.nio.file.StandardCopyOption
import java.security.Signature
import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.Mac

/**
 * Implements C0_2 through b, c, d and i, which apply the per-index r_2 stored in primary to each
 * dimension of the input vectors.
 */
class RimeRuntime : C0_2, F1.FragmentStore, j4.CallDispatcher, B1.MetadataRepo {

    /**
     * Holds, depending on the constructor, the normalized snapshot root, the lazily made executor,
     * the added-fragment list, a Signature, the metadata list, or whatever runIfNeeded, the
     * animation methods, the action mode callbacks and the quick note queries cast it to.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Holds the no-learning user root, the ready-async queue, the active state managers keyed by
     * fragment h, a Cipher, the codepoint char array, or the value vector cached by d; other
     * methods cast it to m_2 or a Context.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Holds the FileSecurity permissions, the running-async queue, the saved states, a Mac, the
     * A_2 built from metadata, or a velocity vector cached by c and decayVelocityFromNanos; doRun
     * reads it as an optional task list.
     */
    @JvmField
    var third: Any? = null

    /**
     * Holds the SnapshotStore, the running-sync queue, the Typeface, or a vector cached by i and
     * decayTargetValue; other methods cast it to J_2, S_2 or a menu map.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * Sets only primary and leaves the other slots null, so the animation methods create their
     * cached vectors on their first call.
     */
    constructor(target: Any?) {
        primary = target
    }

    /**
     * A relative baseDir is made absolute and normalized, so a path written as a/./b is stored as
     * an absolute path ending in a/b, with user data under root/no-learning-user and snapshots
     * under root/snapshots.
     */
    constructor(baseDir: File) {
        val root = baseDir.toPath().toAbsolutePath().normalize()
        primary = root
        secondary = root.resolve("no-learning-user")
        third = FileSecurity.Secondary
        fourth = SnapshotStore(root.resolve("snapshots"))
        // Runs after the slots are assigned but throws before the constructor returns, so no
        // instance rooted at a filesystem root is ever handed out; such a root has no parent.
        require(root.parent != null) { "Rime runtime root cannot be a filesystem root" }
    }

    /**
     * Kind 5 builds the dispatcher queues and leaves primary null until promoteAndExecute creates
     * the executor; every other value builds the fragment containers and leaves fourth null.
     */
    constructor(kind: Int) {
        when (kind) {
            // Ready, running-async and running-sync call queues
            5 -> {
                secondary = ArrayDeque<Any?>()
                third = ArrayDeque<Any?>()
                fourth = ArrayDeque<Any?>()
                return
            }
            // Added fragments, active state managers and saved states
            else -> {
                primary = ArrayList<Any?>()
                secondary = HashMap<Any?, Any?>()
                third = HashMap<Any?, Any?>()
                return
            }
        }
    }

    /** The emoji metadata list the typeface constructor keeps in primary. */
    override fun metadataList(): C1.b_2 = primary as C1.b_2

    constructor(typeface: Typeface, metadataList: C1.b_2) {
        fourth = typeface
        primary = metadataList
        third = A_2(1024)
        val listOffset = metadataList.b(6)
        val listLength: Int
        // A zero offset means the field is absent, which gives a length of zero and an empty char
        // array.
        if (listOffset != 0) {
            val vectorPosition = listOffset + metadataList.d
            // The int stored at vectorPosition is a relative offset, so adding it to that position
            // reaches the vector, whose first int is its length.
            val vectorStart = (metadataList.g as ByteBuffer).getInt(vectorPosition) + vectorPosition
            listLength = (metadataList.g as ByteBuffer).getInt(vectorStart)
        } else {
            listLength = 0
        }
        // Two chars are reserved per entry because Character.toChars writes a surrogate pair for
        // codepoints above U+FFFF. For example, three entries give a six-char array and entry 1
        // starts at index 2. A codepoint in the basic plane fills one char and leaves the second
        // as zero.
        secondary = CharArray(listLength * 2)
        // Reads the same field as listLength, so count equals it and index*2 stays inside the
        // array.
        val countOffset = metadataList.b(6)
        val count: Int
        if (countOffset != 0) {
            val vectorPosition = countOffset + metadataList.d
            val vectorStart = (metadataList.g as ByteBuffer).getInt(vectorPosition) + vectorPosition
            count = (metadataList.g as ByteBuffer).getInt(vectorStart)
        } else {
            count = 0
        }
        for (index in 0 until count) {
            val metadata = D_2(this, index)
            val item = metadata.c()
            val idOffset = item.b(4)
            // An absent id field yields codepoint 0.
            val codepoint = if (idOffset != 0) (item.g as ByteBuffer).getInt(idOffset + item.d) else 0
            Character.toChars(codepoint, secondary as CharArray, index * 2)
            // The A_2 call receives b()-1 as its last argument, so a length of zero would pass -1;
            // this check rejects that case first.
            require(metadata.b() > 0) { "invalid metadata codepoint length" }
            (third as A_2).a(metadata, 0, metadata.b() - 1)
        }
    }

    /**
     * Each single-primitive constructor fills exactly one slot, so which slot is non-null tells
     * Signature, Cipher and Mac instances apart.
     */
    constructor(signature: Signature) {
        primary = signature
        secondary = null
        third = null
        fourth = null
    }

    constructor(cipher: Cipher) {
        primary = null
        secondary = cipher
        third = null
        fourth = null
    }

    constructor(mac: Mac) {
        primary = null
        secondary = null
        third = mac
        fourth = null
    }

    /**
     * Wraps spec in A0_2 with 1 and stores that in primary.
     */
    constructor(spec: B_2) : this(A0_2(1, spec))

    /**
     * Leaves all four slots null.
     */
    constructor()

    /**
     * Promotes ready calls to running only while fewer than 64 are running and the call's e
     * counter is below 5, incrementing e for each promoted call; calls at the per-call limit stay
     * queued in place. Example: with 62 running and ready calls A(e=5), B(e=1), C(e=0), A is
     * skipped, B and C are promoted, and running reaches 64.
     */
    fun promoteAndExecute() {
        val executableCalls = ArrayList<f_2>()
        synchronized(this) {
            val readyAsyncCalls = secondary as ArrayDeque<f_2>
            val runningAsyncCalls = third as ArrayDeque<f_2>
            val iterator = readyAsyncCalls.iterator()
            while (iterator.hasNext()) {
                val asyncCall = iterator.next()
                if (runningAsyncCalls.size >= 64) {
                    break
                }
                if (asyncCall.e.get() < 5) {
                    iterator.remove()
                    asyncCall.e.incrementAndGet()
                    executableCalls.add(asyncCall)
                    runningAsyncCalls.add(asyncCall)
                }
            }
            synchronized(this) {
                (third as ArrayDeque<*>).size
                (fourth as ArrayDeque<*>).size
            }
        }
        // Executes the promoted calls outside the lock, so executor work is never started while
        // this monitor is held.
        val size = executableCalls.size
        for (index in 0 until size) {
            val asyncCall = executableCalls[index]
            val executor: ThreadPoolExecutor
            synchronized(this) {
                // The executor is created once under the lock with no core threads, no thread cap
                // and a SynchronousQueue, so each task goes straight to an idle or new thread, and
                // idle threads end after 60 seconds.
                if (primary as ThreadPoolExecutor? == null) {
                    primary = ThreadPoolExecutor(
                        0,
                        Int.MAX_VALUE,
                        60L,
                        TimeUnit.SECONDS,
                        SynchronousQueue<Runnable>(),
                        g4.a_2(g4.b_2.g + " Dispatcher", false)
                    )
                }
                executor = primary as ThreadPoolExecutor
            }
            val call = asyncCall.f
            try {
                try {
                    // On success the loop moves on without calling finished here.
                    executor.execute(asyncCall)
                    continue
                } catch (e: RejectedExecutionException) {
                    // A rejected call is reported to call.i and to the callback in asyncCall.d as
                    // an InterruptedIOException that carries the rejection as its cause.
                    val rejected = InterruptedIOException("executor rejected")
                    rejected.initCause(e)
                    call.i(rejected)
                    asyncCall.d.m(call, rejected)
                }
            } catch (e: Throwable) {
                call.d.d.finished(asyncCall)
                throw e
            }
            // Finishing decrements e, removes the call from running and promotes again.
            call.d.d.finished(asyncCall)
        }
    }

    /**
     * Checks W() before and after taking the mutex, so concurrent callers that see it false wait
     * and re-check instead of running doRun together. Y(Unit) is reached only when doRun returns
     * normally; if doRun throws, Y is skipped and the finally still releases the mutex.
     */
    suspend fun runIfNeeded() {
        if ((secondary as m_2).W()) {
            return
        }
        val mutex = primary as W3.c_2
        mutex.d(null)
        try {
            if ((secondary as m_2).W()) {
                return
            }
            doRun()
            (secondary as m_2).Y(Unit)
        } finally {
            mutex.f(null)
        }
    }

    /**
     * Reads the state under the store lock and tries the active slot first, passing false, then
     * the previous slot, passing true. Returns null when no state exists or neither slot resolves,
     * and leaves the state unchanged in that case. openSnapshot runs after the lock is released.
     */
    @Throws(ErrnoException::class, IOException::class)
    fun restoreActiveSnapshot(): RimeBootstrapResult? {
        val store = fourth as SnapshotStore
        val selection = synchronized(store.lock) {
            val state = store.readState()
            if (state != null) {
                val activeSlot = state.activeSlot
                var found = if (activeSlot != null) store.openSnapshot(activeSlot, state.activeVersion, false) else null
                if (found == null) {
                    val previousSlot = state.previousSlot
                    if (previousSlot != null) {
                        found = store.openSnapshot(previousSlot, state.previousVersion, true)
                        // Only a successful fallback rewrites state, making the previous slot
                        // active with no previous slot, so the next restore resolves it directly.
                        if (found != null) {
                            // Fall back to the previous slot and forget the broken one
                            store.activate(SnapshotState(state.previousSlot, state.previousVersion, null, null))
                        }
                    }
                }
                found
            } else {
                null
            }
        }
        return if (selection != null) openSnapshot(selection) else null
    }

    /**
     * A non-null state replaces any bundle under who and returns the old one; null removes the
     * entry and returns what was removed, or null when none existed.
     */
    fun setSavedState(who: String, state: Bundle?): Bundle? {
        val savedStates = third as HashMap<String, Bundle>
        if (state != null) {
            return savedStates.put(who, state)
        }
        return savedStates.remove(who)
    }

    @Throws(ErrnoException::class, IOException::class)
    fun openSnapshot(selection: RimeSnapshotSelection): RimeBootstrapResult {
        val permissions = third as FileSecurity
        val userRoot = secondary as Path
        val version = selection.version
        val userDir = userRoot.resolve(version).normalize()
        // Rejects versions that normalize outside the user root or onto it. For example, .. leads
        // to the runtime root and . to the user root itself, and both fail here before any
        // directory is made.
        check(userDir.startsWith(userRoot) && userDir != userRoot)
        Files.createDirectories(userDir)
        // Checked after creation, so an existing symlink or non-directory at that path stops the
        // method.
        check(Files.isDirectory(userDir, LinkOption.NOFOLLOW_LINKS) && !Files.isSymbolicLink(userDir)) {
            "Rime no-learning user root is unsafe"
        }
        // Securing the user root and applying permissions to each sibling directory are
        // best-effort: runCatching swallows every failure, including one for a single entry, and
        // the loop goes on.
        runCatching { RimeSupport.deleteUserYamls(userRoot) }
        runCatching {
            Files.newDirectoryStream(userRoot).use { stream ->
                for (entry in stream) {
                    runCatching {
                        if (Files.isDirectory(entry, LinkOption.NOFOLLOW_LINKS)) {
                            permissions.fsyncPath(entry)
                        }
                    }
                }
            }
        }
        // These three calls are not wrapped, so their failures propagate; they run after the
        // sweep, so the version directory, the user root and the runtime root get their
        // permissions applied last.
        permissions.fsyncPath(userDir)
        permissions.fsyncPath(userRoot)
        permissions.fsyncPath(primary as Path)
        return RimeBootstrapResult(
            version,
            RimeRuntimePaths(selection.root.toString(), userDir.toString()),
            selection.rolledBack
        )
    }

    /**
     * Returns the largest per-dimension duration, so the slowest dimension sets the total;
     * durations of 120 and 300 give 300, and a zero-size vector gives 0.
     */
    override fun b(initialValue: q_2, targetValue: q_2, initialVelocity: q_2): Long {
        var duration = 0L
        for (index in 0 until initialValue.b()) {
            duration = Math.max(
                duration,
                (primary as r_2).get(index).d(initialValue.a(index), targetValue.a(index), initialVelocity.a(index))
            )
        }
        return duration
    }

    override fun c(playTimeNanos: Long, initialValue: q_2, targetValue: q_2, initialVelocity: q_2): q_2 {
        // The velocity vector is made once from the first initialVelocity and then overwritten and
        // returned on every call. Its size stays that of the first vector, and callers that keep a
        // result must copy it; decayVelocityFromNanos uses the same slot.
        if (third as q_2? == null) {
            third = initialVelocity.c()
        }
        val velocityVector = third as q_2
        val size = velocityVector.b()
        for (index in 0 until size) {
            velocityVector.e(
                index,
                (primary as r_2).get(index).c(
                    playTimeNanos,
                    initialValue.a(index),
                    targetValue.a(index),
                    initialVelocity.a(index)
                )
            )
        }
        return velocityVector
    }

    override fun d(playTimeNanos: Long, initialValue: q_2, targetValue: q_2, initialVelocity: q_2): q_2 {
        // Uses the same lazy reuse as c, but with secondary, shaped after the first initialValue.
        if (secondary as q_2? == null) {
            secondary = initialValue.c()
        }
        val valueVector = secondary as q_2
        val size = valueVector.b()
        for (index in 0 until size) {
            valueVector.e(
                index,
                (primary as r_2).get(index).b(
                    playTimeNanos,
                    initialValue.a(index),
                    targetValue.a(index),
                    initialVelocity.a(index)
                )
            )
        }
        return valueVector
    }

    /**
     * A duplicate fails with IllegalStateException before the list is locked. The add itself
     * happens under the list's monitor, which getFragments also takes, and n is set only after the
     * add.
     */
    fun addFragment(fragment: w_2) {
        check(!(primary as ArrayList<w_2>).contains(fragment)) { "Fragment already added: $fragment" }
        synchronized(primary as ArrayList<w_2>) {
            (primary as ArrayList<w_2>).add(fragment)
        }
        fragment.n = true
    }

    /**
     * When third holds no tasks, either null or empty, the data comes from J_2.e with false;
     * otherwise w1.l_2, given this runtime, runs through dataStore.f().b. Either result is cast to
     * w1.c_2 and handed to g.k.
     */
    suspend fun doRun() {
        val initTasks = third as List<*>?
        val dataStore = fourth as J_2<*>
        val initData = if (initTasks == null || initTasks.isEmpty()) {
            J_2.e(dataStore, false)
        } else {
            dataStore.f().b(w1.l_2(dataStore, this, null))
        } as w1.c_2
        (fourth as J_2<*>).g.k(initData)
    }

    override fun i(initialValue: q_2, targetValue: q_2, initialVelocity: q_2): q_2 {
        // Shares this cached vector with decayTargetValue, so whichever runs first fixes its size.
        if (fourth as q_2? == null) {
            fourth = initialVelocity.c()
        }
        val endVelocityVector = fourth as q_2
        val size = endVelocityVector.b()
        for (index in 0 until size) {
            endVelocityVector.e(
                index,
                (primary as r_2).get(index).f(initialValue.a(index), targetValue.a(index), initialVelocity.a(index))
            )
        }
        return endVelocityVector
    }

    /**
     * Returns null both for an unknown who and for a key that makeInactive left mapped to null.
     */
    fun findActiveFragment(who: String): w_2? {
        val manager = (secondary as HashMap<String, V_2?>)[who]
        if (manager != null) {
            return manager.c
        }
        return null
    }

    /**
     * Searches every non-null manager. When a manager's fragment has a different h, the search
     * recurses into that fragment's y.c, which is another instance of this class, and the first
     * non-null result wins.
     */
    override fun findFragmentByWho(who: String): w_2? {
        for (manager in (secondary as HashMap<String, V_2?>).values) {
            if (manager != null) {
                var fragment: w_2? = manager.c
                // The !! throws if a manager has no fragment.
                if (who != fragment!!.h) {
                    // Search the fragment's child fragment manager
                    fragment = fragment.y.c.findFragmentByWho(who)
                }
                if (fragment != null) {
                    return fragment
                }
            }
        }
        return null
    }

    /**
     * A call missing from the queue raises an AssertionError; promotion then runs after the lock
     * is released, so freed capacity is filled right away.
     */
    fun removeFinished(calls: ArrayDeque<Any?>, call: Any?) {
        synchronized(this) {
            if (!calls.remove(call)) {
                throw AssertionError("Call wasn't in-flight!")
            }
        }
        promoteAndExecute()
    }

    override fun finished(call: f_2) {
        // Decrements the per-call counter that promoteAndExecute incremented, then frees the
        // running slot in third.
        call.e.decrementAndGet()
        removeFinished(third as ArrayDeque<Any?>, call)
    }

    /**
     * Binds id to placeholder 1 and runs the query with a fresh CancellationSignal through
     * n4.d_2.z on the database in primary; QuickNoteQueryCallable receives 2 here and 1 in
     * getAllQuickNotes.
     */
    suspend fun getQuickNote(id: String): Any? {
        val statement = R1.w_2.a("SELECT * FROM quick_notes WHERE id = ?", 1)
        statement.z(id, 1)
        val cancellationSignal = CancellationSignal()
        val callable = QuickNoteQueryCallable(primary as VImeDatabase_Impl, statement, 2)
        return n4.d_2.z(primary as VImeDatabase_Impl, cancellationSignal, callable)
    }

    /**
     * Matches on the wrapped mode by identity and skips null entries. A miss creates a wrapper
     * with the Context in secondary and caches it, so later callbacks for the same mode get the
     * same wrapper.
     */
    fun getActionModeWrapper(mode: k.a_2): k.e_2 {
        val wrappers = third as ArrayList<k.e_2?>
        val size = wrappers.size
        for (index in 0 until size) {
            val wrapper = wrappers[index]
            if (wrapper != null && wrapper.b === mode) {
                return wrapper
            }
        }
        val wrapper = k.e_2(secondary as Context, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    /**
     * Skips null slots left by makeInactive and returns a new list the caller may change.
     */
    fun getActiveFragmentStateManagers(): ArrayList<V_2> {
        val managers = ArrayList<V_2>()
        for (manager in (secondary as HashMap<String, V_2?>).values) {
            if (manager != null) {
                managers.add(manager)
            }
        }
        return managers
    }

    /**
     * Adds null for each inactive slot, so the result has one entry per key in the map.
     */
    fun getActiveFragments(): ArrayList<w_2?> {
        val fragments = ArrayList<w_2?>()
        for (manager in (secondary as HashMap<String, V_2?>).values) {
            if (manager != null) {
                fragments.add(manager.c)
                continue
            }
            fragments.add(null)
        }
        return fragments
    }

    suspend fun getAllQuickNotes(): Any? {
        // Lists the newest updatedAt first, and equal timestamps fall back to ascending id so the
        // order is stable; the statement has no parameters.
        val statement = R1.w_2.a("SELECT * FROM quick_notes ORDER BY updatedAt DESC, id ASC", 0)
        val cancellationSignal = CancellationSignal()
        val callable = QuickNoteQueryCallable(primary as VImeDatabase_Impl, statement, 1)
        return n4.d_2.z(primary as VImeDatabase_Impl, cancellationSignal, callable)
    }

    /**
     * The empty check reads without the lock and returns an immutable empty list. Otherwise a copy
     * is taken under the list's monitor, so callers can iterate it while fragments are being
     * added.
     */
    fun getFragments(): List<w_2> {
        if ((primary as ArrayList<w_2>).isEmpty()) {
            return Collections.emptyList()
        }
        synchronized(primary as ArrayList<w_2>) {
            return ArrayList(primary as ArrayList<w_2>)
        }
    }

    /**
     * Each target is the start value plus signum(velocity) times the fling distance. The distance
     * is exp(r/(r-1) times the spline deceleration) times K_2's a*b, with r taken from s.L.a.
     * Example: a velocity of 0 gives signum 0, so the target equals the start value, while a
     * negative velocity moves the target below the start.
     */
    fun decayTargetValue(initialValue: q_2, initialVelocity: q_2): q_2 {
        if (fourth as q_2? == null) {
            fourth = initialValue.c()
        }
        val targetVector = fourth as q_2
        val size = targetVector.b()
        for (index in 0 until size) {
            val value = initialValue.a(index)
            val velocity = initialVelocity.a(index)
            val flingCalculator = (primary as f2.i_2).e as K_2
            val splineDeceleration = flingCalculator.b(velocity)
            val decelerationRate = s.L.a
            val friction = flingCalculator.a * flingCalculator.b
            // Total fling distance for the initial velocity
            val distance = (Math.exp(decelerationRate / (decelerationRate - 1.0) * splineDeceleration) * friction).toFloat()
            targetVector.e(index, Math.signum(velocity) * distance + value)
        }
        return targetVector
    }

    /**
     * Play time is cut to whole milliseconds by integer division, so 16,666,667 ns becomes 16 ms.
     * The spline is sampled at play time over the fling duration, so 50 ms of 200 ms gives 0.25,
     * and it is sampled at 1.0 when the duration is zero. The velocity takes the sign of
     * flingInfo.a, and dividing by the millisecond duration then multiplying by 1000 gives a
     * per-second rate.
     */
    fun decayVelocityFromNanos(playTimeNanos: Long, initialValue: q_2, initialVelocity: q_2): q_2 {
        if (third as q_2? == null) {
            third = initialValue.c()
        }
        val velocityVector = third as q_2
        val size = velocityVector.b()
        for (index in 0 until size) {
            val velocity = initialVelocity.a(index)
            val decaySpec = primary as f2.i_2
            val playTimeMillis = playTimeNanos / 1000000L
            val flingInfo = (decaySpec.e as K_2).a(velocity)
            val duration = flingInfo.c
            val splineResult = s.b_2.a(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f)
            velocityVector.e(
                index,
                Math.signum(flingInfo.a) * splineResult.b * flingInfo.b / duration * 1000.0f
            )
        }
        return velocityVector
    }

    /**
     * The first manager registered for a who wins; a later one for the same key is ignored while
     * the entry is non-null.
     */
    fun makeActive(manager: V_2) {
        val fragment = manager.c
        val who = fragment.h
        val active = secondary as HashMap<String?, V_2?>
        if (active[who] != null) {
            return
        }
        active[fragment.h] = manager
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.v("FragmentManager", "Added fragment to active set $fragment")
        }
    }

    fun makeInactive(manager: V_2) {
        val fragment = manager.c
        // When F is set, the fragment is passed to the S_2 in fourth before any map check, even if
        // this manager is not the registered one.
        if (fragment.F) {
            (fourth as S_2).h(fragment)
        }
        val active = secondary as HashMap<String?, V_2?>
        // Only the manager currently registered, compared by identity, is removed; the key stays
        // mapped to null, so getActiveFragments reports an empty slot for it.
        if (active[fragment.h] !== manager) {
            return
        }
        if (active.put(fragment.h, null) == null) {
            return
        }
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.v("FragmentManager", "Removed fragment from active set $fragment")
        }
    }

    /**
     * Wraps both the mode and the item before forwarding, so the platform callback sees a wrapper
     * and a menu item built with the Context in secondary.
     */
    fun onActionItemClicked(mode: k.a_2, item: MenuItem): Boolean {
        val wrapper = getActionModeWrapper(mode)
        val menuItem = l.s_2(secondary as Context, item as l1.a_2)
        return (primary as ActionMode.Callback).onActionItemClicked(wrapper, menuItem)
    }

    fun onCreateActionMode(mode: k.a_2, menuBuilder: l.l_2): Boolean {
        val wrapper = getActionModeWrapper(mode)
        // Menu wrappers are cached per menuBuilder in fourth, so repeated creation calls for one
        // builder pass the same Menu to the callback.
        val menus = fourth as q.K_2<Any?, Any?>
        var menu = menus.get(menuBuilder) as Menu?
        if (menu == null) {
            menu = l.A_2(secondary as Context, menuBuilder)
            menus.put(menuBuilder, menu)
        }
        return (primary as ActionMode.Callback).onCreateActionMode(wrapper, menu)
    }

    @Throws(Exception::class)
    fun installSnapshot(assets: List<RimeBootstrapAsset>): RimeBootstrapResult {
        val store = fourth as SnapshotStore
        // The bytes are copied, so later changes to the caller's arrays cannot alter what is
        // written or hashed.
        val snapshotAssets = assets.map { asset ->
            RimeSnapshotAsset(asset.relativePath, asset.sha256, asset.bytes.copyOf())
        }
        val selection = synchronized(store.lock) {
            // The version literal used below must match VERSION_FORMAT; otherwise nothing is
            // written.
            require(SnapshotStore.namePattern.h("h1-de4700e9-pinyin-0c6861ef-product-2e856212-assets-38c07adc")) {
                "Invalid snapshot version"
            }
            require(snapshotAssets.isNotEmpty()) { "Snapshot assets cannot be empty" }
            // Duplicate paths are rejected because a later write would replace an earlier file in
            // staging.
            require(snapshotAssets.map { it.relativePath }.toSet().size == snapshotAssets.size) {
                "Snapshot assets contain duplicate paths"
            }
            Files.createDirectories(store.root)
            SnapshotStore.requireNotSymlink(store.root)
            val previous = store.readState()
            // Write into whichever slot is not currently active
            val slot = if (previous?.activeSlot == "slot-a") "slot-b" else "slot-a"
            val stagingName = "$slot.staging"
            val root = store.root
            val staging = root.resolve(stagingName).normalize()
            require(staging.startsWith(root) && staging != root) { "Path escapes the snapshot root" }
            // Clears any staging directory left by an interrupted install before creating a fresh
            // one.
            store.collectPaths(staging)
            Files.createDirectory(staging)
            try {
                // Writing in path order keeps the sequence deterministic, and each file is read
                // back so its digest can be compared with the expected sha256.
                for (asset in snapshotAssets.sortedBy { it.relativePath }) {
                    val target = staging.resolve(asset.relativePath).normalize()
                    // An asset path such as ../x normalizes outside staging and fails here; the
                    // catch below then deletes staging and wraps the error.
                    require(target.startsWith(staging) && target != staging) { "Path escapes the snapshot root" }
                    Files.createDirectories(target.parent)
                    Files.write(target, asset.bytes)
                    val written = Files.readAllBytes(target)
                    check(RimeSupport.sha256Hex(written) == asset.sha256) {
                        "Snapshot asset changed while writing: ${asset.relativePath}"
                    }
                }
                // Deployment runs in place, with staging as both arguments, and any status other
                // than Ok aborts the install.
                val status = FileSecurity.Tertiary.convertViaEngine(staging, staging)
                check(status == RimeDeployStatus.Ok) { "librime deployment failed: $status" }
                store.writeVersion(staging, ArrayList(snapshotAssets))
                // Every path in the deployed tree is checked for symlinks before validation and
                // sealing.
                Files.walk(staging).use { paths ->
                    paths.forEach { SnapshotStore.requireNotSymlink(it) }
                }
                check(BootstrapFiles.INSTANCE.hasRequiredFiles(staging)) { "Deployed Rime snapshot did not validate" }
                store.removeTree(staging)
                val slotRoot = store.root
                val active = slotRoot.resolve(slot).normalize()
                require(active.startsWith(slotRoot) && active != slotRoot) { "Path escapes the snapshot root" }
                // Removes the old contents of the inactive slot; the active slot is never this
                // one, so current users are unaffected.
                store.collectPaths(active)
                // The root directory is synced so the deletion is durable before the rename.
                val rootDescriptor = Os.open(store.root.toString(), OsConstants.O_RDONLY, 0)
                try {
                    Os.fsync(rootDescriptor)
                } finally {
                    Os.close(rootDescriptor)
                }
                try {
                    // The move must be atomic; a filesystem without atomic moves aborts the
                    // install rather than falling back to a copy.
                    Files.move(staging, active, StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING)
                } catch (e: AtomicMoveNotSupportedException) {
                    throw Q3.q_2("Snapshot filesystem does not support atomic activation", e)
                }
                val immutability = FileSecurity.Primary
                immutability.makeReadOnly(active)
                check(immutability.allReadOnly(active)) { "Activated Rime snapshot is not immutable" }
                // A second sync of the root makes the rename itself durable before the state
                // records it.
                val activatedDescriptor = Os.open(store.root.toString(), OsConstants.O_RDONLY, 0)
                try {
                    Os.fsync(activatedDescriptor)
                } finally {
                    Os.close(activatedDescriptor)
                }
                // The activated slot must report the same version and validate again before any
                // state is written.
                check(
                    store.readVersion(active) == "h1-de4700e9-pinyin-0c6861ef-product-2e856212-assets-38c07adc" &&
                        BootstrapFiles.INSTANCE.hasRequiredFiles(active)
                ) { "Activated Rime snapshot did not validate" }
                // The replaced active slot becomes the previous one, which restoreActiveSnapshot
                // falls back to if the new slot fails to resolve.
                store.activate(
                    SnapshotState(
                        slot,
                        "h1-de4700e9-pinyin-0c6861ef-product-2e856212-assets-38c07adc",
                        previous?.activeSlot,
                        previous?.activeVersion
                    )
                )
                RimeSnapshotSelection(active, "h1-de4700e9-pinyin-0c6861ef-product-2e856212-assets-38c07adc", false)
            } catch (e: Throwable) {
                store.collectPaths(staging)
                throw Q3.q_2("Rime snapshot activation failed", e)
            }
        }
        // openSnapshot runs outside the lock, after the state already names the new slot.
        return openSnapshot(selection)
    }
}
