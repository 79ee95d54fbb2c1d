/*
 * Tracks whether presence statistics may be kept and sent. It decides this from a stored
 * disclosure flag, a "revoked" marker file and a persisted PresenceChannel, then checks send
 * tickets and server replies against that state. load makes the decision once per cycle and falls
 * back or revokes when the files disagree or cannot be read. prune runs after that decision and
 * before each ticket check: it seals past days, and it refuses work when the clock is behind the
 * channel's latestDay. Each ticket carries a generation, and revoke raises the channel generation,
 * so tickets issued before a revoke stop matching in onResponse and isValidTicket.
 */
package app.presence;

import java.io.File;
import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

public final class DisclosureController {

    public final StorageHandle store;
    public final Clock clock;
    /**
     * Set once load has reached a decision; markFailed clears it so the next load reads the files
     * again.
     */
    public boolean loaded;
    /**
     * Pending-revocation flag: load sets it before calling revoke, and revoke clears it only as
     * its last step, so a revoke that throws part way is repeated at the start of the next load.
     */
    public boolean revoked;
    public CacheState state;
    public PresenceChannel channel;

    public DisclosureController(StorageHandle store, Clock clock, C3.a_2 listener) {
        Intrinsics.checkNotNullParameter(store, "store");
        this.store = store;
        this.clock = clock;
        state = new CacheState(true, false, false, false, false, null, 126);
        // Mask 7 defaults every field (generation 0, latestDay null, closed false) until load
        // reads the stored channel.
        channel = new PresenceChannel(0L, null, 7);
    }

    public final void load() {
        LocalDate today = today();
        // Runs before any branch, so it also runs on the pending-revocation path that returns
        // early below.
        store.sweep(today);
        File dir = store.dir;
        // An unfinished revocation is repeated before anything else, and prune is skipped on this
        // path.
        if (revoked) {
            revoke();
            return;
        }
        if (!loaded) {
            Object disclosureResult;
            try {
                File disclosureFile = new File(dir, "disclosure.json");
                if (disclosureFile.exists()) {
                    // A missing file yields null, meaning no choice is recorded, which differs
                    // from false; any read or parse error becomes a Result.Failure held in the
                    // same Object.
                    disclosureResult = (Boolean) PresenceJson.json.decodeFromString(BooleanSerializer.INSTANCE, z3.l_2.Z(disclosureFile));
                } else {
                    disclosureResult = null;
                }
            } catch (Throwable e) {
                disclosureResult = ResultKt.createFailure(e);
            }
            //  fall backs when we cannot read something
            if (disclosureResult instanceof Result.Failure) {
                enterFallback();
            } else {
                Object disclosure = disclosureResult;
                Object channelResult;
                try {
                    channelResult = store.readChannel();
                } catch (Throwable e) {
                    channelResult = ResultKt.createFailure(e);
                }
                if (channelResult instanceof Result.Failure) {
                    enterFallback();
                } else {
                    // Cannot throw here because the failure case was handled above; it only
                    // unwraps the value.
                    ResultKt.throwOnFailure(channelResult);
                    channel = (PresenceChannel) channelResult;
                    // Either a stored closed channel or an explicit false in disclosure.json leads
                    // straight to a revoke.
                    if (channel.closed || Intrinsics.areEqual(disclosure, Boolean.FALSE)) {
                        this.loaded = true;
                        this.revoked = true;
                        revoke();
                    } else {
                        //  with file "revoked" existing, revoke right away.
                        Object revokedFile;
                        try {
                            revokedFile = new File(dir, "revoked").exists();
                        } catch (Throwable e) {
                            revokedFile = ResultKt.createFailure(e);
                        }
                        if (revokedFile instanceof Result.Failure) {
                            enterFallback();
                        } else {
                            // By here disclosure is TRUE or null, since FALSE was handled above.
                            // The marker only counts when disclosure is TRUE, which finishes a
                            // revoke that stopped after writing the marker but before writing
                            // disclosure false.
                            boolean revokeNow = false;
                            if (Intrinsics.areEqual(disclosure, Boolean.TRUE)) {
                                ResultKt.throwOnFailure(revokedFile);
                                revokeNow = (Boolean) revokedFile;
                            }
                            if (revokeNow) {
                                this.loaded = true;
                                this.revoked = true;
                                revoke();
                            } else {
                                // enabled is false only when disclosure.json is missing, and that
                                // case clears any stored buckets.
                                boolean enabled = Intrinsics.areEqual(disclosure, Boolean.TRUE);
                                state = new CacheState(true, true, enabled, !enabled, false, null, 112);
                                this.loaded = true;
                                if (!enabled) store.clearBuckets();
                            }
                        }
                    }
                }
            }
        }
        CacheState current = state;
        // Seals past days and records today once the controller is loaded and disclosed; the
        // returned list is not used here.
        if (current.disclosed && current.loaded) prune();
    }

    public final void revoke() {
        // Written first so that, if a later step fails, the next load sees disclosure TRUE with
        // the marker and revokes again.
        store.writeFile("revoked", "true", "writeRevocation");
        state = new CacheState(true, true, false, false, false, null, 124);
        PresenceChannel current = channel;
        // Mask 4 keeps latestDay and sets closed and the next generation. For example, generation
        // 3 becomes 4, so any ticket whose abandoned value is 3 then fails the generation check.
        store.writeChannel(channel = PresenceChannel.copy(current, true, current.generation + 1L, null, 4));
        store.writeFile("disclosure.json", String.valueOf(false), "writeDisclosure");
        store.clearBuckets();
        revoked = false;
    }

    public final void markFailed() {
        loaded = false;
        // Clears loaded so the next load starts over; which message is shown depends on whether a
        // revocation was pending.
        state = CacheState.copy(state, false, false, revoked ? "\u5173\u95ed\u4fdd\u5b58\u6216\u6e05\u7406\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff1b\u5c1a\u672a\u786e\u8ba4\u6301\u4e45\u5b8c\u6210" : STATS_SAVE_FAILED, 25);
    }

    public final void enterFallback() {
        // Used when any stored file cannot be read. Setting loaded stops load from retrying until
        // markFailed, and stored buckets are cleared.
        state = new CacheState(true, true, false, true, true, null, 100);
        loaded = true;
        store.clearBuckets();
    }

    public final void onResponse(CacheRequest ticket, CacheResult response) {
        Intrinsics.checkNotNullParameter(ticket, "ticket");
        Intrinsics.checkNotNullParameter(response, "response");
        // Ignores replies unless the controller is loaded and disclosed and the ticket's
        // generation still matches the channel's; after a revoke, older tickets never match.
        if (!state.loaded || !state.disclosed || ticket.abandoned != channel.generation) return;
        List<LocalDate> days = prune();
        // Null means today is before the newest known day, as when the clock has moved back, and
        // then nothing is deleted.
        if (days == null) return;
        PresenceBucket record = ticket.record;
        LocalDate day = LocalDate.parse(record.record.day);
        if (!days.contains(day)) return;
        PresenceBucket current = store.readBucket(day);
        // Acts only when the stored bucket is exactly the one the ticket was made from and is
        // sealed; a rewritten bucket leaves the reply unused.
        if (!current.equals(record) || !current.sealed) return;
        // Statuses 0, 429 and 503 count as retryable. The bucket is kept unless its attempts
        // already equal the number of backoff steps, four, in which case the day is dropped.
        Set retryCodes = p3.D_2.D0(new Integer[]{0, 429, 503});
        if (retryCodes.contains(response.code)) {
            if (current.attempts == BACKOFF_MILLIS.length)
                store.deleteDay(day.toString());  //  no backoff step left
            return;
        }
        // Any other status, or a 200 without a receipt, leaves the bucket untouched.
        if (response.code == 200 && response.receipt) {
            String body = response.body;
            // Bodies over 1024 UTF-8 bytes are ignored, the same limit ResponseCallback reads up
            // to.
            if (body.getBytes(Charsets.UTF_8).length > 1024) return;
            Object parsed;
            try {
                parsed = JsonElementKt.getJsonObject(PresenceJson.json.parseToJsonElement(body));
            } catch (Throwable e) {
                parsed = ResultKt.createFailure(e);
            }
            JsonObject root = (JsonObject) (parsed instanceof Result.Failure ? null : parsed);
            if (root == null) return;
            // The reply must have exactly these three keys; an extra or missing key means it is
            // ignored.
            if (!Intrinsics.areEqual(root.keySet(), p3.D_2.D0(new String[]{"schemaVersion", "dayId", "disposition"})))
                return;
            Integer schemaVersion = 2;
            // schemaVersion must be the number 2 and dayId must equal the bucket's own dayId,
            // compared as JSON primitives, so a string "2" does not match the number 2.
            if (!Intrinsics.areEqual(root.get("schemaVersion"), JsonElementKt.JsonPrimitive(schemaVersion))
                    || !Intrinsics.areEqual(root.get("dayId"), JsonElementKt.JsonPrimitive(current.record.dayId)))
                return;
            JsonElement disposition = root.get("disposition");
            // accepted and permanent-reject are final and delete the day. retry-after-backoff
            // deletes it only once attempts reach four; otherwise the bucket stays for another
            // try. Any other disposition does nothing.
            if (Intrinsics.areEqual(disposition, JsonElementKt.JsonPrimitive("accepted"))
                    || Intrinsics.areEqual(disposition, JsonElementKt.JsonPrimitive("permanent-reject"))) {
                store.deleteDay(day.toString());  //  final disposition
            } else if (Intrinsics.areEqual(disposition, JsonElementKt.JsonPrimitive("retry-after-backoff"))
                    && current.attempts == BACKOFF_MILLIS.length) {
                store.deleteDay(day.toString());
            }
        }
    }

    /**
     * True when the ticket belongs to the current generation and its sealed bucket,
     * dated one to six days before today, is still stored unchanged.
     */
    public final boolean isValidTicket(CacheRequest ticket) {
        Intrinsics.checkNotNullParameter(ticket, "ticket");
        if (!state.loaded || !state.disclosed || ticket.abandoned != channel.generation)
            return false;
        List<LocalDate> days = prune();
        if (days == null) return false;
        PresenceBucket expected = ticket.record;
        LocalDate day = LocalDate.parse(expected.record.day);
        if (!days.contains(day)) return false;
        // Age counts whole days back from today. Yesterday gives 1 and passes; today gives 0 and a
        // day seven back gives 7, and both are rejected.
        long age = ChronoUnit.DAYS.between(day, today());
        if (age < 1L || age >= 7L) return false;
        PresenceBucket record = store.readBucket(day);
        return record.equals(expected) && expected.sealed;
    }

    /**
     * Lists the stored day files and returns null when today is before the latest known day.
     * Otherwise it records today as latestDay when the date has moved forward, seals every bucket
     * older than today and returns the parsed days.
     */
    public final List<LocalDate> prune() {
        LocalDate today = today();
        store.sweep(today);
        ArrayList<File> files = new ArrayList<>();
        for (Object entry : store.dayFiles()) {
            String name = ((File) entry).getName();
            // Only names that match the day-file pattern are parsed, so other files in the
            // directory cannot break LocalDate.parse below.
            if (StorageHandle.DAY_FILE_PATTERN.matches(name)) {
                files.add((File) entry);
            }
        }
        ArrayList<LocalDate> parsedDays = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(files, 10));
        for (File file : files) {
            parsedDays.add(LocalDate.parse(L3.q_2.m1(file.getName(), 10)));
        }
        List<LocalDate> days = p3.n_2.c1(parsedDays);
        String latestDay = channel.latestDay;
        // latest is derived from the parsed days together with the channel's stored latestDay,
        // which is null before any day is recorded.
        LocalDate latest = (LocalDate) p3.n_2.S0(p3.n_2.W0(days, p3.o_2.k0(latestDay != null ? LocalDate.parse(latestDay) : null)));
        // When the clock is behind latest, the caller aborts rather than seal or delete on a wrong
        // date.
        if (latest != null && today.compareTo(latest) < 0) return null;
        // Mask 3 keeps closed and generation and sets latestDay to today. This is written only
        // when some day file exists and today is later than latest.
        if (!days.isEmpty() && (latest == null || today.compareTo(latest) > 0)) {
            store.writeChannel(channel = PresenceChannel.copy(channel, false, 0L, today.toString(), 3));
        }
        ArrayList<LocalDate> pastDays = new ArrayList<>();
        for (LocalDate day : days) {
            if (day.compareTo(today) < 0) {
                pastDays.add(day);
            }
        }
        //  seal the buckets of past days
        for (LocalDate day : pastDays) {
            PresenceBucket record = store.readBucket(day);
            // Mask 13 keeps attempts and nextAttemptMillis and sets sealed; buckets that are
            // already sealed are not rewritten.
            if (!record.sealed) store.writeBucket(PresenceBucket.copy(record, true, 0, 0L, 13));
        }
        return days;
    }

    public final LocalDate today() {
        // Days are taken in UTC from the injected clock, so day boundaries do not depend on the
        // device's time zone.
        LocalDate date = LocalDate.ofInstant(clock.instant(), ZoneOffset.UTC);
        return date;
    }

    /**
     * Failure text markFailed uses when no revocation is pending.
     */
    public static final String STATS_SAVE_FAILED = "\u7edf\u8ba1\u72b6\u6001\u4fdd\u5b58\u6216\u8bfb\u53d6\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5";
    /**
     * Backoff steps of one minute, fifteen minutes, one hour and six hours. The array length,
     * four, is the attempt count at which onResponse drops a day.
     */
    public static final long[] BACKOFF_MILLIS = {60000L, 900000L, 3600000L, 21600000L};
}
