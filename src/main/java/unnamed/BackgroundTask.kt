/*
 * Runs one of four deferred jobs, chosen by kind: measuring a text's maximum intrinsic width
 * inside an isolated snapshot, applying system bar styles to an activity window, finishing a
 * billing connection callback, or handling a web view URL for an ad view. Callers pack each job's
 * arguments into five untyped slots. run casts them back and forwards them, so the only state is
 * the constructor values, which never change.
 */
package unnamed

import android.net.Uri
import android.os.Trace
import android.view.View
import android.webkit.WebView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.platform.ActualParagraphIntrinsics
import androidx.compose.ui.unit.LayoutDirection
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.revenuecat.purchases.`PurchasesOrchestrator$Companion$canMakePayments$2$1`
import com.revenuecat.purchases.interfaces.Callback
import com.vungle.ads.internal.ui.WebContentClient
import com.vungle.ads.internal.ui.view.WebContentView
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each branch of run casts the slots to fixed types in fixed positions. A creator that stores a
 * value of the wrong type, or in the wrong slot, fails with ClassCastException only when run
 * executes.
 */
class BackgroundTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int
) : Runnable {

    /**
     * Stores webClient in second and url in third, the reverse of the parameter order, and sets
     * kind 3. run then takes the else branch, which reads the slots back in that same order.
     */
    constructor(
        adView: WebContentView,
        url: String,
        webClient: WebContentClient,
        webView: WebView,
        uri: Uri
    ) : this(adView, webClient, url, webView, uri, 3)

    override fun run() {
        when (kind) {
            0 -> {
                val style = first as TextStyleData
                val layoutDirection = second as LayoutDirection
                val text = third as String
                val density = fourth as ScreenDensity
                val fontFamilyResolver = fifth as FontFamily.Resolver
                // Measures the text once inside its own snapshot so the work is done off the main thread.
                Trace.beginSection("BackgroundTextMeasurement")
                try {
                    // The mutable snapshot isolates state reads and writes made during measurement
                    // until apply publishes them.
                    val snapshot = Snapshot.takeMutableSnapshot()
                    try {
                        // makeCurrent returns the snapshot that was current before; the finally
                        // block restores it even if measurement throws.
                        val previous = snapshot.makeCurrent()
                        try {
                            // Only the maxIntrinsicWidth computation is needed here; its value is
                            // not kept.
                            ActualParagraphIntrinsics(
                                text,
                                TextStyleUtils.resolveDefaults(style, layoutDirection),
                                emptyList(),
                                emptyList(),
                                density,
                                fontFamilyResolver
                            ).maxIntrinsicWidth
                        } finally {
                            snapshot.restoreCurrent(previous)
                        }
                    } catch (e: Throwable) {
                        snapshot.dispose()
                        throw e
                    }
                    // check throws if applying the snapshot failed, and dispose releases the
                    // snapshot after a successful apply.
                    snapshot.apply().check()
                    snapshot.dispose()
                } finally {
                    Trace.endSection()
                }
            }

            1 -> {
                val group = first as SystemBarsController
                val previousState = second as BarStyle
                val currentState = third as BarStyle
                val activity = fourth as BaseComponentActivity
                val decorView = fifth as View
                // The dark-mode flag is computed separately for the previous and current styles,
                // each from the decor view's resources. Both flags are passed along with the
                // window and the decor view.
                group.applyStyles(
                    previousState,
                    currentState,
                    activity.getWindow(),
                    decorView,
                    previousState.darkModeDetector.invoke(decorView.getResources()) as Boolean,
                    currentState.darkModeDetector.invoke(decorView.getResources()) as Boolean
                )
            }

            2 -> {
                val callbackOnce = first as AtomicBoolean
                val connectionResult = second as BillingResult
                val continuation = third as Callback
                val billingClient = fourth as BillingClient
                val query = fifth as List<*>
                `PurchasesOrchestrator$Companion$canMakePayments$2$1`.onSetupFinished(
                    callbackOnce,
                    connectionResult,
                    continuation,
                    billingClient,
                    query
                )
            }

            else -> {
                // Reached for kind 3 and for any other kind not matched above.
                val adView = first as WebContentView
                val url = third as String
                val webClient = second as WebContentClient
                val webView = fourth as WebView
                val uri = fifth as Uri
                WebContentClient.handleUrl(adView, url, webClient, webView, uri)
            }
        }
    }
}
