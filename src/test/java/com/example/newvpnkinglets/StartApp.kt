package com.example.newvpnkinglets

import android.content.Intent
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): starts the backend stand-in, launches the app from the
 * manifest's launcher, follows the screens it opens by itself, prints each screen's class name
 * and saves a screenshot of each under target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule val session = AppDriver.Session()

    @Test
    fun run() {
        AppDriver.startBackend()
        val app = RuntimeEnvironment.getApplication()
        val out = File("target/screens").apply { deleteRecursively(); mkdirs() }
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var count = 0
        while (intent != null && count < 10) {
            val activity = AppDriver.launch(intent)
            count++
            val name = activity.javaClass.name
            println("Screen $count: $name")
            AppDriver.runUntil(1_000) { false }
            AppDriver.screenshot(activity, File(out, "%02d-%s.png".format(count, activity.javaClass.simpleName)))
            intent = AppDriver.nextStartedActivity()
        }
        println("Screenshots in ${out.absolutePath}")
    }
}
