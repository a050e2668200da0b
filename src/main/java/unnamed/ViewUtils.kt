package unnamed

import android.content.Context
import android.content.Intent
import com.example.newvpnkinglets.Activities.MainActivity

object ViewUtils {
    /** The home screen. */
    @JvmStatic
    fun createHomeIntent(context: Context): Intent = Intent(context, MainActivity::class.java)
}
