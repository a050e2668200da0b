package com.example.newvpnkinglets.utils;

import android.content.Context;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;

import unnamed.ViewUtils;
import unnamed.ZeroArgAction;
import unnamed.CoroutineDispatcher;
import unnamed.CoroutineContexts;
import unnamed.CoroutineLauncher;
import unnamed.ComposeDefaultValueProvider;
import unnamed.DispatcherProvider;
import unnamed.FeatureFlags;

/**
 * These fields are static, so the ad state is shared across the whole process.
 */
public abstract class FullScreenADKt {
    public static NativeAd nativeAd;
    public static boolean adReady = false;
    public static boolean adRequested = false;
    public static boolean adVisible = false;
    public static boolean onboardAdLoading = false;
    public static ZeroArgAction adLoader = new ComposeDefaultValueProvider(14);
    
    public static final void loadFullScreenADForOnboard(Context context) {
        // The onboarding ad is only loaded when its mode flag is 1.
        if (FeatureFlags.onboardAdMode != 1) {
            return;
        }
        // Set before the launch, so the flag is already true when this method returns, before the
        // coroutine has run.
        onboardAdLoading = true;
        CoroutineDispatcher dispatcher = DispatcherProvider.defaultDispatcher;
        // Each call creates a new scope. The flag is not checked here, so calling again starts
        // another load.
        CoroutineLauncher.launch(ViewUtils.createScope(CoroutineContexts.scopeContext), null, new FullScreenADKt$loadFullScreenADForOnboard$1(context, null), 3);
    }
}
