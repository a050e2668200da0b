/*
 * Receives Google Play Billing callbacks for the BillingManager passed in. Product detail replies
 * become display price strings, saved in shared preferences under WEEKLY_PRICE, MONTHLY_PRICE or
 * LIFE_TIME; the key is chosen by matching the product id against three string resources. Purchase
 * updates are handled one by one. A purchased but unacknowledged purchase is sent for
 * acknowledgement, and an already acknowledged one activates premium. A pending purchase or any
 * other state only shows a toast.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.example.newvpnkinglets.Ads.Billing.AcknowledgePurchaseListener;
import com.example.newvpnkinglets.Ads.Billing.BillingManager;
import com.example.newvpnkinglets.MyApp;
import com.unblock.fast.secure.vpn.proxy.R;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BillingListener implements PurchasesUpdatedListener, ProductDetailsResponseListener {

    /**
     * Supplies the context, billing client, error logging and toasts that both callbacks use.
     */
    public final BillingManager owner;

    public BillingListener(BillingManager billingManager) {
        this.owner = billingManager;
    }

    @Override // com.android.billingclient.api.ProductDetailsResponseListener
    public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
        // getClass() on each argument acts as a null check: a null argument throws
        // NullPointerException before any work is done.
        billingResult.getClass();
        queryProductDetailsResult.getClass();
        // Response code 0 is the billing library's OK. Any other code is logged, and the stored
        // prices stay unchanged.
        if (billingResult.getResponseCode() != 0) {
            this.owner.logError("QueryProductDetails failed: " + billingResult.getDebugMessage());
            return;
        }

        Iterable productDetailsList = queryProductDetailsResult.getProductDetailsList();
        productDetailsList.getClass();

        BillingManager billingManager = this.owner;
        Context context = billingManager.context;
        PrefsHolder priceStore = PrefsHolder.init(context);
        Iterator iterator = productDetailsList.iterator();
        while (iterator.hasNext()) {
            ProductDetails productDetails = (ProductDetails) iterator.next();
            List subscriptionOfferDetails = productDetails.getSubscriptionOfferDetails();
            // Only the first subscription offer counts. A product whose offer list is null or
            // empty is skipped and stores no price.
            ProductDetails.SubscriptionOfferDetails subscriptionOfferDetails2 = subscriptionOfferDetails != null ? (ProductDetails.SubscriptionOfferDetails) CollectionsKt.firstOrNull(subscriptionOfferDetails) : null;
            if (subscriptionOfferDetails2 != null) {
                List pricingPhaseList = subscriptionOfferDetails2.getPricingPhases().getPricingPhaseList();
                pricingPhaseList.getClass();
                // Joins every pricing phase of that offer with "/". Two phases give
                // "first/second", each its formatted price.
                String price = CollectionsKt.joinToString(pricingPhaseList, "/", "", "", -1, "...",
                        phase -> ((ProductDetails.PricingPhase) phase).getFormattedPrice());
                String productId = productDetails.getProductId();
                // An id that matches none of the three resources is ignored. apply() updates the
                // in-memory preferences at once and writes to disk in the background.
                if (Intrinsics.areEqual(productId, context.getString(R.string.remove_ads_product_id_weekly))) {
                    priceStore.getClass();
                    SharedPreferences preferences = PrefsHolder.preferences;
                    preferences.getClass();
                    preferences.edit().putString("WEEKLY_PRICE", price).apply();
                } else if (Intrinsics.areEqual(productId, context.getString(R.string.remove_ads_product_id_monthly))) {
                    priceStore.getClass();
                    SharedPreferences preferences2 = PrefsHolder.preferences;
                    preferences2.getClass();
                    preferences2.edit().putString("MONTHLY_PRICE", price).apply();
                } else if (Intrinsics.areEqual(productId, context.getString(R.string.remove_ads_product_id_yearly))) {
                    // The yearly price gets the text of the per_year resource appended, and it is
                    // stored under the LIFE_TIME key.
                    String lifetimePrice = price + context.getString(R.string.per_year);
                    priceStore.getClass();
                    SharedPreferences preferences3 = PrefsHolder.preferences;
                    preferences3.getClass();
                    preferences3.edit().putString("LIFE_TIME", lifetimePrice).apply();
                }
            }
        }
    }

    @Override // com.android.billingclient.api.PurchasesUpdatedListener
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        billingResult.getClass();
        // An OK code that comes with a null list is treated as a failure and only logged.
        if (billingResult.getResponseCode() != 0 || list == null) {
            this.owner.logError("PurchasesUpdated: " + billingResult.getDebugMessage());
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Purchase purchase = (Purchase) it.next();
            purchase.getClass();
            BillingManager billingManager = this.owner;
            Context context = billingManager.context;
            // State 1 is PURCHASED in the billing library.
            if (purchase.getPurchaseState() == 1) {
                // An unacknowledged purchase is acknowledged first, and
                // AcknowledgePurchaseListener handles the result. The continue skips the premium
                // activation below for this purchase.
                if (!purchase.isAcknowledged()) {
                    AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                    params.getClass();
                    billingManager.getBillingClient().acknowledgePurchase(params, new AcknowledgePurchaseListener(purchase, billingManager));
                    continue;
                }
                WeakReference activityRef = MyApp.currentActivityRef;
                // An acknowledged purchase activates premium again every time it is reported, so
                // activation runs once per such update.
                ActivityTracker.activatePremium(context);
                billingManager.showToast(context, "Purchase already processed");
            } else if (purchase.getPurchaseState() == 2) {
                billingManager.showToast(context, "Purchase is pending. Please wait.");
            } else {
                billingManager.showToast(context, "Purchase failed. Please try again.");
            }
        }
    }
}
