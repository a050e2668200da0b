/*
 * Supplies the language activity's dependencies from Koin on demand. Kind 0 returns the AdManager
 * from the activity's scope, and any other kind resolves the RemoteConfigViewModel.
 */
package unnamed

import com.example.newvpnkinglets.Ads.AdManager
import com.example.newvpnkinglets.LocalizationVPN.LanguageActivityLocalization
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteConfigViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

class LanguageKoinProvider(
    @JvmField val activity: LanguageActivityLocalization,
    @JvmField val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // The nulls leave the qualifier and the parameters unset.
                activity.getKoinScope().get<AdManager>(
                    AdManager::class,
                    null,
                    null
                )
            }

            else -> {
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras =
                    activity.defaultViewModelCreationExtras
                val koinScope = activity.getKoinScope()
                // The view model is resolved against the activity's ViewModelStore and default
                // creation extras, with Koin's scope supplying its dependencies. The remaining
                // nulls leave the key, qualifier and parameters unset.
                resolveViewModel(
                    RemoteConfigViewModel::class,
                    viewModelStore,
                    null,
                    defaultViewModelCreationExtras,
                    null,
                    koinScope,
                    null
                )
            }
        }
    }
}
