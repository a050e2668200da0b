// Stand-in for the OpenVPN engine's VpnTimerService: while a session is connected it counts the
// time left (SharedPref.lastTimerValue) down once a second on the main looper and publishes it.
package de.blinkt.openvpn.utils

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.blinkt.openvpn.OpenVpnApi

class VpnTimerService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    companion object {
        private val handler = Handler(Looper.getMainLooper())
        private val timerLiveData = MutableLiveData<Long>()
        private var tick: Runnable? = null

        @Volatile
        private var sessionSeconds = 0L

        /** Seconds of session time left: set on connect, then after every tick. */
        fun getTimerLiveData(): LiveData<Long> = timerLiveData

        /** Seconds the current (or last) connected session has run. */
        fun getSessionSeconds(): Long = sessionSeconds

        // Main thread only. Each tick takes one second off SharedPref.lastTimerValue, so time
        // added there during a session counts; at 0 the session is ended.
        internal fun start(context: Context) {
            stop(context)
            val pref = SharedPref(context)
            sessionSeconds = 0L
            timerLiveData.value = pref.lastTimerValue
            context.startService(Intent(context, VpnTimerService::class.java))
            val next = object : Runnable {
                override fun run() {
                    val left = (pref.lastTimerValue - 1).coerceAtLeast(0L)
                    pref.lastTimerValue = left
                    sessionSeconds++
                    timerLiveData.value = left
                    if (left == 0L) OpenVpnApi.end(context) else handler.postDelayed(this, 1000L)
                }
            }
            tick = next
            handler.postDelayed(next, 1000L)
        }

        // Main thread only.
        internal fun stop(context: Context) {
            val running = tick ?: return
            handler.removeCallbacks(running)
            tick = null
            context.stopService(Intent(context, VpnTimerService::class.java))
        }
    }
}
