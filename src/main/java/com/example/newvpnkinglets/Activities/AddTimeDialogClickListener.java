/*
 * Handles a tap on the add-time dialog's ad button: it logs an analytics event, closes the sheet,
 * then checks for an active network that has Wi-Fi, cellular or Ethernet transport. Without such a
 * network it shows a no-internet toast. If a rewarded ad is already loading it shows an
 * ad-is-loading toast. Otherwise it launches AddTimeRewardTask in the activity's lifecycle scope.
 */
package com.example.newvpnkinglets.Activities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwnerKt;

import com.example.newvpnkinglets.VpnBussinessLogic.Utils.AnalyticsUtils;
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.unblock.fast.secure.vpn.proxy.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AddTimeDialogClickListener implements View.OnClickListener {

    public AddTimeDialogClickListener(BottomSheetDialog dialog, MainActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    public final BottomSheetDialog dialog;
    public final MainActivity activity;


    public void onClick(@Nullable View v) {


        AnalyticsUtils.logEvent("add_time_dialog_ad_clk", null);

        // The sheet is dismissed before any check, so it closes even when a toast then reports no
        // connection or a loading ad.
        this.dialog.dismiss();

        MainActivity context = this.activity;

        Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Dereferences the service so that a null lookup fails here with a NullPointerException
        // rather than at the cast.
        systemService.getClass();

        ConnectivityManager connectivityManager = (ConnectivityManager) systemService;

        // The message id is held in a variable because two paths show it: a network with no
        // accepted transport, and the fall-through below.
        int i2 = R.string.no_internet_connection;

        Network activeNetwork = connectivityManager.getActiveNetwork();

        if (activeNetwork != null) {

            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);

            if (capabilities != null) {

                // Only Wi-Fi, cellular and Ethernet count, so a network that reports just some
                // other transport is treated as offline.
                if (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    Toast.makeText(context, context.getString(i2), Toast.LENGTH_SHORT).show();

                    return;
                }

                // While the shared rewarded-ad loading flag is set, a tap only shows a toast, so
                // repeated taps do not launch another reward task.
                if (Constants.INSTANCE.isRewardedADLoading()) {
                    Toast.makeText(context, context.getString(R.string.ad_is_loading), Toast.LENGTH_SHORT).show();

                    return;

                } else {

                    // The coroutine belongs to the activity's lifecycle scope, so it is cancelled
                    // when the activity is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new AddTimeRewardTask(context).run(c));

                    return;
                }
            }
        }

        // Reached when there is no active network or its capabilities are null.
        Toast.makeText(context, context.getString(i2), Toast.LENGTH_SHORT).show();
    }
}
