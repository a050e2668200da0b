package unnamed

import com.example.newvpnkinglets.MyApp
import dagger.hilt.android.internal.managers.ComponentSupplier

/**
 * Supplies MyApp's Hilt component (case 23). MyApp's dependencies come from Koin, so the component
 * has no member to inject into it.
 */
class MyAppComponentSupplier(private val app: MyApp, private val id: Int) : ComponentSupplier {
    override fun get(): Any = object : MyAppComponent {
        override fun injectApplication(app: MyApp) {}
    }
}
