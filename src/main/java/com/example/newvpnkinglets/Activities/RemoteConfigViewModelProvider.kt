/*
 * Resolves RemoteConfigViewModel through Koin into the activity's view model store, so repeated
 * calls while that store lives get the stored instance rather than a new one.
 */
package com.example.newvpnkinglets.Activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteConfigViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class RemoteConfigViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The null argument is the key. When no producer is given, the extras fall back to the
        // activity defaults, as in CreationExtrasProvider.
        return resolveViewModel(
            RemoteConfigViewModel::class,
            activity.viewModelStore,
            null,
            extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            qualifier,
            activity.getKoinScope(),
            parameters
        )
    }
}
