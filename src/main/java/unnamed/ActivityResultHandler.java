/*
 * Handles the result of one of two flows, chosen by mode, on behalf of MainActivity, and reads and
 * writes that activity's fields directly. Mode 0 only shows a toast for the outcome of an in-app
 * update. Any other mode applies the server returned by a picker: it drops an existing connection,
 * shows the server's name and flag, and if a usable network exists it schedules a connection
 * attempt two seconds later. The same object also acts as the Play Core intent-sender starter, so
 * update flows launch through the activity's updateLauncher.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.drawable.PictureDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.IntentSenderRequest;

import com.example.newvpnkinglets.Activities.MainActivity;
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Server;
import com.example.newvpnkinglets.VpnBussinessLogic.glideutils.GlideApp;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.play.core.common.IntentSenderForResultStarter;
import com.unblock.fast.secure.vpn.proxy.R;

import java.util.Objects;

public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult>, IntentSenderForResultStarter {

    /**
     * 0 selects handling of an update result, and every other value selects handling of the server
     * picker.
     */
    public final int mode;
    public final MainActivity activity;

    public ActivityResultHandler(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (this.mode) {
            case 0: {
                // Result of the in-app update flow
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Toast.makeText(this.activity, "Downloading started", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this.activity, "Update canceled or failed", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default: {
                // Result of the server picker
                if (result.getResultCode() == Activity.RESULT_OK) {
                    if (this.activity.vpnConnected) {
                        // Drop the current connection before switching servers
                        this.activity.vpnConnected = false;
                        this.activity.updateConnectionUi(false);
                        this.activity.mbinding.CLConectedstate.setVisibility(View.GONE);
                        // Creates the shared PrefsHolder singleton on first use, loading the
                        // private "VPN_PREF" preferences, before setConnected records the
                        // disconnect.
                        if (PrefsHolder.instance == null) {
                            PrefsHolder.instance = new PrefsHolder();
                            PrefsHolder.preferences = this.activity.getSharedPreferences("VPN_PREF", Context.MODE_PRIVATE);
                        }
                        PrefsHolder.setConnected(Boolean.FALSE);
                    }
                    // The picker must return data carrying a Server under "serverextra", or the
                    // calls below throw NullPointerException.
                    Intent data = result.getData();
                    Server server = (Server) data.getParcelableExtra("serverextra");
                    this.activity.selectedServer = server;
                    // Only the exact content "autoSelect" turns auto-select mode on and leaves
                    // tvAutoSelected unchanged. Any other content, null included, shows the
                    // server's country name instead.
                    if (!Objects.equals(server.getServerContent(), "autoSelect")) {
                        this.activity.setAutoSelectMode(false);
                        this.activity.mbinding.tvAutoSelected.setText(server.getCountryName());
                    } else {
                        this.activity.setAutoSelectMode(true);
                    }
                    // A flag value of x gives ".../flags/x.svg". Glide loads it as a
                    // PictureDrawable and cross-fades it into ivAutoSelect.
                    String flagUrl = "https://hatscripts.github.io/circle-flags/flags/" + server.getFlag() + ".svg";
                    GlideApp.with(this.activity).as(PictureDrawable.class).load(flagUrl).transition(DrawableTransitionOptions.withCrossFade())
                            .into(this.activity.mbinding.ivAutoSelect);
                    this.activity.serverSelected = true;
                    // The connection is reopened only if an active network reports Wi-Fi, cellular
                    // or Ethernet transport.
                    if (!this.activity.vpnConnected) {
                        ConnectivityManager manager =
                                (ConnectivityManager) this.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                        Network activeNetwork = manager.getActiveNetwork();
                        if (activeNetwork != null) {
                            NetworkCapabilities capabilities = manager.getNetworkCapabilities(activeNetwork);
                            if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                                this.activity.isConnecting = true;
                                this.activity.mbinding.TVconnect.setText(this.activity.getString(R.string.connecting));
                                // isConnecting and the "connecting" label are set first so the UI
                                // shows the pending state during the 2000 ms wait. After that,
                                // toggleConnection runs on the main thread, and the return skips
                                // the no-internet toast.
                                new Handler(Looper.getMainLooper()).postDelayed(this.activity::toggleConnection, 2000L);
                                return;
                            }
                        }
                        // Reached when there is no active network, its capabilities are null, or
                        // none of the three transports is present.
                        DialogHolder.showToast(this.activity, this.activity.getString(R.string.no_internet_connection));
                    }
                }
            }
        }
    }

    /**
     * Builds an IntentSenderRequest from the sender and fill-in intent and hands it to
     * updateLauncher. requestCode, extraFlags and options are not used. The Builder's setFlags
     * takes values before mask, so the two arguments appear swapped relative to this method's
     * parameters.
     */
    @Override
    public void startIntentSenderForResult(IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask,
            int flagsValues, int extraFlags, Bundle options) {
        IntentSenderRequest request = new IntentSenderRequest.Builder(intentSender)
                .setFillInIntent(fillInIntent)
                .setFlags(flagsValues, flagsMask)
                .build();
        this.activity.updateLauncher.launch(request, null);
    }
}
