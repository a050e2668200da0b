/*
 * Click handler for the main screen, in which the action code given at construction picks one
 * branch of onClick. The branches open paywall screens, start a direct weekly purchase, connect
 * through the selected server, or open settings. Remote config strings compared with "native"
 * decide between InAppActivity, RevenueCatActivity (tagged with a screenName extra) and a direct
 * PurchaseHelper.purchase. All state it reads, such as the connection flags, the selected server
 * and sharedPref, lives on the MainActivity it holds.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;

import com.example.newvpnkinglets.Activities.InAppActivity;
import com.example.newvpnkinglets.Activities.MainActivity;
import com.example.newvpnkinglets.Activities.RevenueCatActivity;
import com.example.newvpnkinglets.Activities.ServerActivity;
import com.example.newvpnkinglets.Activities.SettingsActivity;
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.AnalyticsUtils;
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Constants;
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.RemoteConfigManager;
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.Server;
import com.revenuecat.purchases.models.StoreProduct;
import com.unblock.fast.secure.vpn.proxy.R;

import de.blinkt.openvpn.utils.SharedPref;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MainMenuClickListener implements View.OnClickListener {

    /**
     * Selects the branch: 0 is the home paywall, 1 the special paywall, 2 the home card paywall, 3
     * connect, 4 the add-time paywall and 5 settings; any other value shows the add-time dialog.
     */
    public final int action;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        MainActivity activity = this.activity;
        switch (i) {
            case 0:
                // Any value other than "native", including an empty one, takes the
                // RevenueCatActivity path with the HOME_SCREEN screen name.
                if (RemoteConfigManager.home_paywall.equals("native")) {
                    activity.startActivity(new Intent(activity, InAppActivity.class));
                    return;
                } else {
                    activity.startActivity(new Intent(activity, RevenueCatActivity.class).putExtra("screenName", Constants.INSTANCE.getHOME_SCREEN()));
                    return;
                }
            case 1:
                int offerDefault = MainActivity.DEFAULT_INT;
                // With "native" and a weekly-without-trial product already loaded, the product is
                // bought at once; if that product is null, it opens the same RevenueCatActivity
                // screen as the non-native path.
                if (RemoteConfigManager.special_paywall.equals("native"))  {
                    StoreProduct q = Constants.INSTANCE.getWeeklyWithoutTrialProduct();
                    if (q != null) {
                        PurchaseHelper.purchase(activity, q);
                        return;
                    }
                    activity.startActivity(new Intent(activity, RevenueCatActivity.class).putExtra("screenName", Constants.INSTANCE.getSPECIAL_PAYWALL_SCREEN()));
                    return;
                }
                activity.startActivity(new Intent(activity, RevenueCatActivity.class).putExtra("screenName", Constants.INSTANCE.getSPECIAL_PAYWALL_SCREEN()));
                return;
            case 2:
                int promoDefault = MainActivity.DEFAULT_INT;
                // The test is negated compared with case 1: here the direct purchase is tried when
                // the value is not "native", and "native" goes straight to the card paywall
                // screen.
                if (!RemoteConfigManager.home_servers_card_paywall.equals("native")) {
                    StoreProduct q = Constants.INSTANCE.getWeeklyWithoutTrialProduct();
                    if (q != null) {
                        PurchaseHelper.purchase(activity, q);
                        return;
                    }
                    activity.startActivity(new Intent(activity, RevenueCatActivity.class).putExtra("screenName", Constants.INSTANCE.getHOME_CARD_PAYWALL_SCREEN()));
                    return;
                }
                activity.startActivity(new Intent(activity, RevenueCatActivity.class).putExtra("screenName", Constants.INSTANCE.getHOME_CARD_PAYWALL_SCREEN()));
                return;
            case 3:
                // While userDisconnecting is set, a connect click does nothing at all.
                if (activity.userDisconnecting) {
                    return;
                }
                SharedPref sharedPref = activity.sharedPref;
                // A missing sharedPref counts as 0, so it also leads to the add-time dialog; for
                // example, 9 shows the dialog and 10 lets the connect go ahead.
                long lastTimerValue = sharedPref != null ? sharedPref.getLastTimerValue() : 0L;
                if (lastTimerValue < 10) {
                    activity.showAddTimeDialog();
                    return;
                }
                // Connecting needs all three: not connected, flag loaded and a server selected;
                // any other mix goes to the else branch.
                if (!activity.vpnConnected && activity.flagLoaded && activity.selectedServer != null) {
                    AnalyticsUtils.logEvent("HomeScreenConnectClicked", null);

                    Server server = activity.selectedServer;

                    // "custom" only when none of content, city or country equals "autoSelect"; a
                    // server whose city is "autoSelect" logs "default", and so does a null server.
                    String serverType = (server != null &&
                            !Intrinsics.areEqual(server.getServerContent(), "autoSelect") &&
                            !Intrinsics.areEqual(server.getCityName(), "autoSelect") &&
                            !Intrinsics.areEqual(server.getCountryName(), "autoSelect"))
                            ? "custom"
                            : "default";

                    AnalyticsUtils.logEventWithParams(
                            "vpn_connect_initiated",
                            MapsKt.mapOf(
                                    new Pair<>("server_type", serverType)
                            )
                    );

                    // getClass throws if the service lookup returns null; cancelAll then clears
                    // the app's shown notifications before toggleConnection runs.
                    Object systemService = activity.getSystemService("notification");
                    systemService.getClass();

                    ((NotificationManager) systemService).cancelAll();

                    activity.toggleConnection();
                } else {
                    // With a server selected and the flag loaded, reaching here means vpnConnected
                    // is true, so a click while connected does nothing in this branch.
                    if (activity.selectedServer != null && activity.flagLoaded) {
                        return;
                    }

                    MainActivity mainActivity = activity;

                    String message = mainActivity.getString(R.string.select_your_desired_server);
                    message.getClass();
                    DialogHolder.showToast(mainActivity, message);

                    Intent intent = new Intent(mainActivity, ServerActivity.class);

                    // The server list opens through the activity's serverListLauncher, not
                    // startActivity, after a toast asking the user to pick a server.
                    mainActivity.serverListLauncher.launch(intent, null);
                }
                return;
            case 4:
                // The event is logged before the paywall choice, so it is recorded on every click.
                AnalyticsUtils.logEvent("add_time_unlimited_clk", null);

                // Reads the same home_servers_card_paywall key as case 2: non-"native" opens the
                // timer sheet paywall and "native" opens InAppActivity.
                if (!RemoteConfigManager.home_servers_card_paywall.equals("native")) {
                    activity.startActivity(new Intent(activity, RevenueCatActivity.class).putExtra("screenName", Constants.INSTANCE.getTIMER_SHEET_PAYWALL_SCREEN()));
                } else {
                    activity.startActivity(new Intent(activity, InAppActivity.class));
                }
                return;
            case 5:
                Intent intent = new Intent(activity, SettingsActivity.class);
                activity.startActivity(intent);
                return;
            // Every action outside 0 to 5 lands here.
            default:
                activity.showAddTimeDialog();
                return;
        }
    }
}
