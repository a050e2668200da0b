/*
 * Handles the Play Billing response to acknowledging a purchase and grants what was bought. A
 * failure other than "already owned" is only logged, and "already owned" activates premium and
 * shows a toast. On success it saves the server chosen for premium, then walks the purchased
 * product IDs: a lone one-day pass grants extra time, "ads_free" switches ads off through
 * PrefsHolder and MyApp flags, and any other product activates premium. Finally it shows a success
 * toast and, unless a one-day pass was bought, opens the premium welcome dialog.
 */
package com.example.newvpnkinglets.Ads.Billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.example.newvpnkinglets.MyApp;
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants;
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.DialogueUtils;
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Server;
import com.unblock.fast.secure.vpn.proxy.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.ActivityTracker;
import unnamed.PrefsHolder;

public final class AcknowledgePurchaseListener implements AcknowledgePurchaseResponseListener {
    public final Purchase purchase;
    public final BillingManager manager;

    public AcknowledgePurchaseListener(Purchase purchase, BillingManager manager) {
        this.purchase = purchase;
        this.manager = manager;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        final Purchase purchase = this.purchase;
        final BillingManager billingManager = this.manager;
        int responseCode = billingResult.getResponseCode();
        // Response code 0 is BillingResponseCode.OK and 7 is ITEM_ALREADY_OWNED; every other code
        // stops here after logging the debug message.
        if (responseCode != 0) {
            if (responseCode != 7) {
                billingManager.logError("AcknowledgePurchase failed: " + billingResult.getDebugMessage());
                return;
            }
            WeakReference weakReference = MyApp.currentActivityRef;
            ActivityTracker.activatePremium(billingManager.context);
            billingManager.showToast(billingManager.context, "Item already owned");
            return;
        }
        Log.i("fkdjskjfdskfsd", "OK: ");
        // Saves the selected server to "VPNPreference", which is a different file from the
        // "VPN_PREF" used by PrefsHolder.
        Server server = Constants.INSTANCE.getSelectedServerForPremium();
        // With no server selected for premium, nothing is written and processing continues.
        if (server != null) {
            Context context = billingManager.context;
            SharedPreferences sharedPreferences = context.getSharedPreferences("VPNPreference", 0);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("server_country_name", server.getCountryName());
            edit.putString("server_flag", server.getFlag());
            edit.putString("server_ip", server.getIpAddress());
            edit.putString("server_city_name", server.getCityName());
            edit.putString("server_type", server.getType());
            edit.putString("server_protocol", server.getProtocol());
            edit.putString("server_content", server.getServerContent());
            edit.apply();
        }
        Log.i("fkdjskjfdskfsd", "purchase.products: " + purchase.getProducts());
        // The loop stops at the first product that is neither a lone one-day pass nor "ads_free".
        // For example, [ads_free, monthly] sets the ads-free flags and then activates premium,
        // while [one_day_purchase, x] activates premium on its first element, because the one-day
        // branch requires a single product.
        for (String str : purchase.getProducts()) {
            Log.i("fkdjskjfdskfsd", "handlePurchase: " + str);
            if (Intrinsics.areEqual(str, "one_day_purchase") && purchase.getProducts().size() == 1) {
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> BillingManagerKt.grantAdditionalTime(continuation));
            } else if (Intrinsics.areEqual(str, "ads_free")) {
                Context context2 = billingManager.context;
                // Makes sure PrefsHolder is ready before the ads-free flag is written.
                if (PrefsHolder.instance == null) {
                    PrefsHolder.instance = new PrefsHolder();
                    PrefsHolder.preferences = context2.getSharedPreferences("VPN_PREF", 0);
                }
                if (PrefsHolder.instance != null) {
                    PrefsHolder.instance.setOnlyAdsRemovePurchased(true);
                }
                // Turns ads off in the running app at once, and the event emitted below lets
                // listeners on the app event bus react to it.
                MyApp.showAds = false;
                MyApp.isInitialized = true;
                MyApp.isAppOpenAdAllowed = false;
                MyApp.appEventBus.emitEvent(Boolean.TRUE);
            } else {
                WeakReference weakReference2 = MyApp.currentActivityRef;
                ActivityTracker.activatePremium(billingManager.context);
                break;
            }
        }
        Context context3 = billingManager.context;
        // The success toast appears for every acknowledged purchase, whatever products it holds.
        String string2 = context3.getString(R.string.purchase_successful);
        billingManager.showToast(context3, string2);
        Iterable products = purchase.getProducts();
        ArrayList arrayList = new ArrayList();
        for (Object obj : products) {
            if (Intrinsics.areEqual((String) obj, "one_day_purchase")) {
                arrayList.add(obj);
            }
        }
        // The premium dialog opens only when no product is "one_day_purchase"; a one-day pass gets
        // the toast alone.
        if (arrayList.isEmpty()) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> {
                        DialogueUtils.INSTANCE.showPremiumFirstDialog(billingManager.context, true, () -> Unit.INSTANCE);
                        return Unit.INSTANCE;
                    });
        }
    }
}
