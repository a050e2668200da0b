/*
 * Gives typed access to the server screen's views: navigation and settings icons, ad containers,
 * the auto-select row, flag images, a placeholder group, a progress bar, the server list and a
 * nested premium card. inflate builds the tree from R.layout.activity_server and hands its root to
 * bind. bind resolves each ID in a fixed order and throws on the first one that is missing. The
 * included premium card is itself wrapped in a WeeklyPremiumCardBinding, so that part of the
 * layout is reached through a second binding object. Unlike the other screens, no field aliases
 * the root, so getRoot is the only way to reach it.
 */
package com.example.newvpnkinglets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.newvpnkinglets.Ads.TemplateViewNativeLanguageSmall;
import com.example.newvpnkinglets.R;
import com.example.newvpnkinglets.VpnBussinessLogic.widget.EmptyRecyclerView;
import com.google.android.material.button.MaterialButton;

/**
 * A view binding class for the layout file {@code res/layout/activity_server.xml}.
 * The binding contains references to all views that have an ID in the layout file, and can be used
 * to access those views at runtime.
 */
public final class ActivityServerBinding implements ViewBinding {
    /**
     * Only reachable through getRoot; bind casts the root to ConstraintLayout when constructing,
     * so a different root class fails there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Field names follow the resource IDs as written, including their capitalisation. Each view
     * field is set only after a successful lookup in bind, so none is null.
     */
    @NonNull
    public final ImageView IVbackpress;

    @NonNull
    public final ImageView IVsetting;

    @NonNull
    public final TextView advSmall;

    @NonNull
    public final RelativeLayout adviewSmall;

    /**
     * A ConstraintLayout found inside the root by ID; it is a separate view from rootView.
     */
    @NonNull
    public final ConstraintLayout autoSelect;

    @NonNull
    public final MaterialButton btnLoadServer;

    @NonNull
    public final ConstraintLayout constraintLayoutd;

    /**
     * A ConstraintLayout Group, used to change the visibility of the views it references together.
     */
    @NonNull
    public final Group groupPlaceholder;

    @NonNull
    public final ImageFilterView ivFlag1;

    @NonNull
    public final ImageFilterView ivFlag2;

    @NonNull
    public final ImageFilterView ivFlag3;

    @NonNull
    public final ImageView ivReload;

    /**
     * Holds a binding rather than a view. bind finds the view with ID premiumCard and wraps it
     * with WeeklyPremiumCardBinding.bind, so the card's views are reached through this object.
     */
    @NonNull
    public final WeeklyPremiumCardBinding premiumCard;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final EmptyRecyclerView recyclerview;

    @NonNull
    public final RelativeLayout rlAd;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Bound from resource ID server_flag_extend; snake_case IDs become camelCase field names, as
     * with serverFlagImage, tvCity and tvCountryName.
     */
    @NonNull
    public final ImageView serverFlagExtend;

    @NonNull
    public final ImageView serverFlagImage;

    @NonNull
    public final TemplateViewNativeLanguageSmall templateSmall;

    @NonNull
    public final TextView tvAd;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvCountryName;

    @NonNull
    public final TextView tvPlaceholderSubTitle;

    @NonNull
    public final TextView tvPlaceholderTitle;

    @NonNull
    public final TextView tvServer;

    /**
     * Private, so only bind constructs instances, and only after every lookup and the nested card
     * binding have succeeded.
     */
    private ActivityServerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView IVbackpress, @NonNull ImageView IVsetting, @NonNull TextView advSmall,
            @NonNull RelativeLayout adviewSmall, @NonNull ConstraintLayout autoSelect,
            @NonNull MaterialButton btnLoadServer, @NonNull ConstraintLayout constraintLayoutd,
            @NonNull Group groupPlaceholder, @NonNull ImageFilterView ivFlag1,
            @NonNull ImageFilterView ivFlag2, @NonNull ImageFilterView ivFlag3,
            @NonNull ImageView ivReload, @NonNull WeeklyPremiumCardBinding premiumCard,
            @NonNull ProgressBar progressbar, @NonNull EmptyRecyclerView recyclerview,
            @NonNull RelativeLayout rlAd, @NonNull NestedScrollView scrollView,
            @NonNull ImageView serverFlagExtend, @NonNull ImageView serverFlagImage,
            @NonNull TemplateViewNativeLanguageSmall templateSmall, @NonNull TextView tvAd,
            @NonNull TextView tvCity, @NonNull TextView tvCountryName,
            @NonNull TextView tvPlaceholderSubTitle, @NonNull TextView tvPlaceholderTitle,
            @NonNull TextView tvServer) {
        this.rootView = rootView;
        this.IVbackpress = IVbackpress;
        this.IVsetting = IVsetting;
        this.advSmall = advSmall;
        this.adviewSmall = adviewSmall;
        this.autoSelect = autoSelect;
        this.btnLoadServer = btnLoadServer;
        this.constraintLayoutd = constraintLayoutd;
        this.groupPlaceholder = groupPlaceholder;
        this.ivFlag1 = ivFlag1;
        this.ivFlag2 = ivFlag2;
        this.ivFlag3 = ivFlag3;
        this.ivReload = ivReload;
        this.premiumCard = premiumCard;
        this.progressbar = progressbar;
        this.recyclerview = recyclerview;
        this.rlAd = rlAd;
        this.scrollView = scrollView;
        this.serverFlagExtend = serverFlagExtend;
        this.serverFlagImage = serverFlagImage;
        this.templateSmall = templateSmall;
        this.tvAd = tvAd;
        this.tvCity = tvCity;
        this.tvCountryName = tvCountryName;
        this.tvPlaceholderSubTitle = tvPlaceholderSubTitle;
        this.tvPlaceholderTitle = tvPlaceholderTitle;
        this.tvServer = tvServer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Narrowed to ConstraintLayout so callers get the concrete root type without casting.
        return rootView;
    }

    @NonNull
    public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes have no container to resolve
        // against, and the caller must attach the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is this layout's root; with true, the
        // inflater would return the parent, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.activity_server, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; otherwise this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityServerBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and reports the ID last looked up.
        int id;
        missingId: {
            // Lookups run in this order, and the first null breaks out. For example, if both
            // ivReload and tvServer are absent, only ivReload is reported.
            id = R.id.IVbackpress;
            ImageView IVbackpress = ViewBindings.findChildViewById(rootView, id);
            if (IVbackpress == null) {
                break missingId;
            }

            id = R.id.IVsetting;
            ImageView IVsetting = ViewBindings.findChildViewById(rootView, id);
            if (IVsetting == null) {
                break missingId;
            }

            id = R.id.advSmall;
            TextView advSmall = ViewBindings.findChildViewById(rootView, id);
            if (advSmall == null) {
                break missingId;
            }

            id = R.id.adviewSmall;
            RelativeLayout adviewSmall = ViewBindings.findChildViewById(rootView, id);
            if (adviewSmall == null) {
                break missingId;
            }

            id = R.id.autoSelect;
            // The found view is cast to the declared type on assignment, so a view with this ID of
            // another class throws a ClassCastException rather than reaching the null check.
            ConstraintLayout autoSelect = ViewBindings.findChildViewById(rootView, id);
            if (autoSelect == null) {
                break missingId;
            }

            id = R.id.btnLoadServer;
            MaterialButton btnLoadServer = ViewBindings.findChildViewById(rootView, id);
            if (btnLoadServer == null) {
                break missingId;
            }

            id = R.id.constraintLayoutd;
            ConstraintLayout constraintLayoutd = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutd == null) {
                break missingId;
            }

            id = R.id.groupPlaceholder;
            Group groupPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (groupPlaceholder == null) {
                break missingId;
            }

            id = R.id.ivFlag1;
            ImageFilterView ivFlag1 = ViewBindings.findChildViewById(rootView, id);
            if (ivFlag1 == null) {
                break missingId;
            }

            id = R.id.ivFlag2;
            ImageFilterView ivFlag2 = ViewBindings.findChildViewById(rootView, id);
            if (ivFlag2 == null) {
                break missingId;
            }

            id = R.id.ivFlag3;
            ImageFilterView ivFlag3 = ViewBindings.findChildViewById(rootView, id);
            if (ivFlag3 == null) {
                break missingId;
            }

            id = R.id.ivReload;
            ImageView ivReload = ViewBindings.findChildViewById(rootView, id);
            if (ivReload == null) {
                break missingId;
            }

            id = R.id.premiumCard;
            // Fetched as plain View because it is handed to WeeklyPremiumCardBinding.bind instead
            // of being stored directly.
            View premiumCard = ViewBindings.findChildViewById(rootView, id);
            if (premiumCard == null) {
                break missingId;
            }
            // Runs only after the null check above. Any exception thrown inside the nested bind
            // propagates out of this method unchanged, and no binding is returned.
            WeeklyPremiumCardBinding binding_premiumCard = WeeklyPremiumCardBinding.bind(premiumCard);

            id = R.id.progressbar;
            ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            EmptyRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.rlAd;
            RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
            if (rlAd == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The resource ID is snake_case while the field is camelCase; both refer to the same
            // view.
            id = R.id.server_flag_extend;
            ImageView serverFlagExtend = ViewBindings.findChildViewById(rootView, id);
            if (serverFlagExtend == null) {
                break missingId;
            }

            id = R.id.server_flag_image;
            ImageView serverFlagImage = ViewBindings.findChildViewById(rootView, id);
            if (serverFlagImage == null) {
                break missingId;
            }

            id = R.id.templateSmall;
            // Typed as the app's own template view class, so the view with this ID must be that
            // class or a subclass of it.
            TemplateViewNativeLanguageSmall templateSmall = ViewBindings.findChildViewById(rootView, id);
            if (templateSmall == null) {
                break missingId;
            }

            id = R.id.tvAd;
            TextView tvAd = ViewBindings.findChildViewById(rootView, id);
            if (tvAd == null) {
                break missingId;
            }

            // Resource ID tv_city maps to field tvCity; renaming the ID in the layout changes the
            // constant used here.
            id = R.id.tv_city;
            TextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_country_name;
            TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
            if (tvCountryName == null) {
                break missingId;
            }

            id = R.id.tvPlaceholderSubTitle;
            TextView tvPlaceholderSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaceholderSubTitle == null) {
                break missingId;
            }

            id = R.id.tvPlaceholderTitle;
            TextView tvPlaceholderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaceholderTitle == null) {
                break missingId;
            }

            id = R.id.tvServer;
            TextView tvServer = ViewBindings.findChildViewById(rootView, id);
            if (tvServer == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The card is passed as its binding,
            // binding_premiumCard, not as the raw view found earlier.
            return new ActivityServerBinding((ConstraintLayout) rootView, IVbackpress, IVsetting,
                    advSmall, adviewSmall, autoSelect, btnLoadServer, constraintLayoutd,
                    groupPlaceholder, ivFlag1, ivFlag2, ivFlag3, ivReload, binding_premiumCard,
                    progressbar, recyclerview, rlAd, scrollView, serverFlagExtend, serverFlagImage,
                    templateSmall, tvAd, tvCity, tvCountryName, tvPlaceholderSubTitle,
                    tvPlaceholderTitle, tvServer);
        }
        // id is the last ID assigned before the break, which is the one whose lookup returned
        // null. getResourceName turns it into a package:type/name string for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
