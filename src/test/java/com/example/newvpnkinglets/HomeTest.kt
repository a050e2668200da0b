package com.example.newvpnkinglets

import android.app.Activity
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.example.newvpnkinglets.Activities.ConnectionReportActivity
import com.example.newvpnkinglets.Activities.InAppActivity
import com.example.newvpnkinglets.Activities.MainActivity
import com.example.newvpnkinglets.Activities.RevenueCatActivity
import com.example.newvpnkinglets.Activities.ServerActivity
import com.example.newvpnkinglets.Activities.SettingsActivity
import com.example.newvpnkinglets.Activities.SplashScreen
import com.example.newvpnkinglets.VpnBussinessLogic.SharedPreference
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Server
import com.example.newvpnkinglets.VpnBussinessLogic.db.DbHelper
import de.blinkt.openvpn.OpenVpnApi
import de.blinkt.openvpn.utils.SharedPref
import de.blinkt.openvpn.utils.VpnTimerService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import unnamed.ViewUtils

/** The home screen as a new user meets it after the start: connect, the timer, disconnect, add time, exit. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val homes = mutableListOf<ActivityController<MainActivity>>()
    @get:Rule val session = AppDriver.Session()

    @After
    fun tearDown() {
        homes.forEach { it.pause().stop().destroy() }
        OpenVpnApi.stopVpn(app)
        shadowOf(Looper.getMainLooper()).idle()
        // The engine's timer outlives the test's application: back to a new install's time left.
        (VpnTimerService.getTimerLiveData() as MutableLiveData<Long>).value = 1800L
        Constants.hasCheckedUpdate = false
    }

    /** The start as a new user's device runs it (registration, best servers, auto server saved), then home. */
    private fun arriveHome(): MainActivity {
        AppDriver.startBackend()
        Robolectric.buildActivity(SplashScreen::class.java).setup()
        assertTrue(AppDriver.runUntil { SharedPreference(app).isPrefsHasServer() && DbHelper.getInstance(app).getAll().isNotEmpty() })
        shadowOf(app).clearNextStartedActivities()
        return openHome()
    }

    /** Home after the start, connected to the auto server and past what the connection brings. */
    private fun arriveConnected(): MainActivity {
        val home = arriveHome()
        connect(home)
        assertTrue(AppDriver.runUntil { home.vpnConnected })
        AppDriver.runUntil(1_500) { false }
        return home
    }

    /** Home as the app opens it. */
    private fun openHome(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, ViewUtils.createHomeIntent(app)).setup().also { homes += it }.get()

    /** Taps connect and allows the VPN permission request that follows (ten seconds left is enough). */
    private fun connect(home: MainActivity) {
        home.mbinding.CLconect.performClick()
        answerVpnPermission(home)
    }

    private fun answerVpnPermission(home: MainActivity) {
        val request = shadowOf(home).nextStartedActivityForResult
        assertNotNull("the VPN permission is asked", request)
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, null)
    }

    private fun text(view: View) = (view as TextView).text.toString()

    private fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun started(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    @Test
    fun newUserConnectsToTheAutoServerAndTheTimerRuns() {
        val home = arriveHome()
        assertTrue(home.mbinding.tvFastestServer.isVisible)
        assertEquals(app.getString(R.string.auto_select), text(home.mbinding.tvAutoSelected))
        assertEquals("00:30:00", text(home.mbinding.tvTime))

        // Refused, the permission leaves home as it was.
        home.mbinding.CLconect.performClick()
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals("For a successful VPN connection, permission must be granted.", ShadowToast.getTextOfLatestToast())
        assertFalse(AppDriver.runUntil(1_000) { home.isConnecting })

        connect(home)

        assertTrue(AppDriver.runUntil { home.vpnConnected })
        assertEquals(app.getString(R.string.connected), text(home.mbinding.TVconnect))
        assertTrue(home.mbinding.TVdisconect.isVisible)
        // Auto-select took the least loaded of the stand-in's best servers that a free user may use.
        assertEquals("192.0.2.12", text(home.mbinding.tvIP))
        assertTrue(AppDriver.runUntil { text(home.mbinding.tvTime) == "00:29:55" })
        // The first connection brings the connected interstitial instead of the rating prompt.
        val interstitial = "load called ad ID: " + app.getString(R.string.new_interconnectedad)
        assertTrue(ShadowLog.getLogsForTag("INTER_AD_LOG").any { it.msg == interstitial })
        assertTrue(generateSequence { started(home) }.none { it.data?.scheme == "market" })
    }

    @Test
    fun disconnectConfirmedOpensTheReportWithTheServersCountryAndTimeAndNotifies() {
        val home = arriveHome()
        connect(home)
        assertTrue(AppDriver.runUntil { text(home.mbinding.tvTime) == "00:29:57" })

        home.mbinding.TVdisconect.performClick()
        AppDriver.runUntil(500) { false }
        val dialog = latestDialog()!!
        val confirm = dialog.findViewById<View>(R.id.tvDisconnect)
        assertFalse("the disconnect button waits five seconds", confirm.isVisible)
        assertTrue(AppDriver.runUntil(6_000) { confirm.isVisible })
        confirm.performClick()

        val report = generateSequence { AppDriver.nextStartedActivity(10_000) }
            .first { it.component?.className == ConnectionReportActivity::class.java.name }
        assertFalse(home.vpnConnected)
        assertEquals(app.getString(R.string.disconnected), text(home.mbinding.TVconnect))
        assertEquals("France", report.getStringExtra("country"))
        assertEquals("192.0.2.12", report.getStringExtra("ip"))
        // The session's time is the free time it used up: 3 s, then the 5 s wait (a tick may slip
        // past the test's 50 ms looper steps).
        val used = 1800 - SharedPref(app).lastTimerValue
        assertTrue(used >= 7)
        assertEquals("00:00:%02d".format(used), report.getStringExtra("totalTimeSpent"))
        val notes = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(listOf("Disconnected"), notes.map { it.extras.getString(Notification.EXTRA_TEXT) })
    }

    @Test
    fun whenTheFreeTimeRunsOutTheSessionEndsAndConnectOpensTheAddTimeSheet() {
        val home = arriveHome()
        SharedPref(app).lastTimerValue = 10
        connect(home)
        assertTrue(AppDriver.runUntil { home.vpnConnected })

        // The session ends when its time is used up, and the report opens.
        assertTrue(AppDriver.runUntil(12_000) { !home.vpnConnected })
        assertEquals("00:00:00", text(home.mbinding.tvTime))
        assertTrue(generateSequence { started(home) }.any { it.component?.className == ConnectionReportActivity::class.java.name })

        home.mbinding.CLconect.performClick()
        assertNotNull(latestDialog()?.findViewById(R.id.btnAddTime))
        val forResult = generateSequence { shadowOf(home).nextStartedActivityForResult }.toList()
        assertTrue("no VPN permission is asked", forResult.all { it.requestCode == -1 })
        assertFalse(home.isConnecting)
    }

    @Test
    fun addTimeSheetHasNoAdToOfferAndTheRewardedAdsRewardAddsAnHour() {
        val home = arriveHome()
        home.mbinding.tvAdd.performClick()
        latestDialog()!!.findViewById<View>(R.id.btnAddTime).performClick()
        AppDriver.runUntil(500) { false }
        // The reward branch of the add-time task is switched off in the code: no ad is offered.
        assertEquals(app.getString(R.string.no_ad_available), text(latestDialog()!!.findViewById(R.id.tvTitle)))
        assertEquals(1800L, SharedPref(app).lastTimerValue)

        // What that branch would request: the rewarded ad, with home as the reward listener.
        home.adManager.loadAd(home, home) {}
        assertTrue(AppDriver.runUntil { SharedPref(app).lastTimerValue == 1800L + 60 * 60 })
        assertEquals("01:30:00", text(home.mbinding.tvTime))
        assertEquals(app.getString(R.string.congratulations), text(latestDialog()!!.findViewById(R.id.tvTitle)))

        // The sheet's premium button leads to the premium screen (the card paywall is "native").
        home.mbinding.tvAdd.performClick()
        latestDialog()!!.findViewById<View>(R.id.btnPremium).performClick()
        assertTrue(generateSequence { started(home) }.any { it.component?.className == InAppActivity::class.java.name })
    }

    @Test
    fun aServerChosenWhileConnectedShowsOnHomeAndTheAppSwitchesToIt() {
        val home = arriveConnected()
        shadowOf(home).clearNextStartedActivities()
        home.mbinding.constraintAutoSelect.performClick()
        AppDriver.runUntil(500) { false }
        val toList = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(ServerActivity::class.java.name, toList.component!!.className)

        // The list saves the row tapped and returns it (ServerTest).
        val canada = DbHelper.getInstance(app).getAll().first { it.countryName == "Canada" }
        SharedPreference(app).saveServer(canada)
        shadowOf(home).receiveResult(toList, Activity.RESULT_OK, Intent().putExtra("serverextra", canada))

        assertEquals("Canada", text(home.mbinding.tvAutoSelected))
        assertFalse(home.mbinding.tvFastestServer.isVisible)
        assertEquals(app.getString(R.string.connecting), text(home.mbinding.TVconnect))
        AppDriver.runUntil(2_100) { false }
        answerVpnPermission(home)
        assertTrue(AppDriver.runUntil { home.vpnConnected })
        assertEquals("192.0.2.13", text(home.mbinding.tvIP))
        // A connection without the interstitial brings the rating prompt a second later.
        assertTrue(AppDriver.runUntil(1_500) { started(home)?.data?.scheme == "market" })

        // Home opened again shows the saved server.
        val again = openHome()
        assertEquals("Canada", text(again.mbinding.tvAutoSelected))
    }

    @Test
    @Config(qualifiers = "h3000dp") // every row of the list on screen
    fun aServerChosenFromSettingsShowsOnHomeOnReturnAndConnectGoesToIt() {
        val home = arriveHome()
        home.mbinding.IVdrawer.performClick()
        homes.last().pause().stop()
        val settings = AppDriver.launch(AppDriver.nextStartedActivity()!!)
        settings.findViewById<View>(R.id.tvlocation).performClick()
        val rows = AppDriver.launch(AppDriver.nextStartedActivity()!!).findViewById<RecyclerView>(R.id.recyclerview)
        AppDriver.runUntil(500) { false }
        rows.children.first { text(it.findViewById(R.id.tv_country_name)) == "Canada" }.performClick()
        homes.last().restart().resume() // back on home

        assertEquals("Canada", text(home.mbinding.tvAutoSelected))
        connect(home)
        assertTrue(AppDriver.runUntil { home.vpnConnected })
        assertEquals("192.0.2.13", text(home.mbinding.tvIP))
    }

    @Test
    fun aConnectionThatDoesNotComeUpShowsTheNotConnectedDialogAfterTenSeconds() {
        // A server chosen earlier, but this start could not register the device: no config.
        SharedPreference(app).saveServer(Server("Germany", "de", "198.51.100.30", "Frankfurt", "free", "udp", ""))
        val home = openHome()
        connect(home)

        AppDriver.runUntil(9_000) { false }
        assertNull(latestDialog())
        assertTrue(AppDriver.runUntil(5_000) { latestDialog() != null })
        assertFalse(home.vpnConnected)

        // Try again asks for the connection once more; it fails the same way.
        latestDialog()!!.findViewById<View>(R.id.tvTryAgain).performClick()
        answerVpnPermission(home)
        assertTrue(AppDriver.runUntil(15_000) { latestDialog() != null })

        // Change server opens the server list.
        latestDialog()!!.findViewById<View>(R.id.tvChangeServer).performClick()
        assertNull(latestDialog())
        assertEquals(ServerActivity::class.java.name, shadowOf(home).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun backOpensTheExitSheetWithItsRatingAndCountdown() {
        val home = openHome()
        home.onBackPressedDispatcher.onBackPressed()
        val sheet = latestDialog()!!
        // A rating closes the sheet and opens the store page.
        sheet.findViewById<RatingBar>(R.id.simpleRatingBar).rating = 4f
        assertFalse(sheet.isShowing)
        assertEquals("market", started(home)?.data?.scheme)

        home.onBackPressedDispatcher.onBackPressed()
        val exitSheet = latestDialog()!!
        val exit = exitSheet.findViewById<TextView>(R.id.exit)
        assertTrue(AppDriver.runUntil(500) { exit.text.startsWith("Exit (") })
        assertTrue(AppDriver.runUntil(6_000) { exit.text == "Exit" })
        assertFalse(home.isFinishing)
        exit.performClick()
        assertTrue(home.isFinishing)
        assertFalse("the sheet goes with home", exitSheet.isShowing)
    }

    @Test
    fun backWhileConnectedClosesHomeAfterTheSheetsCountdownAndHomeOpenedAgainShowsTheSessionsServer() {
        val home = arriveConnected()

        home.onBackPressedDispatcher.onBackPressed()
        val sheet = latestDialog()!!
        assertNull("not the exit sheet", sheet.findViewById(R.id.simpleRatingBar))
        val exit = sheet.findViewById<TextView>(R.id.exit)
        exit.performClick()
        assertFalse("no exit during the countdown", home.isFinishing)
        assertTrue(AppDriver.runUntil(6_000) { exit.text == app.getString(R.string.exit) })
        exit.performClick()
        assertTrue(home.isFinishing)

        // Opened again during the session (the closed home gone): the session's server, also in the report.
        homes.removeAt(0).pause().stop().destroy()
        assertEquals("192.0.2.12", text(openHome().mbinding.tvIP))
        SharedPref(app).lastTimerValue = 1
        val report = generateSequence { AppDriver.nextStartedActivity(5_000) }
            .first { it.component?.className == ConnectionReportActivity::class.java.name }
        assertEquals("France", report.getStringExtra("country"))
        assertEquals("192.0.2.12", report.getStringExtra("ip"))
    }

    @Test
    fun theUpdateCheckFailsWithoutAStoreAndHomeCarriesOn() {
        val home = openHome()
        assertTrue(AppDriver.runUntil(5_000) { ShadowLog.getLogsForTag("AppUpdateCheck").isNotEmpty() })
        assertTrue(ShadowLog.getLogsForTag("AppUpdateCheck").single().msg.startsWith("update check failed"))
        assertFalse(home.isFinishing)

        // Once per process: home opened again does not ask again.
        openHome()
        AppDriver.runUntil(1_000) { false }
        assertEquals(1, ShadowLog.getLogsForTag("AppUpdateCheck").size)
    }

    @Test
    fun menuButtonsOpenSettingsPremiumAndTheServerList() {
        val home = openHome()
        fun opens(button: View): Intent {
            button.performClick()
            AppDriver.runUntil(300) { false }
            return started(home)!!
        }
        assertEquals(SettingsActivity::class.java.name, opens(home.mbinding.IVdrawer).component!!.className)
        assertEquals(InAppActivity::class.java.name, opens(home.mbinding.CLinapp).component!!.className)
        val offer = opens(home.mbinding.ivGift)
        assertEquals(RevenueCatActivity::class.java.name, offer.component!!.className)
        assertEquals(Constants.SPECIAL_PAYWALL_SCREEN, offer.getStringExtra("screenName"))
        assertEquals(Constants.HOME_CARD_PAYWALL_SCREEN, opens(home.mbinding.premiumCard.root).getStringExtra("screenName"))
        assertEquals(ServerActivity::class.java.name, opens(home.mbinding.constraintAutoSelect).component!!.className)
        assertEquals(ServerActivity::class.java.name, opens(home.mbinding.constraintLayout10).component!!.className)
        // With no server chosen yet, connect sends the user to the list.
        assertEquals(ServerActivity::class.java.name, opens(home.mbinding.CLconect).component!!.className)
    }
}
