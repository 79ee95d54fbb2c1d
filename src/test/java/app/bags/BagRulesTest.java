/*
 * Tests helpers that other code relies on: CacheStore's presence flush over day files kept by
 * StorageHandle, its hourly start on a coroutine scope, AppSupport's prompt clause insertion, and
 * helpers for marker text, language and mode. The presence tests use a fixed clock and a sender
 * lambda that answers with a canned CacheResult. They check which day was sent, whether its file
 * was removed, and how the attempt count and next attempt time change.
 */
package app.bags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.lanvibex.SpeechLanguage;
import app.presence.CacheRecord;
import app.presence.CacheResult;
import app.presence.CacheStore;
import app.presence.DisclosureController;
import app.presence.PresenceBucket;
import app.presence.StorageHandle;
import app.ui2.AppSupport;
import app.ui2.SharedHelpersKt;
import java.io.File;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The rules in the shared helper holders that jobs rest on: presence sending, prompt clauses, marker spans, the speech language. */
public class BagRulesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void presenceFlushRecordsTodaySendsTheSealedDayAndDropsItWhenAccepted() throws Exception {
        File dir = tmp.newFolder();
        // With this fixed clock, the seeded bucket belongs to the previous day, while today's
        // bucket is the one the flush records.
        Clock clock = Clock.fixed(Instant.parse("2026-12-16T10:00:00Z"), ZoneOffset.UTC);
        StorageHandle store = new StorageHandle(dir);
        store.writeFile("disclosure.json", "true", "writeDisclosure");
        store.writeBucket(new PresenceBucket(new CacheRecord("2026-12-15", "day-id-1"), false, 0, 0L));
        DisclosureController controller = new DisclosureController(store, clock, null);
        ArrayList<PresenceBucket> sent = new ArrayList<>();
        // Each sent bucket is recorded and answered with status 200 and an accepted disposition
        // that echoes its dayId.
        CacheStore presence = new CacheStore(controller, null, bucket -> {
            sent.add(bucket);
            return new CacheResult(200, 4, "{\"schemaVersion\":2,\"dayId\":\"" + bucket.record.dayId + "\",\"disposition\":\"accepted\"}");
        });
        // This executor never runs the action it is given, which leaves the direct mergeFlush call
        // to do the sending.
        presence.executor = action -> null;
        presence.start();
        presence.mergeFlush();

        // On acceptance: one send with attempts at 1, the earlier day's file deleted, and today's
        // bucket written unsealed.
        assertEquals(1, sent.size());
        assertEquals("day-id-1", sent.get(0).record.dayId);
        assertEquals(1, sent.get(0).attempts);
        assertFalse(new File(dir, "2026-12-15.json").exists());
        PresenceBucket today = store.readBucket(LocalDate.parse("2026-12-16"));
        assertFalse(today.sealed);
        // A busy answer keeps the day for the next back-off step, which is not due an hour later.
        store.writeBucket(new PresenceBucket(new CacheRecord("2026-12-14", "day-id-0"), true, 0, 0L));
        // A 503 with no body stands for the busy answer.
        CacheStore busy = new CacheStore(controller, null, bucket -> new CacheResult(503, 2, null));
        busy.executor = action -> null;
        busy.mergeFlush();
        PresenceBucket kept = store.readBucket(LocalDate.parse("2026-12-14"));
        assertEquals(1, kept.attempts);
        // The kept day's attempts rise to 1, and its next attempt is set later than the fixed
        // current time.
        assertTrue(kept.nextAttemptMillis > clock.millis());
    }

    @Test
    public void presenceStartRunsTheHourlyFlushOnItsScope() throws Exception {
        File dir = tmp.newFolder();
        Clock clock = Clock.fixed(Instant.parse("2026-12-16T10:00:00Z"), ZoneOffset.UTC);
        StorageHandle store = new StorageHandle(dir);
        store.writeFile("disclosure.json", "true", "writeDisclosure");
        store.writeBucket(new PresenceBucket(new CacheRecord("2026-12-15", "day-id-1"), false, 0, 0L));
        java.util.concurrent.CountDownLatch sent = new java.util.concurrent.CountDownLatch(1);
        // A scope with its own Job, cancelled in finally so the flush loop ends with the test.
        kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.JobKt.Job(null));
        CacheStore presence = new CacheStore(new DisclosureController(store, clock, null), scope, bucket -> {
            sent.countDown();
            return new CacheResult(503, 2, null);
        });
        try {
            presence.start();
            // start() is called twice, and the test needs only one send within ten seconds and
            // started reading true.
            presence.start();
            assertTrue(sent.await(10, java.util.concurrent.TimeUnit.SECONDS));
            assertTrue(presence.started);
        } finally {
            kotlinx.coroutines.CoroutineScopeKt.cancel(scope, null);
        }
    }

    @Test
    public void promptClausesGoBeforeEachMarkerInOrder() {
        ArrayList<String> clauses = new ArrayList<>(Arrays.asList("x", "y"));
        // Each clause goes before the marker followed by a blank line: A, then x and two newlines,
        // then y and two newlines, then <M>B.
        assertEquals("Ax\n\ny\n\n<M>B", AppSupport.insertClausesBeforeMarker("A<M>B", "<M>", clauses));
        StringBuilder sb = new StringBuilder("P");
        AppSupport.appendClauses(sb, clauses);
        assertEquals("Px\n\ny\n\n", sb.toString());
        try {
            // A clause made of only a space is rejected with an IllegalArgumentException whose
            // message is this key.
            AppSupport.insertClausesBeforeMarker("A<M>B", "<M>", new ArrayList<>(Arrays.asList(" ")));
            throw new AssertionError("blank clause accepted");
        } catch (IllegalArgumentException expected) {
            assertEquals("prompt_pre_input_clause_blank", expected.getMessage());
        }
    }

    @Test
    public void markedTextNeedsAWordAfterEveryMarker() {
        // The two marker ranges begin at the '1' and the '2' of the text. Every marker must be
        // followed by a word, and in the second text only punctuation follows the first marker.
        ArrayList<I3.IntRange> ranges = new ArrayList<>(Arrays.asList(new I3.g_2(0, 1), new I3.g_2(6, 7)));
        assertTrue(SharedHelpersKt.isWordText("1. ab 2. cd", ranges));
        assertFalse(SharedHelpersKt.isWordText("1. ., 2. cd", ranges));
        // parseLanguage accepts a padded upper-case code, so " YUE " gives Cantonese.
        assertEquals(SpeechLanguage.Cantonese, app.ime.ui.SettingsComposables.parseLanguage(" YUE "));
        assertEquals(SpeechLanguage.Auto, app.ime.ui.SettingsComposables.parseLanguage("auto"));
        // Tidy mode is normalized to Clean.
        assertEquals(app.rewrite.OutputMode.Clean, SharedHelpersKt.normalizeMode(app.rewrite.OutputMode.Tidy));
    }
}
