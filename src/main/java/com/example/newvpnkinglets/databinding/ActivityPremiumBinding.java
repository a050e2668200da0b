/*
 * Gives typed access to the premium screen's views: the remove-ads button, the close and plan tick
 * icons, the trial switch, the text labels and the two plan views. inflate creates the tree from
 * R.layout.activity_premium and passes its root to bind. bind resolves every ID in a fixed order
 * and constructs the holder only when all of them are present, so a constructed binding never has
 * a null field. The root must be a ConstraintLayout and doubles as the main field. The binding
 * only holds references; reading or changing the views is left to the caller.
 */
package com.example.newvpnkinglets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.newvpnkinglets.R;
import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * A view binding class for the layout file {@code res/layout/activity_premium.xml}.
 * The binding contains references to all views that have an ID in the layout file, and can be used
 * to access those views at runtime.
 */
public final class ActivityPremiumBinding implements ViewBinding {
    /**
     * Returned by getRoot and identical to main, since bind passes the same root for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is set only by the private constructor, which only bind calls after a
     * non-null check. A field can therefore be read without a null test.
     */
    @NonNull
    public final AppCompatButton btnRemoveAds;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivLifeTimeTick;

    @NonNull
    public final ImageView ivWeekTick;

    /**
     * Alias of rootView; bind assigns it by casting the root rather than by an ID lookup.
     */
    @NonNull
    public final ConstraintLayout main;

    /**
     * Declared as MaterialSwitch, so bind needs the view with ID trialSwitch to be that class or a
     * subclass of it.
     */
    @NonNull
    public final MaterialSwitch trialSwitch;

    @NonNull
    public final TextView tvFastConnection;

    @NonNull
    public final TextView tvFree;

    @NonNull
    public final TextView tvLifeTimePlan;

    @NonNull
    public final TextView tvLifeTimePricePerYear;

    @NonNull
    public final TextView tvNoAds;

    @NonNull
    public final TextView tvNoLimit;

    @NonNull
    public final TextView tvNoPayment;

    @NonNull
    public final TextView tvOffPercentage;

    @NonNull
    public final TextView tvPremium;

    @NonNull
    public final TextView tvPrivify;

    @NonNull
    public final TextView tvServer;

    @NonNull
    public final TextView tvWeek;

    @NonNull
    public final TextView tvWeekPrice;

    /**
     * Typed as plain View, so any widget class carrying ID viewLifeTime satisfies bind. viewWeek
     * below works the same way.
     */
    @NonNull
    public final View viewLifeTime;

    @NonNull
    public final View viewWeek;

    /**
     * Private, so bind is the only way to get an instance. The arguments are stored one-to-one in
     * the final fields and are never reassigned.
     */
    private ActivityPremiumBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnRemoveAds, @NonNull ImageView ivClose,
            @NonNull ImageView ivLifeTimeTick, @NonNull ImageView ivWeekTick,
            @NonNull ConstraintLayout main, @NonNull MaterialSwitch trialSwitch,
            @NonNull TextView tvFastConnection, @NonNull TextView tvFree,
            @NonNull TextView tvLifeTimePlan, @NonNull TextView tvLifeTimePricePerYear,
            @NonNull TextView tvNoAds, @NonNull TextView tvNoLimit, @NonNull TextView tvNoPayment,
            @NonNull TextView tvOffPercentage, @NonNull TextView tvPremium,
            @NonNull TextView tvPrivify, @NonNull TextView tvServer, @NonNull TextView tvWeek,
            @NonNull TextView tvWeekPrice, @NonNull View viewLifeTime, @NonNull View viewWeek) {
        this.rootView = rootView;
        this.btnRemoveAds = btnRemoveAds;
        this.ivClose = ivClose;
        this.ivLifeTimeTick = ivLifeTimeTick;
        this.ivWeekTick = ivWeekTick;
        this.main = main;
        this.trialSwitch = trialSwitch;
        this.tvFastConnection = tvFastConnection;
        this.tvFree = tvFree;
        this.tvLifeTimePlan = tvLifeTimePlan;
        this.tvLifeTimePricePerYear = tvLifeTimePricePerYear;
        this.tvNoAds = tvNoAds;
        this.tvNoLimit = tvNoLimit;
        this.tvNoPayment = tvNoPayment;
        this.tvOffPercentage = tvOffPercentage;
        this.tvPremium = tvPremium;
        this.tvPrivify = tvPrivify;
        this.tvServer = tvServer;
        this.tvWeek = tvWeek;
        this.tvWeekPrice = tvWeekPrice;
        this.viewLifeTime = viewLifeTime;
        this.viewWeek = viewWeek;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Narrowed to ConstraintLayout so callers can use layout-specific methods without a cast.
        return rootView;
    }

    @NonNull
    public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no container to resolve the root's layout_
        // attributes against. The caller must attach the returned root itself, for example as the
        // activity's content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's root, not the parent.
        // Attachment happens explicitly on the next step.
        View root = inflater.inflate(R.layout.activity_premium, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent here throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPremiumBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and reports the ID last looked up.
        int id;
        missingId: {
            // Lookups run in this fixed order, and the first one that returns null ends the block.
            // For example, with both ivClose and tvFree missing, the exception names ivClose
            // because it is checked earlier.
            id = R.id.btnRemoveAds;
            AppCompatButton btnRemoveAds = ViewBindings.findChildViewById(rootView, id);
            if (btnRemoveAds == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivLifeTimeTick;
            ImageView ivLifeTimeTick = ViewBindings.findChildViewById(rootView, id);
            if (ivLifeTimeTick == null) {
                break missingId;
            }

            id = R.id.ivWeekTick;
            ImageView ivWeekTick = ViewBindings.findChildViewById(rootView, id);
            if (ivWeekTick == null) {
                break missingId;
            }

            // The root is cast, not searched for. If the layout's root were not a
            // ConstraintLayout, this throws a ClassCastException before trialSwitch is looked up.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.trialSwitch;
            // The found view is cast to the declared type on assignment. A view with this ID of
            // another class throws a ClassCastException here instead of reaching the null check.
            MaterialSwitch trialSwitch = ViewBindings.findChildViewById(rootView, id);
            if (trialSwitch == null) {
                break missingId;
            }

            id = R.id.tvFastConnection;
            TextView tvFastConnection = ViewBindings.findChildViewById(rootView, id);
            if (tvFastConnection == null) {
                break missingId;
            }

            id = R.id.tvFree;
            TextView tvFree = ViewBindings.findChildViewById(rootView, id);
            if (tvFree == null) {
                break missingId;
            }

            id = R.id.tvLifeTimePlan;
            TextView tvLifeTimePlan = ViewBindings.findChildViewById(rootView, id);
            if (tvLifeTimePlan == null) {
                break missingId;
            }

            id = R.id.tvLifeTimePricePerYear;
            TextView tvLifeTimePricePerYear = ViewBindings.findChildViewById(rootView, id);
            if (tvLifeTimePricePerYear == null) {
                break missingId;
            }

            id = R.id.tvNoAds;
            TextView tvNoAds = ViewBindings.findChildViewById(rootView, id);
            if (tvNoAds == null) {
                break missingId;
            }

            id = R.id.tvNoLimit;
            TextView tvNoLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvNoLimit == null) {
                break missingId;
            }

            id = R.id.tvNoPayment;
            TextView tvNoPayment = ViewBindings.findChildViewById(rootView, id);
            if (tvNoPayment == null) {
                break missingId;
            }

            id = R.id.tvOffPercentage;
            TextView tvOffPercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvOffPercentage == null) {
                break missingId;
            }

            id = R.id.tvPremium;
            TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
            if (tvPremium == null) {
                break missingId;
            }

            id = R.id.tvPrivify;
            TextView tvPrivify = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivify == null) {
                break missingId;
            }

            id = R.id.tvServer;
            TextView tvServer = ViewBindings.findChildViewById(rootView, id);
            if (tvServer == null) {
                break missingId;
            }

            id = R.id.tvWeek;
            TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvWeek == null) {
                break missingId;
            }

            id = R.id.tvWeekPrice;
            TextView tvWeekPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekPrice == null) {
                break missingId;
            }

            id = R.id.viewLifeTime;
            // Bound as plain View, so no class check applies; only absence of the ID stops bind
            // here.
            View viewLifeTime = ViewBindings.findChildViewById(rootView, id);
            if (viewLifeTime == null) {
                break missingId;
            }

            id = R.id.viewWeek;
            View viewWeek = ViewBindings.findChildViewById(rootView, id);
            if (viewWeek == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded. The root is passed twice, once as
            // rootView and once as main.
            return new ActivityPremiumBinding((ConstraintLayout) rootView, btnRemoveAds, ivClose,
                    ivLifeTimeTick, ivWeekTick, main, trialSwitch, tvFastConnection, tvFree,
                    tvLifeTimePlan, tvLifeTimePricePerYear, tvNoAds, tvNoLimit, tvNoPayment,
                    tvOffPercentage, tvPremium, tvPrivify, tvServer, tvWeek, tvWeekPrice,
                    viewLifeTime, viewWeek);
        }
        // id holds the last ID assigned before the break, which is the one that was not found. The
        // message therefore names exactly one missing view even if several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
