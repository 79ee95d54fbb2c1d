package com.prirofen.android

import android.os.Looper
import android.view.ViewGroup
import app.host.MissingContext
import keyboard.ComposeHostView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** MainActivity starts as the launcher starts it: its fields come from the component and a fresh install opens on onboarding. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    @Test
    fun aFreshInstallOpensOnTheOnboardingScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The start destination is resolved off the main thread, then set on it.
        val end = System.currentTimeMillis() + 10_000
        while (activity.launchState.value == null) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for the start destination")
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("onboarding", (activity.launchState.value as MissingContext).destination)
        val host = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeHostView
        host.createComposition()
        // Onboarding begins with the offer to import earlier data.
        val texts = host.screenTree!!.texts()
        assertTrue(texts.toString(), texts.contains("导入数据"))
    }
}
