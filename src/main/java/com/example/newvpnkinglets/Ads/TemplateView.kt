package com.example.newvpnkinglets.Ads

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView

/**
 * A native ad template: lays out the ad it is given (an "Ad" mark, icon, headline, body, call to
 * action) in a NativeAdView and registers the ad with it.
 */
open class TemplateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val adView = NativeAdView(context)
    private val icon = ImageView(context)
    private val headline = TextView(context).apply { setTextColor(Color.WHITE); textSize = 16f }
    private val body = TextView(context).apply { setTextColor(Color.LTGRAY) }
    private val callToAction = Button(context)
    private val media = MediaView(context)

    init {
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(16, 16, 16, 16)
            setBackgroundColor(Color.rgb(0x33, 0x41, 0x55))
            addView(TextView(context).apply {
                text = "Ad"
                setTextColor(Color.BLACK)
                setBackgroundColor(Color.rgb(0xFA, 0xCC, 0x15))
            })
            addView(icon, LinearLayout.LayoutParams(96, 96))
            addView(headline)
            addView(body)
            addView(media)
            addView(callToAction)
        }
        adView.addView(column)
        addView(adView)
    }

    fun setNativeAd(nativeAd: NativeAd) {
        headline.text = nativeAd.headline
        body.text = nativeAd.body
        callToAction.text = nativeAd.callToAction
        icon.setImageDrawable(nativeAd.icon?.drawable)
        adView.headlineView = headline
        adView.setBodyView(body)
        adView.setIconView(icon)
        adView.callToActionView = callToAction
        adView.registerNativeAd(nativeAd, media)
    }
}

/** The small native ad template of the onboarding screen. */
class TemplateViewNativeSmall @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TemplateView(context, attrs)

/** The small native ad template of the disconnected state. */
class TemplateViewNativeSmallDL @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TemplateView(context, attrs)

/** The small native ad template of the language and server list screens. */
class TemplateViewNativeLanguageSmall @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TemplateView(context, attrs)

/** The native ad template with its button on top. */
class TemplateNativeBtnTop @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TemplateView(context, attrs)
