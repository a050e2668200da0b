package com.example.newvpnkinglets.Activities;

import android.view.View;

import androidx.annotation.Nullable;

import com.example.newvpnkinglets.VpnBussinessLogic.Utils.AnalyticsUtils;

import unnamed.CoroutineLauncher;

/**
 * Shared by several MainActivity buttons, with clickId choosing the action. Ids 0 and 1 launch
 * work in the activity's lifecycle scope.
 */
public final class MainActivityClickListener implements View.OnClickListener {


    public MainActivityClickListener(MainActivity activity, int flag){
        clickId = flag;
        this.activity = activity;
    }

    public final int clickId;
    public final MainActivity activity;

    public void  onClick(@Nullable View buttonIcon){

        int flag2 = clickId;

        MainActivity activity = this.activity;

        switch (flag2) {
            case 0:

                int flag = MainActivity.DEFAULT_INT;
                CoroutineLauncher.launch(androidx.lifecycle.a.a(activity), null, new MainActivity$onCreate$8$1(activity, null),3);
                return;

            case 1:
                flag = MainActivity.DEFAULT_INT;
                CoroutineLauncher.launch(androidx.lifecycle.a.a(activity), null, new MainActivity$onCreate$9$1(activity, null),3);
                return;

            // Any id other than 0 or 1. Nothing happens, not even the analytics event, unless
            // vpnConnected is true.
            default:
                if(activity.vpnConnected){
                    AnalyticsUtils.logEvent("HomeScreenDisConnectClicked",null);
                    CoroutineLauncher.launch(androidx.lifecycle.a.a(activity), null, new MainActivity$onCreate$13$1(activity, null),3);
                }
        }
    }
}
