/*
 * Tests the server list reached from home: cached rows, pull-to-refresh against the backend,
 * picking free and premium servers, the empty state and a refused list request. The h3000dp
 * qualifier makes the screen tall enough that every row is laid out, so rows and tapRow read
 * RecyclerView children directly without scrolling. setUp clears the server database before each
 * test, and any RemoteConfigManager value a test changes is set back. The standIn countries are
 * what the backend is expected to list, and the last three must carry the premium badge.
 */
package com.example.newvpnkinglets

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.example.newvpnkinglets.Activities.MainActivity
import com.example.newvpnkinglets.Activities.ServerActivity
import com.example.newvpnkinglets.Fragments.AllFragment
import com.example.newvpnkinglets.VpnBussinessLogic.SharedPreference
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.RemoteConfigManager
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Server
import com.example.newvpnkinglets.VpnBussinessLogic.db.DbHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The server list as a user meets it from home; a tall screen shows every row at once. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class ServerTest {
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Expected order of kinds: the first three countries are free, the last three premium.
     */
    private val standIn = listOf("United States", "Netherlands", "Germany", "United Kingdom", "Japan", "Switzerland")

    @get:Rule val session = AppDriver.Session()

    /**
     * Saving an empty list clears what earlier tests stored, so each test starts with no cached
     * servers.
     */
    @Before
    fun setUp() = DbHelper.getInstance(app).save(emptyList())

    private fun open(intent: Intent = Intent(app, ServerActivity::class.java)) =
        AppDriver.launch(intent) as ServerActivity

    /**
     * single() requires the activity to hold exactly one fragment, the AllFragment whose view
     * contains the list.
     */
    private fun list(activity: ServerActivity): RecyclerView =
        (activity.supportFragmentManager.fragments.single() as AllFragment).requireView().findViewById(R.id.recyclerview)

    /** The rows on screen: each row's country and whether it wears the premium badge. */
    private fun rows(list: RecyclerView): List<Pair<String, Boolean>> {
        // Reads only children that are attached, which on this tall screen is every row.
        val layout = list.layoutManager!!
        return (0 until layout.childCount).map { layout.getChildAt(it)!! }.map {
            it.findViewById<TextView>(R.id.tv_country_name).text.toString() to it.findViewById<View>(R.id.ivPremium).isVisible
        }
    }

    /**
     * Clicks the first row whose country matches; first throws if no row shows it, and the 500 ms
     * wait lets the click's work run.
     */
    private fun tapRow(list: RecyclerView, country: String) {
        val layout = list.layoutManager!!
        (0 until layout.childCount).map { layout.getChildAt(it)!! }
            .first { it.findViewById<TextView>(R.id.tv_country_name).text == country }.performClick()
        AppDriver.runUntil(500) { false }
    }

    /**
     * Waits until every standIn country has a row, whatever else is listed.
     */
    private fun waitForStandInServers(list: RecyclerView) =
        assertTrue(AppDriver.runUntil { rows(list).map { it.first }.containsAll(standIn) })

    /**
     * A finger dragging the list down, then the frame that ends the spinner's animation: the
     * layout starts refreshing from its View.onAnimationEnd, which Robolectric (no drawing) never calls.
     */
    private fun pullToRefresh(layout: SwipeRefreshLayout) {
        // All events share one down time; ten moves of 150 px each take the finger from 10 to
        // 1510, far past the distance that triggers a refresh.
        val time = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, 50f, y, 0)
            .also { layout.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, 10f)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, 10f + 150f * step)
        touch(MotionEvent.ACTION_UP, 1510f)
        assertTrue(layout.isRefreshing)
        val spinner = layout.children.first { it.javaClass.simpleName == "CircleImageView" }
        // Calls the protected View.onAnimationEnd on the spinner through reflection, which is
        // where the layout calls its refresh listener.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
    }

    @Test
    fun cachedServersShowThenPullToRefreshLoadsTheStandInServersFreeFirst() {
        // One cached free server, so the first rows can only have come from the database.
        val cached = Server("Atlantis", "aq", "10.9.9.9", "Old Town", "free", "udp", "cfg")
        DbHelper.getInstance(app).save(listOf(cached))
        assertEquals(listOf(cached), DbHelper.getInstance(app).getAll())
        AppDriver.startBackend()
        // With no list key yet the refresh fetches Remote Config first, which marks it ready.
        RemoteConfigManager.appMarker2 = ""
        RemoteConfigManager.ready = false
        val activity = open()
        val list = list(activity)
        // Before any refresh the list shows just the cached server, with no premium badge.
        assertTrue(AppDriver.runUntil(3_000) { rows(list) == listOf("Atlantis" to false) })

        pullToRefresh(activity.findViewById(R.id.swipe_refresh))

        // Waits until the refresh has both dropped the cached row and added all standIn countries.
        assertTrue(AppDriver.runUntil { "Atlantis" !in rows(list).map { it.first } && rows(list).map { it.first }.containsAll(standIn) })
        val shown = rows(list)
        // sortedBy on the badge flag puts false before true and keeps ties in order, so the list
        // is unchanged only if every free row comes first; for example [US false, JP true] stays
        // as is.
        assertEquals("free rows first", shown.sortedBy { it.second }, shown)
        assertEquals(listOf(true, true, true), shown.filter { it.first in standIn.drop(3) }.map { it.second })
        // The refresh replaces what was stored.
        val stored = DbHelper.getInstance(app).getAll().map { it.countryName }
        // The cached server is gone from the database too, so the refresh overwrote it rather than
        // adding to it.
        assertTrue("Atlantis" !in stored && stored.containsAll(standIn))
        assertTrue(RemoteConfigManager.ready)
    }

    @Test
    fun aFreeServerTappedReturnsToHomeSelected() {
        AppDriver.startBackend()
        val home = AppDriver.launch(Intent(app, MainActivity::class.java)) as MainActivity
        // Auto-select on home opens the server list for a result.
        home.mbinding.constraintAutoSelect.performClick()
        // Takes started Intents one by one until the ServerActivity one; if none comes within 5 s
        // the sequence ends and first throws.
        val toList = generateSequence { AppDriver.nextStartedActivity(5_000) }
            .first { it.component?.className == ServerActivity::class.java.name }
        val activity = open(toList)
        val list = list(activity)
        waitForStandInServers(list)

        tapRow(list, "Germany")

        // A free row finishes the list with RESULT_OK and returns the chosen Server under
        // "serverextra", whose config must name its own IP on port 1194.
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val chosen = result.resultIntent.getParcelableExtra<Server>("serverextra")!!
        assertEquals("198.51.100.30", chosen.ipAddress)
        assertTrue(chosen.serverContent.contains("remote 198.51.100.30 1194"))
        // The choice is also stored, so it survives without the returned result.
        assertEquals(chosen, SharedPreference(app).getServer())

        // Hands the list's result back to home as the answer to the Intent it started, which sets
        // its selected server and label.
        shadowOf(home).receiveResult(toList, result.resultCode, result.resultIntent)
        assertEquals(chosen, home.selectedServer)
        assertEquals("Germany", home.mbinding.tvAutoSelected.text.toString())
        // The list's auto-select row reads as what a tap on it chooses.
        assertEquals(app.getString(R.string.auto_select_server), open().binding.tvCountryName.text.toString())
    }

    @Test
    fun aPremiumServerOpensThePremiumSheetForAFreeUserOnly() {
        AppDriver.startBackend()
        val activity = open()
        val list = list(activity)
        waitForStandInServers(list)

        tapRow(list, "Japan")

        // For a free user a premium row opens a sheet titled with the country and keeps the list
        // open.
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet != null && sheet.isShowing)
        assertEquals(app.getString(R.string.premium_server_title, "Japan"), sheet.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertFalse(activity.isFinishing)

        // A premium user gets the server itself.
        sheet.dismiss()
        // Marks the user premium in process-wide state, so the next list returns the premium
        // server itself.
        MyApp.isFreeUser = false
        val again = open()
        val premiumList = list(again)
        waitForStandInServers(premiumList)
        tapRow(premiumList, "Japan")
        assertTrue(again.isFinishing)
        assertEquals("203.0.113.50", shadowOf(again).resultIntent.getParcelableExtra<Server>("serverextra")!!.ipAddress)
    }

    @Test
    fun withNoStoredServersAndNoServerTheEmptyViewShows() {
        // No backend is started and the database is empty, so the load can only fail.
        val activity = open()

        // Up to 20 s is allowed for the load to give up and show the empty view.
        assertTrue(AppDriver.runUntil(20_000) { activity.binding.tvPlaceholderTitle.isVisible })
        assertFalse(list(activity).isVisible)
        assertTrue(activity.binding.btnLoadServer.isVisible)
    }

    @Test
    fun aListRequestTheServerRefusesEndsTheRefresh() {
        AppDriver.startBackend()
        // A list key the backend refuses; the refresh must still end and the empty view must show.
        RemoteConfigManager.appMarker2 = "outdated"
        try {
            val activity = open()
            val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
            assertTrue(AppDriver.runUntil(3_000) { !refresh.isRefreshing })
            assertTrue(activity.binding.tvPlaceholderTitle.isVisible)
        } finally {
            // Put back in finally because the value is shared with later tests, even when an
            // assertion above fails.
            RemoteConfigManager.appMarker2 = ""
        }
    }
}
