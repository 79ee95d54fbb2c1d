/*
 * Tests DisclosureController against a StorageHandle on a temporary folder. Each test starts from
 * the same helper, which saves an opted-in choice and one bucket for the day before the fixed
 * clock, then calls load. Requests are built from the channel's generation and the loaded bucket,
 * so the tests can check them through isValidTicket and by passing answers to onResponse.
 */
package app.presence;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DisclosureControllerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The clock is fixed one day after the stored bucket's day, so that day is already past when
     * load runs.
     */
    private final Clock clock = Clock.fixed(Instant.parse("2026-12-16T10:00:00Z"), ZoneOffset.UTC);

    private DisclosureController optedInWithYesterday(File dir) {
        StorageHandle store = new StorageHandle(dir);
        store.writeFile("disclosure.json", "true", "writeDisclosure");
        store.writeBucket(new PresenceBucket(new CacheRecord("2026-12-15", "day-id-1"), false, 0, 0L));
        DisclosureController controller = new DisclosureController(store, clock, null);
        controller.load();
        return controller;
    }

    @Test
    public void revokeInvalidatesTicketsDropsTheDaysAndStaysOffAfterRestart() throws Exception {
        File dir = tmp.newFolder();
        DisclosureController controller = optedInWithYesterday(dir);
        assertTrue(controller.state.disclosed);
        PresenceBucket sealed = controller.store.readBucket(LocalDate.parse("2026-12-15"));
        assertTrue(sealed.sealed);
        // Built from the generation before revoke, so the later check shows that revoke makes
        // requests from before it invalid.
        CacheRequest ticket = new CacheRequest(controller.channel.generation, sealed);
        assertTrue(controller.isValidTicket(ticket));

        controller.revoke();

        assertFalse(controller.isValidTicket(ticket));
        assertTrue(controller.channel.closed);
        assertFalse(new File(dir, "2026-12-15.json").exists());
        // A new controller over a new StorageHandle on the same folder shows that the revoked
        // choice and the closed channel are read back from disk.
        DisclosureController restarted = new DisclosureController(new StorageHandle(dir), clock, null);
        restarted.load();
        assertFalse(restarted.state.disclosed);
        assertTrue(restarted.channel.closed);
    }

    @Test
    public void acceptedAnswerEndsTheDayAndAWrongDayIdLeavesIt() throws Exception {
        File dir = tmp.newFolder();
        DisclosureController controller = optedInWithYesterday(dir);
        PresenceBucket sealed = controller.store.readBucket(LocalDate.parse("2026-12-15"));
        CacheRequest ticket = new CacheRequest(controller.channel.generation, sealed);

        // A 200 answer marked accepted but naming another dayId leaves the day's file in place.
        controller.onResponse(ticket, new CacheResult(200, 4, "{\"schemaVersion\":2,\"dayId\":\"other\",\"disposition\":\"accepted\"}"));
        assertTrue(new File(dir, "2026-12-15.json").exists());

        controller.onResponse(ticket, new CacheResult(200, 4, "{\"schemaVersion\":2,\"dayId\":\"day-id-1\",\"disposition\":\"accepted\"}"));
        assertFalse(new File(dir, "2026-12-15.json").exists());
    }
}
