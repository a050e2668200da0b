/*
 * Supplies one dependency for ServerSelectionOnboardActivity, chosen by the index fixed at
 * construction, and defers the lookup until the function is invoked. Each call resolves again
 * through the activity's own Koin scope, so the activity must be created before invoke runs.
 */
package unnamed

import com.example.newvpnkinglets.Ads.AdManager
import com.example.newvpnkinglets.Activities.ServerSelectionOnboardActivity
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteConfigViewModel
import com.example.newvpnkinglets.api.OvpnViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel

class ServerSelectionOnboardKoinProvider(
    val onboardActivity: ServerSelectionOnboardActivity,
    val which: Int
) : () -> Any? {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? {
        // A which of 0 gives AdManager and 1 gives OvpnViewModel, both from the Koin scope. Any
        // other value resolves RemoteConfigViewModel in the activity's ViewModelStore.
        return when (this.which) {
            // Null qualifier and null parameters select the type's default Koin definition.
            0 -> onboardActivity.getKoinScope().get<AdManager>(
                AdManager::class, null, null
            )

            1 -> onboardActivity.getKoinScope().get<OvpnViewModel>(
                OvpnViewModel::class, null, null
            )

            else -> resolveViewModel(
                RemoteConfigViewModel::class,
                onboardActivity.viewModelStore,
                null,
                onboardActivity.defaultViewModelCreationExtras,
                null,
                onboardActivity.getKoinScope(),
                null
            )
        }
    }
}
