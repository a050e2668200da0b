// Stand-in helper for the Google Mobile Ads SDK stubs: every request is filled with a plain
// placeholder ad, delivered by posting to the main looper.
package com.google.android.libraries.ads.mobile.sdk.common;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class PlaceholderAds {
    private PlaceholderAds() {
    }

    /** Runs the action on the main looper, after the caller returns. */
    public static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    /** Hands the ad to the callback on the main looper; a load never fails. */
    public static <A> void deliver(A ad, AdLoadCallback<A> callback) {
        post(() -> callback.onAdLoaded(ad));
    }

    /** A grey box of the given size in dp with the word "Ad" in its centre. */
    public static TextView bannerView(Context context, int widthDp, int heightDp) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setTextColor(Color.rgb(0x21, 0x21, 0x21));
        view.setBackgroundColor(Color.rgb(0xE0, 0xE0, 0xE0));
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new FrameLayout.LayoutParams(
                Math.round(widthDp * density), Math.round(heightDp * density), Gravity.CENTER));
        return view;
    }
}
