/*
 * One click listener serves three main-screen controls, selected by clickId. Id 0 runs
 * ServerActivityLauncher and id 1 runs ServerOpenAction. Any other id shows the disconnect dialog,
 * but only while activity.vpnConnected is true. Every action is launched in the activity's
 * lifecycle scope.
 */
package com.example.newvpnkinglets.Activities;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwnerKt;

import com.example.newvpnkinglets.VpnBussinessLogic.Utils.AnalyticsUtils;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MainActivityClickListener implements View.OnClickListener {


    public MainActivityClickListener(MainActivity activity, int clickId){
        this.clickId = clickId;
        this.activity = activity;
    }

    public final int clickId;
    public final MainActivity activity;

    public void  onClick(@Nullable View view){

        switch (clickId) {
            case 0:
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new ServerActivityLauncher(activity).run(c));
                return;

            case 1:
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new ServerOpenAction(activity).run(c));
                return;

            default:
                // With any other id, a tap while disconnected does nothing: no event is logged and
                // no dialog is shown.
                if(activity.vpnConnected){
                    AnalyticsUtils.logEvent("HomeScreenDisConnectClicked",null);
                    // Because the launch uses the lifecycle scope, the dialog is not shown once
                    // the activity is destroyed and that scope is cancelled.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> {
                        MainActivityShowDisconnectDialogKt.showDisconnectDialog(activity);
                        return Unit.INSTANCE;
                    });
                }
        }
    }
}
