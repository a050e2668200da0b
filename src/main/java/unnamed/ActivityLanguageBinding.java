/*
 * Inflates the language-screen layout and collects its views into one holder, so callers reach
 * each view through a field instead of repeated lookups. The static inflate method does all the
 * work. It inflates the layout without a parent and looks up every required ID beneath the root in
 * a fixed order. At the first missing ID it logs that ID's resource name and returns null. Only
 * when every lookup succeeds does it call the constructor, which just stores the views.
 */
package unnamed;

import android.util.Log;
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
import androidx.viewbinding.ViewBindings;

import com.example.newvpnkinglets.Ads.TemplateView;
import com.example.newvpnkinglets.Ads.TemplateViewNativeLanguageSmall;
import com.example.newvpnkinglets.databinding.WeeklyPremiumCardBinding;
import com.unblock.fast.secure.vpn.proxy.R;

/**
 * Every field is final and set once by the constructor; nothing in this class reads or changes
 * view state after creation.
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
    /**
     * Holds a nested binding built from the premium card view rather than the raw view, so that
     * card's own children are reached through it.
     */
    public final WeeklyPremiumCardBinding premiumCardBinding;
    public final ProgressBar progressBar;
    public final ImageView serverFlagExtendView;
    /**
     * inflate casts the inflated view to ConstraintLayout before passing it here, so the layout's
     * root element has to be of that type or the cast throws ClassCastException.
     */
    public final ConstraintLayout rootView;
    public final TemplateViewNativeLanguageSmall templateSmallView;
    public final TemplateView templateView;
    public final TextView titleText;

    /**
     * Argument order differs from field order: the first argument is the root, the second becomes
     * ivTick and the third the back button, so callers must follow this parameter list, not the
     * field list.
     */
    public ActivityLanguageBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView, TextView textView2, TextView textView3, TextView textView4, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, ConstraintLayout constraintLayout2, ImageFilterView imageFilterView, ImageFilterView imageFilterView2, ImageFilterView imageFilterView3, WeeklyPremiumCardBinding premiumCardBinding, ProgressBar progressBar, RecyclerView recyclerView, ImageView imageView2, TemplateView templateView, TemplateViewNativeLanguageSmall templateViewNativeLanguageSmall) {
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

    public static ActivityLanguageBinding inflate(LayoutInflater inflater) {
        // Passing null as parent with attachToRoot false leaves the tree detached; whoever calls
        // inflate is responsible for installing the root, for example as the activity's content
        // view.
        View inflate = inflater.inflate(R.layout.activity_language, null, false);
        // The toolbar container is only checked for presence and its reference is discarded, so
        // removing it from the layout makes inflate return null even though no field uses it.
        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.CLtoolbar)) == null) {
            Log.e("ActivityLanguageBinding", "Missing required view with ID: " + inflate.getResources().getResourceName(R.id.CLtoolbar));
            return null;
        }
        // Each lookup follows the same pattern: find by ID, and on null log the full resource name
        // and stop. Because the method returns at the first miss, only one missing ID is logged
        // per call even when several are absent.
        TextView textView = ViewBindings.findChildViewById(inflate, R.id.IVTick);
        if (textView == null) {
            Log.e("ActivityLanguageBinding", "Missing required view with ID: " + inflate.getResources().getResourceName(R.id.IVTick));
            return null;
        }
        ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.IVbackbtn);
        if (imageView == null) {
            Log.e("ActivityLanguageBinding", "Missing required view with ID: " + inflate.getResources().getResourceName(R.id.IVbackbtn));
            return null;
        }
        TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.TVtitle);
        if (textView2 == null) {
            Log.e("ActivityLanguageBinding", "Missing required view with ID: " + inflate.getResources().getResourceName(R.id.TVtitle));
            return null;
        }
        // Presence-only check, like the toolbar: the ad frame must exist but is not stored.
        if (((FrameLayout) ViewBindings.findChildViewById(inflate, R.id.adFrame)) == null) {
            Log.e("ActivityLanguageBinding", "Missing required view with ID: " + inflate.getResources().getResourceName(R.id.adFrame));
            return null;
        }
        TextView textView3 = ViewBindings.findChildViewById(inflate, R.id.adv);
        if (textView3 == null) {
            Log.e("ActivityLanguageBinding", "Missing required view with ID: " + inflate.getResources().getResourceName(R.id.adv));
            return null;
        }
        TextView textView4 = ViewBindings.findChildViewById(inflate, R.id.advSmall);
        if (textView4 == null) {
            Log.e("ActivityLanguageBinding", "Missing required view with ID: " + inflate.getResources().getResourceName(R.id.advSmall));
            return null;
        }
        RelativeLayout relativeLayout = ViewBindings.findChildViewById(inflate, R.id.adview);
        if (relativeLayout == null) {
            Log.e("ActivityLanguageBinding", "Missing required view with ID: " + inflate.getResources().getResourceName(R.id.adview));
            return null;
        }
        RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(inflate, R.id.adviewSmall);
        if (relativeLayout2 == null) {
            Log.e("ActivityLanguageBinding", "Missing required view with ID: " + inflate.getResources().getResourceName(R.id.adviewSmall));
            return null;
        }
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(inflate, R.id.autoSelect);
        if (constraintLayout == null) {
            Log.e("ActivityLanguageBinding", "Missing required view with ID: " + inflate.getResources().getResourceName(R.id.autoSelect));
            return null;
        }
        ImageFilterView imageFilterView = ViewBindings.findChildViewById(inflate, R.id.ivFlag1);
        if (imageFilterView == null) {
            Log.e("ActivityLanguageBinding", "Missing required view with ID: " + inflate.getResources().getResourceName(R.id.ivFlag1));
            return null;
        }
        ImageFilterView imageFilterView2 = ViewBindings.findChildViewById(inflate, R.id.ivFlag2);
        if (imageFilterView2 == null) {
            Log.e("ActivityLanguageBinding", "Missing required view with ID: " + inflate.getResources().getResourceName(R.id.ivFlag2));
            return null;
        }
        ImageFilterView imageFilterView3 = ViewBindings.findChildViewById(inflate, R.id.ivFlag3);
        if (imageFilterView3 == null) {
            Log.e("ActivityLanguageBinding", "Missing required view with ID: " + inflate.getResources().getResourceName(R.id.ivFlag3));
            return null;
        }
        // The premium card is looked up as a plain View because the binding class below takes that
        // view and binds its children itself.
        View find = ViewBindings.findChildViewById(inflate, R.id.premiumCard);
        if (find == null) {
            Log.e("ActivityLanguageBinding", "Missing required view with ID: " + inflate.getResources().getResourceName(R.id.premiumCard));
            return null;
        }
        // Binding happens only after the null check, so WeeklyPremiumCardBinding.bind never receives
        // null.
        WeeklyPremiumCardBinding bind = WeeklyPremiumCardBinding.bind(find);
        ProgressBar progressBar = ViewBindings.findChildViewById(inflate, R.id.progressBar);
        if (progressBar == null) {
            Log.e("ActivityLanguageBinding", "Missing required view with ID: " + inflate.getResources().getResourceName(R.id.progressBar));
            return null;
        }
        // progressBarMain, server_flag_image, textView, tv_city and tv_country_name are all
        // presence-only checks; dropping any of them from the layout makes inflation of the whole
        // screen return null.
        if (((ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressBarMain)) == null) {
            Log.e("ActivityLanguageBinding", "Missing required view with ID: " + inflate.getResources().getResourceName(R.id.progressBarMain));
            return null;
        }
        RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, R.id.rvlanguages);
        if (recyclerView == null) {
            Log.e("ActivityLanguageBinding", "Missing required view with ID: " + inflate.getResources().getResourceName(R.id.rvlanguages));
            return null;
        }
        ImageView imageView2 = ViewBindings.findChildViewById(inflate, R.id.server_flag_extend);
        if (imageView2 == null) {
            Log.e("ActivityLanguageBinding", "Missing required view with ID: " + inflate.getResources().getResourceName(R.id.server_flag_extend));
            return null;
        }
        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.server_flag_image)) == null) {
            Log.e("ActivityLanguageBinding", "Missing required view with ID: " + inflate.getResources().getResourceName(R.id.server_flag_image));
            return null;
        }

        // The two ad template views are assigned to their concrete custom types, which relies on
        // the layout declaring those same classes for these IDs; a different class throws
        // ClassCastException here.
        TemplateView template = ViewBindings.findChildViewById(inflate, R.id.template);
        if (template == null) {
            Log.e("ActivityLanguageBinding", "Missing required view with ID: " + inflate.getResources().getResourceName(R.id.template));
            return null;
        }

        TemplateViewNativeLanguageSmall templateSmall = ViewBindings.findChildViewById(inflate, R.id.templateSmall);
        if (templateSmall == null) {
            Log.e("ActivityLanguageBinding", "Missing required view with ID: " + inflate.getResources().getResourceName(R.id.templateSmall));
            return null;
        }
        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.textView)) == null) {
            Log.e("ActivityLanguageBinding", "Missing required view with ID: " + inflate.getResources().getResourceName(R.id.textView));
            return null;
        }
        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_city)) == null) {
            Log.e("ActivityLanguageBinding", "Missing required view with ID: " + inflate.getResources().getResourceName(R.id.tv_city));
            return null;
        }
        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_country_name)) == null) {
            Log.e("ActivityLanguageBinding", "Missing required view with ID: " + inflate.getResources().getResourceName(R.id.tv_country_name));
            return null;
        }


        // Reached only when every lookup above returned a view, so no argument here is null;
        // callers of inflate must still handle a null result from the early returns.
        return new ActivityLanguageBinding((ConstraintLayout) inflate, textView, imageView, textView2, textView3, textView4, relativeLayout, relativeLayout2, constraintLayout, imageFilterView, imageFilterView2, imageFilterView3, bind, progressBar, recyclerView, imageView2, template, templateSmall);
    }
}
