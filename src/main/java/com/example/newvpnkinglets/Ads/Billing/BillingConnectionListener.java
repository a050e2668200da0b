package com.example.newvpnkinglets.Ads.Billing;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import unnamed.cf1;
import unnamed.fw1;

public final class BillingConnectionListener implements BillingClientStateListener {
    public final BillingManager manager;
    public final cf1 onReady;

    public BillingConnectionListener(BillingManager manager, cf1 onReady) {
        this.manager = manager;
        this.onReady = onReady;
    }

    @Override
    public final void onBillingServiceDisconnected() {
        // Clearing the flag first lets the reconnect job call startBillingClientConnection again
        // with the same onReady.
        this.manager.isConnecting = false;
        BillingManager billingManager = this.manager;
        fw1.M(billingManager.scope, null, new BillingManager$startBillingClientConnection$1$onBillingServiceDisconnected$1(billingManager, this.onReady, null), 3);
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Cleared on every outcome. onReady runs only on OK (0); on failure it is never called and
        // no retry starts here.
        this.manager.isConnecting = false;
        if (billingResult.getResponseCode() == 0) {
            this.onReady.invoke();
        } else {
            BillingManager.logError("BillingSetup failed: " + billingResult.getDebugMessage());
        }
    }
}
