package unnamed

import com.example.newvpnkinglets.MyApp
import dagger.hilt.android.internal.managers.ComponentSupplier

/**
 * Supplies MyApp's Hilt component (case 23). MyApp's dependencies come from Koin, so the component
 * has no member to inject into it.
 */
class SharedLambdas(private val app: MyApp, private val id: Int) : ComponentSupplier {
    override fun get(): Any = object : VpnInterface {
        override fun injectApplication(app: MyApp) {}
    }
}
