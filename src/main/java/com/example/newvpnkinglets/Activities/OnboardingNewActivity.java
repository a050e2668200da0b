package com.example.newvpnkinglets.Activities;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.example.newvpnkinglets.LocalizationVPN.LanguageActivityLocalization;
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.AnalyticsUtils;
import com.example.newvpnkinglets.utils.NativeAdStore;

import java.util.ArrayList;

import unnamed.ActivityToken;
import unnamed.BackPressHelper;
import unnamed.BaseActivity;
import unnamed.DisplayCutoutHelper;
import unnamed.FeatureFlags;
import unnamed.IndexedAction;
import unnamed.IndexedPageTransformer;
import unnamed.InsetsControllerApi20;
import unnamed.InsetsControllerApi26;
import unnamed.InsetsControllerApi30;
import unnamed.InsetsControllerApi35;
import unnamed.InsetsControllerImpl;
import unnamed.KeyboardController;
import unnamed.OnboardingActions;
import unnamed.OnboardingBinding;
import unnamed.OnboardingEvents;
import unnamed.OnboardingPage;
import unnamed.OnboardingPageCallback;
import unnamed.OnboardingPagerAdapter;
import unnamed.PriceStore;
import unnamed.ViewClickListener;
import unnamed.ViewUtils;

/**
 * Runs the new onboarding only when FeatureFlags.onboardingVariant is 1. Any other variant syncs
 * prices and forwards at once to the next screen.
 */
public final class OnboardingNewActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;
    public final ActivityToken bindingProvider;
    public final ActivityToken adapterProvider;

    public OnboardingNewActivity() {
        // Both values are created lazily on the first getValue call.
        this.bindingProvider = kotlin.a.a(new OnboardingActions(this, 0));
        this.adapterProvider = kotlin.a.a(new OnboardingActions(this, 1));
    }

    public final OnboardingBinding getBinding() {
        return (OnboardingBinding) this.bindingProvider.getValue();
    }

    // Inserts the native ad page before the last page.
    public final void insertPlaceholderPage() {
        // Skips the insert if an ad page is already present or no native ad has been loaded.
        if (!((OnboardingPagerAdapter) this.adapterProvider.getValue()).hasAdPage() && NativeAdStore.nativeAd != null) {
            // This is the index of the last page. With 4 pages it is 3, so the ad becomes page 4
            // of 5 and the last page stays last. An empty list gives -1, which the bounds check
            // below rejects.
            int size = ((OnboardingPagerAdapter) this.adapterProvider.getValue()).pages.size() - 1;
            int currentItem = getBinding().viewPager.getCurrentItem();
            OnboardingPagerAdapter adapter = (OnboardingPagerAdapter) this.adapterProvider.getValue();
            IndexedAction pageAction = new IndexedAction(21);
            // The checks are repeated under the adapter's lock because another call may have
            // inserted the page between the first check and here.
            synchronized (adapter) {
                if (!adapter.hasAdPage() && size >= 0 && size <= adapter.pages.size()) {
                    adapter.pages.add(size, new OnboardingPage(100L, pageAction));
                    adapter.notifyItemInserted(size);
                }
            }
            // Keeps the user on the same page. For example, viewing page 3 with an insert at 3
            // moves the pager to 4, without animation.
            if (currentItem >= size) {
                getBinding().viewPager.setCurrentItem(currentItem + 1, false);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (FeatureFlags.onboardingVariant == 1) {
            setContentView(getBinding().root);
            Window window = getWindow();
            window.getClass();
            ViewUtils.setDecorFitsSystemWindows(window, false);
            if (Build.VERSION.SDK_INT >= 28) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                DisplayCutoutHelper.applyShortEdgesMode(attributes);
                window.setAttributes(attributes);
            }
            KeyboardController keyboardController = new KeyboardController(window.getDecorView());
            InsetsControllerImpl insetsController = Build.VERSION.SDK_INT >= 35 ? new InsetsControllerApi35(window, keyboardController) : Build.VERSION.SDK_INT >= 30 ? new InsetsControllerApi30(window, keyboardController) : Build.VERSION.SDK_INT >= 26 ? new InsetsControllerApi26(window, keyboardController) : new InsetsControllerApi20(window, keyboardController);
            insetsController.hide(519);
            insetsController.setTransientBarsBehavior();
            insetsController.setLightStatusBars(false);
            insetsController.setLightNavigationBars(false);
            if (Build.VERSION.SDK_INT < 30) {
                window.getDecorView().setSystemUiVisibility(5894);
            }
            LanguageActivityLocalization.languageChosen = false;
            AnalyticsUtils.logEvent("NewOnboardingOpen", null);
            // Swiping is disabled, so pages change only through code such as the next button.
            getBinding().viewPager.setUserInputEnabled(false);
            getBinding().viewPager.setAdapter((OnboardingPagerAdapter) this.adapterProvider.getValue());
            // An ad that was already loaded before this screen opened is inserted right away.
            if (NativeAdStore.nativeAd != null) {
                insertPlaceholderPage();
            }
            NativeAdStore.adLoader = new OnboardingActions(this, 2);
            getBinding().viewPager.setPageTransformer(new IndexedPageTransformer(29));
            BackPressHelper.register(this, new IndexedAction(20));
            getBinding().nextButton.setOnClickListener(new ViewClickListener(this, 7));
            OnboardingEvents.nextClickCallback = new OnboardingActions(this, 3);
            // Adds the page-change callback straight to the pager's callback list.
            ((ArrayList) getBinding().viewPager.c.b).add(new OnboardingPageCallback(this, 3));
            return;
        }
        if (PriceStore.instance == null) {
            PriceStore.instance = new PriceStore();
            PriceStore.prefs = getSharedPreferences("VPN_PREF", 0);
        }
        if (PriceStore.instance != null) {
            PriceStore.syncState();
        }
        // Finishing means back navigation does not return to this screen.
        startActivity(ViewUtils.nextScreenIntent(this));
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A next click that was requested while the screen was paused is replayed here. The flag
        // is cleared after the click.
        if (OnboardingEvents.pendingNextClick) {
            getBinding().nextButton.performClick();
            OnboardingEvents.pendingNextClick = false;
        }
    }
}
