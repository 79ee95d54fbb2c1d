package app.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import org.robolectric.RuntimeEnvironment;

import app.setup.ImeSetup;

import com.prirofen.android.ime.MicrophonePermissionActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnboardingStepsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theChecklistOpensTheKeyboardListAndTheMicrophoneRequest() {
        new OnboardingAction(app, 0).b();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        new OnboardingAction(app, 1).b();
        Intent mic = shadowOf(app).getNextStartedActivity();
        assertEquals(MicrophonePermissionActivity.class.getName(), mic.getComponent().getClassName());
    }

    @Test
    public void theStatusFollowsTheEnabledAndSelectedKeyboard() {
        Context context = app;
        assertFalse(ImeSetup.readStatus(context).enabled);
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        InputMethodInfo vime = new InputMethodInfo(context.getPackageName(), "com.prirofen.android.ime.VImeInputMethodService", "Vime", null);
        shadowOf(manager).setEnabledInputMethodInfoList(Collections.singletonList(vime));
        ImeOnboardingStatus enabledOnly = ImeSetup.readStatus(context);
        assertTrue(enabledOnly.enabled);
        assertFalse(enabledOnly.selected);
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, vime.getId());
        assertTrue(ImeSetup.readStatus(context).selected);
    }

    @Test
    public void theMicrophoneActivityAsksOnceAndFinishesWhenAllowed() {
        MicrophonePermissionActivity asking = Robolectric.buildActivity(MicrophonePermissionActivity.class).setup().get();
        assertEquals("android.permission.RECORD_AUDIO", shadowOf(asking).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(asking.isFinishing());
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
        MicrophonePermissionActivity allowed = Robolectric.buildActivity(MicrophonePermissionActivity.class).setup().get();
        assertTrue(allowed.isFinishing());
    }
}
