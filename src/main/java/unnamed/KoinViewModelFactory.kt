package unnamed

import com.example.newvpnkinglets.Activities.InAppActivity
import com.example.newvpnkinglets.Ads.AdsController
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteConfigViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

/**
 * Kind 0 fetches AdsController from the activity's Koin scope. Other kinds resolve
 * RemoteConfigViewModel in the activity's viewModelStore, so it survives configuration changes.
 */
class KoinViewModelFactory(@JvmField val activity: InAppActivity, @JvmField val kind: Int) : NoArgFunction {
    override fun invoke(): Any? = when (kind) {
        0 -> activity.getKoinScope().get<Any>(
            KotlinClasses.kotlinClassOf(AdsController::class.java),
            null,
            null,
        )

        else -> resolveViewModel(
            KotlinClasses.kotlinClassOf(RemoteConfigViewModel::class.java),
            activity.viewModelStore,
            null,
            activity.defaultViewModelCreationExtras,
            null,
            activity.getKoinScope(),
            null,
        )
    }
}
