/*
 * Runs one of many small deferred actions, chosen by the kind code; target and argument are cast
 * to whatever that branch expects. Most branches hand both values to a static method of a library
 * class. A few do the work inline: releasing after a Runnable, applying fragment operations to a
 * container, filling a native ad view, reading a JavaScript result, and granting a reward. Kinds 0
 * to 28 have fixed branches, and any other value runs the media player branch. A kind paired with
 * the wrong object types fails with ClassCastException only when run is called, not at
 * construction.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Rect;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.javascriptengine.EvaluationResultSizeLimitExceededException;
import androidx.javascriptengine.JavaScriptException;
import androidx.javascriptengine.common.LengthLimitExceededException;

import com.airbnb.lottie.LottieAnimationView;
import com.amazon.device.iap.model.RequestId;
import com.android.billingclient.api.BillingResult;
import com.example.newvpnkinglets.Activities.MainActivity;
import com.example.newvpnkinglets.utils.AdManager;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.libraries.ads.mobile.sdk.common.Image;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;
import com.google.common.collect.ImmutableCollection;
import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.internal.InternalTokenResult;
import com.google.firebase.messaging.ImageDownload;
import com.google.firebase.perf.config.DeviceCacheManager;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.v1.TraceMetric;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.amazon.handler.ProductDataHandler;
import com.revenuecat.purchases.amazon.handler.UserDataHandler;
import com.revenuecat.purchases.common.Dispatcher;
import com.revenuecat.purchases.google.BillingWrapper;
import com.revenuecat.purchases.ui.revenuecatui.components.video.MediaPlayerThreadOwner;
import com.unblock.fast.secure.vpn.proxy.R;
import com.vungle.ads.internal.persistence.FilePreferences;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class DispatchRunnable3 implements Runnable {
    /**
     * Read once per run to pick the branch; it cannot change after construction.
     */
    public final int kind;
    /**
     * In most branches target is the receiver and argument is the data; kinds 8, 17 and 28 pass
     * the data object as target instead.
     */
    public final Object target;
    public final Object argument;

    public DispatchRunnable3(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixes kind 14, the branch that passes the rect and the view to RectHelper.offsetRect.
     */
    public DispatchRunnable3(RectHelper rectHelper, View view, Rect rect) {
        this.kind = 14;
        this.target = view;
        this.argument = rect;
    }

    private final void handleProductData() {
        ProductDataHandler.a((ProductDataHandler) target, (RequestId) argument);
    }

    private final void handleUserData() {
        UserDataHandler.a((UserDataHandler) target, (RequestId) argument);
    }

    @Override
    public final void run() {
        int i = kind;
        // Only the kind 15 loop uses this counter.
        int index = 0;
        Object payload = argument;
        Object receiver = target;
        switch (i) {
            case 0:
                handleProductData();
                return;
            case 1:
                handleUserData();
                return;
            case 2:
                ((com.google.common.util.concurrent.d) receiver).j((ImmutableCollection) payload);
                return;
            case 3:
                AndroidAppCheckTokenProvider.f((TokenProvider.TokenChangeListener) receiver, (AppCheckTokenResult) payload);
                return;
            case 4:
                AndroidAuthTokenProvider.c((TokenProvider.TokenChangeListener) receiver, (InternalTokenResult) payload);
                return;
            case 5:
                ContentCaptureHelper.update((androidx.compose.ui.contentcapture.b) receiver, (LongSparseArray) payload);
                return;
            case 6:
                // Kind 6 runs the payload Runnable, then releases the receiver.
                Releasable releasable = (Releasable) receiver;
                Runnable runnable = (Runnable) payload;
                try {
                    runnable.run();
                } finally {
                    releasable.release();
                }
                return;
            case 7:
                AppStartTrace.a((AppStartTrace) receiver, (TraceMetric.Builder) payload);
                return;
            case 8:
                // The BillingResult comes first and the wrapper second, the reverse of the usual
                // receiver, payload order.
                BillingWrapper.d((BillingResult) receiver, (BillingWrapper) payload);
                return;
            case 9:
                BillingWrapper.e((UnaryCallback) receiver, (PurchasesError) payload);
                return;
            case 10:
                BaseActivity activity = (BaseActivity) receiver;
                StateObserver observer = (StateObserver) payload;
                // Wraps the observer and the activity in a new lifecycle observer; each run
                // registers another one.
                activity.getLifecycle().addObserver(new LifecycleObserverImpl(0, observer, activity));
                return;
            case 11:
                CrashlyticsCore.h((CrashlyticsCore) receiver, (Map) payload);
                return;
            case 12:
                CrashlyticsCore.c((CrashlyticsCore) receiver, (Throwable) payload);
                return;
            case 13:
                CrashlyticsCore.d((CrashlyticsCore) receiver, (String) payload);
                return;
            case 14:
                View view = (View) receiver;
                RectHelper.offsetRect((Rect) payload, view);
                return;
            case 15:
                androidx.fragment.app.g controller = (androidx.fragment.app.g) receiver;
                ViewGroup viewGroup = (ViewGroup) payload;
                // A null controller or container fails with NullPointerException here, before the
                // loop starts.
                controller.getClass();
                viewGroup.getClass();
                ArrayList<TransitionRecord> arrayList = controller.c;
                int size = arrayList.size();
                // Walks every record in controller.c. Records whose operation.c gives no view are
                // skipped; for each of the rest, operation.a is applied to that view and the
                // container.
                while (index < size) {
                    androidx.fragment.app.e0 operation = ((TransitionRecord) arrayList.get(index)).operation;
                    View view2 = operation.c.getView();
                    if (view2 != null) {
                        operation.a.a(view2, viewGroup);
                    }
                    index++;
                }
                return;
            case 16:
                DeviceCacheManager.a((DeviceCacheManager) receiver, (Context) payload);
                return;
            case 17:
                // Runnable first and dispatcher second, the same reversed order as kind 8.
                Dispatcher.a((Runnable) receiver, (Dispatcher) payload);
                return;
            case 18:
                ResultHolder holder = (ResultHolder) receiver;
                ((ResultConsumer) payload).accept((ResultValue) holder.value);
                return;
            case 19:
                LottieAnimationView animationView = (LottieAnimationView) receiver;
                TextView textView = (TextView) payload;
                // Hides the animation (GONE is 8) and shows the text (VISIBLE is 0).
                animationView.setVisibility(8);
                textView.setVisibility(0);
                return;
            case 20:
                FilePreferences.a((File) receiver, (HashMap) payload);
                return;
            case 21:
                AdFragment fragment = (AdFragment) receiver;
                View decorView = (View) payload;
                // Inflates at most once per fragment, and only while the fragment is added, a
                // native ad is loaded and the decor view is shown. If any check fails, nothing
                // happens and adInflated stays false, so a later run can try again.
                if (fragment.isAdded() && !fragment.adInflated && AdManager.nativeAd != null && decorView.isShown()) {
                    LayoutInflater from = LayoutInflater.from(fragment.getContext());
                    // Inflated with no parent; the view is attached to the binding container at
                    // the end.
                    View adView = from.inflate(R.layout.native_section_full_screen, null);
                    adView.getClass();

                    // This cast assumes the layout root is a NativeAdView; any other root throws
                    // ClassCastException.
                    NativeAdView nativeAdView = (NativeAdView) adView;

                    TextView tv = (TextView) nativeAdView.findViewById(R.id.ad_headline);

                    // Each asset view is optional, and a missing id is skipped. The static ad is
                    // read again at every step rather than once.
                    if (tv != null) {
                        NativeAd ad = AdManager.nativeAd;
                        tv.setText(ad != null ? ad.getHeadline() : null);

                        nativeAdView.setHeadlineView(tv);
                    }

                    tv = (TextView) nativeAdView.findViewById(R.id.ad_body);
                    if (tv != null) {
                        NativeAd ad = AdManager.nativeAd;
                        String body = null;

                        if (ad != null) {
                            body = ad.getBody();
                        }

                        // A null or empty body hides the view and never registers it as the body
                        // view.
                        if (body == null || body.length() == 0) {
                            tv.setVisibility(8);
                        } else {

                            tv.setText(body);
                            tv.setVisibility(0);
                            nativeAdView.setBodyView(tv);
                        }
                    }

                    ImageView icon = (ImageView) nativeAdView.findViewById(R.id.ad_app_icon);

                    if (icon != null) {
                        NativeAd ad = AdManager.nativeAd;
                        Image image = null;
                        if (ad != null) {
                            image = ad.getIcon();
                        }
                        // With no icon image, the icon view is hidden and left unregistered.
                        if (image == null) {
                            icon.setVisibility(8);
                        } else {

                            icon.setImageDrawable(image.getDrawable());
                            icon.setVisibility(0);
                            nativeAdView.setIconView(icon);
                        }
                    }

                    View cta = nativeAdView.findViewById(R.id.btnAdCta);

                    if (cta != null) {
                        // Registered before the text is known, so it stays the call-to-action view
                        // even when it is hidden below.
                        nativeAdView.setCallToActionView(cta);

                        NativeAd ad = AdManager.nativeAd;
                        String message = null;

                        if (ad != null) {

                            message = ad.getCallToAction();
                        }

                        if (message == null) {

                            cta.setVisibility(8);
                        } else {

                            Object ctaView = null;

                            // Only a TextView gets the text; any other view type is shown without
                            // setting text.
                            if (cta instanceof TextView) {
                                ctaView = cta;
                            }

                            TextView tvCta = (TextView) ctaView;

                            if (tvCta != null) {

                                NativeAd currentAd = AdManager.nativeAd;
                                String cta_text = null;

                                if (currentAd != null) {

                                    cta_text = currentAd.getCallToAction();
                                }

                                tvCta.setText(cta_text);
                            }

                            cta.setVisibility(0);
                        }
                    }

                    // Whatever findViewById returns, including null, is passed to registerNativeAd
                    // below.
                    MediaView mediaView = (MediaView) nativeAdView.findViewById(R.id.media_view);

                    View attribution = nativeAdView.findViewById(R.id.tvAdAttribution);

                    if (attribution != null) {
                        // Attaches the kind-2 click handler to the attribution label, if the
                        // layout has one.
                        attribution.setOnClickListener(new ClickListenerImpl(2));
                    }
                    NativeAd ad = AdManager.nativeAd;
                    // Registration is skipped if the static ad was cleared during the steps above.
                    if (ad != null) {
                        nativeAdView.registerNativeAd(ad, mediaView);
                    }

                    // Turns off clicks and focus on the ad view's root only; the child asset views
                    // are not changed here.
                    nativeAdView.setClickable(false);

                    nativeAdView.setFocusable(false);

                    // The container is cleared before adding, so it holds only this ad view
                    // afterwards.
                    AdContainerBinding binding = fragment.binding;

                    binding.getClass();

                    ((FrameLayout) binding.container).removeAllViews();

                    binding = fragment.binding;

                    binding.getClass();

                    ((FrameLayout) binding.container).addView(nativeAdView);

                    // Set last, so an exception above leaves the flag false and a later run
                    // retries.
                    fragment.adInflated = true;
                }
                return;
            case 22:
                StateHolder stateHolder = (StateHolder) receiver;
                stateHolder.update((StateValue) payload);
                return;
            case 23:
                ImageDownload.a((ImageDownload) receiver, (DownloadResult) payload);
                return;
            case 24:
                ((ResultCallback) receiver).accept((ResultValue) payload);
                return;
            case 25:
                EvaluationRequest request = (EvaluationRequest) receiver;
                AssetFileDescriptor fd = (AssetFileDescriptor) payload;
                // The completer is attached to the engine before the read, and every outcome below
                // settles through it.
                request.engine.attach(request.completer);
                String text;
                try {
                    // Reads the result text, passing the engine's resultFlag and false. An I/O or
                    // unsupported-operation failure becomes a JavaScriptException whose message
                    // starts with "Retrieving result failed: ". A length-limit failure becomes
                    // EvaluationResultSizeLimitExceededException, which keeps the original message
                    // when there is one.
                    text = ResultReader.readString(fd, request.engine.resultFlag, false);
                } catch (IOException | UnsupportedOperationException e) {
                    request.completer.b(new JavaScriptException(HashUtils.appendMessage(e, new StringBuilder("Retrieving result failed: "))));
                    return;
                } catch (LengthLimitExceededException e3) {
                    if (e3.getMessage() != null) {
                        request.completer.b(new EvaluationResultSizeLimitExceededException(e3.getMessage()));
                        return;
                    }
                    request.completer.b(new EvaluationResultSizeLimitExceededException());
                    return;
                }
                // Reached only on success; each failure branch returns first, so the completer is
                // settled exactly once.
                request.completer.a(text);
                return;
            case 26:
                Context serviceContext = (Context) receiver;
                // Android throws IllegalArgumentException if this connection is not currently
                // bound.
                serviceContext.unbindService((BoundServiceConnection) payload);
                return;
            case 27:
                JobInfoSchedulerService service = (JobInfoSchedulerService) receiver;
                JobParameters jobParameters = (JobParameters) payload;
                int ignored = JobInfoSchedulerService.a;
                // needsReschedule is false, so JobScheduler treats the job as finished and does
                // not retry it.
                service.jobFinished(jobParameters, false);
                return;
            case 28:
                RewardItem reward = (RewardItem) receiver;
                MainActivity mainActivity = (MainActivity) payload;
                int stability = MainActivity.stability;
                // Any positive amount grants the same fixed 60, so amounts 1 and 10 both call
                // applyReward(60) and show the dialog. An amount of 0 does nothing.
                if (reward.getAmount() > 0) {
                    mainActivity.applyReward(60);
                    String title = mainActivity.getString(R.string.congratulations);
                    title.getClass();
                    String message = mainActivity.getString(R.string._60_minutes_added_successfully);
                    message.getClass();
                    DialogHolder.show(mainActivity, title, message, false, new DialogCallback(10));
                }
                return;
            // Every kind outside 0 to 28, including negative values, lands here.
            default:
                MediaPlayerThreadOwner.b((MediaPlayerThreadOwner) receiver, (ZeroArgAction) payload);
                return;
        }
    }
}
