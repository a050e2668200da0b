/*
 * Serves two owners from one Function0, chosen by id. Id 0 runs StartupTask for MainActivity in
 * that activity's lifecycle scope. Any other id treats the owner as SplashScreen, logs the fetched
 * remote-config values, and calls onRemoteConfigReady on the default dispatcher. invoke returns
 * Unit on both paths.
 */
package com.example.newvpnkinglets.Activities;

import android.util.Log;

import com.example.newvpnkinglets.VpnBussinessLogic.Utils.AnalyticsUtils;

import com.example.newvpnkinglets.VpnBussinessLogic.Utils.RemoteConfigManager;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.BaseActivity;

public final class LaunchAction implements Function0<Unit> {

    public LaunchAction(BaseActivity owner, int id){
        this.id = id;
        this.owner = owner;
    }

    public final int id;
    public final BaseActivity owner;

    public Unit invoke(){

        // The id and the owner type must match. Id 0 with an owner that is not a MainActivity, or
        // any other id with an owner that is not a SplashScreen, throws a ClassCastException.
        switch (id) {
            case 0:
                MainActivity mainActivity = (MainActivity)owner;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new StartupTask(mainActivity).run(continuation));
                break;

            default:
                SplashScreen splashScreen = (SplashScreen)owner;

                Log.i("INTER_AD_LOG", "show_revenue_cat_screen: " + RemoteConfigManager.show_revenue_cat_screen);
                Log.i("INTER_AD_LOG","inter_splash_ad: " + RemoteConfigManager.inter_splash_ad);
                Log.i("INTER_AD_LOG", "splash_ad_type: ".concat(RemoteConfigManager.splash_ad_type));
                // The event name carries the current inter_splash_ad value, so each value is
                // recorded as a separate event.
                AnalyticsUtils.logEvent("RemoteConfigFetchedInter_" + RemoteConfigManager.inter_splash_ad, null);


                // This runs in a new scope on Dispatchers.Default rather than the splash lifecycle
                // scope, so it runs off the main thread and is not cancelled when the activity is
                // destroyed.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> splashScreen.onRemoteConfigReady(continuation));
                break;

        }

        return Unit.INSTANCE;
    }
}
