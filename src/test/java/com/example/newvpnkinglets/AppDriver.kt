package com.example.newvpnkinglets

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import backend.BackendServer
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream
import java.net.URI
import java.time.Duration
import unnamed.PrefsHolder

/** Drives the app under Robolectric the way a user's device would: main looper time and real threads. */
object AppDriver {

    /** Each test class's rule: install permissions before a test; the backend stopped and [reset] after it. */
    class Session : ExternalResource() {
        override fun before() {
            grantInstallPermissions()
            // The app's start opens the "VPN_PREF" holder on a background thread; a test writing to it first would race it.
            val end = System.currentTimeMillis() + 10_000
            while (PrefsHolder.preferences == null && System.currentTimeMillis() < end) Thread.sleep(1)
        }
        override fun after() {
            stopBackend()
            reset()
        }
    }

    /** Grants what a device grants at install: the manifest's normal permissions. */
    fun grantInstallPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.INTERNET,
            android.Manifest.permission.ACCESS_NETWORK_STATE
        )
    }

    /** Starts the backend stand-in on the port of the app's api_base_url setting. */
    fun startBackend() {
        val url = RuntimeEnvironment.getApplication().getString(R.string.api_base_url)
        BackendServer.start(URI(url).port)
    }

    fun stopBackend() = BackendServer.stop()

    /**
     * Advances the main looper's clock in steps while background threads run, until [done] holds
     * or [timeoutMs] of looper time pass.
     */
    fun runUntil(timeoutMs: Long = 30_000, done: () -> Boolean): Boolean {
        val looper = shadowOf(Looper.getMainLooper())
        var waited = 0L
        while (waited < timeoutMs) {
            looper.idle()
            if (done()) return true
            Thread.sleep(5)
            looper.idleFor(Duration.ofMillis(50))
            waited += 50
        }
        looper.idle()
        return done()
    }

    /** The next activity the app started, waiting for it as [runUntil] does; null if none came. */
    fun nextStartedActivity(timeoutMs: Long = 30_000): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        runUntil(timeoutMs) { next = app.nextStartedActivity; next != null }
        return next
    }

    /** Creates, starts and resumes the activity that [intent] names. */
    fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Saves a picture of the activity's window as a PNG. */
    fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        val width = if (view.width > 0) view.width else 1080
        val height = if (view.height > 0) view.height else 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Process-wide state that outlives one test's application. */
    fun reset() {
        stopKoin()
        PrefsHolder.instance = null
        PrefsHolder.preferences = null
        com.example.newvpnkinglets.LocalizationVPN.LanguageActivityLocalization.languageChosen = false
        MyApp.isFreeUser = true
        MyApp.showAds = true
        // The server database helper is process-wide: a new one opens the next test's own database.
        com.example.newvpnkinglets.VpnBussinessLogic.db.DbHelper::class.java.getDeclaredField("INSTANCE")
            .apply { isAccessible = true }.set(null, null)
        // Activities left open stay registered (home hears the VPN engine's states): a new manager.
        androidx.localbroadcastmanager.content.LocalBroadcastManager::class.java.getDeclaredField("mInstance")
            .apply { isAccessible = true }.set(null, null)
    }
}
