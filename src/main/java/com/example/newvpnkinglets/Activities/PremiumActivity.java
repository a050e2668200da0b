/*
 * Presents the purchase screen for two products held in Constants, a lifetime product and a weekly
 * trial product, hiding the system bars the same way as the onboarding. onCreate fills the trial
 * label from getFreeTrialInfo and the weekly price, attaches the click and check listeners, and
 * builds the lifetime price line as a struck-through doubled price followed by the store's
 * formatted price. selectedProduct starts as the lifetime product.
 */
package com.example.newvpnkinglets.Activities;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.example.newvpnkinglets.VpnBussinessLogic.Utils.AnalyticsUtils;
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants;
import com.example.newvpnkinglets.databinding.ActivityPremiumBinding;
import com.revenuecat.purchases.models.Period;
import com.revenuecat.purchases.models.Price;
import com.revenuecat.purchases.models.PricingPhase;
import com.revenuecat.purchases.models.StoreProduct;
import com.revenuecat.purchases.models.SubscriptionOption;
import com.unblock.fast.secure.vpn.proxy.R;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.BaseActivity;
import unnamed.PremiumCheckedListener;
import unnamed.PremiumClickListener;
import unnamed.PrefsHolder;
import unnamed.WindowApiHelper;

public final class PremiumActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Set in onCreate from the weekly trial product; stays false when that product is null.
     */
    public boolean hasFreeTrial;
    /**
     * The shared PrefsHolder instance, stored in onCreate after it is created if needed.
     */
    public PrefsHolder priceStore;
    public final Lazy<ActivityPremiumBinding> bindingProvider;
    /**
     * Read from Constants when the activity is constructed, so it is null if the lifetime product
     * is not available at that moment.
     */
    public StoreProduct selectedProduct = Constants.INSTANCE.getLifeTimeProduct();

    public PremiumActivity() {
        this.bindingProvider = LazyKt.lazy(() -> ActivityPremiumBinding.inflate(getLayoutInflater()));
    }

    // Returns whether the product has a free trial and the trial length in days.
    public static Pair getFreeTrialInfo(StoreProduct storeProduct) {
        // The first option with a free phase wins; a null option list, or no option with a free
        // phase, gives (false, null).
        Iterable subscriptionOptions = storeProduct.getSubscriptionOptions();
        Object candidate;
        if (subscriptionOptions != null) {
            Iterator it = subscriptionOptions.iterator();
            while (true) {
                if (!it.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = it.next();
                if (((SubscriptionOption) candidate).getFreePhase() != null) {
                    break;
                }
            }
        } else {
            candidate = null;
        }
        SubscriptionOption freeTrialOption = (SubscriptionOption) candidate;
        if (freeTrialOption != null) {
            PricingPhase freePhase = freeTrialOption.getFreePhase();
            Period billingPeriod = freePhase.getBillingPeriod();
            int value = billingPeriod.getValue();
            int daysPerUnit;
            // The trial length is value times days per unit, with a month counted as 30 days and a
            // year as 365; e.g. 1 WEEK gives 7 and 3 DAY gives 3. Any other unit counts 3 per
            // unit.
            switch (billingPeriod.getUnit()) {
                case DAY:
                    daysPerUnit = 1;
                    break;
                case WEEK:
                    daysPerUnit = 7;
                    break;
                case MONTH:
                    daysPerUnit = 30;
                    break;
                case YEAR:
                    daysPerUnit = 365;
                    break;
                default:
                    daysPerUnit = 3;
                    break;
            }
            return new Pair(Boolean.TRUE, Integer.valueOf(value * daysPerUnit));
        }
        return new Pair(Boolean.FALSE, null);
    }

    public final ActivityPremiumBinding getBinding() {
        return this.bindingProvider.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().getRoot());
        Window window = getWindow();
        window.getClass();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            WindowApiHelper.applyDisplayCutoutMode(attributes);
            window.setAttributes(attributes);
        }
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, window.getDecorView());
        // 519: the system bars (status, navigation, caption) and system overlays.
        insetsController.hide(519);
        insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        insetsController.setAppearanceLightStatusBars(false);
        insetsController.setAppearanceLightNavigationBars(false);
        if (Build.VERSION.SDK_INT < 30) {
            window.getDecorView().setSystemUiVisibility(5894);
        }
        if (PrefsHolder.instance == null) {
            PrefsHolder.instance = new PrefsHolder();
            PrefsHolder.preferences = getSharedPreferences("VPN_PREF", 0);
        }
        PrefsHolder priceStore = PrefsHolder.instance;
        priceStore.getClass();
        this.priceStore = priceStore;
        // Selected state is what lets a marquee-ellipsized TextView scroll.
        getBinding().tvFree.setSelected(true);
        getBinding().tvWeekPrice.setSelected(true);
        AnalyticsUtils.logEvent("NewPremiumScreenOpen", null);
        // An EXTRA_INTEGER of 8 adds a premium_screen_view event with the onboarding_flow source.
        if (getIntent().getIntExtra("EXTRA_INTEGER", 0) == 8) {
            AnalyticsUtils.logEventWithParams("premium_screen_view", MapsKt.mapOf(new Pair("source", "onboarding_flow")));
        }
        // Without a weekly product the trial and weekly price views keep their layout state and
        // hasFreeTrial stays false.
        StoreProduct storeProduct = Constants.INSTANCE.getWeeklyTrialProduct();
        if (storeProduct != null) {
            Pair freeTrialInfo = getFreeTrialInfo(storeProduct);
            boolean booleanValue = ((Boolean) freeTrialInfo.getFirst()).booleanValue();
            Integer num = (Integer) freeTrialInfo.getSecond();
            this.hasFreeTrial = booleanValue;
            // The day count fills the switch label; without a trial, both the free label and the
            // switch are set to GONE.
            if (booleanValue) {
                getBinding().trialSwitch.setText(getString(R.string.enable_free_trial, String.valueOf(num)));
            } else {
                getBinding().tvFree.setVisibility(8);
                getBinding().trialSwitch.setVisibility(8);
            }
            getBinding().tvWeekPrice.setText(getString(R.string.perWeek, storeProduct.getPrice().getFormatted()));
        }
        getBinding().ivClose.setOnClickListener(new PremiumClickListener(this, 0));
        getBinding().viewLifeTime.setOnClickListener(new PremiumClickListener(this, 1));
        getBinding().viewWeek.setOnClickListener(new PremiumClickListener(this, 2));
        getBinding().trialSwitch.setOnCheckedChangeListener(new PremiumCheckedListener(this, 2));
        getBinding().btnRemoveAds.setOnClickListener(new PremiumClickListener(this, 3));
        getBinding().tvLifeTimePricePerYear.setSelected(true);
        String currencyCode = null;
        StoreProduct currencyProduct = Constants.INSTANCE.getLifeTimeProduct();
        if (currencyProduct != null) {
            Price currencyPrice = currencyProduct.getPrice();
            if (currencyPrice != null) {
                currencyCode = currencyPrice.getCurrencyCode();
            }
        }
        StoreProduct amountProduct = Constants.INSTANCE.getLifeTimeProduct();
        Price amountPrice;
        long amountMicros;
        if (amountProduct != null && (amountPrice = amountProduct.getPrice()) != null) {
            // The struck-through amount is twice the lifetime price; e.g. 4,990,000 micros doubles
            // to 9,980,000, and dividing by 1E06 gives 9.98 as a double.
            amountMicros = amountPrice.getAmountMicros() * 2L;
        } else {
            amountMicros = 0L;
        }
        // Shown struck through as the price before the discount.
        String originalPrice = currencyCode + " " + amountMicros / 1E06;
        StoreProduct formattedProduct = Constants.INSTANCE.getLifeTimeProduct();
        Price formattedPrice;
        String formatted;
        // The formatted price falls back to an empty string when the product, its price or its
        // formatted text is missing.
        if (formattedProduct == null || (formattedPrice = formattedProduct.getPrice()) == null || (formatted = formattedPrice.getFormatted()) == null) {
            formatted = "";
        }
        // e.g. "USD 9.98 $4.99": the spans below cover only the first part, up to
        // originalPrice.length().
        String u = originalPrice + " " + formatted;
        SpannableString spannableString = new SpannableString(u);
        // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at either edge of the span is not
        // struck through or tinted.
        spannableString.setSpan(new StrikethroughSpan(), 0, originalPrice.length(), 33);
        // #80FFFFFF is white at about half alpha, dimming the old price next to the real one.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#80FFFFFF")), 0, originalPrice.length(), 33);
        getBinding().tvLifeTimePricePerYear.setText(spannableString);
    }
}
