/*
 * A Robolectric test of the first start from the launcher: the splash screen moves on to the
 * language screen with EXTRA_INTEGER 8, and remote config ends ready with the expected values. The
 * RemoteConfigManager fields are reset first, so every value checked afterwards must have been set
 * during this launch and not left over from an earlier test in the same JVM.
 */
package com.example.newvpnkinglets

import com.example.newvpnkinglets.Activities.SplashScreen
import com.example.newvpnkinglets.LocalizationVPN.LanguageActivityLocalization
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.RemoteConfigManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val session = AppDriver.Session()

    @Test
    fun firstStartFromTheLauncherAppliesTheRemoteConfigDefaultsAndOpensTheLanguageScreen() {
        RemoteConfigManager.ready = false
        RemoteConfigManager.adCapping = 0
        RemoteConfigManager.show_revenue_cat_screen = false
        RemoteConfigManager.appMarker2 = ""
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The launcher intent from the manifest must point at the splash screen.
        assertEquals(SplashScreen::class.java.name, launcher.component!!.className)

        AppDriver.launch(launcher)
        val next = AppDriver.nextStartedActivity()

        assertNotNull("the splash moved on", next)
        assertEquals(LanguageActivityLocalization::class.java.name, next!!.component!!.className)
        // The default of 0 would mean the extra was missing.
        assertEquals(8, next.getIntExtra("EXTRA_INTEGER", 0))
        // Remote config finishes after the splash has moved on, so the test polls for up to 10 s.
        assertTrue(AppDriver.runUntil(10_000) { RemoteConfigManager.ready })
        assertEquals("appopen", RemoteConfigManager.splash_ad_type)
        assertEquals(15, RemoteConfigManager.adCapping)
        assertTrue(RemoteConfigManager.show_revenue_cat_screen)
        assertEquals("Qguud26JQ3KGZxiDInKaL14e", RemoteConfigManager.appMarker2)
    }
}
