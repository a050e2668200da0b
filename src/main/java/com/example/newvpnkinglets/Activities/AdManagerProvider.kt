/*
 * Resolves an AdManager from the Koin scope tied to the given component on each call, passing the
 * optional qualifier and parameters through unchanged.
 */
package com.example.newvpnkinglets.Activities

import android.content.ComponentCallbacks
import com.example.newvpnkinglets.Ads.AdManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AdManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AdManager {
    override fun invoke(): AdManager {
        return callbacks.getKoinScope().get(qualifier = qualifier, parameters = parameters)
    }
}
