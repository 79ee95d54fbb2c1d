/*
 * A GrantController is built over a preferences DataStore in a temp file, and its suspend methods
 * are driven from Java through runBlocking. The test checks the grant status first with nothing
 * stored, then after a raw JSON record is written directly under CONTRACT_GRANT_KEY.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKt;
import java.io.File;
import java.nio.file.Files;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;

public class GrantControllerTest {

    @Test
    public void aStoredGrantCountsOnlyWhenItPassesItsChecks() throws Exception {
        File file = new File(Files.createTempDirectory("grant").toFile(), "grant.preferences_pb");
        androidx.datastore.core.DataStore store = datastore.DataStores.create(() -> file);
        // Both function arguments are identity lambdas that return their input unchanged.
        GrantController controller = new GrantController(store, new DefaultServiceIdentity(), text -> text, text -> text);

        // No grant kept: the service is unavailable.
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> controller.fetchDefaultServiceGrant(c)));
        // currentGrant is read after the fetch, so it shows the status that the fetch left behind.
        assertEquals(RestoreStatus.Unavailable, controller.currentGrant().status);

        // A kept record whose grant the server never granted (serviceResult not Ok) is refused.
        String forged = "{\"environment\":\"production\",\"audience\":\"vime.default-service.prod.v1\","
                + "\"gatewayOriginId\":\"vime-qwen-proxy\",\"savedAt\":1,\"grant\":{\"schemaVersion\":1,"
                + "\"contractVersion\":2,\"serviceResult\":\"Denied\"}}";
        // The record is written into the store behind the controller's back, so the next fetch has
        // to judge it as stored data.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> PreferencesKt.edit(store, (prefs, c2) -> {
            ((MutablePreferences) prefs).set(GrantController.CONTRACT_GRANT_KEY, forged);
            return Unit.INSTANCE;
        }, c));
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> controller.fetchDefaultServiceGrant(c)));
        // A stored record that fails its checks gives RestoreFailed rather than Unavailable, which
        // keeps "nothing kept" apart from "kept but refused".
        assertEquals(RestoreStatus.RestoreFailed, controller.currentGrant().status);
    }
}
