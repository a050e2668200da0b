/*
 * Checks active purchases in one step once billing is connected. invoke builds query parameters
 * for subscription ("subs") and one-time ("inapp") products and launches queryActivePurchases in
 * the manager's coroutine scope, passing along the PurchaseCheckListener. It returns Unit at once,
 * before the query finishes, so results reach the caller only through that listener. As a
 * Function0<Unit>, it can serve as the onReady action that BillingConnectionListener runs after a
 * successful setup.
 */
package com.example.newvpnkinglets.Ads.Billing;

import com.android.billingclient.api.QueryPurchasesParams;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.PurchaseCheckListener;

public final class CheckPurchasesCallback implements Function0<Unit> {
    public final BillingManager manager;
    public final PurchaseCheckListener onComplete;

    public CheckPurchasesCallback(BillingManager manager, PurchaseCheckListener onComplete) {
        this.manager = manager;
        this.onComplete = onComplete;
    }

    @Override
    public final Unit invoke() {
        QueryPurchasesParams subsParams = QueryPurchasesParams.newBuilder().setProductType("subs").build();
        QueryPurchasesParams inAppParams = QueryPurchasesParams.newBuilder().setProductType("inapp").build();
        BillingManager billingManager = this.manager;
        BuildersKt.launch(billingManager.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
            billingManager.queryActivePurchases(subsParams, inAppParams, this.onComplete);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
