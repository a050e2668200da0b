package unnamed

import com.example.newvpnkinglets.Ads.AdManager
import com.example.newvpnkinglets.Ads.AppOpenAdManager
import com.example.newvpnkinglets.Ads.Billing.BillingManager
import com.example.newvpnkinglets.MyApp
import com.example.newvpnkinglets.R
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteConfigRepository
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteConfigViewModel
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.KotlinUtils
import com.example.newvpnkinglets.api.OvpnRepositoryImpl
import com.example.newvpnkinglets.api.OvpnViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.module

/**
 * MyApp's callbacks. Case 0 is the Koin declaration that MyApp starts: the application context and
 * the app's module. Case 1 receives the purchases found active at start.
 */
class MyAppLambdas(private val app: MyApp, private val id: Int) : (KoinApplication) -> Unit,
    PurchaseCheckListener {

    override fun invoke(koinApplication: KoinApplication) {
        koinApplication.androidContext(app)
        koinApplication.modules(appModule)
    }

    /** The rules of BillingManager.handlePurchase: "ads_free" turns ads off, others make premium. */
    override fun onResult(productIds: List<String>) {
        val prefs = PrefsHolder.init(app)
        val premium = productIds.any { it != "ads_free" && it != "one_day_purchase" }
        prefs?.setPremiumPurchased(premium)
        MyApp.isFreeUser = !premium
        if ("ads_free" in productIds) {
            prefs?.setOnlyAdsRemovePurchased(true)
            MyApp.showAds = false
        }
    }

    companion object {
        /** Every class that the app injects, all in the root scope. */
        val appModule = module {
            single { BillingManager(androidContext()) }
            single { FirebaseAnalytics.getInstance(androidContext()) }
            single { FirebaseRemoteConfig.getInstance() }
            single { RemoteConfigRepository(get()) }
            single { PrefsHolder.init(androidContext())!! }
            single { AdManager(androidContext(), get()) }
            single { AppOpenAdManager(androidContext()) }
            factory { RemoteConfigViewModel(androidApplication(), get()) }
            // Created at start: its construction hands the analytics instance to AnalyticsUtils.
            single(createdAtStart = true) { KotlinUtils(get()) }
            single { OkHttpClient() }
            single { OvpnRepositoryImpl(get(), androidContext().getString(R.string.api_base_url)) }
            factory { OvpnViewModel(get(), get()) }
        }
    }
}
