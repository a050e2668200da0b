package com.example.newvpnkinglets

import com.example.newvpnkinglets.Activities.SplashScreen
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.RemoteConfigFetchListener
import com.example.newvpnkinglets.VpnBussinessLogic.db.DbHelper
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.PrefsHolder

@RunWith(RobolectricTestRunner::class)
class ApiTest {
    @get:Rule val session = AppDriver.Session()
    private val app get() = RuntimeEnvironment.getApplication() as MyApp

    /** Applies the remote config defaults the way the splash's listener does; returns when done runs. */
    private fun applyRemoteConfigAndRegister(): Boolean {
        FirebaseApp.initializeApp(app)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(R.xml.remote_keys)
        var done = false
        RemoteConfigFetchListener(remoteConfig, app) { done = true }.onComplete(Tasks.forResult(true))
        return AppDriver.runUntil(20_000) { done }
    }

    @Test
    fun registrationStoresTheConfigThatTheServerMadeForThisDevice() {
        AppDriver.startBackend()

        assertTrue(applyRemoteConfigAndRegister())

        val deviceId = app.getSharedPreferences("app_prefs", 0).getString("APP_GUID", null)
        val config = PrefsHolder.instance!!.getVpnConfig()
        assertTrue(config, config.contains("# device $deviceId"))
        assertTrue(config.contains("\nremote "))
        assertEquals(Constants.ipa_id, PrefsHolder.preferences!!.getString("CAID", ""))
    }

    @Test
    fun firstStartPutsTheBestServersInTheDatabase() {
        AppDriver.startBackend()

        Robolectric.buildActivity(SplashScreen::class.java).setup()

        assertTrue(AppDriver.runUntil { DbHelper.getInstance(app).getAll().isNotEmpty() })
        val servers = DbHelper.getInstance(app).getAll()
        assertTrue(servers.any { it.type == "premium" } && servers.any { it.type == "free" })
        // Each server's config is the registered one pointed at the server's own address.
        servers.forEach { assertTrue(it.serverContent.contains("remote ${it.ipAddress} ")) }
        // The splash's background work ends with its route; it must not run on into the next test.
        assertTrue(AppDriver.nextStartedActivity() != null)
    }

    @Test
    fun registrationFailuresClearTheSavedConfigAndTheAppGoesOn() {
        PrefsHolder.init(app)!!.saveOvpnConfig("client\nremote 10.0.0.1 1194\n")

        // No server: both attempts fail, the config is cleared and done still runs.
        assertTrue(applyRemoteConfigAndRegister())
        assertEquals("", PrefsHolder.instance!!.getVpnConfig())

        // An answer sealed under another seed does not open: cleared again, CAID not saved.
        AppDriver.startBackend()
        PrefsHolder.instance!!.saveOvpnConfig("client\nremote 10.0.0.1 1194\n")
        Constants.namak = "another-seed"
        var done = false
        app.registerUserForFreeServers { done = true }
        assertTrue(AppDriver.runUntil(20_000) { done })
        assertEquals("", PrefsHolder.instance!!.getVpnConfig())
        assertNotEquals(Constants.ipa_id, PrefsHolder.preferences!!.getString("CAID", ""))
    }
}
