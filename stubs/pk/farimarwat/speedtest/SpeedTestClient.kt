// Stand-in for the speed test library's measuring code: fetches test servers and the caller's
// provider, and measures ping, jitter, download and upload speed against a test server over HTTP.
package pk.farimarwat.speedtest

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.ThreadLocalRandom
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import pk.farimarwat.speedtest.models.STProvider
import pk.farimarwat.speedtest.models.STServer
import pk.farimarwat.speedtest.network.ApiStatus

/**
 * All calls suspend and run on Dispatchers.IO; cancelling the calling coroutine stops a transfer
 * at its next chunk. Speeds are in Mbps (bits / elapsed seconds / 1e6).
 *
 * Server side: {baseUrl}/speedtest/servers, {baseUrl}/ip?format=json, and per test server (its
 * url minus the last path segment) "download?size=N" and "upload"; "ping" is a tiny target.
 */
class SpeedTestClient(private val baseUrl: String) {
    private val http = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .build()

    /** Milliseconds: mean round trip, and mean difference between consecutive round trips. */
    class PingResult(val ping: Int, val jitter: Int)

    /** Receives the share done (0..1) and the speed so far in Mbps, from an IO thread. */
    fun interface ProgressListener {
        fun onProgress(progress: Float, mbps: Double)
    }

    /** Success with the servers, Empty for an empty list, Error on any failure. */
    suspend fun fetchServers(): ApiStatus = withContext(Dispatchers.IO) {
        try {
            val body = get(baseUrl.trimEnd('/') + "/speedtest/servers") { it.body!!.string() }
            val servers = JsonParser.parseString(body).asJsonArray
                .map { STServer(it.asJsonObject.text("url")) }
            if (servers.isEmpty()) ApiStatus.Empty else ApiStatus.Success(servers)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiStatus.Error
        }
    }

    /** The caller's public IP with its provider and country. Throws on failure. */
    suspend fun fetchProvider(): STProvider = withContext(Dispatchers.IO) {
        val body = get(baseUrl.trimEnd('/') + "/ip?format=json") { it.body!!.string() }
        val o = JsonParser.parseString(body).asJsonObject
        STProvider(o.text("ip"), o.text("isp"), o.text("country"))
    }

    /**
     * Times [PING_COUNT] GET requests to [target] (a URL, or a bare host taken as http://host/) after
     * one untimed request that opens the connection. Failed requests are skipped; all failing throws.
     */
    suspend fun ping(target: String): PingResult = withContext(Dispatchers.IO) {
        val url = if ("://" in target) target else "http://$target/"
        runCatching { get(url) { } }
        val samples = ArrayList<Double>()
        var lastError: Exception? = null
        repeat(PING_COUNT) {
            coroutineContext.ensureActive()
            val start = System.nanoTime()
            try {
                get(url) { it.body?.bytes() }
                samples += (System.nanoTime() - start) / 1e6
            } catch (e: IOException) {
                lastError = e
            }
        }
        if (samples.isEmpty()) throw lastError ?: IOException("no ping sample")
        val jitter = if (samples.size < 2) 0.0
        else samples.zipWithNext { a, b -> abs(b - a) }.average()
        PingResult(samples.average().roundToInt(), jitter.roundToInt())
    }

    /** Downloads [BYTES] from {serverBaseUrl}download and returns the speed in Mbps. */
    suspend fun download(
        serverBaseUrl: String,
        listener: ProgressListener
    ): Double = withContext(Dispatchers.IO) {
        val url = serverBaseUrl.trimEnd('/') + "/download?size=$BYTES"
        get(url) { response ->
            // Timed from the response headers, so only the transfer is measured.
            val start = System.nanoTime()
            var received = 0L
            var lastReport = 0L
            val buffer = ByteArray(CHUNK)
            response.body!!.byteStream().use { input ->
                while (true) {
                    coroutineContext.ensureActive()
                    val n = input.read(buffer)
                    if (n < 0) break
                    received += n
                    val now = System.nanoTime()
                    if (now - lastReport >= REPORT_NANOS) {
                        lastReport = now
                        listener.onProgress(received.toFloat() / BYTES, mbps(received, now - start))
                    }
                }
            }
            if (received != BYTES) throw IOException("received $received of $BYTES bytes")
            mbps(received, System.nanoTime() - start).also { listener.onProgress(1f, it) }
        }
    }

    /** Uploads [BYTES] random bytes to {serverBaseUrl}upload and returns the speed in Mbps. */
    suspend fun upload(
        serverBaseUrl: String,
        listener: ProgressListener
    ): Double = withContext(Dispatchers.IO) {
        val job = coroutineContext.job
        var start = System.nanoTime()
        val body = object : RequestBody() {
            override fun contentType() = "application/octet-stream".toMediaType()
            override fun contentLength() = BYTES

            override fun writeTo(sink: BufferedSink) {
                start = System.nanoTime()
                var sent = 0L
                var lastReport = 0L
                val buffer = ByteArray(CHUNK)
                while (sent < BYTES) {
                    if (!job.isActive) throw InterruptedIOException("canceled")
                    val n = minOf(CHUNK.toLong(), BYTES - sent).toInt()
                    ThreadLocalRandom.current().nextBytes(buffer)
                    sink.write(buffer, 0, n)
                    sent += n
                    val now = System.nanoTime()
                    if (now - lastReport >= REPORT_NANOS) {
                        lastReport = now
                        listener.onProgress(sent.toFloat() / BYTES, mbps(sent, now - start))
                    }
                }
            }
        }
        val request = Request.Builder().url(serverBaseUrl.trimEnd('/') + "/upload").post(body).build()
        val answer = try {
            http.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code} for ${request.url}")
                response.body!!.string()
            }
        } catch (e: IOException) {
            // A write stopped by cancellation ends as CancellationException, not as a failure.
            ensureActive()
            throw e
        }
        // The server's count of what it received ends the timing.
        val elapsed = System.nanoTime() - start
        val counted = JsonParser.parseString(answer).asJsonObject.get("bytes").asLong
        if (counted != BYTES) throw IOException("server received $counted of $BYTES bytes")
        mbps(BYTES, elapsed).also { listener.onProgress(1f, it) }
    }

    private fun <T> get(url: String, read: (Response) -> T): T {
        val request = Request.Builder().url(url).header("Cache-Control", "no-store").build()
        return http.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            read(response)
        }
    }

    private fun JsonObject.text(name: String): String =
        get(name)?.takeUnless { it.isJsonNull }?.asString ?: ""

    companion object {
        private const val BYTES = 25_000_000L
        private const val PING_COUNT = 5
        private const val CHUNK = 64 * 1024
        private const val REPORT_NANOS = 100_000_000L

        private fun mbps(bytes: Long, nanos: Long): Double =
            if (nanos <= 0) 0.0 else bytes * 8.0 / (nanos / 1e9) / 1e6
    }
}
