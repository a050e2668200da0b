/*
 * Robolectric tests for the speed test screen, reading its binding and mServer field directly. One
 * test starts the backend, runs a full test and checks that each figure matches the gauge in the
 * frame it first appears in and is copied to the report screen. The other two run without a usable
 * server, either never started or stopped after the server list loaded. Each time the button must
 * read start again, the speed fields stay "--" and no report opens. AppDriver.startBackend and
 * stopBackend are the switch that picks between these cases.
 */
package com.example.newvpnkinglets

import android.content.Intent
import com.example.newvpnkinglets.Activities.SpeedTestReportActivity
import com.example.newvpnkinglets.Activities.SpeedTestingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URI

/** The speed test screen, started by its own intent, and its report. */
@RunWith(RobolectricTestRunner::class)
class SpeedTestTest {
    /**
     * Applied around each test; the backend it controls is started by each test that needs it.
     */
    @get:Rule val session = AppDriver.Session()
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The cast lets tests reach the screen's binding and mServer.
     */
    private fun open() = AppDriver.launch(Intent(app, SpeedTestingActivity::class.java)) as SpeedTestingActivity

    /**
     * Turns a shown figure such as "12.5 mbps" into 12.5; text without a number, such as "--",
     * throws NumberFormatException.
     */
    private fun mbps(text: CharSequence) = text.toString().removeSuffix(" mbps").toFloat()

    @Test
    fun aRunMeasuresPingDownloadAndUploadAndTheReportShowsThem() {
        // Started before the screen opens, so the screen's first requests reach it.
        AppDriver.startBackend()
        val screen = open()
        val b = screen.binding
        // The test server list and the provider arrive from the stand-in server.
        assertTrue(AppDriver.runUntil { b.region.text.isNotEmpty() && screen.mServer != null })

        // The gauge's speed in the first frame that shows each test's figure.
        var downloadGauge = -1f
        var uploadGauge = -1f
        // A pre-draw listener runs for every frame; each figure is captured only in the first
        // frame its text ends in "mbps", so later animation cannot overwrite it. Returning true
        // lets the frame draw.
        b.root.viewTreeObserver.addOnPreDrawListener {
            if (downloadGauge < 0 && b.tvDownloadSpeed.text.endsWith("mbps")) downloadGauge = b.pointerSpeedometer.speed
            if (uploadGauge < 0 && b.tvUploadSpeed.text.endsWith("mbps")) uploadGauge = b.pointerSpeedometer.speed
            true
        }

        // The start button begins ping, download and upload in sequence.
        b.TVdisconect.performClick()

        // Upload is shown last, so its figure marks the end of the run; up to 60 s is allowed.
        assertTrue(AppDriver.runUntil(60_000) { b.tvUploadSpeed.text.endsWith("mbps") })
        val download = mbps(b.tvDownloadSpeed.text)
        val upload = mbps(b.tvUploadSpeed.text)
        assertTrue(download > 0 && upload > 0)
        // The gauge shows the same value as the text when each figure first appears, to within
        // 0.001.
        assertEquals(download, downloadGauge, 0.001f)
        assertEquals(upload, uploadGauge, 0.001f)

        // The report screen is started by the speed test screen itself once the run ends.
        val toReport = AppDriver.nextStartedActivity()!!
        assertEquals(SpeedTestReportActivity::class.java.name, toReport.component!!.className)
        val report = AppDriver.launch(toReport) as SpeedTestReportActivity
        assertEquals(b.tvDownloadSpeed.text.toString(), report.binding.tvDownload.text.toString())
        assertEquals(b.tvUploadSpeed.text.toString(), report.binding.tvUpload.text.toString())
        assertEquals(b.TVspeedtedst.text.toString(), report.binding.tvPing.text.toString())
        assertEquals(b.TVspeedtedstr.text.toString(), report.binding.tvJitter.text.toString())
        // The report's IP comes from the server's IP service: this machine's address on the api_base_url host.
        val ip = URI(app.getString(R.string.api_base_url)).host
        assertTrue(AppDriver.runUntil { report.binding.tvIp.text.toString() == ip })
    }

    @Test
    fun withTheServerStoppedNoTestRunsTheButtonOffersItAgainAndNoReportOpens() {
        val screen = open()
        val b = screen.binding
        // With no backend, waits 3 s so the server list request can fail; no server is chosen.
        AppDriver.runUntil(3_000) { false }
        assertNull(screen.mServer)

        b.TVdisconect.performClick()
        // Gives a test that might have started the same 5 s window to run before the checks.
        AppDriver.runUntil(5_000) { false }

        assertEquals(app.getString(R.string.start_test), b.TVdisconect.text.toString())
        assertEquals("--", b.tvDownloadSpeed.text.toString())
        assertEquals("--", b.tvUploadSpeed.text.toString())
        assertEquals(0f, b.pointerSpeedometer.speed)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aServerLostAfterTheListLoadedEndsTheTestInItsErrorStateWithTheButtonBackAtStart() {
        AppDriver.startBackend()
        val screen = open()
        val b = screen.binding
        assertTrue(AppDriver.runUntil { screen.mServer != null })
        // Stopped only after a server was picked, so the failure comes during the run itself.
        AppDriver.stopBackend()

        b.TVdisconect.performClick()
        // The button returning to its start text marks the end of the error handling, polled for
        // up to 10 s.
        assertTrue(AppDriver.runUntil(10_000) { b.TVdisconect.text.toString() == app.getString(R.string.start_test) })
        assertEquals("--", b.tvDownloadSpeed.text.toString())
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
