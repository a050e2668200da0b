package com.example.newvpnkinglets.utils;

import android.content.Context;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;

import com.example.newvpnkinglets.VpnBussinessLogic.Utils.RemoteConfigManager;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * These fields are static, so the ad state is shared across the whole process.
 */
public abstract class FullScreenAD {
    public static NativeAd nativeAd;
    public static boolean adReady = false;
    public static boolean adRequested = false;
    public static boolean adVisible = false;
    public static boolean onboardAdLoading = false;
    // Set when the onboarding's full-screen ad failed to load; null until a load ends.
    public static Boolean isFullScreenNativeFailed = null;
    // Set once the onboarding's third page has been shown.
    public static boolean isThirdOnboardOpened = false;
    // Run when the onboarding's full-screen ad has loaded.
    public static Function0<Unit> onAdLoaded = () -> Unit.INSTANCE;
    
    public static final void loadFullScreenADForOnboard(Context context) {
        // The onboarding ad is only loaded while the new onboarding (show_new_onboard) is on.
        if (!RemoteConfigManager.show_new_onboard) {
            return;
        }
        // Set before the launch, so the flag is already true when this method returns, before the
        // coroutine has run.
        onboardAdLoading = true;
        // Each call creates a new scope. The flag is not checked here, so calling again starts
        // another load.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FullScreenADForOnboardKt.loadFullScreenADForOnboard(context, continuation));
    }
}
