/*
 * Packs a deferred call into a Runnable: up to three untyped arguments and a kind code are stored
 * at construction. run() switches on the kind, casts the arguments to the types that case expects
 * and performs the action, mostly by forwarding to a static helper of a library class. The two
 * typed constructors fix the kind and place their arguments in the slots the matching case reads,
 * so each slot order must stay in step with its case. A kind without a case label falls to the
 * default branch.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.android.billingclient.api.BillingClient;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.TraceMetric;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.revenuecat.purchases.PurchasesOrchestrator$Companion$canMakePayments$2$1;
import com.revenuecat.purchases.google.attribution.GoogleDeviceIdentifiersFetcher;
import com.revenuecat.purchases.interfaces.Callback;
import com.revenuecat.purchases.ui.revenuecatui.components.video.MediaPlayerThreadOwner;
import com.tiktok.appevents.TTAppEventLogger;
import com.vungle.ads.internal.AnalyticsClient;
import com.vungle.ads.internal.protos.Sdk;

import de.blinkt.openvpn.core.DeviceStateReceiver;
import de.blinkt.openvpn.core.OpenVPNService;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

// Runs one of several deferred actions, selected by kind, on the stored arguments.
public final class DispatchRunnable implements Runnable {
    /**
     * The three slots have no fixed meaning; each case decides which type each slot must hold, and
     * a mismatch fails with ClassCastException only when run() executes.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final int kind;

    /**
     * General form: the caller must pass a kind that has a matching case, with the arguments in
     * that case's slot order.
     */
    public DispatchRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.arg1 = first;
        this.arg2 = second;
        this.arg3 = third;
    }

    public DispatchRunnable(String text, com.vungle.ads.internal.util.t entry, com.vungle.ads.internal.g1 callback) {
        // Kind 23 has no case label, so run() takes the default branch, which reads the callback
        // from arg1, the text from arg2 and the entry from arg3.
        this.kind = 23;
        this.arg2 = text;
        this.arg3 = entry;
        this.arg1 = callback;
    }

    public DispatchRunnable(String name, JSONObject payload, JSONObject extra) {
        // The payload goes into arg1 and the name into arg2; case 14 passes them to
        // TTAppEventLogger.f with the name first.
        this.kind = 14;
        this.arg2 = name;
        this.arg1 = payload;
        this.arg3 = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Cases 0, 2, 3, 7, 9 to 17, 21 and 22 only forward their cast arguments to a static
            // helper of the named class.
            case 0:
                AnalyticsClient.b((Sdk.SDKError.Reason) this.arg1, (String) this.arg2, (com.vungle.ads.internal.util.t) this.arg3);
                return;
            case 1:
                androidx.compose.foundation.text.contextmenu.internal.a menu = (androidx.compose.foundation.text.contextmenu.internal.a) this.arg1;
                ContextMenuCallback menuCallback = (ContextMenuCallback) this.arg2;
                ContextMenuSession menuSession = (ContextMenuSession) this.arg3;
                // Requests a floating action mode (type 1) on the view held in menu.a, wrapping
                // the menu callback.
                ActionMode startActionMode = menu.a.startActionMode(new ActionModeCallbackWrapper(menuCallback), 1);
                Intrinsics.areEqual(menu.h_2, startActionMode);
                // A null result means no action mode was started, so the session is closed instead
                // of being left open.
                if (startActionMode == null) {
                    menuSession.close();
                    return;
                }
                return;
            case 2:
                ConfigGetParameterHandler.a((ParameterListener) this.arg1, (String) this.arg2, (ConfigContainer) this.arg3);
                return;
            case 3:
                CrashlyticsCore.i((CrashlyticsCore) this.arg1, (Throwable) this.arg2, (Map) this.arg3);
                return;
            case 4:
                ViewGroup viewGroup = (ViewGroup) this.arg1;
                View view = (View) this.arg2;
                androidx.fragment.app.c effect = (androidx.fragment.app.c) this.arg3;
                // The getClass() calls in this and later cases throw NullPointerException on null,
                // so they act as null checks before the values are used.
                viewGroup.getClass();
                // The view transition is ended before the effect is handed on, so the view leaves
                // its transitioning state first.
                viewGroup.endViewTransition(view);
                effect.c.a.c(effect);
                return;
            case 5:
                androidx.fragment.app.e0 firstOperation = (androidx.fragment.app.e0) this.arg1;
                androidx.fragment.app.e0 lastOperation = (androidx.fragment.app.e0) this.arg2;
                androidx.fragment.app.g transitionInfo = (androidx.fragment.app.g) this.arg3;
                androidx.fragment.app.o firstFragment = firstOperation.c;
                androidx.fragment.app.o lastFragment = lastOperation.c;
                // isPop chooses whose enter-transition callback is read: the last fragment on a
                // pop, otherwise the first.
                boolean isPop = transitionInfo.o;
                TransitionHandler transitionHandler = TransitionSupport.platformImpl;
                firstFragment.getClass();
                lastFragment.getClass();
                if (isPop) {
                    lastFragment.getEnterTransitionCallback();
                } else {
                    firstFragment.getEnterTransitionCallback();
                }
                return;
            case 6:
                EmojiConfigLoader loader = (EmojiConfigLoader) this.arg1;
                StringDecoder loaderCallback = (StringDecoder) this.arg2;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.arg3;
                try {
                    // A null config means no font provider was found; it is turned into an
                    // exception so that the catch block handles it.
                    FontEmojiConfig config = EmojiConfigFactory.create(loader.context);
                    if (config != null) {
                        FontMetadataLoader metadataLoader = (FontMetadataLoader) config.metadataLoader;
                        // The executor is assigned under the loader's lock before load() starts,
                        // so loading runs on this pool.
                        synchronized (metadataLoader.lock) {
                            metadataLoader.executor = threadPoolExecutor;
                        }
                        config.metadataLoader.load(new LoaderCallbackWrapper(loaderCallback, threadPoolExecutor));
                        return;
                    }
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable th) {
                    // Any failure, including one from load(), is reported to the callback and the
                    // pool is shut down; on success the pool stays running.
                    loaderCallback.onFailed(th);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 7:
                EnhancedIntentService.a((EnhancedIntentService) this.arg1, (Intent) this.arg2, (CompletionSource) this.arg3);
                return;
            case 8:
                ZeroArgAction zeroArgAction = (ZeroArgAction) this.arg1;
                Context context = (Context) this.arg2;
                BaseDialog dialog = (AppDialog) this.arg3;
                zeroArgAction.invoke();
                context.getClass();
                // The action always runs, but the dialog is dismissed only while the activity is
                // still valid. context must be an Activity, or the cast throws ClassCastException.
                if (DialogHolder.isActivityValid((Activity) context)) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 9:
                GoogleDeviceIdentifiersFetcher.a((GoogleDeviceIdentifiersFetcher) this.arg1, (Application) this.arg2, (InputConnectionCallback) this.arg3);
                return;
            case 10:
                MediaPlayerThreadOwner.c((MediaPlayerThreadOwner) this.arg1, (Surface) this.arg2, (CountDownLatch) this.arg3);
                return;
            case 11:
                OpenVPNService.C((OpenVPNService) this.arg1, (DeviceStateReceiver) this.arg2, (DeviceStateReceiver) this.arg3);
                return;
            case 12:
                PurchasesOrchestrator$Companion$canMakePayments$2$1.b((BillingClient) this.arg1, (AtomicBoolean) this.arg2, (Callback) this.arg3);
                return;
            case 13:
                SessionManager.a((SessionManager) this.arg1, (Context) this.arg2, (PerfSession) this.arg3);
                return;
            case 14:
                TTAppEventLogger.f((String) this.arg2, (JSONObject) this.arg1, (JSONObject) this.arg3);
                return;
            case 15:
                // Cases 15 to 17 call a different TransportManager helper for each metric type
                // (gauge, trace and network request), each with the application process state.
                TransportManager.f((TransportManager) this.arg1, (GaugeMetric) this.arg2, (ApplicationProcessState) this.arg3);
                return;
            case 16:
                TransportManager.c((TransportManager) this.arg1, (TraceMetric) this.arg2, (ApplicationProcessState) this.arg3);
                return;
            case 17:
                TransportManager.d((TransportManager) this.arg1, (NetworkRequestMetric) this.arg2, (ApplicationProcessState) this.arg3);
                return;
            case 18:
                WebViewInitTask initTask = (WebViewInitTask) this.arg1;
                ads_mobile_sdk.ra initCallback = (ads_mobile_sdk.ra) this.arg2;
                Context context2 = (Context) this.arg3;
                AdsThreads.checkThread();
                // With the flag on, the task and callback go to WebViewTaskRunner; otherwise the
                // work is done inline here.
                if (AdsFlags.webViewFlag.isEnabled()) {
                    WebViewTaskRunner.INSTANCE.run(initTask, new ResultCallback(initCallback, 2));
                    return;
                }
                // The default user agent is queried only when the task asks for it, using the
                // application context.
                if (initTask.loadUserAgent) {
                    WebSettings.getDefaultUserAgent(context2.getApplicationContext());
                }
                // The completion callback is posted to the main looper, so it runs on the main
                // thread whatever thread ran this case.
                new Handler(Looper.getMainLooper()).post(new TaskRunnable(initCallback, 9));
                return;
            case 19:
                ads_mobile_sdk.al3 touchHandler = (ads_mobile_sdk.al3) this.arg1;
                ads_mobile_sdk.sv1 touchListener = (ads_mobile_sdk.sv1) this.arg2;
                MotionEvent motionEvent = (MotionEvent) this.arg3;
                try {
                    // The finally block recycles the event on every path, so the event must not be
                    // used anywhere else after this runnable is posted.
                    touchListener.a(motionEvent);
                    return;
                } catch (ads_mobile_sdk.g44 e) {
                    // A g44 thrown by the listener is not rethrown: it goes to the reporter and
                    // the case returns. Any other exception propagates, still after the event is
                    // recycled.
                    ads_mobile_sdk.oy3 reporter = touchHandler.d;
                    ads_mobile_sdk.ir0 eventId = ads_mobile_sdk.ir0.EVENT_ID_UNSPECIFIED;
                    reporter.a.a(15004, -1L, e, null);
                    return;
                } finally {
                    motionEvent.recycle();
                }
            case 20:
                ads_mobile_sdk.el3 signalCollector = (ads_mobile_sdk.el3) this.arg1;
                HashMap hashMap = (HashMap) this.arg2;
                Context context3 = (Context) this.arg3;
                signalCollector.g.getClass();
                HashMap collected = new HashMap();
                // Each source writes into a fresh map that is then merged into the caller's map,
                // so the sources never see the caller's existing entries, and their values
                // overwrite matching keys.
                for (SignalSource source : (Set<SignalSource>) signalCollector.g.a) {
                    source.collect(collected);
                }
                hashMap.putAll(collected);
                // The keys "f" and "ctx" are absent when a_4 is called, and they overwrite any
                // value that a source or a_4 stored under them.
                signalCollector.a_4(hashMap);
                hashMap.put("f", "q");
                hashMap.put("ctx", context3);
                return;
            case 21:
                com.vungle.ads.internal.downloader.i.a((com.vungle.ads.internal.downloader.i) this.arg1,
                        (com.vungle.ads.internal.downloader.l) this.arg2, (com.vungle.ads.internal.downloader.e) this.arg3);
                return;
            case 22:
                com.vungle.ads.internal.load.k.a((com.vungle.ads.internal.load.l) this.arg1,
                        (com.vungle.ads.internal.model.j3) this.arg2, (com.vungle.ads.internal.network.o) this.arg3);
                return;
            default:
                // Reached by kind 23 from the typed three-argument constructor, and by any other
                // kind without a case label.
                com.vungle.ads.internal.util.q.a((String) this.arg2, (com.vungle.ads.internal.util.t) this.arg3, (InputConnectionCallback) this.arg1);
                return;
        }
    }
}
