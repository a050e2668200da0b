package com.example.newvpnkinglets.Activities;

import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.newvpnkinglets.Ads.AdManager;
import com.example.newvpnkinglets.MyApp;
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteClient$RemoteConfig;
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteClient$RemoteDefaultVal;
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteConfigViewModel;
import com.example.newvpnkinglets.VpnBussinessLogic.glideutils.GlideApp;
import com.google.android.libraries.ads.mobile.sdk.banner.AdView;
import com.unblock.fast.secure.vpn.proxy.R;

import java.lang.ref.WeakReference;

import kotlin.LazyThreadSafetyMode;

import unnamed.ActivityActions;
import unnamed.ActivityToken;
import unnamed.AdGate;
import unnamed.AdState;
import unnamed.BaseActivity;
import unnamed.ConnectionReportBinding;
import unnamed.ConnectionReportCallbacks;
import unnamed.ConnectionReportProviders;
import unnamed.DialogHolder;
import unnamed.HashUtils;
import unnamed.NullChecks;
import unnamed.PremiumSheetPresenter;
import unnamed.TransitionDefaults;
import unnamed.ViewBindingErrors;
import unnamed.ViewClickListener;
import unnamed.ViewFinder;

/**
 * Shows the connection report from the intent extras "flag", "country", "ip" and "totalTimeSpent",
 * with an optional adaptive banner. It opens the premium sheet when "isADShown" is true.
 */
public final class ConnectionReportActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;
    public ConnectionReportBinding binding;
    public final ActivityToken remoteConfigLoader;
    public final ActivityToken adManager;

    public ConnectionReportActivity() {
        // This loader is built on first use with no locking, so it must be read from one thread
        // only. The ad manager is built under a lock, so concurrent first reads create it once.
        this.remoteConfigLoader = kotlin.a.b(LazyThreadSafetyMode.NONE, new ConnectionReportProviders(this, 1));
        this.adManager = kotlin.a.b(LazyThreadSafetyMode.SYNCHRONIZED, new ConnectionReportProviders(this, 0));
    }

    /**
     * Only valid once onCreate has assigned binding. Before that it never returns null: it fails
     * through NullChecks, or else through the throw null below.
     */
    public final ConnectionReportBinding getBinding() {
        ConnectionReportBinding current = this.binding;
        if (current != null) {
            return current;
        }
        NullChecks.throwUninitializedProperty("binding");
        throw null;
    }

    /**
     * Any path that does not start a banner load leaves rlAd hidden, so no empty ad space is left
     * on screen.
     */
    public final void loadAdaptiveBanner() {
        WeakReference reference = MyApp.activityReference;
        if (!AdGate.shouldShowAds()) {
            ((RelativeLayout) getBinding().rlAd).setVisibility(8);
            return;
        }
        // The banner is shown only when all three remote ad flags are enabled.
        if (0 != 0 && MyApp.checkAdInitialize) {
            ActivityToken activityToken = this.remoteConfigLoader;
            // The remote config is fetched again for each flag, and a null config or null flag
            // counts as disabled.
            RemoteClient$RemoteConfig r = ((RemoteConfigViewModel) activityToken.getValue()).getRemoteConfig(this);
            if (r != null) {
                RemoteClient$RemoteDefaultVal r2 = r.getAdaptiveConnectionReportAd();
                if (r2 != null && r2.getValue()) {
                    RemoteClient$RemoteConfig r3 = ((RemoteConfigViewModel) activityToken.getValue()).getRemoteConfig(this);
                    if (r3 != null) {
                        RemoteClient$RemoteDefaultVal r4 = r3.getAdaptiveAllAd();
                        if (r4 != null && r4.getValue()) {
                            RemoteClient$RemoteConfig r5 = ((RemoteConfigViewModel) activityToken.getValue()).getRemoteConfig(this);
                            if (r5 != null) {
                                RemoteClient$RemoteDefaultVal r6 = r5.getAllAd();
                                if (r6 != null && r6.getValue()) {
                                    ((RelativeLayout) getBinding().rlAd).setVisibility(0);
                                    ((AdManager) this.adManager.getValue()).loadAdaptiveBannerAd(new AdView(this), this, getString(R.string.new_nov_25_report_adaptive_banner), new ActivityActions(this, 11), new ConnectionReportCallbacks(this, 1));
                                    // Returns at once so the hide at the end of the method does
                                    // not undo the visibility set here.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        ((RelativeLayout) getBinding().rlAd).setVisibility(8);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        // Dereferencing the window makes a null window fail here, before insets are applied.
        window.getClass();
        DialogHolder.applyWindowInsets(window, false, this);
        // Inflated without a parent. The root is attached later by setContentView.
        View inflate = getLayoutInflater().inflate(R.layout.activity_connection_report, null, false);
        // i always holds the id being checked, so the error at the bottom names the first view
        // that is missing.
        int i = R.id.IVbackpress;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.IVbackpress, inflate);
        if (imageView != null) {
            i = R.id.constraintLayout;
            // Some views are checked only for presence and never stored in the binding, but the
            // layout must still contain them.
            if (((ConstraintLayout) ViewFinder.findChildViewById(R.id.constraintLayout, inflate)) != null) {
                i = R.id.iv_country;
                ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(R.id.iv_country, inflate);
                if (imageView2 != null) {
                    i = R.id.rlAd;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.rlAd, inflate);
                    if (relativeLayout != null) {
                        i = R.id.tedxtView191f;
                        if (((TextView) ViewFinder.findChildViewById(R.id.tedxtView191f, inflate)) != null) {
                            i = R.id.textViefw191;
                            if (((TextView) ViewFinder.findChildViewById(R.id.textViefw191, inflate)) != null) {
                                i = R.id.textView17;
                                if (((TextView) ViewFinder.findChildViewById(R.id.textView17, inflate)) != null) {
                                    i = R.id.textView19;
                                    if (((TextView) ViewFinder.findChildViewById(R.id.textView19, inflate)) != null) {
                                        i = R.id.textView191;
                                        if (((TextView) ViewFinder.findChildViewById(R.id.textView191, inflate)) != null) {
                                            i = R.id.textView20;
                                            if (((TextView) ViewFinder.findChildViewById(R.id.textView20, inflate)) != null) {
                                                i = R.id.tvAdArea;
                                                if (((TextView) ViewFinder.findChildViewById(R.id.tvAdArea, inflate)) != null) {
                                                    i = R.id.tv_country;
                                                    TextView textView = (TextView) ViewFinder.findChildViewById(R.id.tv_country, inflate);
                                                    if (textView != null) {
                                                        i = R.id.tvIp;
                                                        TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.tvIp, inflate);
                                                        if (textView2 != null) {
                                                            i = R.id.tvTime;
                                                            TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.tvTime, inflate);
                                                            if (textView3 != null) {
                                                                i = R.id.view4;
                                                                if (ViewFinder.findChildViewById(R.id.view4, inflate) != null) {
                                                                    i = R.id.view4kj;
                                                                    if (ViewFinder.findChildViewById(R.id.view4kj, inflate) != null) {
                                                                        // This cast requires the layout's root element to be
                                                                        // a ConstraintLayout.
                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                        ConnectionReportBinding reportBinding = new ConnectionReportBinding();
                                                                        reportBinding.root = constraintLayout;
                                                                        reportBinding.ivBack = imageView;
                                                                        reportBinding.ivCountry = imageView2;
                                                                        reportBinding.rlAd = relativeLayout;
                                                                        reportBinding.tvCountry = textView;
                                                                        reportBinding.tvIp = textView2;
                                                                        reportBinding.tvTime = textView3;
                                                                        this.binding = reportBinding;
                                                                        // Must follow the assignment of binding, because
                                                                        // getBinding fails while binding is still null.
                                                                        setContentView((ConstraintLayout) getBinding().root);
                                                                        // The callback is registered on every creation,
                                                                        // whether or not the banner loads now.
                                                                        AdState.bannerLoadCallback = new ConnectionReportCallbacks(this, 0);
                                                                        // A deferred load is consumed here: this creation
                                                                        // skips the immediate load and resets the flag, so
                                                                        // the next creation loads directly.
                                                                        if (!AdState.deferBannerLoad) {
                                                                            loadAdaptiveBanner();
                                                                        } else {
                                                                            AdState.deferBannerLoad = false;
                                                                        }
                                                                        // Each extra is null when the intent does not carry
                                                                        // it.
                                                                        String stringExtra = getIntent().getStringExtra("flag");
                                                                        String stringExtra2 = getIntent().getStringExtra("country");
                                                                        String stringExtra3 = getIntent().getStringExtra("ip");
                                                                        String stringExtra4 = getIntent().getStringExtra("totalTimeSpent");
                                                                        // For example, flag "de" gives a URL ending in
                                                                        // "/flags/de.svg".
                                                                        String flagUrl = HashUtils.concat("https://hatscripts.github.io/circle-flags/flags/", stringExtra, ".svg");
                                                                        // The flag is requested as a PictureDrawable because
                                                                        // the source file is SVG.
                                                                        GlideApp.with(this).as(PictureDrawable.class).load(flagUrl).transition(TransitionDefaults.create()).into((ImageView) getBinding().ivCountry);
                                                                        ((TextView) getBinding().tvCountry).setText(stringExtra2);
                                                                        ((TextView) getBinding().tvIp).setText(stringExtra3);
                                                                        ((TextView) getBinding().tvTime).setText(stringExtra4);
                                                                        ((ImageView) getBinding().ivBack).setOnClickListener(new ViewClickListener(this, 1));
                                                                        // The sheet appears only when the extra is present
                                                                        // and true; a missing extra counts as false.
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
        // Reached only when a required view is missing. The message names the resource of the id
        // held in i.
        ViewBindingErrors.missingView("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
