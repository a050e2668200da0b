package com.example.newvpnkinglets.Activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.newvpnkinglets.LocalizationVPN.LanguageActivityLocalization;
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.AnalyticsUtils;
import com.unblock.fast.secure.vpn.proxy.R;

import kotlin.Pair;

import unnamed.BaseActivity;
import unnamed.ConfigBuilder;
import unnamed.DialogHolder;
import unnamed.Logger;
import unnamed.NullChecks;
import unnamed.SettingsClickListener;
import unnamed.ViewFinder;

/**
 * Settings screen. It checks that every required view exists in the inflated layout, stores the
 * kept views in a ConfigBuilder binding, and gives each clickable row its own
 * SettingsClickListener index.
 */
public final class SettingsActivity extends BaseActivity {

    public ConfigBuilder binding;
    /**
     * Never returns null. If binding is unset, the helper is asked to throw, and if it returns,
     * "throw null" raises a NullPointerException anyway.
     */
    public final ConfigBuilder getBinding() {
        ConfigBuilder current = binding;

        if (current == null) {
            NullChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        return current;
    }
    @Override
    public void onCreate(@Nullable Bundle saveInstanceState){
        super.onCreate(saveInstanceState);

        DialogHolder.configureWindow(getWindow(),false,this);
        // Inflated with no parent. The root view itself is returned and becomes the content view
        // later, so it must be a ConstraintLayout or the cast below fails.
        View contentView = getLayoutInflater().inflate(R.layout.activity_settings,null,false);

        // ID of the view currently looked up, reported if it is missing from the layout
        int i = R.id.IVbackpress;

        // The lookups run in a fixed order, and each is nested inside the previous success. The
        // first view that is missing stops the chain with i still holding its ID. Because the
        // chain ends early, setContentView is never called.
        @Nullable
        ImageView backButton = (ImageView) ViewFinder.find(R.id.IVbackpress,contentView);
        if(backButton != null){
            i = R.id.TVmanageSubscription;

            @Nullable
            TextView manageSubscription = (TextView) ViewFinder.find(R.id.TVmanageSubscription,contentView);
            if(manageSubscription != null){
                i = R.id.TVrestorepurchase;

                @Nullable
                TextView restorePurchase = (TextView) ViewFinder.find(R.id.TVrestorepurchase,contentView);
                if(restorePurchase != null){
                    i = R.id.TVspeedTesting;

                    @Nullable TextView speedTesting = (TextView) ViewFinder.find(R.id.TVspeedTesting,contentView);

                    if(speedTesting != null){
                        // The seven views checked from here through textViewv8, and speedTesting
                        // above, only have to exist. They are not stored in the binding.
                        i = R.id.constraintLayout;

                        @Nullable
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.find(R.id.constraintLayout,contentView);

                        if(constraintLayout != null){
                            i = R.id.constraintLayout5;
                            @Nullable
                            ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewFinder.find(R.id.constraintLayout5,contentView);

                            if(constraintLayout5 != null){
                                i = R.id.constraintLayout51;
                                @Nullable
                                ConstraintLayout constraintLayout51 = (ConstraintLayout) ViewFinder.find(R.id.constraintLayout51,contentView);

                                if(constraintLayout51 != null){
                                    i = R.id.constraintLayout511;
                                    @Nullable ConstraintLayout constraintLayout511 = (ConstraintLayout) ViewFinder.find(R.id.constraintLayout511,contentView);

                                    if(constraintLayout511 != null){
                                        i = R.id.textView8;

                                        @Nullable TextView textView8 = (TextView) ViewFinder.find(R.id.textView8,contentView);
                                        if(textView8 != null){

                                            i = R.id.textView8g;

                                            @Nullable TextView textView8g = (TextView) ViewFinder.find(R.id.textView8g,contentView);

                                            if(textView8g != null){
                                                i = R.id.textViewv8;
                                                @Nullable TextView textViewv8 = (TextView) ViewFinder.find(R.id.textViewv8,contentView);

                                                if(textViewv8 != null){
                                                    i = R.id.tvFeedBack;

                                                    @Nullable TextView feedBack = (TextView) ViewFinder.find(R.id.tvFeedBack,contentView);

                                                    if(feedBack != null){
                                                        i = R.id.tvLanguages;

                                                        @Nullable TextView languages = (TextView) ViewFinder.find(R.id.tvLanguages,contentView);

                                                        if(languages != null){
                                                            i = R.id.tvPrivacyPolicy;

                                                            @Nullable TextView privacyPolicy = (TextView) ViewFinder.find(R.id.tvPrivacyPolicy,contentView);

                                                            if(privacyPolicy != null){
                                                                i = R.id.tvRateUs;

                                                                @Nullable TextView rateUs = (TextView) ViewFinder.find(R.id.tvRateUs,contentView);

                                                                if(rateUs != null){
                                                                    i = R.id.tvShare;

                                                                    @Nullable TextView share = (TextView) ViewFinder.find(R.id.tvShare,contentView);

                                                                    if(share != null){

                                                                        i = R.id.tvVersion;

                                                                        @Nullable TextView version = (TextView) ViewFinder.find(R.id.tvVersion,contentView);

                                                                        if(version != null){
                                                                            i = R.id.tvlocation;
                                                                            @Nullable TextView location = (TextView) ViewFinder.find(R.id.tvlocation,contentView);

                                                                            if(location != null){

                                                                                i = R.id.tvsplit;

                                                                                @Nullable TextView splitTunneling = (TextView) ViewFinder.find(R.id.tvsplit,contentView);

                                                                                if(splitTunneling != null){
                                                                                    // Safe only because of the same root-type
                                                                                    // requirement noted at the inflate call.
                                                                                    ConstraintLayout constraintLayout8 = (ConstraintLayout) contentView;

                                                                                    ConfigBuilder newBinding = new ConfigBuilder(0);

                                                                                    // Binding field names do not describe the views. The
                                                                                    // casts below depend on this exact mapping: code is
                                                                                    // the back button and payloadB is the version label.
                                                                                    // extras is location, sourceName is split tunneling,
                                                                                    // and eventMillis is restore purchase. autoMetadata
                                                                                    // is languages, payloadA is share, pseudoId is rate
                                                                                    // us, uptimeMillis is feedback, productId is privacy
                                                                                    // policy and encodedPayload is manage subscription.
                                                                                    newBinding.transportName = constraintLayout8;
                                                                                    newBinding.code = backButton;
                                                                                    newBinding.encodedPayload = manageSubscription;
                                                                                    newBinding.eventMillis = restorePurchase;
                                                                                    newBinding.uptimeMillis = feedBack;
                                                                                    newBinding.autoMetadata = languages;
                                                                                    newBinding.productId = privacyPolicy;
                                                                                    newBinding.pseudoId = rateUs;
                                                                                    newBinding.payloadA = share;
                                                                                    newBinding.payloadB = version;
                                                                                    newBinding.extras = location;
                                                                                    newBinding.sourceName = splitTunneling;
                                                                                    // Must be assigned before any getBinding call, which
                                                                                    // throws while binding is unset.
                                                                                    binding = newBinding;
                                                                                    // Listener indices set below, by view: 0 back, 1
                                                                                    // location, 2 split tunneling, 3 restore purchase, 4
                                                                                    // languages, 5 share, 6 rate us, 7 feedback, 8
                                                                                    // privacy policy, 9 manage subscription. Changing an
                                                                                    // index changes which action the row runs.
                                                                                    setContentView((ConstraintLayout) getBinding().transportName);
                                                                                    // Logged on every onCreate, including when the
                                                                                    // activity is recreated after a configuration
                                                                                    // change.
                                                                                    AnalyticsUtils.logEventWithParams("settings_screen_view", kotlin.collections.a.U(new Pair<>("source", "home_nav")));

                                                                                    Log.i("fdskjfkderer", "adsLoadedLang above: " + LanguageActivityLocalization.languageChosen);
                                                                                    // Cleared every time this screen is created. The
                                                                                    // logs on either side record the value before and
                                                                                    // after the reset.
                                                                                    LanguageActivityLocalization.languageChosen = false;
                                                                                    Log.i("fdskjfkderer", "adsLoadedLang below: " + LanguageActivityLocalization.languageChosen);

                                                                                    ((TextView) getBinding().payloadB).setText("V 5.4.2");


                                                                                    ((ImageView) getBinding().code).setOnClickListener(new SettingsClickListener(this, 0));

                                                                                    ((TextView) getBinding().extras).setOnClickListener(new SettingsClickListener(this, 1));

                                                                                    ((TextView) getBinding().sourceName).setOnClickListener(new SettingsClickListener(this, 2));

                                                                                    ((TextView) getBinding().eventMillis).setOnClickListener(new SettingsClickListener(this, 3));

                                                                                    ((TextView) getBinding().autoMetadata).setOnClickListener(new SettingsClickListener(this, 4));

                                                                                    ((TextView) getBinding().payloadA).setOnClickListener(new SettingsClickListener(this, 5));

                                                                                    ((TextView) getBinding().pseudoId).setOnClickListener(new SettingsClickListener(this, 6));

                                                                                    ((TextView) getBinding().uptimeMillis).setOnClickListener(new SettingsClickListener(this, 7));

                                                                                    ((TextView) getBinding().productId).setOnClickListener(new SettingsClickListener(this, 8));

                                                                                    ((TextView) getBinding().encodedPayload).setOnClickListener(new SettingsClickListener(this, 9));
                                                                                    // Returning here is the only way to skip the
                                                                                    // missing-view error below.
                                                                                    return;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. i is always a layout ID from R, so
        // getResourceName can resolve it to the missing view's name.
        Logger.error("Missing required view with ID: ".concat(contentView.getResources().getResourceName(i)));
    }

    public static final int DEFAULT_FLAG = 0;
}
