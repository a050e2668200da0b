/*
 * Shows the summary after a VPN session ends: the country flag, country name, IP and time spent
 * all arrive as intent extras and are written into views once the layout is bound. onCreate
 * inflates the layout, checks each required child view, stores the binding and only then reads it
 * through getBinding, so nothing may touch the binding earlier. loadAdaptiveBanner gates a banner
 * in the rlAd container behind ActivityTracker and remote config checks, hiding the container
 * whenever a check fails. A callback stored in Constants lets other code run that banner logic
 * after this screen is up. When the launching intent says an ad was shown, the premium sheet opens
 * on top of the report.
 */
package com.example.newvpnkinglets.Activities;

import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.example.newvpnkinglets.Ads.AdManager;
import com.example.newvpnkinglets.MyApp;
import com.example.newvpnkinglets.Ads.AdsSdk;
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteClient;
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteConfigViewModel;
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants;
import com.example.newvpnkinglets.VpnBussinessLogic.glideutils.GlideApp;
import com.example.newvpnkinglets.databinding.ActivityConnectionReportBinding;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.libraries.ads.mobile.sdk.banner.AdView;
import com.unblock.fast.secure.vpn.proxy.R;

import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.koin.java.KoinJavaComponent;

import unnamed.ActivityTracker;
import unnamed.BaseActivity;
import unnamed.DialogHolder;
import unnamed.PremiumSheetPresenter;

public final class ConnectionReportActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Set only in onCreate after every required view is found; read through getBinding, which
     * throws before that point.
     */
    public ActivityConnectionReportBinding binding;
    /**
     * Resolved from Koin on first getValue; the NONE mode skips locking, so this lazy must be read
     * from one thread only, as the main-thread UI code here does.
     */
    public final Lazy<RemoteConfigViewModel> remoteConfigLoader;
    public final Lazy<AdManager> adManager;

    public ConnectionReportActivity() {
        this.remoteConfigLoader = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> KoinJavaComponent.<RemoteConfigViewModel>get(RemoteConfigViewModel.class));
        // The synchronized lazy resolves AdManager from Koin at most once, even if it is first
        // read from several threads.
        this.adManager = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> KoinJavaComponent.<AdManager>get(AdManager.class));
    }

    /**
     * Behaves like a Kotlin lateinit property: returns the binding once onCreate has set it,
     * otherwise throws UninitializedPropertyAccessException naming binding.
     */
    public final ActivityConnectionReportBinding getBinding() {
        ActivityConnectionReportBinding current = this.binding;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Decides whether the report banner appears and, if so, asks AdManager to load it; each failed
     * check falls through to hiding rlAd, and this method sets the container visible only right
     * before a load request. It runs from onCreate or later through the callback registered in
     * Constants.
     */
    public final void loadAdaptiveBanner() {
        WeakReference reference = MyApp.currentActivityRef;
        // With ads switched off through the tracker the container is hidden at once, without
        // reading any remote config.
        if (!ActivityTracker.shouldShowAds()) {
            ((RelativeLayout) getBinding().rlAd).setVisibility(View.GONE);
            return;
        }
        // The banner is shown only when all three remote ad flags are enabled.
        if (0 != 0 && AdsSdk.INSTANCE.isInitialized()) {
            // The lazily resolved view model is asked for the config again before each flag; a
            // null config, or a null or false flag at any level, drops to the final hide.
            Lazy<RemoteConfigViewModel> activityToken = this.remoteConfigLoader;
            RemoteClient.RemoteConfig r = ((RemoteConfigViewModel) activityToken.getValue()).getRemoteConfig(this);
            if (r != null) {
                RemoteClient.RemoteDefaultVal r2 = r.getAdaptiveConnectionReportAd();
                if (r2 != null && r2.getValue()) {
                    RemoteClient.RemoteConfig r3 = ((RemoteConfigViewModel) activityToken.getValue()).getRemoteConfig(this);
                    if (r3 != null) {
                        RemoteClient.RemoteDefaultVal r4 = r3.getAdaptiveAllAd();
                        if (r4 != null && r4.getValue()) {
                            RemoteClient.RemoteConfig r5 = ((RemoteConfigViewModel) activityToken.getValue()).getRemoteConfig(this);
                            if (r5 != null) {
                                RemoteClient.RemoteDefaultVal r6 = r5.getAllAd();
                                if (r6 != null && r6.getValue()) {
                                    ((RelativeLayout) getBinding().rlAd).setVisibility(View.VISIBLE);
                                    ((AdManager) this.adManager.getValue()).loadAdaptiveBannerAd(new AdView(this), this, getString(R.string.new_nov_25_report_adaptive_banner), adView -> {
                                        // Earlier children are removed first, so repeated loads
                                        // leave only the newest banner in the container.
                                        getBinding().rlAd.removeAllViews();
                                        getBinding().rlAd.addView((View) adView);
                                        return Unit.INSTANCE;
                                    }, () -> {
                                        // The second callback hides the container again, undoing
                                        // the VISIBLE set just before the request.
                                        getBinding().rlAd.setVisibility(View.GONE);
                                        return Unit.INSTANCE;
                                    });
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        ((RelativeLayout) getBinding().rlAd).setVisibility(View.GONE);
    }

    /**
     * Binds the layout by hand, sets the content view, wires the banner and fills the report from
     * the intent extras.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        // Throws a NullPointerException at once if the activity has no window.
        window.getClass();
        DialogHolder.configureWindow(window, false, this);
        View inflate = getLayoutInflater().inflate(R.layout.activity_connection_report, null, false);
        // i always holds the id currently being checked, so the exception at the end names the
        // first view missing from the layout.
        int i = R.id.IVbackpress;
        ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.IVbackpress);
        if (imageView != null) {
            i = R.id.constraintLayout;
            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.constraintLayout)) != null) {
                i = R.id.iv_country;
                ImageView imageView2 = ViewBindings.findChildViewById(inflate, R.id.iv_country);
                if (imageView2 != null) {
                    i = R.id.rlAd;
                    RelativeLayout relativeLayout = ViewBindings.findChildViewById(inflate, R.id.rlAd);
                    if (relativeLayout != null) {
                        i = R.id.tedxtView191f;
                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tedxtView191f)) != null) {
                            i = R.id.textViefw191;
                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.textViefw191)) != null) {
                                i = R.id.textView17;
                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.textView17)) != null) {
                                    i = R.id.textView19;
                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.textView19)) != null) {
                                        i = R.id.textView191;
                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.textView191)) != null) {
                                            i = R.id.textView20;
                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.textView20)) != null) {
                                                i = R.id.tvAdArea;
                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvAdArea)) != null) {
                                                    i = R.id.tv_country;
                                                    TextView textView = ViewBindings.findChildViewById(inflate, R.id.tv_country);
                                                    if (textView != null) {
                                                        i = R.id.tvIp;
                                                        TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.tvIp);
                                                        if (textView2 != null) {
                                                            i = R.id.tvTime;
                                                            TextView textView3 = ViewBindings.findChildViewById(inflate, R.id.tvTime);
                                                            if (textView3 != null) {
                                                                i = R.id.view4;
                                                                if (ViewBindings.findChildViewById(inflate, R.id.view4) != null) {
                                                                    i = R.id.view4kj;
                                                                    if (ViewBindings.findChildViewById(inflate, R.id.view4kj) != null) {
                                                                        // Every required view was found, so the inflated
                                                                        // root is cast to the ConstraintLayout that bind
                                                                        // expects.
                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                        ActivityConnectionReportBinding reportBinding = ActivityConnectionReportBinding.bind(constraintLayout);
                                                                        this.binding = reportBinding;
                                                                        // The content view comes from the stored binding, so
                                                                        // from here on getBinding returns instead of
                                                                        // throwing.
                                                                        setContentView((ConstraintLayout) getBinding().getRoot());
                                                                        // Stores a callback that runs loadAdaptiveBanner on
                                                                        // this activity, so the banner can be requested
                                                                        // again after onCreate.
                                                                        Constants.INSTANCE.setConnectionReportBannerCallback(() -> {
                                                                            loadAdaptiveBanner();
                                                                            return Unit.INSTANCE;
                                                                        });
                                                                        // When the Constants flag is set it is reset to
                                                                        // false and no load happens here; only when it is
                                                                        // false does onCreate load the banner itself.
                                                                        if (!Constants.INSTANCE.isReportBannerCalledOnMainScreen()) {
                                                                            loadAdaptiveBanner();
                                                                        } else {
                                                                            Constants.INSTANCE.setReportBannerCalledOnMainScreen(false);
                                                                        }
                                                                        // A missing extra is null: setText then shows empty
                                                                        // text, and the flag address built below ends in
                                                                        // null.svg.
                                                                        String stringExtra = getIntent().getStringExtra("flag");
                                                                        String stringExtra2 = getIntent().getStringExtra("country");
                                                                        String stringExtra3 = getIntent().getStringExtra("ip");
                                                                        String stringExtra4 = getIntent().getStringExtra("totalTimeSpent");
                                                                        // The flag extra becomes the file name of an SVG
                                                                        // image; e.g. an extra of "fr" builds an address
                                                                        // ending in /fr.svg.
                                                                        String flagUrl = "https://hatscripts.github.io/circle-flags/flags/" + stringExtra + ".svg";
                                                                        // The SVG is requested as a PictureDrawable and
                                                                        // cross-fades into the country image view once Glide
                                                                        // delivers it.
                                                                        GlideApp.with(this).as(PictureDrawable.class).load(flagUrl).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) getBinding().ivCountry);
                                                                        ((TextView) getBinding().tvCountry).setText(stringExtra2);
                                                                        ((TextView) getBinding().tvIp).setText(stringExtra3);
                                                                        ((TextView) getBinding().tvTime).setText(stringExtra4);
                                                                        ((ImageView) getBinding().IVbackpress).setOnClickListener(v -> finish());
                                                                        // With isADShown true the premium sheet opens over
                                                                        // the report; either way onCreate ends here.
                                                                        if (getIntent().getBooleanExtra("isADShown", false)) {
                                                                            new PremiumSheetPresenter().showPremiumSheet(this);
                                                                            return;
                                                                        }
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
        // Reached only when a required view is absent; the message names the resource held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
