// Stand-in for the Google Mobile Ads SDK's (com.google.android.gms.ads) AdView: shows a grey
// placeholder banner marked "Ad" from the start.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.libraries.ads.mobile.sdk.common.PlaceholderAds;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
        addView(PlaceholderAds.bannerView(context, 320, 50));
    }
}
