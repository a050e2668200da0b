/*
 * Static helpers around the Purchases SDK: configure the shared instance, fetch offerings, load
 * product lists by id, buy a product, and choose a plan with a weekly price string. Methods that
 * need the SDK first check isConfigured, or catch the failure, and then configure with the same
 * builder settings, followed by fetchOfferings. Results arrive asynchronously through callbacks
 * built by RevenueCatUtilsKt, so none of these methods returns products or purchase outcomes
 * directly.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.example.newvpnkinglets.VpnBussinessLogic.Utils.RevenueCatUtilsKt;

import com.revenuecat.purchases.ListenerConversionsCommonKt;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesAreCompletedBy;
import com.revenuecat.purchases.PurchasesConfiguration;
import com.revenuecat.purchases.models.Period;
import com.revenuecat.purchases.models.PricingPhase;
import com.revenuecat.purchases.models.StoreProduct;
import com.revenuecat.purchases.models.SubscriptionOption;
import com.revenuecat.purchases.models.SubscriptionOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

abstract public class PurchaseHelper {

    /**
     * Completion is left to RevenueCat and appUserID is null; after configuring, it starts an
     * offerings fetch. Any exception is swallowed, so callers cannot tell whether this worked.
     */
    public static void configure(Context context) {

        PurchasesConfiguration build;
        try {
            build = new PurchasesConfiguration.Builder(context, "goog_YOUR_REVENUECAT_API_KEY")
                        .purchasesAreCompletedBy(PurchasesAreCompletedBy.REVENUECAT)
                        .appUserID(null)
                        .build();

            Purchases.Companion.configure(build);

            fetchOfferings(context);

        } catch (Exception ignored) {

        }
    }

    public static final void fetchOfferings(Context context) {

        Purchases instance;
        // getClass throws on a null context before any SDK call; purchase,
        // loadSubscriptionProducts and loadLifetimeProducts begin the same way.
        context.getClass();
        try {

            instance = Purchases.Companion.getSharedInstance();

            // Errors are only logged under the tag "RC", and successful offerings go to
            // storePaywallOfferings; each lambda returns Unit to fit the Kotlin function type.
            ListenerConversionsCommonKt.getOfferingsWith(
                    instance,
                    error -> {
                        Log.e("RC", "Error: " + error);
                        return Unit.INSTANCE;
                    },
                    offerings -> {
                        RevenueCatUtilsKt.storePaywallOfferings(offerings);
                        return Unit.INSTANCE;
                    }
            );
        } catch (Exception e) {
            try {
                // On failure it falls back to configure, which calls fetchOfferings again once
                // configuration succeeds.
                configure(context);
            } catch (Exception ignored) {
            }
        }
    }

    public static final void loadSubscriptionProducts(Context context) {

        context.getClass();
        // Configuration runs only when needed, but getProducts below runs in every case, outside
        // the try.
        if (!Purchases.Companion.isConfigured()) {
            try {
                PurchasesConfiguration build = new PurchasesConfiguration.Builder(context, "goog_YOUR_REVENUECAT_API_KEY")
                        .purchasesAreCompletedBy(PurchasesAreCompletedBy.REVENUECAT)
                        .appUserID(null)
                        .build();

                Purchases.Companion.configure(build);

                fetchOfferings(context);
            } catch (Exception ignored) {

            }
        }

        // Requests "monthly_plan" and "yearly_plan"; results go to
        // monthlyAndYearlyProductsCallback.
        Purchases.Companion.getSharedInstance().getProducts(
                Arrays.asList("monthly_plan", "yearly_plan"),
                RevenueCatUtilsKt.monthlyAndYearlyProductsCallback()
        );
    }

    /**
     * Returns the chosen product and its weekly price as a string, with weekly before yearly
     * before monthly, and the first match in package order wins within each period. Example: a
     * yearly price of 52,000,000 micros gives 52.0 / 52 = 1.0, or "1.0"; a monthly 4.99 gives 4.99
     * / 4.345 ≈ 1.148, or "1.1".
     */
    public static final Pair findBestPlan(Offering offering) {

        List<StoreProduct> products = null;

        Iterable<com.revenuecat.purchases.Package> packages = offering != null ? offering.getAvailablePackages() : null;
        // products stays null only when offering or its package list is null; an empty package
        // list gives an empty list, which falls through to the final Pair(null, null).
        if (packages != null) {
            Collection destination = new ArrayList(10);
            Iterator it = packages.iterator();
            while (it.hasNext()) {
                destination.add(((com.revenuecat.purchases.Package) it.next()).getProduct());
            }
            products = (List<StoreProduct>) destination;
        }

        // If there are no products, return nulls immediately
        if (products == null) return new Pair(null, null);

        // Priority 1: Weekly
        for (StoreProduct p : products) {
            // A product with a null period never matches in any of the three passes.
            Period period = p.getPeriod();
            if (period != null && period.getUnit() == Period.Unit.WEEK) {
                // Found Weekly
                double priceDouble = getPriceMicros(p) / 1_000_000.0;
                return new Pair(p, formatPrice(priceDouble));
            }
        }

        // Priority 2: Yearly (If no Weekly found)
        for (StoreProduct p : products) {
            Period period = p.getPeriod();
            if (period != null && period.getUnit() == Period.Unit.YEAR) {
                // Found Yearly: Divide by 52
                double weeklyPrice = (getPriceMicros(p) / 1_000_000.0) / 52.0;
                return new Pair(p, formatPrice(weeklyPrice));
            }
        }

        // Priority 3: Monthly (If no Weekly or Yearly found)
        for (StoreProduct p : products) {
            Period period = p.getPeriod();
            if (period != null && period.getUnit() == Period.Unit.MONTH) {
                // Found Monthly: Divide by 4.345 (Standard weeks in a month)
                double weeklyPrice = (getPriceMicros(p) / 1_000_000.0) / 4.345;
                return new Pair(p, formatPrice(weeklyPrice));
            }
        }

        // Fallback: No match found
        return new Pair(null, null);
    }

    /**
     * Locale.US fixes the decimal point whatever the device locale; one decimal place, so 1.25
     * gives "1.3".
     */
    public static final String formatPrice(double value) {
        Object[] args = new Object[1];
        Double boxedValue = Double.valueOf(value);
        args[0] = boxedValue;
        return String.format(Locale.US, "%.1f", Arrays.copyOf(args, 1));
    }

    /**
     * Falls back to the product price when there are no subscription options, no first option, a
     * null phase list or no first phase. A first phase priced at 0 micros returns 0, which
     * formatPrice shows as "0.0".
     */
    public static final long getPriceMicros(StoreProduct storeProduct) {
        // Use the first pricing phase's price, falling back to the standard price
        SubscriptionOptions subscriptionOptions = storeProduct.getSubscriptionOptions();
        if (subscriptionOptions != null) {
            SubscriptionOption option = (SubscriptionOption) CollectionsKt.firstOrNull(subscriptionOptions);
            if (option != null) {
                List<PricingPhase> phases = option.getPricingPhases();
                if (phases != null) {
                    // Get the FIRST phase (Intro Price)
                    PricingPhase phase = (PricingPhase) CollectionsKt.firstOrNull(phases);

                    // If phase exists, return ITS price (Intro Price)
                    if (phase != null) {
                        return phase.getPrice().getAmountMicros();
                    }
                }
            }
        }
        // Fallback: If no intro phase, return Standard Price
        return storeProduct.getPrice().getAmountMicros();
    }

    /**
     * Configures on first use, then calls purchaseProduct whether or not configuration was needed;
     * the outcome goes to premiumPurchaseCallback(activity).
     */
    public static final void purchase(Activity activity, StoreProduct storeProduct) {

        PurchasesConfiguration build;

        activity.getClass();

        Purchases.Companion companion = Purchases.Companion;
        if (!companion.isConfigured()) {
            try {
                build =  new PurchasesConfiguration.Builder(activity, "goog_YOUR_REVENUECAT_API_KEY")
                        .purchasesAreCompletedBy(PurchasesAreCompletedBy.REVENUECAT)
                        .appUserID(null)
                        .build();

                companion.configure(build);

                fetchOfferings(activity);
            } catch (Exception ignored) {

            }
        }
        Purchases.Companion.getSharedInstance().purchaseProduct(activity, storeProduct, RevenueCatUtilsKt.premiumPurchaseCallback(activity));
    }

    public static final void loadLifetimeProducts(Context context, Function1<? super List<? extends StoreProduct>, Unit> callback) {
        context.getClass();
        // Unlike the other loaders, this reuses configure instead of repeating the builder inline.
        if (!Purchases.Companion.isConfigured()) {
            try {
                configure(context);
            } catch (Exception ignored) {

            }
        }

        // Requests five product ids, and the caller's callback is wrapped by
        // addFreeProductsCallback.
        Purchases.Companion.getSharedInstance().getProducts(
                Arrays.asList("ads_free", "lifetime", "privify_weekly", "weekly_plan", "one_day_purchase"),
                RevenueCatUtilsKt.addFreeProductsCallback(callback)
        );
    }
}
