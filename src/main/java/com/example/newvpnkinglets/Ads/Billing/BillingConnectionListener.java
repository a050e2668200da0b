/*
 * Receives the BillingClient connection result for BillingManager. Both outcomes clear the
 * manager's isConnecting flag, so startBillingClientConnection can try again. On success the
 * stored onReady action runs. A setup failure is only logged, while a service disconnect launches
 * a delayed reconnect that keeps the same onReady.
 */
package com.example.newvpnkinglets.Ads.Billing;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BillingConnectionListener implements BillingClientStateListener {
    public final BillingManager manager;
    public final Function0<Unit> onReady;

    public BillingConnectionListener(BillingManager manager, Function0<Unit> onReady) {
        this.manager = manager;
        this.onReady = onReady;
    }

    @Override
    public final void onBillingServiceDisconnected() {
        this.manager.isConnecting = false;
        BillingManager billingManager = this.manager;
        BuildersKt.launch(billingManager.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> BillingManagerKt.reconnectAfterDelay(billingManager, this.onReady, continuation));
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        this.manager.isConnecting = false;
        // Code 0 is BillingResponseCode.OK; only then does onReady run, and any other code is
        // logged without a retry from here.
        if (billingResult.getResponseCode() == 0) {
            this.onReady.invoke();
        } else {
            this.manager.logError("BillingSetup failed: " + billingResult.getDebugMessage());
        }
    }
}
