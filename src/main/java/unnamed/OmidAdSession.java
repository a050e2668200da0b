/*
 * Serves several roles, with five untyped fields that each method casts to the types it needs, so
 * an instance works only with the methods whose field types it was filled with. create validates
 * OMID session settings and returns null after reporting the first rejected combination. release
 * and hitTest use started as a guard: release runs its work once, and hitTest refuses nested
 * calls. buildSignal uses started to choose which format list to check before generating an
 * encoded key. The ad load callbacks use it to choose between retrying with another ad unit and
 * giving up.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import androidx.compose.ui.platform.AndroidComposeView;

import com.example.newvpnkinglets.MyApp;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener;
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.signal.SignalRequest;
import com.unblock.fast.secure.vpn.proxy.R;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;

public final class OmidAdSession implements AdLoadCallback, SignalBuilder {
    public Object creativeType;
    public Object rewardListener;
    public Object adManager;
    public Object pendingCallback;
    public boolean started;

    /**
     * The checks run in order, and the first failure reports its message and returns null; for
     * example, creativeType DEFINED_BY_JAVASCRIPT with owner NATIVE passes the null and NONE
     * checks and fails at the fifth check.
     */
    public static OmidAdSession create(ads_mobile_sdk.h50 creativeType, ads_mobile_sdk.yb1 impressionType, ads_mobile_sdk.mk2 videoImpressionOwner, ads_mobile_sdk.mk2 nativeImpressionOwner, boolean isolateVerificationScripts) {
        if (creativeType == null) {
            CoroutineErrors.reportError("CreativeType is null");
            return null;
        }
        if (impressionType == null) {
            CoroutineErrors.reportError("ImpressionType is null");
            return null;
        }
        if (videoImpressionOwner == null) {
            CoroutineErrors.reportError("Impression owner is null");
            return null;
        }
        // NONE is rejected for videoImpressionOwner, but it is accepted for nativeImpressionOwner
        // and used as that owner's default.
        if (videoImpressionOwner == ads_mobile_sdk.mk2.NONE) {
            CoroutineErrors.reportError("Impression owner is none");
            return null;
        }
        if (creativeType == ads_mobile_sdk.h50.DEFINED_BY_JAVASCRIPT && videoImpressionOwner == ads_mobile_sdk.mk2.NATIVE) {
            CoroutineErrors.reportError("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
            return null;
        }
        if (impressionType == ads_mobile_sdk.yb1.DEFINED_BY_JAVASCRIPT && videoImpressionOwner == ads_mobile_sdk.mk2.NATIVE) {
            CoroutineErrors.reportError("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
            return null;
        }
        OmidAdSession adSession = new OmidAdSession();
        adSession.creativeType = creativeType;
        adSession.rewardListener = impressionType;
        adSession.adManager = videoImpressionOwner;
        // A null nativeImpressionOwner is stored as NONE, so pendingCallback is non-null after
        // create succeeds.
        if (nativeImpressionOwner == null) {
            adSession.pendingCallback = ads_mobile_sdk.mk2.NONE;
        } else {
            adSession.pendingCallback = nativeImpressionOwner;
        }
        // In this role started holds the isolateVerificationScripts flag, not a run guard.
        adSession.started = isolateVerificationScripts;
        return adSession;
    }

    public void release() {
        // The check and the set happen under the lock object held in rewardListener, so when calls
        // race only the first one goes on to dispose and abort, and later calls return early.
        synchronized ((LockHolder) rewardListener) {
            if (started) {
                return;
            }
            started = true;
        }
        // Disposal and abort run outside the lock, after started has been set.
        CallbackUtils.dispose((Disposable) pendingCallback);
        try {
            if (false) {
                throw (IOException) null;
            }
            ((AdCallbackTabHandler) adManager).abort();
        } catch (IOException ignored) {}
    }

    /**
     * Bit 0 holds the dispatch result, bit 1 is set when an incomplete scan had a changed pointer
     * with a nonzero position value, and bit 2 is set when any change reports hasChanged; for
     * example, a successful dispatch on a complete scan with one changed pointer gives 1 | 4 = 5.
     * A nested call returns 0.
     */
    public int hitTest(BaseProperty baseProperty, AndroidComposeView androidComposeView, boolean isInDismissRange) {
        androidx.compose.ui.input.pointer.a composeRoot = (androidx.compose.ui.input.pointer.a) this.pendingCallback;
        boolean skipRelease = false;
        // started blocks reentry, and the finally block resets it so that later calls still run
        // even if dispatch throws.
        if (started) {
            return 0;
        }
        started = true;
        try {
            ScanResult scanResult = ((TaggedHolder) creativeType).applyAnimations(baseProperty, androidComposeView);
            PointerList pointerInputChanges = (PointerList) scanResult.changes;
            int size = pointerInputChanges.size();
            // skipRelease ends up true only when no change is pressed now and none was pressed
            // before.
            skipRelease = true;
            for (int i = 0; i < size; i++) {
                PointerChange pointerInputChange = (PointerChange) pointerInputChanges.get(i);
                if (pointerInputChange.pressed || pointerInputChange.previousPressed) {
                    skipRelease = false;
                    break;
                }
            }
            int j = pointerInputChanges.size();
            for (int k = 0; k < j; k++) {
                PointerChange pointerInputChange = (PointerChange) pointerInputChanges.get(k);
                // Every change is hit-tested when no pointer is or was pressed; otherwise only
                // changes that ObjectUtils.isActive accepts are hit-tested.
                if (skipRelease || ObjectUtils.isActive(pointerInputChange)) {
                    ((androidx.compose.ui.node.g) adManager).x(pointerInputChange.id, (HitResult) rewardListener, pointerInputChange.position, true);
                    if (!((HitResult) rewardListener).list.isEmpty()) {
                        // The shared HitResult is cleared after each non-empty result, so the next
                        // pointer's hit test starts empty.
                        composeRoot.a(pointerInputChange.pointer, ObjectUtils.isActive(pointerInputChange), (HitResult) rewardListener);
                        ((HitResult) rewardListener).clear();
                    }
                }
            }
            boolean dispatchResult = composeRoot.b(scanResult, isInDismissRange);
            boolean positionChanged = false;
            boolean hasPositionChange;
            // A complete scan leaves hasPositionChange false; otherwise it becomes true for the
            // first change whose positionOf value is nonzero and whose hasChanged is true.
            if (!scanResult.complete) {
                int l = pointerInputChanges.size();
                hasPositionChange = false;
                for (int m = 0; m < l; m++) {
                    PointerChange pointerInputChange = (PointerChange) pointerInputChanges.get(m);
                    if (!OffsetUtils.isEqual(ObjectUtils.positionOf(pointerInputChange, true), 0L) && pointerInputChange.hasChanged()) {
                        hasPositionChange = true;
                        break;
                    }
                }
            } else {
                hasPositionChange = false;
            }
            int n = pointerInputChanges.size();
            // Bit 2 only needs some change to report hasChanged, and its position is not checked
            // here.
            for (int o = 0; o < n; o++) {
                if (((PointerChange) pointerInputChanges.get(o)).hasChanged()) {
                    positionChanged = true;
                    break;
                }
            }
            // The three results are packed into one int as bit flags.
            return (dispatchResult ? 1 : 0) | ((hasPositionChange ? 1 : 0) << 1) | ((positionChanged ? 1 : 0) << 2);
        } finally {
            started = false;
        }
    }

    @Override
    public ads_mobile_sdk.z21 getEncryptionKeyType() {
        // Every instance reports AD_RESPONSE_ENCRYPTION_KEY, whatever its fields hold.
        return ads_mobile_sdk.z21.AD_RESPONSE_ENCRYPTION_KEY;
    }


    @Override
    public Object buildSignal(Continuation $completion) {
        // The request's format number, as a string, is looked up in rewardListener's list when
        // started is set and in creativeType's list otherwise. If it is absent, the result is a
        // q11 wrapping a wl3 with a null key, and no key is generated.
        if (!((started ? (List) rewardListener : (List) creativeType)
                .contains(String.valueOf(((SignalRequest) pendingCallback).a().getNumber())))) {
            ads_mobile_sdk.wl3 payload = new ads_mobile_sdk.wl3(null);
            return new ads_mobile_sdk.q11(payload);
        }

        ads_mobile_sdk.l80 signalContext = (ads_mobile_sdk.l80) this.adManager;
        ErrorSink errorSink = signalContext.e;

        Object response;
        try {
            if (false) {
                throw (IOException) null;
            }

            ads_mobile_sdk.ks flags = signalContext.f;
            flags.getClass();
            // The flag defaults to false. AEAD registration is tried only when the flag is off,
            // and a registration failure is reported but does not stop key generation.
            boolean blockOnCrypto = (Boolean) flags.a("gads:block_init_on_crypto:enabled",
                    Boolean.FALSE, ads_mobile_sdk.ur.a);

            if (!blockOnCrypto) {
                try {
                    CryptoConfig.registerAead();
                } catch (GeneralSecurityException error) {
                    ((ads_mobile_sdk.vx3) errorSink).a("CryptoUtil: AeadConfig.register()", error);
                }
            }

            // A key built from the template is serialized, then Base64-encoded as URL-safe text
            // with no padding or line breaks, and read back as a UTF-8 string.
            byte[] serialized = ListUtils.serialize(KeyTemplateFactory.create(KeyTemplateHolder.TEMPLATE));

            byte[] encoded = Base64.encode(serialized, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
            encoded.getClass();

            String keyString = new String(encoded, CharsetHolder.UTF8);

            response = new ads_mobile_sdk.q11(keyString);

        } catch (GeneralSecurityException e) {
            ((ads_mobile_sdk.vx3) errorSink).a("CryptoUtils.generateKey", e);
            // Both exception types are reported under the same label and turned into a j11 result
            // that carries the exception.
            response = new ads_mobile_sdk.j11(
                    e, null, null, 6
            );

        } catch (IOException e) {
            ((ads_mobile_sdk.vx3) errorSink).a("CryptoUtils.generateKey", e);
            response = new ads_mobile_sdk.j11(
                    e, null, null, 6
            );
        }

        // Any i11 result is returned as it is; otherwise the response is the q11 built above, and
        // its key string is wrapped in a wl3.
        if (response instanceof ads_mobile_sdk.i11) {
            return (ads_mobile_sdk.i11) response;
        }

        String keyString = (String) ((ads_mobile_sdk.q11) response).b;

        ads_mobile_sdk.wl3 payload = new ads_mobile_sdk.wl3(keyString);
        return new ads_mobile_sdk.q11(payload);
    }
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        loadAdError.getClass();
        Log.d("REWARDED_AD_LOG", "fail to load: " + loadAdError);

        // When started is set, a failure triggers one more load with a different ad unit id read
        // from resources, passing false and the same reward listener and callback.
        if (started) {
            com.example.newvpnkinglets.Ads.AdManager adManager = (com.example.newvpnkinglets.Ads.AdManager) this.adManager;
            Context context = (Context) creativeType;

            String mediumRewardedAdUnitId = context.getString(R.string.new_rewardedinterhomeexactextraminad_id2);
            mediumRewardedAdUnitId.getClass();

            com.example.newvpnkinglets.Ads.AdManager.loadRewardedAd(
                    adManager,
                    context,
                    mediumRewardedAdUnitId,
                    false,
                    (OnUserEarnedRewardListener) rewardListener,
                    (ZeroArgAction) pendingCallback
            );
            return;
        }

        com.example.newvpnkinglets.Ads.AdManager adManager = (com.example.newvpnkinglets.Ads.AdManager) this.adManager;
        adManager.getClass();
        // Otherwise loading stops: app-open ads are allowed again, the loading flag is cleared,
        // and a FailureRunnable holding the callback is posted to the main thread.
        MyApp.isAppOpenAdAllowed = true;
        AdState.isLoading = false;


        ((com.example.newvpnkinglets.Ads.AdManager) adManager).runOnMainThread(
                new FailureRunnable(2, (ZeroArgAction) pendingCallback)
        );
    }

    @Override
    public void onAdLoaded(Object ad) {

        RewardedInterstitialAd rewardedAd = (RewardedInterstitialAd) ad;
        rewardedAd.getClass();
        Log.d("REWARDED_AD_LOG", "Rewarded ad loaded");

        com.example.newvpnkinglets.Ads.AdManager adManager =
                (com.example.newvpnkinglets.Ads.AdManager) this.adManager;

        // The loaded ad is stored on the manager, and the app-open flag is set to false, the
        // opposite of the failure path.
        adManager.rewardedInterstitialAd = rewardedAd;
        MyApp.isAppOpenAdAllowed = false;

        // The event callback is attached before an AdRunnable with the ad, context, manager and
        // reward listener is posted to the main thread.
        rewardedAd.setAdEventCallback(
                new RewardedInterstitialCallback(adManager, (ZeroArgAction) pendingCallback)
        );

        Context context = (Context) creativeType;
        OnUserEarnedRewardListener listener =
                (OnUserEarnedRewardListener) rewardListener;

        adManager.runOnMainThread(new AdRunnable(
                rewardedAd,
                context,
                adManager,
                listener
        ));
    }
}
