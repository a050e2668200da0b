/*
 * Robolectric tests that drive the settings screen and the features around it through the real UI.
 * Each test launches activities with AppDriver and clicks views, then checks what came out: the
 * intents left in the shadow application's started-activity queue, preferences, toasts,
 * notifications and tagged log lines. openSettingsFromHome and click empty that queue in turn, so
 * each check reads the intent its own click produced. runUntil(ms) { condition } is used in two
 * ways: to wait for asynchronous work, and, with a condition that is never true, to let pending
 * work run for a fixed time.
 */
package com.example.newvpnkinglets

import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.example.newvpnkinglets.Activities.MainActivity
import com.example.newvpnkinglets.Activities.ServerActivity
import com.example.newvpnkinglets.Activities.SettingsActivity
import com.example.newvpnkinglets.Activities.TunnelingActivity
import com.example.newvpnkinglets.Ads.MyFirebaseMessagingService
import com.example.newvpnkinglets.LocalizationVPN.LanguageActivityLocalization
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.KotlinUtils
import com.google.android.material.materialswitch.MaterialSwitch
import de.blinkt.openvpn.utils.SharedPref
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import unnamed.PrefsHolder

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule val session = AppDriver.Session()
    /**
     * A getter rather than a stored value, so each use reads the application of the test that is
     * running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens settings with home's menu button, as a user does. */
    private fun openSettingsFromHome(): Activity {
        val home = AppDriver.launch(Intent(app, MainActivity::class.java))
        // Drops any intents home started by itself while launching, so the next queued intent is
        // the one the menu click produced.
        shadowOf(app).clearNextStartedActivities()
        home.findViewById<View>(R.id.IVdrawer).performClick()
        val next = AppDriver.nextStartedActivity()
        assertEquals(SettingsActivity::class.java.name, next?.component?.className)
        // The returned activity is the settings screen the caller's clicks act on.
        return AppDriver.launch(next!!)
    }

    /** Clicks the view and returns the intent it started, if any. */
    private fun click(activity: Activity, id: Int): Intent? {
        activity.findViewById<View>(id).performClick()
        // Pops the oldest queued intent, or null if the click started nothing; a test that clicks
        // several rows in a row relies on each click consuming its own intent.
        return shadowOf(app).nextStartedActivity
    }

    /** The analytics stand-in's log of events. */
    private fun loggedEvents() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

    /**
     * Opens settings once and clicks every row in turn; each row either starts an intent, shows a
     * dialog or finishes the screen.
     */
    @Test
    fun eachSettingsRowDoesWhatItsCodeSays() {
        // A device with a browser: the privacy row checks that one exists.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName("org.example.browser", "Browser"))
        // addActivityIfNotPresent alone gives the activity no intent filter, so an https VIEW
        // intent would not resolve to it; this filter lets the privacy row's check succeed.
        shadowOf(app.packageManager).addIntentFilterForActivity(
            ComponentName("org.example.browser", "Browser"),
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        val settings = openSettingsFromHome()

        assertEquals("V 5.4.2", settings.findViewById<TextView>(R.id.tvVersion).text.toString())
        // The screen-view event is logged asynchronously, so the test polls the tagged log for up
        // to 5 s instead of reading it once.
        assertTrue(AppDriver.runUntil(5_000) { loggedEvents().any { it.startsWith("Event: settings_screen_view") } })
        val location = click(settings, R.id.tvlocation)!!
        assertEquals(ServerActivity::class.java.name, location.component?.className)
        // Launching the server list does not replace `settings`, which stays the target of the
        // clicks that follow.
        AppDriver.launch(location) // the server list opens
        assertEquals(TunnelingActivity::class.java.name, click(settings, R.id.tvsplit)?.component?.className)
        assertEquals(LanguageActivityLocalization::class.java.name, click(settings, R.id.tvLanguages)?.component?.className)
        val share = click(settings, R.id.tvShare)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The share text and the rate-us URI are both built from the runtime package name, so they
        // follow the application id.
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", share.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(Uri.parse("market://details?id=${app.packageName}"), click(settings, R.id.tvRateUs)!!.data)
        val mail = click(settings, R.id.tvFeedBack)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // Only the prefix is compared: the address's @ and the subject's spaces arrive
        // percent-encoded, and whatever the code appends after the subject is not fixed by this
        // test.
        assertTrue(mail.dataString!!.startsWith("mailto:feedback%40vpnapp.example?subject=User%20Feedback"))
        assertEquals(Uri.parse("https://vpnapp.example/privacy-policy/"), click(settings, R.id.tvPrivacyPolicy)!!.data)
        assertEquals(Uri.parse("https://play.google.com/store/account/subscriptions"), click(settings, R.id.TVmanageSubscription)!!.data)

        // Restore purchase starts no activity; it shows a dialog, read back as the latest dialog,
        // that must contain an OK button.
        settings.findViewById<View>(R.id.TVrestorepurchase).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.findViewById<View>(R.id.tvOk))

        // The back arrow finishes settings rather than starting home again.
        settings.findViewById<View>(R.id.IVbackpress).performClick()
        assertTrue(settings.isFinishing)
    }

    @Test
    fun aLanguageChosenFromSettingsAppliesAndTheScreenRecreatesAndFinishes() {
        LanguageActivityLocalization.languageChosen = true // as the first-run choice leaves it
        // With languageChosen already true, the language screen opened from settings behaves as a
        // change of language, not as the onboarding step.
        val settings = openSettingsFromHome()
        val languages = AppDriver.launch(click(settings, R.id.tvLanguages)!!)
        assertEquals(View.VISIBLE, languages.findViewById<View>(R.id.IVbackbtn).visibility)
        // Gives the adapter time to bind its rows; before that findViewHolderForAdapterPosition
        // returns null.
        AppDriver.runUntil(1_000) { false }
        val list = languages.findViewById<RecyclerView>(R.id.rvlanguages)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // German
        // Selecting a row alone applies nothing; the tick confirms the choice.
        languages.findViewById<View>(R.id.IVTick).performClick()

        // The choice is applied in two places: AppCompat's per-app locales and a copy in the
        // language_prefs file.
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals("de", app.getSharedPreferences("language_prefs", 0).getString("selected_language", null))
        assertTrue(languages.isFinishing)
        // Setting app locales recreates the activity, so it is destroyed only after queued work
        // runs, polled for up to 1 s.
        assertTrue("recreated", AppDriver.runUntil(1_000) { languages.isDestroyed })
        assertNull("settings mode goes back, not into the onboarding", shadowOf(app).nextStartedActivity)

        // Opened again from settings, the screen lists the languages again.
        val again = AppDriver.launch(click(settings, R.id.tvLanguages)!!)
        AppDriver.runUntil(1_000) { false }
        assertNotNull(again.findViewById<RecyclerView>(R.id.rvlanguages).findViewHolderForAdapterPosition(1))
    }

    @Test
    fun splitTunnelingListsInstalledAppsAndASwitchSurvivesARestart() {
        val installed = mapOf("org.example.mail" to "Mail", "org.example.maps" to "Maps")
        installed.forEach { (pkg, label) ->
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = pkg
                applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
            })
        }
        // The intent is kept so the screen can be launched twice from it, which stands for a
        // restart.
        val intent = click(openSettingsFromHome(), R.id.tvsplit)!!

        fun open(): Activity {
            val screen = AppDriver.launch(intent)
            // Apps load in the background; the progress bar turning GONE marks the end of loading,
            // with up to 10 s allowed.
            assertTrue(AppDriver.runUntil(10_000) { screen.findViewById<View>(R.id.progressbar).visibility == View.GONE })
            return screen
        }
        fun rows(screen: Activity): Map<String, MaterialSwitch> {
            val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
            // Waits for layout after a load or a filter change; only rows that are laid out are
            // read, so a list longer than the screen would show fewer entries.
            AppDriver.runUntil(200) { false }
            // Maps each row's package-name text to that row's switch.
            return (0 until list.childCount).map { list.getChildAt(it) }.associate {
                it.findViewById<TextView>(R.id.packageName).text.toString() to it.findViewById<MaterialSwitch>(R.id.customSwitch)
            }
        }

        var screen = open()
        val shown = rows(screen)
        // Both fake apps are listed, the app itself is left out, and every switch starts on.
        assertTrue(shown.keys.containsAll(installed.keys))
        assertFalse(app.packageName in shown.keys)
        assertTrue(shown.values.all { it.isChecked })

        // "MAP" in capitals still leaves only org.example.maps, so matching ignores case.
        screen.findViewById<EditText>(R.id.ETsearch).setText("MAP")
        assertEquals(setOf("org.example.maps"), rows(screen).keys)
        rows(screen).getValue("org.example.maps").performClick()
        // Turning a switch off stores its package in the unchecked set; apps left on are not
        // stored.
        assertEquals(setOf("org.example.maps"), SharedPref(app).uncheckedPackages)

        screen.onBackPressed()
        assertEquals(app.getString(R.string.reconnect_to_make_split_tunneling_effect), ShadowToast.getTextOfLatestToast())

        // A fresh screen reads the switch states back from SharedPref, so Maps stays off and Mail
        // stays on.
        screen = open()
        val again = rows(screen)
        assertFalse(again.getValue("org.example.maps").isChecked)
        assertTrue(again.getValue("org.example.mail").isChecked)
    }

    @Test
    fun aDataMessagePostsANotificationWhoseTapOpensItsLink() {
        // The service is created directly rather than started by a real message delivery.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // A new token subscribes to the "all" topic.
        service.onNewToken("token-1")

        val link = "https://vpnapp.example/offer"
        val base = app.getString(R.string.api_base_url)
        // The intent that carries a data message; besides the message id, the extras title,
        // content, imageUrl, iconUrl and linkUrl are the data fields of the message.
        val message = Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("google.message_id", "m-1")
            .putExtra("title", "Fast servers").putExtra("content", "New locations added")
            .putExtra("imageUrl", base + "push/image.png").putExtra("iconUrl", base + "push/icon.png")
            .putExtra("linkUrl", link)
        // handleIntent runs the message through the service as if it had been delivered.
        service.handleIntent(message)

        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val manager = shadowOf(notifications)
        // The notification is posted asynchronously, so the test polls for up to 20 s and then
        // expects exactly one.
        assertTrue(AppDriver.runUntil(20_000) { manager.allNotifications.isNotEmpty() })
        val notification = manager.allNotifications.single()
        // The notification uses channel "101", and that channel must also be registered with the
        // manager.
        assertEquals("101", notification.channelId)
        assertNotNull(notifications.getNotificationChannel("101"))
        assertEquals("Fast servers", notification.extras.getString("android.title"))
        assertEquals("New locations added", notification.extras.getString("android.text"))

        // Sending the content intent acts as a tap; it must start a VIEW intent for the message's
        // link.
        notification.contentIntent.send()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse(link), opened.data)
    }

    @Test
    fun everyThirdAdImpressionLogsItsEvent() {
        // Seven impressions in a row from a zero count.
        repeat(7) { KotlinUtils.incrementAndTrack() }

        // Only every third count logs: of counts 1 to 7, only 3 and 6 do, so two events named
        // after their count.
        assertTrue(AppDriver.runUntil(5_000) { loggedEvents().count { it.contains("_ad_imp") } == 2 })
        assertEquals(listOf("Event: 3_ad_imp", "Event: 6_ad_imp"), loggedEvents().filter { it.contains("_ad_imp") })
        // The stored count still reaches 7, including the impressions that logged nothing.
        assertEquals(7, PrefsHolder.preferences!!.getInt("PREF_KEY_AD_IMPRESSION_COUNT", 0))
    }
}
