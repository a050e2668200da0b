/*
 * Gives typed access to the onboarding screen's views. inflate builds the view tree from
 * R.layout.activity_onboarding_new and hands its root to bind, which looks up each required child
 * by ID and only then builds the immutable holder. The root must be a ConstraintLayout and is
 * exposed twice, through getRoot and as the main field. A missing child makes bind throw rather
 * than return a partial binding.
 */
package com.example.newvpnkinglets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.newvpnkinglets.R;

/**
 * A view binding class for the layout file {@code res/layout/activity_onboarding_new.xml}.
 * The binding contains references to all views that have an ID in the layout file, and can be used
 * to access those views at runtime.
 */
public final class ActivityOnboardingNewBinding implements ViewBinding {
    /**
     * Same object as main; getRoot returns this reference.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnNext;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityOnboardingNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnNext, @NonNull ConstraintLayout main,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.main = main;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOnboardingNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnboardingNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced to false so the parent only supplies layout params. Passing true
        // would make the inflater return the parent instead of the layout's root, and bind would
        // then search the wrong tree.
        View root = inflater.inflate(R.layout.activity_onboarding_new, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOnboardingNewBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and reports the ID last looked up.
        int id;
        missingId: {
            id = R.id.btnNext;
            AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            // Not looked up: main is the root itself, taken by cast. A root that is not a
            // ConstraintLayout fails here with a ClassCastException.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityOnboardingNewBinding((ConstraintLayout) rootView, btnNext, main,
                    viewPager);
        }
        // id still holds the ID whose lookup failed. For example, if btnNext was found but
        // viewPager was not, it is R.id.viewPager, and getResourceName turns it into a
        // package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
