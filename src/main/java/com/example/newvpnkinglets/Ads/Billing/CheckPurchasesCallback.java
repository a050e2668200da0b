package com.example.newvpnkinglets.Ads.Billing;

import com.android.billingclient.api.QueryPurchasesParams;

import unnamed.PurchaseCheckListener;
import unnamed.cf1;
import unnamed.fw1;
import unnamed.yf4;

/**
 * Queries subscriptions and one-time products together, then reports to onComplete from a job on
 * the manager's scope.
 */
public final class CheckPurchasesCallback implements cf1 {
    public final BillingManager manager;
    public final PurchaseCheckListener onComplete;

    public CheckPurchasesCallback(BillingManager manager, PurchaseCheckListener onComplete) {
        this.manager = manager;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke() {
        // "subs" and "inapp" are the Play Billing product type strings.
        QueryPurchasesParams subsParams = QueryPurchasesParams.newBuilder().setProductType("subs").build();
        QueryPurchasesParams inAppParams = QueryPurchasesParams.newBuilder().setProductType("inapp").build();
        BillingManager billingManager = this.manager;
        fw1.M(billingManager.scope, null, new BillingManager$checkPurchases$1$1(billingManager, subsParams, inAppParams, this.onComplete, null), 3);
        return yf4.a;
    }
}
