/*
 * Shows a ViewPager2 onboarding whose pages come from OnboardNewAdapter, with swiping turned off
 * so pages move through the next button, the full-screen ad page's back control, or a resume after
 * a clicked full-screen ad. A native ad page is spliced in before the last page, either at start
 * when FullScreenAD already holds an ad or later through the FullScreenAD.onAdLoaded hook. Both
 * static hooks set in onCreate are replaced with no-op lambdas in onDestroy. When the onboarding
 * is skipped, the screen records it in PrefsHolder and forwards to the next screen.
 */
package com.example.newvpnkinglets.Activities;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.example.newvpnkinglets.Adapters.OnboardNewAdapter;
import com.example.newvpnkinglets.Fragments.FullScreenNativeADFragment;
import com.example.newvpnkinglets.LocalizationVPN.LanguageActivityLocalization;
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.AnalyticsUtils;
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.RemoteConfigManager;
import com.example.newvpnkinglets.databinding.ActivityOnboardingNewBinding;
import com.example.newvpnkinglets.utils.FullScreenAD;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import unnamed.BaseActivity;
import unnamed.PrefsHolder;
import unnamed.ViewUtils;
import unnamed.WindowApiHelper;

/**
 * Runs the new onboarding only when RemoteConfigManager.show_onboarding is 1. Any other value marks
 * the onboarding shown and forwards at once to the next screen.
 */
public final class OnboardingNewActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Both lazies are built on first use; the binding is first read in onCreate and the adapter is
     * constructed with this activity.
     */
    public final Lazy<ActivityOnboardingNewBinding> bindingProvider;
    public final Lazy<OnboardNewAdapter> adapterProvider;

    public OnboardingNewActivity() {
        this.bindingProvider = LazyKt.lazy(() -> ActivityOnboardingNewBinding.inflate(getLayoutInflater()));
        this.adapterProvider = LazyKt.lazy(() -> new OnboardNewAdapter(this));
    }

    public final ActivityOnboardingNewBinding getBinding() {
        return this.bindingProvider.getValue();
    }

    // Inserts the native ad page before the last page.
    public final void insertPlaceholderPage() {
        // The no-ad-page check runs again inside the adapter's lock, so a second call arriving
        // between the outer check and the insert adds nothing.
        if (!this.adapterProvider.getValue().hasAdPage() && FullScreenAD.nativeAd != null) {
            // size is the index of the current last page; e.g. with four pages it is 3, so the ad
            // goes in at 3 and the last page moves to 4.
            int size = this.adapterProvider.getValue().getItemCount() - 1;
            int currentItem = getBinding().viewPager.getCurrentItem();
            OnboardNewAdapter adapter = this.adapterProvider.getValue();
            kotlin.jvm.functions.Function0<FullScreenNativeADFragment> pageAction = () -> new FullScreenNativeADFragment();
            synchronized (adapter) {
                // An empty adapter gives size -1, which this range check rejects.
                if (!adapter.hasAdPage() && size >= 0 && size <= adapter.getItemCount()) {
                    adapter.insertAdFragment(size, pageAction);
                }
            }
            // If the user was on or past the insertion index, that page shifted one place right,
            // so the pager follows it without animation; e.g. current 3 with size 3 moves to 4.
            if (currentItem >= size) {
                getBinding().viewPager.setCurrentItem(currentItem + 1, false);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Any show_onboarding value other than 1 takes the path after this block.
        if (RemoteConfigManager.show_onboarding == 1) {
            setContentView(getBinding().getRoot());
            Window window = getWindow();
            window.getClass();
            // Content is drawn behind the system bars, and on API 28 and above the cutout mode is
            // applied to the window attributes.
            WindowCompat.setDecorFitsSystemWindows(window, false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                WindowApiHelper.applyDisplayCutoutMode(attributes);
                window.setAttributes(attributes);
            }
            // The compat controller picks the per-API implementation itself.
            WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, window.getDecorView());
            // 519: the system bars.
            insetsController.hide(519);
            insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            insetsController.setAppearanceLightStatusBars(false);
            insetsController.setAppearanceLightNavigationBars(false);
            // Below API 30 the legacy visibility flags are also set on the decor view.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                window.getDecorView().setSystemUiVisibility(5894);
            }
            // languageChosen is cleared each time the onboarding opens.
            LanguageActivityLocalization.languageChosen = false;
            AnalyticsUtils.logEvent("NewOnboardingOpen", null);
            // With user input off, page changes come from code only.
            getBinding().viewPager.setUserInputEnabled(false);
            getBinding().viewPager.setAdapter(this.adapterProvider.getValue());
            if (FullScreenAD.nativeAd != null) {
                insertPlaceholderPage();
            }
            // An ad that loads later is inserted when it arrives.
            FullScreenAD.onAdLoaded = () -> {
                insertPlaceholderPage();
                return Unit.INSTANCE;
            };
            // Pages fade by distance from the centre: position 0 is opaque, 0.5 gives alpha 0.5
            // and -1 or 1 is fully transparent.
            getBinding().viewPager.setPageTransformer((page, position) -> page.setAlpha(1f - Math.abs(position)));
            // Back is swallowed while the onboarding runs (the callback captures nothing).
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                }
            });
            // Next page; the last page (the consent) has its own button.
            getBinding().btnNext.setOnClickListener(v -> {
                // The bound check stops at the last page; e.g. with 5 pages a click while on index
                // 4 does nothing.
                int next = getBinding().viewPager.getCurrentItem() + 1;
                if (next < this.adapterProvider.getValue().getItemCount()) {
                    getBinding().viewPager.setCurrentItem(next);
                }
            });
            // The full-screen ad page's back control moves on like the next button.
            FullScreenNativeADFragment.Companion.setFullScreenAdBackPressed(() -> {
                getBinding().btnNext.performClick();
                return Unit.INSTANCE;
            });
            getBinding().viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    // The button hides on the last page; the count is read on every change, so an
                    // inserted ad page moves that threshold along.
                    getBinding().btnNext.setVisibility(position >= adapterProvider.getValue().getItemCount() - 1 ? View.GONE : View.VISIBLE);
                }
            });
            return;
        }
        // PrefsHolder is created on first use with the private VPN_PREF preferences, then records
        // the onboarding as shown before the next screen starts.
        if (PrefsHolder.instance == null) {
            PrefsHolder.instance = new PrefsHolder();
            PrefsHolder.preferences = getSharedPreferences("VPN_PREF", Context.MODE_PRIVATE);
        }
        if (PrefsHolder.instance != null) {
            PrefsHolder.instance.setOnboardingShown();
        }
        startActivity(ViewUtils.nextScreenIntent(this));
        // finish takes this screen off the back stack, so back from the next screen does not
        // return here.
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Returning after the full-screen ad was clicked advances one page; the flag is cleared so
        // a later resume does not advance again.
        if (FullScreenNativeADFragment.Companion.isFullScreenAdClicked()) {
            getBinding().btnNext.performClick();
            FullScreenNativeADFragment.Companion.setFullScreenAdClicked(false);
        }
    }

    @Override
    public final void onDestroy() {
        // The static callbacks are reset so they no longer reach this destroyed screen.
        FullScreenAD.onAdLoaded = () -> Unit.INSTANCE;
        FullScreenNativeADFragment.Companion.setFullScreenAdBackPressed(() -> Unit.INSTANCE);
        super.onDestroy();
    }
}
