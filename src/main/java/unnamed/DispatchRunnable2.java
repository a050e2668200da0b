/*
 * Runs one of twenty-six small actions chosen by an integer kind, each using two untyped operands
 * that the chosen branch casts to the types it needs. The fields are final and set only in the
 * constructor, so an instance repeats the same action every time run() is called, on whatever
 * thread calls it. Operands of the wrong type for a kind fail with ClassCastException inside
 * run(), not at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.InputEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import com.example.newvpnkinglets.Ads.AppOpenAdManager;
import com.example.newvpnkinglets.Activities.ServerSelectionOnboardActivity;
import com.example.newvpnkinglets.MyApp;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.RemoteConfigKt$configUpdates$1$registration$1;
import com.revenuecat.purchases.ui.revenuecatui.components.video.MediaPlayerThreadOwner;
import com.tiktok.appevents.TTAppEventLogger;
import com.vungle.ads.BidTokenCallback;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.OpenVPNService;

import java.io.File;
import java.io.IOException;
import java.util.List;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Values 0 to 24 pick a case; any other value, negative included, falls to the default branch.
     */
    public final int kind;
    /**
     * Required types differ per kind, for example an Activity and the application for kind 1, or a
     * byte array and an output stream for kind 10.
     */
    public final Object first;
    public final Object second;

    public DispatchRunnable2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MediaPlayerThreadOwner.a((MediaPlayerThreadOwner) first, (Surface) second);
                return;
            // The ad is shown only while the activity is neither finishing nor destroyed, and any
            // exception from getting the manager or showing the ad is logged under APP_OPEN_AD
            // rather than thrown to the posting thread.
            case 1: {
                Activity activity = (Activity) first;
                MyApp app = (MyApp) second;
                try {
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        AppOpenAdManager appOpenAdManager = (AppOpenAdManager) app.adManager$delegate.getValue();
                        if (appOpenAdManager != null) {
                            appOpenAdManager.showAdIfAvailable(false, activity, new ShowAdCallback(26));
                        }
                    }
                } catch (Exception e) {
                    Log.e("APP_OPEN_AD", "Ad show failed", e);
                }
                return;
            }
            case 2:
                ((kotlinx.coroutines.selects.b) first).g((SelectClauseHandle) second, UnitToken.INSTANCE);
                return;
            case 3:
                OpenVPNService.B((OpenVPNService) first, (String) second);
                return;
            case 4:
                OpenVPNService.D((String) first, (String) second);
                return;
            case 5:
                RemoteConfigKt$configUpdates$1$registration$1.a((ConfigListener) first, (ConfigUpdate) second);
                return;
            case 6:
                ((FontCallback) first).onFontRetrieved((Typeface) second);
                return;
            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the loading placeholder also
            // stops taking layout space before the ad is bound.
            case 7: {
                ServerSelectionOnboardActivity activity = (ServerSelectionOnboardActivity) first;
                NativeAd nativeAd = (NativeAd) second;
                activity.getBinding().adLayout.setVisibility(0);
                activity.getBinding().nativeAdView.setVisibility(0);
                activity.getBinding().adLoadingView.setVisibility(8);
                activity.getBinding().nativeAdView.setNativeAd(nativeAd);
                return;
            }
            case 8:
                TTAppEventLogger.i((TTAppEventLogger) first, (TTAppEventLogger.FlushReason) second);
                return;
            case 9:
                UserMetadata.b((UserMetadata) first, (List) second);
                return;
            // A failed write or flush is logged and swallowed; the finally block closes the stream
            // whether or not the write succeeded, ignoring close errors.
            case 10: {
                byte[] bytes = (byte[]) first;
                ParcelFileDescriptor.AutoCloseOutputStream inStream = (ParcelFileDescriptor.AutoCloseOutputStream) second;
                try {
                    inStream.write(bytes);
                    inStream.flush();
                } catch (IOException e2) {
                    Log.e("JavaScriptEngineUtils", "Writing to outputStream failed", e2);
                } finally {
                    try {
                        inStream.close();
                    } catch (IOException e3) {
                    }
                }
                return;
            }
            // A key of -1 skips its pass. Each view gets its own nanoTime reading, and if both
            // keys are equal the clearing pass runs last and removes the fresh timestamp.
            case 11: {
                ViewTagConfig config = (ViewTagConfig) first;
                View[] views = (View[]) second;
                if (config.startTimeTagKey != -1) {
                    for (View view : views) {
                        view.setTag(config.startTimeTagKey, Long.valueOf(System.nanoTime()));
                    }
                }
                if (config.clearTagKey != -1) {
                    int length = views.length;
                    for (int i = 0; i < length; i++) {
                        views[i].setTag(config.clearTagKey, null);
                    }
                }
                return;
            }
            case 12:
                VpnProfile.a((VpnProfile) first, (Context) second);
                return;
            case 13:
                ((ads_mobile_sdk.ra) first).onSuccess((AdResult) second);
                return;
            case 14:
                ((AdCallback2) first).deliverResult((AdResult) second);
                return;
            // When c is true the lifecycle is neither stored in d nor observed.
            case 15: {
                androidx.compose.ui.platform.t observer = (androidx.compose.ui.platform.t) first;
                ObservableLifecycle lifecycle = (ObservableLifecycle) second;
                if (!observer.c) {
                    observer.d = lifecycle;
                    lifecycle.addObserver(observer);
                }
                return;
            }
            // Elapsed time is wall-clock milliseconds: a call starting at 1000 and ending at 1250
            // reports 250. Success reports under 3000, a g44 failure under its own code a, any
            // other exception under 4010, and both failures rethrow cl3(2), so loader.h is set
            // only after success.
            case 16: {
                ads_mobile_sdk.al3 loader = (ads_mobile_sdk.al3) first;
                ads_mobile_sdk.lx2 request = (ads_mobile_sdk.lx2) second;
                ads_mobile_sdk.i44 handler = loader.a;
                ads_mobile_sdk.ka reporter = handler.c;
                long currentTimeMillis = System.currentTimeMillis();
                try {
                    handler.a(handler.a(request));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    reporter.a.a(3000, elapsed, null, null);
                    new ResultFuture().complete(Boolean.TRUE);
                } catch (ads_mobile_sdk.g44 e4) {
                    reporter.a(e4.a, System.currentTimeMillis() - currentTimeMillis, e4);
                    throw new ads_mobile_sdk.cl3(2);
                } catch (Exception e5) {
                    reporter.a(4010, System.currentTimeMillis() - currentTimeMillis, e5);
                    throw new ads_mobile_sdk.cl3(2);
                }
                loader.h.set("" + request.a.y());
                return;
            }
            // The calling thread keeps the new priority after the task returns, since nothing
            // restores it.
            case 17: {
                Integer threadPriority = (Integer) first;
                Runnable runnable = (Runnable) second;
                ads_mobile_sdk.f11.b(new ads_mobile_sdk.zw3(threadPriority));
                android.os.Process.setThreadPriority(threadPriority.intValue());
                runnable.run();
                return;
            }
            case 18:
                com.vungle.ads.internal.session.b.a((File) first, (String) second);
                return;
            case 19:
                com.vungle.ads.internal.platform.c.a((com.vungle.ads.internal.platform.c) first, (ResultCallback) second);
                return;
            // Holding the host's monitor makes the d check and addView one step relative to other
            // code synchronized on the same host. Nothing is added when d reads true or c or its
            // context is null; otherwise a -1 by -1 (MATCH_PARENT) frame is filled from url and
            // appended last.
            case 20: {
                ads_mobile_sdk.e62 host = (ads_mobile_sdk.e62) first;
                String url = (String) second;
                synchronized (host) {
                    if (!host.d.get()) {
                        FrameLayout frameLayout = host.c;
                        if (frameLayout != null) {
                            Context context = frameLayout.getContext();
                            if (context != null) {
                                View view = new FrameLayout(context);
                                view.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                                ViewUtils.loadIntoView(context, view, url);
                                frameLayout.addView(view);
                            }
                        }
                    }
                }
                return;
            }
            // The finally block recycles a MotionEvent even when dispatch throws, so the event
            // must not be used after this runs; other input events are left alone.
            case 21: {
                ads_mobile_sdk.el3 dispatcher = (ads_mobile_sdk.el3) first;
                InputEvent event = (InputEvent) second;
                try {
                    dispatcher.b(event);
                } finally {
                    if (event instanceof MotionEvent) {
                        ((MotionEvent) event).recycle();
                    }
                }
                return;
            }
            // The task is not run here but wrapped and handed to the executor in scheduler.c.
            case 22: {
                ads_mobile_sdk.i01 scheduler = (ads_mobile_sdk.i01) first;
                QueuedTask task = (QueuedTask) second;
                scheduler.c.execute(new ExecutorTask(scheduler, task, 1, 0L, 1));
                return;
            }
            case 23:
                com.vungle.ads.internal.load.k.a((com.vungle.ads.internal.load.l) first, (Throwable) second);
                return;
            case 24:
                com.vungle.ads.internal.ui.x.a((com.vungle.ads.internal.ui.view.n) first, (String) second);
                return;
            // Catches every kind outside 0 to 24.
            default:
                com.vungle.ads.internal.x2.a((BidTokenCallback) first, (ActivityToken) second);
                return;
        }
    }
}
