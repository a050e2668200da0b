// Stand-in for the OpenVPN engine's OpenVPNService: no tunnel is built. The service only runs while
// a session is active, and the companion holds the session state that OpenVpnApi reports.
package de.blinkt.openvpn.core

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class OpenVPNService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    companion object {
        /** Local broadcast sent on every state change, with the state in EXTRA_STATE. */
        const val ACTION_CONNECTION_STATE = "connectionState"
        const val EXTRA_STATE = "state"

        const val STATE_WAIT = "WAIT"
        const val STATE_AUTH = "AUTH"
        const val STATE_CONNECTED = "CONNECTED"
        const val STATE_NOPROCESS = "NOPROCESS"

        // Read from any thread; written on the main thread only.
        @Volatile
        private var status: String? = null

        /** The last reported state, or null before any session was started. */
        fun getStatus(): String? = status

        // Main thread only. The broadcast is delivered on the main looper after this returns.
        internal fun report(context: Context, state: String) {
            status = state
            LocalBroadcastManager.getInstance(context)
                .sendBroadcast(Intent(ACTION_CONNECTION_STATE).putExtra(EXTRA_STATE, state))
        }
    }
}
