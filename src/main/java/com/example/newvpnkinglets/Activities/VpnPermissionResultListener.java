/*
 * Handles the result of MainActivity's VPN permission request. On RESULT_OK it checks for an
 * active network with Wi-Fi, cellular or Ethernet transport. If one exists, it logs the start
 * event and launches startVpn on a coroutine in a new IO scope; otherwise it shows the no-internet
 * toast. When permission is not granted, it shows a toast saying that permission is needed.
 */
package com.example.newvpnkinglets.Activities;

import android.content.Context;
import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.example.newvpnkinglets.VpnBussinessLogic.Utils.AnalyticsUtils;
import com.unblock.fast.secure.vpn.proxy.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import unnamed.DialogHolder;

public final class VpnPermissionResultListener implements ActivityResultCallback<ActivityResult> {

    public final MainActivity activity;

    public VpnPermissionResultListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result){


        // A null result throws a NullPointerException here, before the result code is read.
        result.getClass();


        MainActivity activity = this.activity;

        // Any code other than RESULT_OK, including a cancel, is treated as refusal.
        if (result.getResultCode() == Activity.RESULT_OK) {



            Object connectivityService = activity.getSystemService(Context.CONNECTIVITY_SERVICE);

            // Makes a null service lookup fail here, before the cast to ConnectivityManager.
            connectivityService.getClass();

            ConnectivityManager manager = (ConnectivityManager) connectivityService;

            Network activeNetwork = manager.getActiveNetwork();

            // With no active network, control skips to the no-internet toast below.
            if(activeNetwork != null){
                NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(activeNetwork);

                // A network with only other transports than Wi-Fi, cellular and Ethernet counts as
                // no internet.
                if ((networkCapabilities != null) && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                    AnalyticsUtils.logEvent("HomeScreenStartVpnConnection" ,null);
                    // The new IO scope is not bound to the activity lifecycle, so startVpn keeps
                    // running after the activity is destroyed and still holds the activity
                    // reference.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> MainActivityStartVpnKt.startVpn(activity, c));
                    return;
                }
            }

            // Reached when there is no active network, the capabilities are null, or only other
            // transports are present.
            String msg = activity.getString(R.string.no_internet_connection);
            msg.getClass();
            DialogHolder.showToast(activity, msg);
        }
        else {
            // This message is a fixed English literal rather than a string resource, so it is not
            // localized like the no-internet text.
            DialogHolder.showToast(activity, "For a successful VPN connection, permission must be granted.");
            return;
        }
    }
}
