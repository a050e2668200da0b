package unnamed

import android.os.CountDownTimer
import android.widget.TextView
import com.example.newvpnkinglets.Activities.MainActivity
import com.unblock.fast.secure.vpn.proxy.R
import kotlin.jvm.internal.Ref

// Counts down five seconds on the view, then shows the exit label and sets the flag.
class ExitCountdownTimer(
    val countdownView: TextView,
    val finishedFlag: Ref.BooleanRef,
    val activity: MainActivity
) : CountDownTimer(5000L, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 4999 ms remaining shows "4".
        val text = ((millisUntilFinished / 1000L)).toString()
        countdownView.text = text
    }

    override fun onFinish() {
        // The flag is set before the exit label appears.
        finishedFlag.element = true
        countdownView.text = activity.getString(R.string.exit)
    }

}
