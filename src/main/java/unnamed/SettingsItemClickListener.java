/*
 * Handles clicks on settings rows for a SettingsActivity, and the index given at construction
 * picks one fixed action for each listener. Most indices start another screen or an external app
 * through an Intent launched from the activity. Index 0 closes the activity, index 3 shows an
 * inflated dialog, and every unlisted index opens the Play subscriptions page. Only the store
 * branch and the email branch catch a missing handler and show a Toast.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.example.newvpnkinglets.Activities.ServerActivity;
import com.example.newvpnkinglets.Activities.SettingsActivity;
import com.example.newvpnkinglets.Activities.TunnelingActivity;
import com.example.newvpnkinglets.LocalizationVPN.LanguageActivityLocalization;
import com.example.newvpnkinglets.VpnBussinessLogic.ExtensionsKt;
import com.unblock.fast.secure.vpn.proxy.R;

import java.util.Objects;

public final class SettingsItemClickListener implements View.OnClickListener {
    /**
     * Set for each row when the listener is built; values 0 to 8 have their own branches, and any
     * other value, including a negative one, falls through to default.
     */
    public final int index;
    public final SettingsActivity activity;

    public SettingsItemClickListener(SettingsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                activity.startActivity(new Intent(activity, ServerActivity.class));
                return;
            case 2:
                activity.startActivity(new Intent(activity, TunnelingActivity.class));
                return;
            case 3:
                int defaultFlag3 = SettingsActivity.DEFAULT_FLAG;
                // Inflated with no parent, so the root's layout parameters from the XML are not
                // applied; the dialog gets no title or buttons here.
                View view2 = LayoutInflater.from(activity).inflate(R.layout.restore_dialog, null);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                dialogBuilder.setView(view2);
                dialogBuilder.create().show();
                return;
            case 4:
                activity.startActivity(new Intent(activity, LanguageActivityLocalization.class));
                return;
            case 5:
                // Shares a store listing link, built from this app's package name, as plain text
                // without a chooser.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
                intent.setType("text/plain");
                activity.startActivity(intent);
                return;
            case 6:
                // Only an installed store app handles the market scheme, so when none is present
                // the launch lands in the catch below.
                Uri marketUri = Uri.parse("market://details?id=" + activity.getPackageName());
                Intent intent4 = new Intent(Intent.ACTION_VIEW, marketUri);
                try {
                    activity.startActivity(intent4);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, " unable to find market app", Toast.LENGTH_LONG)
                            .show();
                    return;
                }
            case 7:
                String subject = "User Feedback for Example App "
                        .concat("5.4.2");
                String recipient = Uri.encode("feedback@vpnapp.example");
                // Uri.encode percent-encodes the subject and body so their spaces and colons
                // survive inside the mailto query string.
                StringBuilder uriBuilder = new StringBuilder("mailto:" + recipient)
                        .append("?subject=" + Uri.encode(subject))
                        .append("&body=" + Uri.encode("My feedback: "));
                String uriString = uriBuilder.toString();

                // An ACTION_SENDTO Intent with a mailto URI is matched only by apps registered for
                // that scheme, which keeps the request to email clients.
                Intent emailIntent = new Intent(
                        Intent.ACTION_SENDTO,
                        Objects.requireNonNull(Uri.parse(uriString)));

                try {
                    activity.startActivity(emailIntent, null);
                } catch (Exception e) {
                    // Only a missing handler produces a Toast; any other exception is caught and
                    // dropped with no feedback.
                    if (e instanceof ActivityNotFoundException) {
                        Toast.makeText(
                                        activity,
                                        "No application can handle this request. Please install an email client app.",
                                        Toast.LENGTH_LONG)
                                .show();
                    }
                }
                return;
            case 8:
                ExtensionsKt.privacy_link(activity);
                return;
            // Reached for any index outside 0 to 8; it opens the Play Store subscriptions page in
            // whatever app handles that link.
            default:
                int defaultFlag9 = SettingsActivity.DEFAULT_FLAG;
                Intent cancelSubscriptionIntent = new Intent(Intent.ACTION_VIEW);
                cancelSubscriptionIntent.setData(Uri.parse("https://play.google.com/store/account/subscriptions"));
                activity.startActivity(cancelSubscriptionIntent);
        }
    }
}
