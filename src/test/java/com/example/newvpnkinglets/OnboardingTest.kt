/*
 * Drives a new user's first screens in Robolectric: app launch, language choice, the onboarding
 * pager with consent, the newer onboarding with its ad page, the onboarding server pick and the
 * agree screen. Each test launches activities through AppDriver, presses views with real touch
 * events through tap, and then reads the next started Intent to check which screen comes next and
 * which extras it carries. Remote Config flags and FullScreenAD statics are process-wide, so tests
 * set them inline and tearDown puts them back before the next test.
 */
package com.example.newvpnkinglets

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.newvpnkinglets.Activities.AgreeActivity
import com.example.newvpnkinglets.Activities.MainActivity
import com.example.newvpnkinglets.Activities.OnBoardingActivity
import com.example.newvpnkinglets.Activities.OnboardingNewActivity
import com.example.newvpnkinglets.Activities.RevenueCatActivity
import com.example.newvpnkinglets.Activities.ServerSelectionOnboardActivity
import com.example.newvpnkinglets.Activities.SplashScreen
import com.example.newvpnkinglets.LocalizationVPN.LanguageActivityLocalization
import com.example.newvpnkinglets.VpnBussinessLogic.SharedPreference
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.RemoteConfigManager
import com.example.newvpnkinglets.VpnBussinessLogic.db.DbHelper
import com.example.newvpnkinglets.utils.FullScreenAD
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.PrefsHolder

/** Language, onboarding and consent screens, as a new user meets them. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    /**
     * Exposed through its getter so JUnit sees the rule, which wraps every test in this class in
     * an AppDriver session.
     */
    @get:Rule val session = AppDriver.Session()
    /**
     * A getter rather than a stored value, so each use reads the application Robolectric created
     * for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Restores the values the other tests assume: the native paywall, the old onboarding, and
        // no onboard ad loading, loaded or awaiting a callback.
        RemoteConfigManager.start_paywall = "native"
        RemoteConfigManager.show_new_onboard = false
        FullScreenAD.onboardAdLoading = false
        FullScreenAD.nativeAd = null
        FullScreenAD.onAdLoaded = {}
    }

    /** A finger's tap: a disabled view takes it and does nothing, as on a device. */
    private fun tap(view: View) {
        // Both events share down time t, and the up event comes 50 ms later, well under the
        // long-press timeout, so an enabled view reads the pair as a click.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // The condition never holds, so this waits the full 300 ms and lets click handlers and
        // short posted delays run before the test reads state.
        AppDriver.runUntil(300) { false }
    }

    /**
     * Pops the oldest Intent started from the application, so each call consumes one, and returns
     * null when none is queued.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * Waits until the RecyclerView has bound a holder at that adapter position; if the wait ends
     * without one, the !! throws.
     */
    private fun row(activity: Activity, listId: Int, position: Int): View {
        val list = activity.findViewById<RecyclerView>(listId)
        AppDriver.runUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun firstStartGoesThroughLanguageOnboardingAndConsentToHomeAndTheNextStartSkipsThem() {
        // The backend is started before launch because the first-run path is expected to fetch
        // what it needs during startup.
        AppDriver.startBackend()
        // The manifest's launcher Intent, so the test begins exactly where a user tapping the icon
        // would.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        AppDriver.launch(launcher)
        // The launcher screen is expected to start the language screen, which is launched from the
        // Intent it queued.
        val language = AppDriver.launch(AppDriver.nextStartedActivity()!!)
        assertTrue(language is LanguageActivityLocalization)

        // Back is blocked until a language is applied.
        language.onBackPressed()
        assertFalse(language.isFinishing)
        assertEquals(app.getString(R.string.select_language_first), ShadowToast.getTextOfLatestToast())

        // Row 1 is expected to be German: picking it must set the AppCompat application locale to
        // "de" and store "de" under selected_language in language_prefs.
        tap(row(language, R.id.rvlanguages, 1))
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals("de", app.getSharedPreferences("language_prefs", 0).getString("selected_language", null))
        tap(language.findViewById(R.id.IVTick))
        val next = started()!!
        assertEquals(OnBoardingActivity::class.java.name, next.component!!.className)
        // The integer extra of 8 is carried from the language screen into onboarding, and from
        // there onward.
        assertEquals(8, next.getIntExtra("EXTRA_INTEGER", 0))
        assertTrue(language.isFinishing)

        val onboarding = AppDriver.launch(next)
        // Four taps take the pager from its first page to its last, where the forward arrow is
        // hidden.
        repeat(4) { tap(onboarding.findViewById(R.id.IVgotomain)) }
        assertEquals(View.GONE, onboarding.findViewById<View>(R.id.IVgotomain).visibility)
        // ViewPager2 inflates pages lazily, so the consent button only exists once the last page
        // has been created.
        AppDriver.runUntil { onboarding.findViewById<View>(R.id.btnagree) != null }
        tap(onboarding.findViewById(R.id.terms_checkbox))
        tap(onboarding.findViewById(R.id.btnagree))
        val home = AppDriver.nextStartedActivity()!!
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        assertTrue(onboarding.isFinishing)

        // The next start, on the same preferences, goes straight home.
        AppDriver.launch(launcher)
        // The second launch starts MainActivity directly, because the preferences written by the
        // first run persist within this test.
        assertEquals(MainActivity::class.java.name, AppDriver.nextStartedActivity()!!.component!!.className)
    }

    @Test
    fun consentButtonDoesNothingUntilTheBoxIsTickedThenOpensThePaywallTheFlagsChoose() {
        // With this flag the consent step opens RevenueCatActivity marked as the start screen
        // rather than a native paywall.
        RemoteConfigManager.start_paywall = "paywall_start"
        val onboarding = AppDriver.launch(Intent(app, OnBoardingActivity::class.java).putExtra("EXTRA_INTEGER", 8))
        // Jumps straight to page 4, the consent page, without animation.
        onboarding.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(4, false)
        AppDriver.runUntil { onboarding.findViewById<View>(R.id.btnagree) != null }
        val box = onboarding.findViewById<View>(R.id.terms_checkbox)
        val button = onboarding.findViewById<View>(R.id.btnagree)

        // The button is pressed with the box unticked, then ticked and unticked again; in both
        // states nothing may start and the onboarding flag must stay false.
        tap(button)
        tap(box)
        tap(box) // unticked again
        tap(button)
        assertNull(started())
        // PrefsHolder.init returns a nullable holder, which the later PrefsHolder.instance reads
        // back.
        assertFalse(PrefsHolder.init(app)!!.isOnboardingShown())

        tap(box)
        tap(button)
        val paywall = AppDriver.nextStartedActivity()!!
        assertEquals(RevenueCatActivity::class.java.name, paywall.component!!.className)
        assertEquals(Constants.START_SCREEN, paywall.getStringExtra("screenName"))
        assertTrue(PrefsHolder.instance!!.isOnboardingShown())
        assertTrue(onboarding.isFinishing)
    }

    @Test
    fun whileTheOnboardAdLoadsTheNewOnboardingRunsWithTheAdPageBeforeConsent() {
        // Turning on the new onboarding and starting the onboard ad load together make the
        // language screen open OnboardingNewActivity.
        RemoteConfigManager.show_new_onboard = true
        FullScreenAD.loadFullScreenADForOnboard(app)
        val language = AppDriver.launch(Intent(app, LanguageActivityLocalization::class.java).putExtra("EXTRA_INTEGER", 8))
        tap(language.findViewById(R.id.IVTick))
        val next = started()!!
        assertEquals(OnboardingNewActivity::class.java.name, next.component!!.className)

        val onboarding = AppDriver.launch(next)
        val pager = onboarding.findViewById<ViewPager2>(R.id.viewPager)
        // The adapter is expected to reach six pages once the ad has loaded, one more than the
        // five-page flow.
        assertTrue(AppDriver.runUntil { pager.adapter!!.itemCount == 6 })
        // Back is swallowed here, just as it is on the language screen.
        onboarding.onBackPressed()
        assertFalse(onboarding.isFinishing)
        // Four Next taps reach page 4, the ad page.
        repeat(4) { tap(onboarding.findViewById(R.id.btnNext)) }
        assertEquals(4, pager.currentItem)
        AppDriver.runUntil { onboarding.findViewById<View>(R.id.ivBack) != null }
        assertEquals("Placeholder ad headline", onboarding.findViewById<TextView>(R.id.ad_headline).text.toString())

        // The ad page's back control moves on to the consent page.
        tap(onboarding.findViewById(R.id.ivBack))
        // The ad page's back control moves forward to page 5, the consent page, where Next is
        // hidden.
        assertEquals(5, pager.currentItem)
        assertEquals(View.GONE, onboarding.findViewById<View>(R.id.btnNext).visibility)
    }

    @Test
    fun onboardingServerPickListsServersFromTheApiThenTheDatabaseAutoSelectsAndContinues() {
        AppDriver.startBackend()
        val screen = AppDriver.launch(Intent(app, ServerSelectionOnboardActivity::class.java))
        val list = screen.findViewById<RecyclerView>(R.id.serverRecycler)
        // The adapter stays empty until the API answer arrives, so the test waits for at least one
        // row.
        assertTrue(AppDriver.runUntil { (list.adapter?.itemCount ?: 0) > 0 })
        // The rows shown must match what was stored in the database from that answer.
        val stored = DbHelper.getInstance(app).getAll()
        assertEquals(stored.size, list.adapter!!.itemCount)

        // Row 0 is expected to hold the first free server in stored order, and tapping it saves
        // that server, whose config must name its own IP in a remote line.
        tap(row(screen, R.id.serverRecycler, 0))
        val picked = SharedPreference(app).getServer()
        assertEquals(stored.first { it.type == "free" }.countryName, picked.countryName)
        assertTrue(picked.serverContent.contains("remote ${picked.ipAddress} "))

        // Auto-select stores a Server whose cityName is "autoSelect" instead of a real city.
        tap(screen.findViewById(R.id.autoSelectLayout))
        assertEquals("autoSelect", SharedPreference(app).getServer().cityName)

        tap(screen.findViewById(R.id.continueButton))
        assertEquals(MainActivity::class.java.name, started()!!.component!!.className)
        assertTrue(screen.isFinishing)

        // Later, with no backend, the list comes from the database.
        AppDriver.stopBackend()
        // With the backend stopped, the same number of rows can only come from the database.
        val again = AppDriver.launch(Intent(app, ServerSelectionOnboardActivity::class.java))
        assertEquals(stored.size, again.findViewById<RecyclerView>(R.id.serverRecycler).adapter!!.itemCount)
    }

    @Test
    fun agreeScreenMarksItsLinksAndItsButtonOpensTheSplash() {
        val agree = AppDriver.launch(Intent(app, AgreeActivity::class.java))
        // Reads the UnderlineSpans in the order getSpans returns them, which the test expects to
        // be the policy link first.
        val text = agree.findViewById<TextView>(R.id.TVprivacy).text as Spanned
        val links = text.getSpans(0, text.length, UnderlineSpan::class.java)
            .map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) }
        assertEquals(listOf("Privacy Policy", "Terms & Conditions"), links)

        // The agree button opens SplashScreen rather than going home.
        tap(agree.findViewById(R.id.btnagree))
        assertEquals(SplashScreen::class.java.name, started()!!.component!!.className)
    }
}
