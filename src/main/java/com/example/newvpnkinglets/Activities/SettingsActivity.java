/*
 * Builds the settings screen by inflating activity_settings and looking up each expected child
 * view in a fixed order. Only when every lookup succeeds does it put the views into a
 * SettingsViews binding and show it. The running id i lets a single throw at the end name the
 * first missing view. After the content is set, it logs a screen-view event, resets the shared
 * languageChosen flag, writes the version label, and wires ten rows to SettingsItemClickListener
 * with indexes 0 to 9.
 */
package com.example.newvpnkinglets.Activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.example.newvpnkinglets.LocalizationVPN.LanguageActivityLocalization;
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.AnalyticsUtils;
import com.unblock.fast.secure.vpn.proxy.R;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.BaseActivity;
import unnamed.SettingsViews;
import unnamed.DialogHolder;
import unnamed.SettingsItemClickListener;

/**
 * Settings screen. It checks that every required view exists in the inflated layout, stores the
 * kept views in a SettingsViews binding, and gives each clickable row its own
 * SettingsItemClickListener index.
 */
public final class SettingsActivity extends BaseActivity {

    /**
     * The field stays null until onCreate completes the lookup chain. Because it is public and
     * mutable, direct reads can see null, while getBinding guards against that.
     */
    public SettingsViews binding;
    /**
     * Returns the binding, or throws Kotlin's UninitializedPropertyAccessException naming
     * "binding" if onCreate has not assigned it yet. The throw null after that call only satisfies
     * Java's flow analysis, because the helper always throws.
     */
    public final SettingsViews getBinding() {
        SettingsViews current = binding;

        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        return current;
    }
    @Override
    public void onCreate(@Nullable Bundle saveInstanceState){
        // Android requires the superclass onCreate before other activity setup. Leaving it out
        // makes the framework throw SuperNotCalledException.
        super.onCreate(saveInstanceState);

        DialogHolder.configureWindow(getWindow(),false,this);
        // The layout is inflated with a null parent and attachToRoot false, so the root gets no
        // layout params from a parent. It is attached only later, by setContentView.
        View contentView = getLayoutInflater().inflate(R.layout.activity_settings,null,false);

        // ID of the view currently looked up, reported if it is missing from the layout
        int i = R.id.IVbackpress;

        @Nullable
        ImageView backButton = ViewBindings.findChildViewById(contentView,R.id.IVbackpress);
        if(backButton != null){
            i = R.id.TVmanageSubscription;

            @Nullable
            TextView manageSubscription = ViewBindings.findChildViewById(contentView,R.id.TVmanageSubscription);
            if(manageSubscription != null){
                i = R.id.TVrestorepurchase;

                @Nullable
                TextView restorePurchase = ViewBindings.findChildViewById(contentView,R.id.TVrestorepurchase);
                if(restorePurchase != null){
                    i = R.id.TVspeedTesting;

                    // The speed-testing view is checked for presence like the others. Its absence
                    // aborts onCreate just as a missing row would.
                    @Nullable TextView speedTesting = ViewBindings.findChildViewById(contentView,R.id.TVspeedTesting);

                    if(speedTesting != null){
                        i = R.id.constraintLayout;

                        @Nullable
                        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(contentView,R.id.constraintLayout);

                        if(constraintLayout != null){
                            i = R.id.constraintLayout5;
                            @Nullable
                            ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(contentView,R.id.constraintLayout5);

                            if(constraintLayout5 != null){
                                i = R.id.constraintLayout51;
                                @Nullable
                                ConstraintLayout constraintLayout51 = ViewBindings.findChildViewById(contentView,R.id.constraintLayout51);

                                if(constraintLayout51 != null){
                                    i = R.id.constraintLayout511;
                                    @Nullable ConstraintLayout constraintLayout511 = ViewBindings.findChildViewById(contentView,R.id.constraintLayout511);

                                    if(constraintLayout511 != null){
                                        i = R.id.textView8;

                                        // The text views from here down follow the same pattern: i
                                        // is set first, then the lookup, then the null check
                                        // guards the next level of nesting.
                                        @Nullable TextView textView8 = ViewBindings.findChildViewById(contentView,R.id.textView8);
                                        if(textView8 != null){

                                            i = R.id.textView8g;

                                            @Nullable TextView textView8g = ViewBindings.findChildViewById(contentView,R.id.textView8g);

                                            if(textView8g != null){
                                                i = R.id.textViewv8;
                                                @Nullable TextView textViewv8 = ViewBindings.findChildViewById(contentView,R.id.textViewv8);

                                                if(textViewv8 != null){
                                                    i = R.id.tvFeedBack;

                                                    @Nullable TextView feedBack = ViewBindings.findChildViewById(contentView,R.id.tvFeedBack);

                                                    if(feedBack != null){
                                                        i = R.id.tvLanguages;

                                                        @Nullable TextView languages = ViewBindings.findChildViewById(contentView,R.id.tvLanguages);

                                                        if(languages != null){
                                                            i = R.id.tvPrivacyPolicy;

                                                            @Nullable TextView privacyPolicy = ViewBindings.findChildViewById(contentView,R.id.tvPrivacyPolicy);

                                                            if(privacyPolicy != null){
                                                                i = R.id.tvRateUs;

                                                                @Nullable TextView rateUs = ViewBindings.findChildViewById(contentView,R.id.tvRateUs);

                                                                if(rateUs != null){
                                                                    i = R.id.tvShare;

                                                                    @Nullable TextView share = ViewBindings.findChildViewById(contentView,R.id.tvShare);

                                                                    if(share != null){

                                                                        i = R.id.tvVersion;

                                                                        // The version view is checked here and written after
                                                                        // setContentView.
                                                                        @Nullable TextView version = ViewBindings.findChildViewById(contentView,R.id.tvVersion);

                                                                        if(version != null){
                                                                            i = R.id.tvlocation;
                                                                            @Nullable TextView location = ViewBindings.findChildViewById(contentView,R.id.tvlocation);

                                                                            if(location != null){

                                                                                i = R.id.tvsplit;

                                                                                // This is the last lookup. If it succeeds, every
                                                                                // earlier check has passed as well.
                                                                                @Nullable TextView splitTunneling = ViewBindings.findChildViewById(contentView,R.id.tvsplit);

                                                                                if(splitTunneling != null){
                                                                                    // Casts the inflated root to ConstraintLayout. A
                                                                                    // different root type in the layout throws a
                                                                                    // ClassCastException here instead of the
                                                                                    // missing-view error.
                                                                                    ConstraintLayout constraintLayout8 = (ConstraintLayout) contentView;

                                                                                    // Only the root and the eleven views assigned below
                                                                                    // go into the binding, so later code reaches the
                                                                                    // other views only through the root.
                                                                                    SettingsViews newBinding = new SettingsViews(0);
                                                                                    newBinding.root = constraintLayout8;
                                                                                    newBinding.backButton = backButton;
                                                                                    newBinding.manageSubscription = manageSubscription;
                                                                                    newBinding.restorePurchase = restorePurchase;
                                                                                    newBinding.feedback = feedBack;
                                                                                    newBinding.languages = languages;
                                                                                    newBinding.privacyPolicy = privacyPolicy;
                                                                                    newBinding.rateUs = rateUs;
                                                                                    newBinding.share = share;
                                                                                    newBinding.version = version;
                                                                                    newBinding.location = location;
                                                                                    newBinding.splitTunneling = splitTunneling;
                                                                                    // Assigned before setContentView, so getBinding
                                                                                    // stops throwing from this point on.
                                                                                    binding = newBinding;
                                                                                    setContentView(getBinding().root);
                                                                                    // Logs the view with the fixed source "home_nav" on
                                                                                    // every onCreate, which includes recreation after a
                                                                                    // configuration change.
                                                                                    AnalyticsUtils.logEventWithParams("settings_screen_view", MapsKt.mapOf(new Pair<>("source", "home_nav")));

                                                                                    Log.i("fdskjfkderer", "adsLoadedLang above: " + LanguageActivityLocalization.languageChosen);
                                                                                    // Clears the static flag shared with
                                                                                    // LanguageActivityLocalization each time this screen
                                                                                    // is created. The log lines around it record the
                                                                                    // value before and after the reset.
                                                                                    LanguageActivityLocalization.languageChosen = false;
                                                                                    Log.i("fdskjfkderer", "adsLoadedLang below: " + LanguageActivityLocalization.languageChosen);

                                                                                    // The label is set from a fixed literal, not read
                                                                                    // from package info.
                                                                                    getBinding().version.setText("V 5.4.2");


                                                                                    // The second argument selects the action: 0 back, 1
                                                                                    // location, 2 split tunneling, 3 restore purchase, 4
                                                                                    // languages, 5 share, 6 rate us, 7 feedback, 8
                                                                                    // privacy policy, 9 manage subscription.
                                                                                    // SettingsItemClickListener interprets the index, so
                                                                                    // changing a number here changes which action that
                                                                                    // row runs.
                                                                                    getBinding().backButton.setOnClickListener(new SettingsItemClickListener(this, 0));

                                                                                    getBinding().location.setOnClickListener(new SettingsItemClickListener(this, 1));

                                                                                    getBinding().splitTunneling.setOnClickListener(new SettingsItemClickListener(this, 2));

                                                                                    getBinding().restorePurchase.setOnClickListener(new SettingsItemClickListener(this, 3));

                                                                                    getBinding().languages.setOnClickListener(new SettingsItemClickListener(this, 4));

                                                                                    getBinding().share.setOnClickListener(new SettingsItemClickListener(this, 5));

                                                                                    getBinding().rateUs.setOnClickListener(new SettingsItemClickListener(this, 6));

                                                                                    getBinding().feedback.setOnClickListener(new SettingsItemClickListener(this, 7));

                                                                                    getBinding().privacyPolicy.setOnClickListener(new SettingsItemClickListener(this, 8));

                                                                                    getBinding().manageSubscription.setOnClickListener(new SettingsItemClickListener(this, 9));
                                                                                    // The return skips the throw below, so only a fully
                                                                                    // found set of views reaches the binding.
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

        // Reached only when a lookup returned null. getResourceName turns the id in i into its
        // "package:type/name" form, so the message names the exact missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(i)));
    }

    public static final int DEFAULT_FLAG = 0;
}
