package com.example.newvpnkinglets.Fragments;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import unnamed.CoroutineUtils;
import unnamed.LifecycleOwner;
import unnamed.ScreenFragment;

import com.example.newvpnkinglets.VpnBussinessLogic.Utils.AnalyticsUtils;

/**
 * Click handler for the consent button: it logs the acceptance, then continues in a coroutine tied
 * to the fragment's view lifecycle.
 */
public final class ConsentAcceptListener implements android.view.View.OnClickListener {
    public final ScreenFragment fragment;

    public ConsentAcceptListener(ScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AnalyticsUtils.logEventWithParams("consent_accepted", MapsKt.mapOf(new Pair<>("status", "true")));
        ScreenFragment f = this.fragment;
        LifecycleOwner viewLifecycleOwner = f.getViewLifecycleOwner();
        // The view lifecycle scope cancels the follow-up work if the fragment's view is destroyed
        // before it finishes.
        CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, new LandingFragment4$onCreateView$2$1(f, null), 3);
    }
}
