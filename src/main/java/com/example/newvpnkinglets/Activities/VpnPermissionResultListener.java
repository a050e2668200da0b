package com.example.newvpnkinglets.Activities;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.example.newvpnkinglets.VpnBussinessLogic.Utils.AnalyticsUtils;
import com.unblock.fast.secure.vpn.proxy.R;

import unnamed.ActivityResultData;
import unnamed.BaseDispatcher;
import unnamed.CoroutineContexts;
import unnamed.CoroutineLauncher;
import unnamed.DialogHolder;
import unnamed.DispatcherProvider;
import unnamed.ResultCallback;
import unnamed.ViewUtils;

/**
 * Receives the result of the VPN permission request and starts the connection only when it was
 * granted and a usable network exists.
 */
public final class VpnPermissionResultListener implements ResultCallback {

    public final MainActivity activity;

    public VpnPermissionResultListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object object){
        ActivityResultData callback = (ActivityResultData) object;

        int flag = MainActivity.DEFAULT_INT;

        // getClass() here only forces a NullPointerException if the result is null.
        callback.getClass();


        MainActivity activity = this.activity;

        // -1 is Activity.RESULT_OK. Any other code, including a cancel, is treated as refusal.
        if (callback.resultCode == -1) {



            Object object2 = activity.getSystemService("connectivity");

            object2.getClass();

            ConnectivityManager manager = (ConnectivityManager) object2;

            Network activeNetwork = manager.getActiveNetwork();

            if(activeNetwork != null){
                NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(activeNetwork);

                // Transports 1, 0 and 3 are Wi-Fi, cellular and Ethernet. A network with only
                // other transports counts as no internet.
                if ((networkCapabilities != null) && (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(3))) {
                    AnalyticsUtils.logEvent("HomeScreenStartVpnConnection" ,null);
                    BaseDispatcher context = DispatcherProvider.Main;
                    // Runs in a scope built from the IO context, not the activity's lifecycle
                    // scope, so it is not cancelled with the activity.
                    CoroutineLauncher.launch(ViewUtils.scopeOf(CoroutineContexts.IO),null, new MainActivity$startVpn$1(activity, null), 3);
                    return;
                }
            }

            // Reached when there is no active network, no capabilities, or none of the three
            // accepted transports.
            String msg = activity.getString(R.string.no_internet_connection);
            msg.getClass();
            DialogHolder.showToast(activity, msg);
        }
        else {
            DialogHolder.showToast(activity, "For a successful VPN connection, permission must be granted.");
            return;
        }
    }
}
