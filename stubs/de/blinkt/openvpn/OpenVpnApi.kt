// Stand-in for the OpenVPN engine's start/stop entry point: checks the config text and steps
// through the connection states on the main looper, then runs the session timer; no tunnel is built.
package de.blinkt.openvpn

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.utils.VpnTimerService

object OpenVpnApi {
    private val handler = Handler(Looper.getMainLooper())

    // Bumped by every start and stop (main thread only); steps of an older session then do nothing.
    private var session = 0

    /**
     * Starts a session with [config], an OpenVPN config text. May be called from any thread; each
     * step runs in its own post on the main looper: WAIT, then AUTH, then CONNECTED, which also
     * starts the session timer. A blank config or one without a "remote <host>" line reports
     * NOPROCESS instead. A session already running is dropped first, without a NOPROCESS report.
     */
    fun startVpn(context: Context, config: String) {
        val app = context.applicationContext
        handler.post { begin(app, config) }
    }

    /** Ends the session: stops the timer and the service and reports NOPROCESS. Any thread. */
    fun stopVpn(context: Context) {
        val app = context.applicationContext
        handler.post { end(app) }
    }

    private fun begin(app: Context, config: String) {
        val id = ++session
        VpnTimerService.stop(app)
        if (!hasRemote(config)) {
            app.stopService(Intent(app, OpenVPNService::class.java))
            OpenVPNService.report(app, OpenVPNService.STATE_NOPROCESS)
            return
        }
        app.startService(Intent(app, OpenVPNService::class.java))
        OpenVPNService.report(app, OpenVPNService.STATE_WAIT)
        handler.post {
            if (id != session) return@post
            OpenVPNService.report(app, OpenVPNService.STATE_AUTH)
            handler.post {
                if (id != session) return@post
                OpenVPNService.report(app, OpenVPNService.STATE_CONNECTED)
                VpnTimerService.start(app)
            }
        }
    }

    internal fun end(app: Context) {
        session++
        VpnTimerService.stop(app)
        app.stopService(Intent(app, OpenVPNService::class.java))
        OpenVPNService.report(app, OpenVPNService.STATE_NOPROCESS)
    }

    // True when a line other than a comment reads "remote <host> ...".
    private fun hasRemote(config: String): Boolean =
        config.lineSequence()
            .map { it.trim().split(Regex("\\s+")) }
            .any { it.size >= 2 && it[0] == "remote" }
}
