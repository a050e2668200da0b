package com.example.newvpnkinglets.Activities;

import android.util.Log;

import com.example.newvpnkinglets.VpnBussinessLogic.Utils.AnalyticsUtils;

import unnamed.BaseActivity;
import unnamed.BaseDispatcher;
import unnamed.CoroutineLauncher;
import unnamed.DispatcherHolder;
import unnamed.DispatcherProvider;
import unnamed.FeatureFlags;
import unnamed.UnitResult;
import unnamed.ViewUtils;
import unnamed.ZeroArgAction;

/**
 * One action class serving two activities. Id 0 needs a MainActivity owner and any other id needs
 * a SplashScreen. A mismatch throws ClassCastException.
 */
public final class LaunchAction implements ZeroArgAction{

    public LaunchAction(BaseActivity flag, int id){
        this.id = id;
        owner = flag;
    }

    public final int id;
    public final BaseActivity owner;

    public Object invoke(){

        int flag = id;

        UnitResult unit = UnitResult.INSTANCE;

        BaseActivity baseActivity = owner;

        switch (flag) {
            case 0:
                MainActivity mainActivity = (MainActivity)baseActivity;
                int id = MainActivity.DEFAULT_INT;

                CoroutineLauncher.launch(androidx.lifecycle.a.a(mainActivity),null, new MainActivity$onCreate$1$1(mainActivity, null),3);
                break;

            default:
                SplashScreen action = (SplashScreen)baseActivity;

                int noResult = SplashScreen.NO_RESULT;
                Log.i("INTER_AD_LOG", "show_revenue_cat_screen: " + FeatureFlags.showRevenueCatScreen);
                Log.i("INTER_AD_LOG","inter_splash_ad: " + FeatureFlags.interSplashAd);
                // String.concat throws NullPointerException if splashAdType is null.
                Log.i("INTER_AD_LOG", "splash_ad_type: ".concat(FeatureFlags.splashAdType));
                // The flag's value is part of the event name, so each value is recorded as a
                // separate event.
                AnalyticsUtils.logEvent("RemoteConfigFetchedInter_" + FeatureFlags.interSplashAd, null);
                BaseDispatcher mainDispatcher = DispatcherProvider.Main;


                // Uses a scope on the Default dispatcher, not the splash screen's lifecycle scope.
                CoroutineLauncher.launch(ViewUtils.scopeOf(DispatcherHolder.Default),null, new SplashScreen$onCreate$2$1(action, null),3);
                break;

        }

        // Always returns the same unit value, whichever branch ran.
        return unit;
    }
}
