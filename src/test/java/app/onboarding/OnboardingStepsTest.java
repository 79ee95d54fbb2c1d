/*
 * Builds MicrophonePermissionActivity twice under Robolectric. Before the record-audio grant, it
 * requests that permission and keeps running. Once the shadow application holds the grant, a newly
 * built activity is already finishing when setup returns.
 */
package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.prirofen.android.ime.MicrophonePermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnboardingStepsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theMicrophoneActivityAsksOnceAndFinishesWhenAllowed() {
        MicrophonePermissionActivity asking = Robolectric.buildActivity(MicrophonePermissionActivity.class).setup().get();
        assertEquals("android.permission.RECORD_AUDIO", shadowOf(asking).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(asking.isFinishing());
        // The first activity is not reused; a second one is built after the grant so its setup
        // sees the permission held.
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
        MicrophonePermissionActivity allowed = Robolectric.buildActivity(MicrophonePermissionActivity.class).setup().get();
        assertTrue(allowed.isFinishing());
    }
}
