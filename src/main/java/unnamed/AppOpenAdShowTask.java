/*
 * Shows the manager's loaded app-open ad on a given activity when run as a Kotlin Function0, with
 * a black full-screen dialog behind it. If the activity is finishing or destroyed, it clears the
 * manager's showing flag and closes the cover and loading dialogs held in DialogHolder. It then
 * either retries through showAdIfAvailable on the current tracked activity or ends with
 * callback.onComplete. Otherwise it replaces any earlier cover dialog, shows a new one and calls
 * show on the ad. A throw from show resets that state and completes the callback.
 */
package unnamed;

import android.view.WindowManager;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.example.newvpnkinglets.Ads.AppOpenAdManager;
import com.example.newvpnkinglets.MyApp;
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Captures its arguments so that invoke can run the whole show step later with no parameters.
 */
public final class AppOpenAdShowTask implements Function0<Unit> {
    public final Activity activity;
    public final AppOpenAdManager adManager;
    public final boolean showImmediately;
    public final AdCallback callback;

    public AppOpenAdShowTask(Activity activity, AppOpenAdManager adManager, boolean showImmediately, AdCallback callback) {
        super();
        this.activity = activity;
        this.adManager = adManager;
        this.showImmediately = showImmediately;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        Activity activity = this.activity;
        AppOpenAdManager adManager = this.adManager;
        boolean showImmediately = this.showImmediately;
        AdCallback callback = this.callback;
        // A dead activity cannot host the ad or the cover dialog, so state is cleared first and
        // the flow either retries elsewhere or ends here.
        if (activity.isFinishing() || activity.isDestroyed()) {
            adManager.isShowing = false;
            DialogHolder.dismissCoverDialog();
            DialogHolder.hideLoadingDialog();
            if (showImmediately) {
                if (adManager.isAdAvailable()) {
                    // A null result skips the retry.
                    Activity nextActivity = AppOpenAdManager.validActivity(ActivityTracker.currentActivity());
                    // Retry on another live activity, never on the one that just went away
                    if (nextActivity != null && !nextActivity.equals(activity)) {
                        adManager.showAdIfAvailable(true, nextActivity, callback);
                        return Unit.INSTANCE;
                    }
                }

                // Reached when no ad is loaded or no other activity qualifies, so the caller is
                // still told the flow finished.
                callback.onComplete();
            } else {
                callback.onComplete();
            }

            return Unit.INSTANCE;
        } else {
            if (showImmediately) {
                // Cleared only on the immediate path; the deferred path leaves the foreground flag
                // as it was.
                adManager.isAppInForeground = false;
            }

            try {
                // A cover left from an earlier attempt is dismissed and the holder cleared before
                // a new one is made, so only one cover is tracked; a throw from dismiss is caught
                // so the ad is still shown.
                Dialog previousDialog = DialogHolder.coverDialog;
                if (previousDialog != null && previousDialog.isShowing()) {
                    Dialog dialogToDismiss = DialogHolder.coverDialog;
                    if (dialogToDismiss != null) {
                        dialogToDismiss.dismiss();
                    }
                }

                DialogHolder.coverDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!activity.isFinishing() && !activity.isDestroyed()) {
                // Full-screen black cover shown behind the ad
                Dialog coverDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                coverDialog.setCancelable(false);
                coverDialog.setCanceledOnTouchOutside(false);
                Window window = coverDialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(android.R.color.black);
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // The status and navigation bar colours below only take effect with this flag set.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.BLACK);
                    window.setNavigationBarColor(Color.BLACK);
                }

                View coverView = new View(activity);
                coverView.setBackgroundColor(Color.BLACK);
                coverView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                coverDialog.setContentView(coverView);
                // Stored before show so that DialogHolder.dismissCoverDialog can still close it
                // later, even if show throws.
                DialogHolder.coverDialog = coverDialog;

                try {
                    coverDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            try {
                AppOpenAd appOpenAd;
                // With no ad loaded nothing is shown and this method does not call the callback.
                if ((appOpenAd = adManager.appOpenAd) != null) {
                    appOpenAd.show(activity);
                }
            } catch (Exception e) {
                // A failed show undoes the setup above, clearing the showing flag, the stored ad
                // and both dialogs, then completes the callback so the caller is not left waiting.
                Log.e("APP_OPEN_AD_LOG", "app open show threw", e);
                adManager.isShowing = false;
                adManager.appOpenAd = null;
                DialogHolder.dismissCoverDialog();
                DialogHolder.hideLoadingDialog();
                callback.onComplete();
            }

            return Unit.INSTANCE;
        }
    }
}
