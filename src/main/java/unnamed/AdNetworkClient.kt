// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import ads_mobile_sdk.ga1
import ads_mobile_sdk.hw
import ads_mobile_sdk.pt0
import ads_mobile_sdk.y8
import ads_mobile_sdk.yc2
import ads_mobile_sdk.yn1
import java.net.MalformedURLException
import java.net.URL
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Every request method takes a continuation object as its last argument and returns Any?, while
 * register and registerCallback only attach listeners and return nothing.
 */
interface AdNetworkClient {

    fun submit(code: Int, time: Long, continuation: y8): Any?

    fun send(request: ga1, options: RequestOptions?, continuation: yc2): Any?

    fun sendWithHeaders(
        request: ga1,
        options: RequestOptions?,
        headers: Map<*, *>?,
        isEnabled: Boolean,
        isForced: Boolean,
        continuation: ContinuationImpl
    ): Any?

    fun fetch(url: String, headers: Map<*, *>?, continuation: CallContinuation): Any?

    @Throws(MalformedURLException::class)
    fun fetchUrlWithBody(url: URL, payload: pt0, continuation: CallContinuation): Any?

    @Throws(MalformedURLException::class)
    fun fetchUrlWithHeaders(url: URL, headers: Map<*, *>?, flag: Boolean, continuation: ContinuationImpl): Any?

    fun fetchUrl(url: URL, continuation: CallContinuation): Any?

    fun toggle(enabled: Boolean, continuation: yn1): Any?

    fun register(listener: hw)

    fun registerCallback(callback: ClientListener)

    /**
     * The companion helpers turn one integer mask into explicit argument values and forward them
     * to the full method on the given client, so a caller can leave some arguments at their
     * defaults.
     */
    companion object {
        // Bit 2 drops the options, bit 8 clears the first flag and bit 0x10 sets the second; headers are always null.
        @JvmStatic
        fun sendWithDefaults(
            client: AdNetworkClient,
            request: ga1,
            options: RequestOptions?,
            continuation: ContinuationImpl,
            mask: Int
        ): Any? {
            // Example: mask 0x12 passes null options, null headers, true for isEnabled because bit
            // 8 is clear, and true for isForced; mask 0 keeps the options and passes true, then
            // false.
            return client.sendWithHeaders(
                request,
                if ((mask and 2) != 0) null else options,
                null,
                (mask and 8) == 0,
                (mask and 0x10) != 0,
                continuation
            )
        }

        // Bit 4 drops the headers and bit 0x10 sets the flag.
        @JvmStatic
        @Throws(MalformedURLException::class)
        fun fetchUrlWithDefaults(
            client: AdNetworkClient,
            url: URL,
            headers: Map<*, *>?,
            continuation: ContinuationImpl,
            mask: Int
        ): Any? {
            // Example: mask 4 passes null headers and false for the flag, while mask 0x14 passes
            // null headers and true; any other bits are ignored.
            return client.fetchUrlWithHeaders(
                url,
                if ((mask and 4) != 0) null else headers,
                (mask and 0x10) != 0,
                continuation
            )
        }
    }
}
