/*
 * Resolves one dependency for a ServerActivity, picked by index. Index 0 gives AdManager and index
 * 1 gives OvpnViewModel, both through plain lookups in the activity's Koin scope. Any other index
 * gives a RemoteConfigViewModel resolved through the activity's view model store and default
 * creation extras.
 */
package unnamed

import com.example.newvpnkinglets.Activities.ServerActivity
import com.example.newvpnkinglets.Ads.AdManager
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteConfigViewModel
import com.example.newvpnkinglets.api.OvpnViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel

class ServerKoinProvider(val activity: ServerActivity, val index: Int) : () -> Any {

    /**
     * The plain scope lookups return whatever their Koin definitions produce, while the last
     * branch is tied to the activity's view model store.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                activity.getKoinScope().get<AdManager>(
                    AdManager::class,
                    null,
                    null
                )
            }
            1 -> {
                activity.getKoinScope().get<OvpnViewModel>(
                    OvpnViewModel::class,
                    null,
                    null
                )
            }
            else -> {
                resolveViewModel(
                    RemoteConfigViewModel::class,
                    activity.viewModelStore,
                    null,
                    activity.defaultViewModelCreationExtras,
                    null,
                    activity.getKoinScope(),
                    null
                )
            }
        }
    }
}
