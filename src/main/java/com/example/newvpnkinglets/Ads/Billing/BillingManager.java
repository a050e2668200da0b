/*
 * Holds the lazily created BillingClient, a PriceStore, a coroutine scope and a BillingListener
 * for Play Billing work. startBillingClientConnection opens the connection at most once at a time:
 * the isConnecting flag blocks repeated calls until BillingConnectionListener clears it on setup
 * finish or disconnect. showToast launches a coroutine in the manager's scope to display a
 * message, and logError writes failures to Logcat under the tag "BillingManager".
 */
package com.example.newvpnkinglets.Ads.Billing;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;

import unnamed.BillingLazyInitializer;
import unnamed.BillingListener;
import unnamed.PriceStore;
import unnamed.bi2;
import unnamed.ce4;
import unnamed.cf1;
import unnamed.co0;
import unnamed.f52;
import unnamed.fn0;
import unnamed.fw1;
import unnamed.hg0;
import unnamed.qk1;
import unnamed.vs0;

public final class BillingManager {
    public final PriceStore preferenceStore;
    public final hg0 scope;
    public final Context context;
    public final BillingListener listener;
    public final f52 billingClientLazy;
    public boolean isConnecting;

    public BillingManager(Context context) {
        this.context = context;
        // The client is built by BillingLazyInitializer on the first getBillingClient call, not in
        // the constructor.
        this.billingClientLazy = kotlin.a.a(new BillingLazyInitializer(this, 0));
        kotlin.a.a(new BillingLazyInitializer(this, 1));
        this.preferenceStore = new PriceStore();
        co0 defaultDispatcher = vs0.a;
        this.scope = ce4.F(fn0.c);
        this.listener = new BillingListener(this);
    }

    public static void logError(String str) {
        Log.e("BillingManager", str);
    }

    public final BillingClient getBillingClient() {
        return (BillingClient) this.billingClientLazy.getValue();
    }

    public final void showToast(Context context, String message) {
        co0 defaultDispatcher = vs0.a;
        qk1 mainDispatcher = bi2.a;
        BillingManager$showToast$1 o = new BillingManager$showToast$1(context, message, null);
        // The toast is shown by the launched BillingManager$showToast$1 job, so showToast returns
        // before the message appears.
        fw1.M(this.scope, mainDispatcher, o, 2);
    }

    public final void startBillingClientConnection(cf1 cf2) {
        // A call made while a connection attempt is pending is dropped, and its callback is never
        // invoked.
        if (this.isConnecting) {
            return;
        }
        this.isConnecting = true;
        getBillingClient().startConnection(new BillingConnectionListener(this, cf2));
    }
}
