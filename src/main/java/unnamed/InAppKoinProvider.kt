package unnamed

import com.example.newvpnkinglets.Activities.InAppActivity
import com.example.newvpnkinglets.Ads.AdManager
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteConfigViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel

/**
 * Kind 0 fetches AdManager from the activity's Koin scope. Other kinds resolve
 * RemoteConfigViewModel in the activity's viewModelStore, so it survives configuration changes.
 */
class InAppKoinProvider(@JvmField val activity: InAppActivity, @JvmField val kind: Int) : () -> Any? {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? = when (kind) {
        0 -> activity.getKoinScope().get<Any>(
            AdManager::class,
            null,
            null,
        )

        else -> resolveViewModel(
            RemoteConfigViewModel::class,
            activity.viewModelStore,
            null,
            activity.defaultViewModelCreationExtras,
            null,
            activity.getKoinScope(),
            null,
        )
    }
}
