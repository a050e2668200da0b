/*
 * Checks the paywall and purchase screens, the connection report, the remove-ads sheet and
 * BillingManager without a real store. Store products are TestStoreProduct objects placed in
 * Constants statics; setUp clears them and zeroes onlyAdsFreePremiumCount so each test begins with
 * no product and a fresh count. Screen tests press buttons through binding fields or performClick
 * and then check that the user stays free, because no store purchase completes.
 * billingManagerPurchaseRules instead swaps in AcknowledgingStore by reflection and feeds
 * purchases straight to the manager's listener, checking how each product id changes ads, extra
 * time and premium state.
 */
package com.example.newvpnkinglets

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.*
import com.example.newvpnkinglets.Activities.*
import com.example.newvpnkinglets.Ads.Billing.BillingManager
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.RemoteConfigManager
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.SheetTiredAds
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.onlyAdsFreePremiumCount
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.TestStoreProduct
import org.junit.Assert.*
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.PrefsHolder
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    /**
     * Exposed through its getter so JUnit sees the rule, which wraps each test in an AppDriver
     * session.
     */
    @get:Rule val session = AppDriver.Session()
    /**
     * A getter, so each use reads the application Robolectric made for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // These are process-wide statics, so without this reset a product or count left by one
        // test would change what the next one shows.
        onlyAdsFreePremiumCount = 0
        Constants.storeProduct = null
        Constants.weeklyTrialProduct = null
        Constants.lifeTimeProduct = null
    }

    /**
     * Int extras stay Int so getIntExtra reads them; any other value is stored as its toString, so
     * "screenName" to Constants.HOME_SCREEN arrives as a String extra.
     */
    private fun launch(type: Class<out Activity>, vararg extras: Pair<String, Any>): Activity {
        val intent = Intent(app, type)
        extras.forEach { (k, v) -> if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v.toString()) }
        return AppDriver.launch(intent)
    }

    /**
     * The id also serves as the product's name and title, and the price is given in USD micros,
     * for example "$1.99" with 1_990_000; passing no period makes a one-time product such as the
     * lifetime one.
     */
    private fun product(id: String, price: String, micros: Long, period: Period? = null, trial: Period? = null) =
        TestStoreProduct(id, id, id, Price(price, micros, "USD"), period, trial, null)

    /**
     * Checks both the in-memory free flag and the stored subscription flag, since a purchase could
     * change one without the other.
     */
    private fun assertStillFree() {
        assertTrue("user stays free", MyApp.isFreeUser)
        assertFalse(PrefsHolder.init(app)!!.isSubscribePurchased())
    }

    @Test
    fun nativePremiumScreenShowsCachedPlanPricesAndBuyingLeavesTheUserFree() {
        // A cached weekly price is shown as stored, while the monthly and yearly plans are
        // expected to show "$12" and "$24".
        PrefsHolder.init(app)!!.setWeeklyPrice("€2.49")
        val screen = launch(InAppActivity::class.java) as InAppActivity
        val b = screen.binding
        assertEquals("€2.49", b.weeklyPkgTextSize.text.toString())
        assertEquals("$12", b.monthlyPkgTextSize.text.toString())
        assertEquals("$24", b.yearlyPkgTextSize.text.toString())
        assertEquals(View.INVISIBLE, b.closeButton.visibility)

        b.yearlyPkg.performClick()
        assertEquals(View.VISIBLE, b.ivYearlyTick.visibility)
        assertEquals(View.INVISIBLE, b.ivMonthlyTick.visibility)
        // The purchase click cannot finish against the test store, so after the 3 s wait the user
        // must still be free.
        b.btnPurhaseNow.performClick()
        AppDriver.runUntil(3_000) { false }
        assertStillFree()

        // The close button starts invisible and is expected to be visible once 2 s have passed.
        assertEquals("close appears after 2 s", View.VISIBLE, b.closeButton.visibility)
        screen.onBackPressed()
        // Back does not finish at once; the screen is given up to 5 s to finish after its ad step.
        assertTrue("back leaves once the ad is done", AppDriver.runUntil(5_000) { screen.isFinishing })
    }

    @Test
    fun revenueCatPaywallAnswersUnpaidAndLeavesAsTheScreenSays() {
        // The app's startup is expected to configure RevenueCat, so the test waits up to 10 s for
        // Purchases.isConfigured.
        assertTrue("Purchases configured at start", AppDriver.runUntil(10_000) { Purchases.isConfigured })
        RemoteConfigManager.home_paywall = "home_offer"
        // Opened as the home screen, the paywall finishes without starting anything, so the user
        // returns to the screen beneath it.
        val home = launch(RevenueCatActivity::class.java, "screenName" to Constants.HOME_SCREEN)
        assertTrue(AppDriver.runUntil(10_000) { home.isFinishing })
        assertNotNull("the paywall was launched", (home as RevenueCatActivity).paywallActivityLauncher)
        assertNull("back to home", shadowOf(home).nextStartedActivity)

        // Opened as the start screen, the paywall finishes into MainActivity and passes the
        // integer extra of 8 along.
        val start = launch(RevenueCatActivity::class.java, "screenName" to Constants.START_SCREEN, "EXTRA_INTEGER" to 8)
        assertTrue(AppDriver.runUntil(10_000) { start.isFinishing })
        val next = shadowOf(start).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(8, next.getIntExtra("EXTRA_INTEGER", 0))
        assertStillFree()
    }

    @Test
    fun premiumScreenShowsStorePricesAndTrialAndSubscribingLeavesTheUserFree() {
        // A weekly plan with a 3-day trial and a one-time lifetime product, the two products the
        // premium screen reads.
        Constants.weeklyTrialProduct = product("privify_weekly", "$1.99", 1_990_000, Period(1, Period.Unit.WEEK, "P1W"), Period(3, Period.Unit.DAY, "P3D"))
        Constants.lifeTimeProduct = product("lifetime", "$4.99", 4_990_000)
        val screen = launch(PremiumActivity::class.java, "EXTRA_INTEGER" to 8) as PremiumActivity
        val b = screen.binding
        assertEquals(screen.getString(R.string.perWeek, "$1.99"), b.tvWeekPrice.text.toString())
        // The trial switch shows the trial length in days, "3", taken from the P3D period.
        assertEquals(screen.getString(R.string.enable_free_trial, "3"), b.trialSwitch.text.toString())
        // The lifetime line is expected to read USD 9.98, twice the 4.99 price, followed by the
        // formatted "$4.99".
        assertEquals("USD 9.98 $4.99", b.tvLifeTimePricePerYear.text.toString())

        // Checking the switch must select the very same weeklyTrialProduct object and show the
        // no-payment note.
        b.trialSwitch.isChecked = true
        assertSame(Constants.weeklyTrialProduct, screen.selectedProduct)
        assertEquals(View.VISIBLE, b.tvNoPayment.visibility)
        b.btnRemoveAds.performClick()
        AppDriver.runUntil(3_000) { false }
        assertStillFree()

        // Closing goes on to MainActivity with the integer extra and finishes the premium screen.
        b.ivClose.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(8, next.getIntExtra("EXTRA_INTEGER", 0))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun limitedOfferCountsDownAndItsUpgradeDialogLeavesTheUserFree() {
        val offer = launch(InAppOfferActivity::class.java)
        // Joins the four digit views, minute tens to second ones, so 14:59 reads as "1459".
        val digits = { listOf(R.id.minTens, R.id.minOnes, R.id.secTens, R.id.secOnes).joinToString("") { offer.findViewById<TextView>(it).text } }
        assertEquals("1459", digits())
        // A full minute of waiting moves the countdown from 14:59 to 13:59.
        AppDriver.runUntil(60_000) { false }
        assertEquals("1359", digits())
        assertEquals("Save 50% now $24 (was $144)", offer.findViewById<TextView>(R.id.tvYearlyCalPrice).text.toString())

        // The purchase animation opens the upgrade dialog, and its upgrade button closes the
        // dialog before any purchase could finish.
        offer.findViewById<View>(R.id.lottieAnimPurchase).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("$24", dialog.findViewById<TextView>(R.id.tvUpgradePrice).text.toString())
        dialog.findViewById<View>(R.id.btnUpgrade).performClick()
        assertFalse(dialog.isShowing)
        AppDriver.runUntil(3_000) { false }
        assertStillFree()

        offer.findViewById<View>(R.id.closeButton).performClick()
        assertTrue(offer.isFinishing)
    }

    @Test
    fun connectionReportShowsCountryIpAndTime() {
        // The API host is used only as some text to show, so the assertion can compare it exactly.
        val ip = URI(app.getString(R.string.api_base_url)).host
        val report = launch(ConnectionReportActivity::class.java, "country" to "Germany", "ip" to ip,
            "totalTimeSpent" to "00:12:34", "flag" to "de")
        val text = { id: Int -> report.findViewById<TextView>(id).text.toString() }
        assertEquals("Germany", text(R.id.tv_country))
        assertEquals(ip, text(R.id.tvIp))
        assertEquals("00:12:34", text(R.id.tvTime))
        report.findViewById<View>(R.id.IVbackpress).performClick()
        assertTrue(report.isFinishing)
    }

    @Test
    fun removeAdsSheetShowsWithTheStorePriceClosesAndShowsAtMostTwice() {
        val host = launch(ConnectionReportActivity::class.java)
        val sheet = SheetTiredAds()
        // Without a store product there is nothing to price, so no dialog is created.
        sheet.showLoadingDialog(host)
        assertNull("no product from the store, no sheet", ShadowDialog.getLatestDialog())

        Constants.storeProduct = product("ads_free", "$2.99", 2_990_000)
        sheet.showLoadingDialog(host)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("$2.99", dialog.findViewById<TextView>(R.id.tvPrice).text.toString())
        // Continuing with ads dismisses the sheet.
        dialog.findViewById<View>(R.id.tvContinueAds).performClick()
        assertFalse(dialog.isShowing)

        // This third call, the second that has a product, leaves the dialog hidden, and ads stay
        // on.
        sheet.showLoadingDialog(host)
        assertFalse("third time not shown", dialog.isShowing)
        assertTrue(MyApp.showAds)
    }

    /** A store that acknowledges every purchase it is asked to; everything else is unused here. */
    private class AcknowledgingStore : BillingClient() {
        private val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        override fun acknowledgePurchase(p: AcknowledgePurchaseParams, l: AcknowledgePurchaseResponseListener) = l.onAcknowledgePurchaseResponse(ok)
        override fun isReady() = true
        override fun getConnectionState() = ConnectionState.CONNECTED
        override fun startConnection(l: BillingClientStateListener) = l.onBillingSetupFinished(ok)
        override fun endConnection() {}
        override fun isFeatureSupported(f: String) = ok
        override fun launchBillingFlow(a: Activity, p: BillingFlowParams) = ok
        override fun showAlternativeBillingOnlyInformationDialog(a: Activity, l: AlternativeBillingOnlyInformationDialogListener) = ok
        override fun showExternalOfferInformationDialog(a: Activity, l: ExternalOfferInformationDialogListener) = ok
        override fun showInAppMessages(a: Activity, p: InAppMessageParams, l: InAppMessageResponseListener) = ok
        override fun consumeAsync(p: ConsumeParams, l: ConsumeResponseListener) {}
        override fun createAlternativeBillingOnlyReportingDetailsAsync(l: AlternativeBillingOnlyReportingDetailsListener) {}
        override fun createExternalOfferReportingDetailsAsync(l: ExternalOfferReportingDetailsListener) {}
        override fun getBillingConfigAsync(p: GetBillingConfigParams, l: BillingConfigResponseListener) {}
        override fun isAlternativeBillingOnlyAvailableAsync(l: AlternativeBillingOnlyAvailabilityListener) {}
        override fun isExternalOfferAvailableAsync(l: ExternalOfferAvailabilityListener) {}
        override fun queryProductDetailsAsync(p: QueryProductDetailsParams, l: ProductDetailsResponseListener) {}
        override fun queryPurchasesAsync(p: QueryPurchasesParams, l: PurchasesResponseListener) {}
    }

    @Test
    fun billingManagerPurchaseRules() {
        // The BillingManager the app registered with Koin, so its real purchase handling is what
        // runs.
        val manager = GlobalContext.get().get<BillingManager>()
        // Replaces the billingClient delegate by reflection with an already filled lazy, so the
        // manager talks to AcknowledgingStore from its first use.
        BillingManager::class.java.getDeclaredField("billingClient\$delegate").apply { isAccessible = true }
            .set(manager, lazyOf<BillingClient>(AcknowledgingStore()))
        // The manager's private listener, fetched so purchases can be delivered without a billing
        // flow.
        val updates = BillingManager::class.java.getDeclaredField("purchasesUpdatedListener")
            .apply { isAccessible = true }.get(manager) as PurchasesUpdatedListener
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        // Each call delivers one unacknowledged purchase for the given product id, with order id
        // and token derived from it, then waits 1.5 s for the manager to act.
        val buy = { id: String ->
            updates.onPurchasesUpdated(ok, listOf(Purchase("""{"orderId":"GPA.$id","packageName":"${app.packageName}",
                "productIds":["$id"],"purchaseTime":1,"purchaseState":0,"purchaseToken":"token-$id","acknowledged":false}""", "sig")))
            AppDriver.runUntil(1_500) { false }
        }
        val prefs = PrefsHolder.init(app)!!

        // Checks the value is not already true, so the next assertion shows the one-day purchase
        // is what set it.
        assertNotEquals(true, Constants.additionalTimeAdded.value)
        buy("one_day_purchase")
        assertEquals("one-day purchase adds time", true, Constants.additionalTimeAdded.value)
        assertTrue(MyApp.showAds)
        assertStillFree()

        // ads_free turns ads off and stores that flag, yet leaves the user free.
        buy("ads_free")
        assertFalse("ads_free turns ads off", MyApp.showAds)
        assertTrue(prefs.isOnlyAdsRemovePurchased)
        assertStillFree()

        // Any other product id, here monthly_plan, makes the user premium and stores the
        // subscription.
        buy("monthly_plan")
        assertFalse("others make premium", MyApp.isFreeUser)
        assertTrue(prefs.isSubscribePurchased())
    }
}
