/*
 * Handles a tap on the consent button. It records a consent_accepted event with status set to
 * true, then runs the fragment's suspending agreeAndContinue step in a coroutine.
 */
package com.example.newvpnkinglets.Fragments;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.example.newvpnkinglets.VpnBussinessLogic.Utils.AnalyticsUtils;

public final class ConsentAcceptListener implements android.view.View.OnClickListener {
    public final LandingFragment4 fragment;

    public ConsentAcceptListener(LandingFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AnalyticsUtils.logEventWithParams("consent_accepted", MapsKt.mapOf(new Pair<>("status", "true")));
        LandingFragment4 f = this.fragment;
        LifecycleOwner viewLifecycleOwner = f.getViewLifecycleOwner();
        // The coroutine lives in the view lifecycle scope, so it is cancelled if the fragment's
        // view is destroyed before agreeAndContinue finishes. The analytics event above is queued
        // first either way.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> f.agreeAndContinue(continuation));
    }
}
