package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newvpnkinglets.Ads.TemplateView;
import com.example.newvpnkinglets.Ads.TemplateViewNativeLanguageSmall;
import com.unblock.fast.secure.vpn.proxy.R;

/**
 * Holds only the views the screen uses; several other IDs are checked for presence in inflate but
 * not stored.
 */
public final class ActivityLanguageBinding {
    public final TextView advSmallText;
    public final TextView advText;
    public final RelativeLayout adViewContainer;
    public final RelativeLayout adViewSmallContainer;
    public final ConstraintLayout autoSelectLayout;
    public final ImageView backButton;
    public final ImageFilterView flag1View;
    public final ImageFilterView flag2View;
    public final ImageFilterView flag3View;
    public final TextView ivTick;
    public final RecyclerView languageList;
    public final PremiumCardBinding premiumCardBinding;
    public final ProgressBar progressBar;
    public final ImageView serverFlagExtendView;
    public final ConstraintLayout rootView;
    public final TemplateViewNativeLanguageSmall templateSmallView;
    public final TemplateView templateView;
    public final TextView titleText;

    /**
     * Arguments are positional and several share a type, so swapping two TextViews or two
     * RelativeLayouts still compiles but wires the wrong view to a field.
     */
    public ActivityLanguageBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView, TextView textView2, TextView textView3, TextView textView4, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, ConstraintLayout constraintLayout2, ImageFilterView imageFilterView, ImageFilterView imageFilterView2, ImageFilterView imageFilterView3, PremiumCardBinding premiumCardBinding, ProgressBar progressBar, RecyclerView recyclerView, ImageView imageView2, TemplateView templateView, TemplateViewNativeLanguageSmall templateViewNativeLanguageSmall) {
        this.rootView = constraintLayout;
        this.ivTick = textView;
        this.backButton = imageView;
        this.titleText = textView2;
        this.advText = textView3;
        this.advSmallText = textView4;
        this.adViewContainer = relativeLayout;
        this.adViewSmallContainer = relativeLayout2;
        this.autoSelectLayout = constraintLayout2;
        this.flag1View = imageFilterView;
        this.flag2View = imageFilterView2;
        this.flag3View = imageFilterView3;
        this.premiumCardBinding = premiumCardBinding;
        this.progressBar = progressBar;
        this.languageList = recyclerView;
        this.serverFlagExtendView = imageView2;
        this.templateView = templateView;
        this.templateSmallView = templateViewNativeLanguageSmall;
    }

    /**
     * Inflates with no parent, so the root's XML layout params are not resolved against a
     * container. Returns null after logging the resource name if any required view is missing, so
     * callers must null-check. Each find result is cast, so a view with a matching ID but another
     * type throws ClassCastException instead of returning null.
     */
    public static ActivityLanguageBinding inflate(LayoutInflater inflater) {
        View inflate = inflater.inflate(R.layout.activity_language, null, false);
        // Presence-only check; the toolbar is required but not kept.
        if (((ConstraintLayout) ViewFinder.find(R.id.CLtoolbar, inflate)) == null) {
            Logger.error("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.CLtoolbar));
            return null;
        }
        TextView textView = (TextView) ViewFinder.find(R.id.IVTick, inflate);
        if (textView == null) {
            Logger.error("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.IVTick));
            return null;
        }
        ImageView imageView = (ImageView) ViewFinder.find(R.id.IVbackbtn, inflate);
        if (imageView == null) {
            Logger.error("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.IVbackbtn));
            return null;
        }
        TextView textView2 = (TextView) ViewFinder.find(R.id.TVtitle, inflate);
        if (textView2 == null) {
            Logger.error("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.TVtitle));
            return null;
        }
        // Presence-only check; the frame is not stored.
        if (((FrameLayout) ViewFinder.find(R.id.adFrame, inflate)) == null) {
            Logger.error("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.adFrame));
            return null;
        }
        TextView textView3 = (TextView) ViewFinder.find(R.id.adv, inflate);
        if (textView3 == null) {
            Logger.error("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.adv));
            return null;
        }
        TextView textView4 = (TextView) ViewFinder.find(R.id.advSmall, inflate);
        if (textView4 == null) {
            Logger.error("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.advSmall));
            return null;
        }
        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.find(R.id.adview, inflate);
        if (relativeLayout == null) {
            Logger.error("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.adview));
            return null;
        }
        RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.find(R.id.adviewSmall, inflate);
        if (relativeLayout2 == null) {
            Logger.error("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.adviewSmall));
            return null;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.find(R.id.autoSelect, inflate);
        if (constraintLayout == null) {
            Logger.error("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.autoSelect));
            return null;
        }
        ImageFilterView imageFilterView = (ImageFilterView) ViewFinder.find(R.id.ivFlag1, inflate);
        if (imageFilterView == null) {
            Logger.error("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.ivFlag1));
            return null;
        }
        ImageFilterView imageFilterView2 = (ImageFilterView) ViewFinder.find(R.id.ivFlag2, inflate);
        if (imageFilterView2 == null) {
            Logger.error("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.ivFlag2));
            return null;
        }
        ImageFilterView imageFilterView3 = (ImageFilterView) ViewFinder.find(R.id.ivFlag3, inflate);
        if (imageFilterView3 == null) {
            Logger.error("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.ivFlag3));
            return null;
        }
        // Fetched as a plain View because it is bound through its own nested binding rather than
        // stored directly.
        View find = ViewFinder.find(R.id.premiumCard, inflate);
        if (find == null) {
            Logger.error("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.premiumCard));
            return null;
        }
        // Binding happens only after the null check, so PremiumCardBinding.bind never receives
        // null.
        PremiumCardBinding bind = PremiumCardBinding.bind(find);
        ProgressBar progressBar = (ProgressBar) ViewFinder.find(R.id.progressBar, inflate);
        if (progressBar == null) {
            Logger.error("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.progressBar));
            return null;
        }
        // Presence-only check; unlike progressBar, this one is not stored.
        if (((ProgressBar) ViewFinder.find(R.id.progressBarMain, inflate)) == null) {
            Logger.error("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.progressBarMain));
            return null;
        }
        RecyclerView recyclerView = (RecyclerView) ViewFinder.find(R.id.rvlanguages, inflate);
        if (recyclerView == null) {
            Logger.error("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.rvlanguages));
            return null;
        }
        ImageView imageView2 = (ImageView) ViewFinder.find(R.id.server_flag_extend, inflate);
        if (imageView2 == null) {
            Logger.error("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.server_flag_extend));
            return null;
        }
        // Presence-only check; only the extend image is kept.
        if (((ImageView) ViewFinder.find(R.id.server_flag_image, inflate)) == null) {
            Logger.error("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.server_flag_image));
            return null;
        }

        TemplateView template = (TemplateView) ViewFinder.find(R.id.template, inflate);
        if (template == null) {
            Logger.error("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.template));
            return null;
        }

        TemplateViewNativeLanguageSmall templateSmall = (TemplateViewNativeLanguageSmall) ViewFinder.find(R.id.templateSmall, inflate);
        if (templateSmall == null) {
            Logger.error("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.templateSmall));
            return null;
        }
        // The next three checks are presence-only and keep nothing.
        if (((TextView) ViewFinder.find(R.id.textView, inflate)) == null) {
            Logger.error("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.textView));
            return null;
        }
        if (((TextView) ViewFinder.find(R.id.tv_city, inflate)) == null) {
            Logger.error("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.tv_city));
            return null;
        }
        if (((TextView) ViewFinder.find(R.id.tv_country_name, inflate)) == null) {
            Logger.error("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.tv_country_name));
            return null;
        }


        // The inflated root is cast to ConstraintLayout, so changing the layout's root type throws
        // here.
        return new ActivityLanguageBinding((ConstraintLayout) inflate, textView, imageView, textView2, textView3, textView4, relativeLayout, relativeLayout2, constraintLayout, imageFilterView, imageFilterView2, imageFilterView3, bind, progressBar, recyclerView, imageView2, template, templateSmall);
    }
}
