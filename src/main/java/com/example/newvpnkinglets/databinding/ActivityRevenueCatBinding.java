package com.example.newvpnkinglets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.newvpnkinglets.R;
import com.revenuecat.purchases.ui.revenuecatui.views.PaywallView;

/**
 * A view binding class for the layout file {@code res/layout/activity_revenue_cat.xml}.
 * The binding contains references to all views that have an ID in the layout file, and can be used
 * to access those views at runtime.
 */
public final class ActivityRevenueCatBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout paywallContainer;

    @NonNull
    public final PaywallView paywallView;

    /**
     * Private, so instances come only from bind, after paywallView has been found.
     */
    private ActivityRevenueCatBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout paywallContainer, @NonNull PaywallView paywallView) {
        this.rootView = rootView;
        this.paywallContainer = paywallContainer;
        this.paywallView = paywallView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRevenueCatBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is left unattached; the caller must place getRoot() in a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRevenueCatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the layout root itself comes back; attachToParent
        // true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_revenue_cat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRevenueCatBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and reports the ID last looked up.
        int id;
        missingId: {
            // paywallContainer is the root itself, not a lookup; a root that is not a FrameLayout
            // throws ClassCastException here, before paywallView is checked.
            FrameLayout paywallContainer = (FrameLayout) rootView;

            // paywallView is the only lookup, so it is the only ID this method can ever report as
            // missing.
            id = R.id.paywallView;
            PaywallView paywallView = ViewBindings.findChildViewById(rootView, id);
            if (paywallView == null) {
                break missingId;
            }

            return new ActivityRevenueCatBinding((FrameLayout) rootView, paywallContainer,
                    paywallView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
