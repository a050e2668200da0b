package com.example.newvpnkinglets.Activities

import androidx.annotation.StringRes
import com.unblock.fast.secure.vpn.proxy.R

/**
 * What an upgrade dialog sells: the Play Billing product id and the "VPN_PREF" key of its cached
 * price. EXTRA is the limited offer's yearly plan.
 */
enum class PurchaseContext(@StringRes val productIdRes: Int, val priceKey: String) {
    EXTRA(R.string.remove_ads_product_id_yearly, "LIFE_TIME")
}
