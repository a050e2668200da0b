/*
 * Wraps single setters of the platform android.net.http builders in static methods that take the
 * builder as first argument. Each method makes exactly one builder call, returns nothing and keeps
 * no state; the class is abstract, so it cannot be instantiated.
 */
package unnamed;

import android.net.Network;
import android.net.http.BidirectionalStream;
import android.net.http.HttpEngine;
import android.net.http.UrlRequest;

import java.time.Instant;
import java.util.Set;
import java.util.concurrent.Executor;

// Static forwarders for the platform UrlRequest / HttpEngine / BidirectionalStream builders.
public abstract class UrlRequestHelper {

    /**
     * When delay is true, the stream holds its request headers until the first flush instead of
     * sending them at start.
     */
    public static void setBidiDelayHeaders(BidirectionalStream.Builder builder, boolean delay) {

        builder.setDelayRequestHeadersUntilFirstFlushEnabled(delay);
    }

    /**
     * The tag is applied to the request's socket traffic for TrafficStats accounting.
     */
    public static void setTrafficTag(UrlRequest.Builder builder, int tag) {
        builder.setTrafficStatsTag(tag);
    }

    /**
     * cacheMode is one of HttpEngine.Builder's HTTP_CACHE constants and maxSize is a limit in
     * bytes; disk modes need a storage path set through setStoragePath.
     */
    public static void setHttpCache(HttpEngine.Builder builder, int cacheMode, long maxSize) {
        builder.setEnableHttpCache(cacheMode, maxSize);
    }

    public static void setStoragePath(HttpEngine.Builder builder, String storagePath) {
        builder.setStoragePath(storagePath);
    }

    /**
     * Always passes true; this helper offers no way to turn the cache back on.
     */
    public static void disableCache(UrlRequest.Builder builder) {
        builder.setCacheDisabled(true);
    }

    /**
     * The provider's callbacks run on the given executor.
     */
    public static void setUploadProvider(
            UrlRequest.Builder builder,
            android.net.http.UploadDataProvider uploadProvider,
            Executor executor
    ) {
        builder.setUploadDataProvider(uploadProvider, executor);
    }

    public static void setBidiMethod(BidirectionalStream.Builder builder, String method) {
        builder.setHttpMethod(method);
    }
    public static void setUrlMethod(UrlRequest.Builder builder, String method) {

        builder.setHttpMethod(method);
    }

    public static void addUrlHeader(UrlRequest.Builder builder, String key, String value) {
        builder.addHeader(key, value);
    }

    public static void addBidiHeader(BidirectionalStream.Builder builder, String key, String value) {
        builder.addHeader(key, value);
    }

    public static void setUserAgent(HttpEngine.Builder builder, String userAgent) {
        builder.setUserAgent(userAgent);
    }

    public static void setEnableHttp2(HttpEngine.Builder builder, boolean enable) { builder.setEnableHttp2(enable); }

    public static void setEnableQuic(HttpEngine.Builder builder, boolean enable) { builder.setEnableQuic(enable); }

    public static void setUrlPriority(UrlRequest.Builder builder, int priority) { builder.setPriority(priority); }

    public static void setBidiPriority(BidirectionalStream.Builder builder, int priority) { builder.setPriority(priority); }

    public static void setBidiTrafficTag(BidirectionalStream.Builder builder, int tag) { builder.setTrafficStatsTag(tag); }

    public static void setBidiTrafficUid(BidirectionalStream.Builder builder, int uid) { builder.setTrafficStatsUid(uid); }

    public static void setUrlTrafficUid(UrlRequest.Builder builder, int uid) { builder.setTrafficStatsUid(uid); }

    /**
     * Always true, permitting an executor that runs tasks inline on the network thread.
     */
    public static void allowDirectExecutor(UrlRequest.Builder builder) { builder.setDirectExecutorAllowed(true); }

    /**
     * Routes this request over the given network instead of the default one.
     */
    public static void bindToNetwork(UrlRequest.Builder builder, Network network) { builder.bindToNetwork(network); }

    /**
     * Pins hostName to the given SHA-256 key hashes until expirationDate, optionally covering its
     * subdomains; the raw Set is passed through unchecked.
     */
    public static void addPublicKeyPins(
            HttpEngine.Builder builder,
            String hostName,
            Set pinsSha256,
            boolean includeSubdomains,
            Instant expirationDate
    ) { builder.addPublicKeyPins(hostName, pinsSha256, includeSubdomains, expirationDate); }
}
