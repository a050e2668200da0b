/*
 * Holds one target object and a kind tag and implements many unrelated callback interfaces, each
 * method casting target to the type it needs. Which methods work depends on the constructor that
 * built the holder; a method called on a holder whose target has another type throws at the cast.
 * Only execute branches on kind; every other method relies on target alone. The latch, the digest
 * buffer and the pointer map are state kept across calls.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import androidx.compose.ui.platform.AndroidComposeView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.channels.Channels
import java.security.MessageDigest
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.ContinuationImpl
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

open class TaggedHolder(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : SlotSource,
    BatchCallback, ConnectionFailureListener, FlingAnimator, FileEncoder, WebViewFactory, RequestStep,
    DigestKeyUpdater, CanceledListener, FailureListener, SuccessListener, UploadStep, EventInterceptor {

    /**
     * With only a kind, the target is chosen from it: 13 gets a 4-byte ByteBuffer for one Int, 19
     * a latch with count 1, any other kind an empty LongKeyedMap.
     */
    constructor(kind: Int) : this(
        when (kind) {
            13 -> ByteBuffer.allocate(4)
            19 -> CountDownLatch(1)
            else -> LongKeyedMap<Any?>(null)
        },
        kind,
    )

    constructor(density: DensityProvider) : this(
        FlingPhysics().also {
            it.friction = FlingDefaults.FRICTION
            // Deceleration coefficient scaled by the screen density
            it.physicalCoefficient = density.density * 386.0878f * 160.0f * 0.84f
        },
        7,
    )

    constructor(source: com.google.android.gms.measurement.internal.i0) : this(source.m, 22)

    constructor(group: ItemGroup) : this(kotlin.collections.a.f0(group.items), 1)

    /**
     * setAccessible runs at construction, so the Field is already accessible when the holder is
     * handed out.
     */
    constructor(field: Field) : this(field, 5) {
        field.isAccessible = true
    }

    /**
     * Only a WeakReference is kept, so this holder does not keep the owner reachable.
     */
    constructor(owner: TrackedOwner) : this(WeakReference(owner), 14)

    override fun onBatch(items: ArrayList<*>, remove: Boolean) {
        // Additions are ignored and only removals act; locking the list keeps removeAll from
        // interleaving with other code synchronized on the same list.
        if (remove) {
            val observer = target as FlatMapArrayObserver<*>
            synchronized(observer.items) {
                observer.items.removeAll(items)
            }
        }
    }

    override fun updateDigest(
        keyBytes: ByteArray,
        value: Any?,
        md: MessageDigest,
    ) {
        // A null value adds nothing to the digest, not even the key bytes.
        val intValue = value as Int? ?: return
        md.update(keyBytes)
        val buffer = this.target as ByteBuffer
        // The same 4-byte buffer serves every call, so it is locked and rewound to position 0
        // before putInt; without the rewind a second putInt would overflow the 4-byte buffer.
        synchronized(buffer) {
            (buffer as Buffer).position(0)
            md.update(buffer.putInt(intValue).array())
        }
    }

    /**
     * Copies the stream into the file through a pooled 64 KiB buffer and returns true only when
     * every read chunk was written and the stream closed without an IOException. An IOException is
     * logged at debug level 3 when that tag is loggable and yields false.
     */
    override fun encode(
        data: Any,
        file: File,
        options: EncodeOptions,
    ): Boolean {
        val input = data as InputStream
        val pool = this.target as ByteArrayPool
        var fileOutputStream: OutputStream? = null
        val buffer = pool.acquire(ByteArray::class.java, 65536) as ByteArray
        var z = false

        try {
            val outputStream = FileOutputStream(file)
            fileOutputStream = outputStream
            while (true) {
                val read = input.read(buffer)
                if (read != -1) {
                    outputStream.write(buffer, 0, read)
                } else {
                    break
                }
            }
            outputStream.close()
            z = true
        } catch (iOException: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", iOException)
            }
        } finally {
            // Close is tried again here with errors ignored, so an exception mid-copy still
            // releases the file, and the buffer returns to the pool on every path.
            try {
                fileOutputStream?.close()
            } catch (e: IOException) {}
            pool.release(buffer)
        }

        return z
    }

    /**
     * Success, failure and cancellation all count the latch down, so a thread waiting on it wakes
     * on any outcome.
     */
    override fun onSuccess(result: Any?) {
        (this.target as CountDownLatch).countDown()
    }

    override fun onFailure(e: Exception) {
        (this.target as CountDownLatch).countDown()
    }

    override fun onCanceled() {
        (this.target as CountDownLatch).countDown()
    }

    override fun animateFling(
        scope: ScrollScopeHandle,
        offset: Float,
        velocity: Float,
        onProgress: OneArgFunction,
        continuation: ContinuationRef,
    ): Any? {
        // The state is built from 0 and the fling velocity; the second call argument keeps
        // offset's magnitude but takes velocity's sign, e.g. offset -120 with velocity 800 gives
        // 120.
        val animationState = CommonUtils.animationStateOf(28, 0.0f, velocity)
        val spec = this.target as ApproachSpec
        val result =
            androidx.compose.foundation.gestures.snapping.b.b(
                scope,
                Math.signum(velocity) * Math.abs(offset),
                offset,
                animationState,
                spec,
                onProgress,
                continuation as ContinuationImpl,
            )
        return if (result === CoroutineSingletons.COROUTINE_SUSPENDED) {
            result
        } else {
            result as SnapResult?
        }
    }

    override fun onConnectionFailed(result: ConnectionResultData) {
        val handler = this.target as ConnectionFailureHandler
        handler.onConnectionFailed(result)
    }

    /**
     * Under the cache lock it calls complete(true) on the editor, then passes the entry's key to
     * cache.e and wraps a non-null result in DiskSnapshot, else returns null. Holding the lock
     * across both steps keeps other code locked on the cache from running between them.
     */
    fun readCacheEntry(): DiskSnapshot? {
        val editor = this.target as CacheEditor
        val cache = editor.cache as coil.disk.a
        synchronized(cache) {
            editor.complete(
                true,
            )
            val snapshot =
                cache.e(
                    (editor.entry as CacheEntry).key,
                )
            return if (snapshot != null) {
                DiskSnapshot(
                    snapshot,
                )
            } else {
                null
            }
        }
    }

    /**
     * The index is ignored; every call returns the same target.
     */
    override fun get(i: Int): Slot? {
        return this.target as Slot?
    }

    override fun getSupportedFeatures(): Array<String>? {
        return (this.target as WebViewProviderFactoryBoundaryInterface)
            .supportedFeatures
    }

    /**
     * The config is wrapped in a TaggedAdapter of kind 14 and the callback in StartupCallback of
     * kind 5 then CallbackAdapter, and each is put in an InvocationHandlerWrapper before both
     * reach startUpWebView.
     */
    override fun startUp(config: StartupConfig, callback: StartupCallback) {
        val factory = target as WebViewProviderFactoryBoundaryInterface

        val configAdapter = TaggedAdapter(
            config,
            14,
        )
        val configHandler = InvocationHandlerWrapper(configAdapter)

        val wrappedCallback = StartupCallback(callback, 5)

        val callbackAdapter = CallbackAdapter(wrappedCallback)

        val callbackHandler = InvocationHandlerWrapper(callbackAdapter)

        factory.startUpWebView(configHandler, callbackHandler)
    }

    /**
     * Each boundary getter passes the factory's raw object to BoundaryCaster.castTo with the
     * wanted interface and returns the result as that interface.
     */
    override fun getStatics(): StaticsBoundaryInterface? {
        return BoundaryCaster.castTo(
            StaticsBoundaryInterface::class.java,
            (this.target as WebViewProviderFactoryBoundaryInterface)
                .statics,
        ) as StaticsBoundaryInterface?
    }

    override fun createWebView(webView: WebView): WebViewProviderBoundaryInterface? {
        return BoundaryCaster.castTo(
            WebViewProviderBoundaryInterface::class.java,
            (this.target as WebViewProviderFactoryBoundaryInterface)
                .createWebView(
                    webView,
                ),
        ) as WebViewProviderBoundaryInterface?
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface? {
        return BoundaryCaster.castTo(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (this.target as WebViewProviderFactoryBoundaryInterface)
                .webkitToCompatConverter,
        ) as WebkitToCompatConverterBoundaryInterface?
    }

    override fun getProfileStore(): ProfileStoreBoundaryInterface? {
        return BoundaryCaster.castTo(
            ProfileStoreBoundaryInterface::class.java,
            (this.target as WebViewProviderFactoryBoundaryInterface)
                .profileStore,
        ) as ProfileStoreBoundaryInterface?
    }

    @Throws(IOException::class)
    override fun execute() {
        when (kind) {
            20 -> {
                val sink = this.target as UploadSinkBase
                val streamSink = sink as StreamUploadSink
                // The connection and channel are set up only on the first call and reused
                // afterwards. statusDetail becomes 10 before connect and 12 before
                // getOutputStream, so if either step throws, the value left shows which step was
                // reached.
                if (streamSink.outputChannel == null) {
                    val request = streamSink.request

                    request.statusDetail = 10
                    val connection = streamSink.connection
                    connection.doOutput = true
                    connection.connect()

                    request.statusDetail = 12
                    streamSink.outputStream = connection.getOutputStream()
                    streamSink.outputChannel = Channels.newChannel(streamSink.outputStream)
                }
                // readState is put back to 0 before the provider read is queued on the upload
                // executor under the name readFromProvider.
                sink.readState.set(
                    0,
                )
                sink.runOnUploadExecutor(
                    TaggedRunnable(
                        sink,
                        18,
                    ),
                    "readFromProvider",
                )
            }

            else -> {
                val notifier = this.target as ResponseNotifier
                val request = notifier.request

                // compareAndSet from 1 to 4 lets only one caller move the request on and fire
                // onResponseStarted; in any other state nothing happens.
                if (request.state.compareAndSet(1, 4)) {
                    notifier.callback.onResponseStarted(request, request.responseInfo)
                }
            }
        }
    }

    /**
     * A null or empty first argument is reported through logEvent with "auto" and "_err" and the
     * bundle; any other value goes to ErrorUtils.fail.
     */
    override fun onEvent(str: String?, str2: String?, bundle: Bundle?) {
        val logger = this.target as EventLogger

        if (TextUtils.isEmpty(str)) {
            logger.logEvent("auto", "_err", bundle)
            return
        }

        ErrorUtils.fail("Unexpected call on client side")
    }

    /**
     * Focus goes to the view itself when it is in edit mode or is a text editor; otherwise to the
     * current focus under its root, falling back to the root's content view when nothing has
     * focus. A ViewRunnable of kind 1 is posted to that view only if it has window focus, so a
     * view in an unfocused window is left alone.
     */
    fun requestInputFocus() {
        val view = target as View?
        if (view != null) {
            val focusView =
                if (view.isInEditMode || view.onCheckIsTextEditor()) {
                    view.requestFocus()
                    view
                } else {
                    view.rootView.findFocus()
                } ?: view.rootView.findViewById<View>(android.R.id.content)

            if (focusView != null && focusView.hasWindowFocus()) {
                focusView.post(
                    ViewRunnable(
                        1,
                        focusView,
                    ),
                )
            }
        }
    }

    /**
     * A null target does nothing; otherwise the soft keyboard is hidden for the window token of
     * the view.
     */
    fun hideKeyboard() {
        val view = this.target as View?
        if (view != null) {
            val imm =
                view.context.getSystemService(
                    "input_method",
                ) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Builds a PointerChange for each raw pointer, pairing its current data with its previous
     * sample. The target map remembers pointers that were down in the last event: a known pointer
     * supplies its stored uptime, down flag and screen position passed through view.F; a new
     * pointer reuses its own current uptime and position as previous, with previous down false.
     * The lookup happens before the map is updated, so previous values always come from the prior
     * event.
     */
    fun applyAnimations(event: RawPointerEvent, view: AndroidComposeView): ResolvedPointerEvent {
        val listBeforePlacing = target as LongKeyedMap<PointerSnapshot>
        val sortedDeltas = event.pointers as List<RawPointer>
        val keysBeforePlacing = LongKeyedMap<PointerChange>(sortedDeltas.size)
        val size = sortedDeltas.size

        for (i in 0..<size) {
            val delta = sortedDeltas[i]
            val key = delta.id
            val placedDelta = listBeforePlacing.get(key) as PointerSnapshot?
            var previousOffset: Long = 0
            var previousSize: Long = 0
            var isTargetAlreadyInvalidated = false

            if (placedDelta == null) {
                previousOffset = delta.uptime
                previousSize = delta.position
            } else {
                previousOffset = placedDelta.uptime

                isTargetAlreadyInvalidated = placedDelta.down
                previousSize = view.F(placedDelta.positionOnScreen)
            }

            keysBeforePlacing.put(
                delta.id,
                PointerChange(
                    key,
                    delta.uptime,
                    delta.position,
                    delta.down,
                    delta.pressure,
                    previousOffset,
                    previousSize,
                    isTargetAlreadyInvalidated,
                    delta.type,
                    delta.isHover,
                    delta.historicalChanges,
                    delta.scrollDelta,
                    delta.originalEventPosition,
                    delta.scaleFactor,
                ),
            )

            // A pointer still down has its snapshot stored for the next event; a released one is
            // removed, so the map holds only pressed pointers.
            if (delta.down) {
                listBeforePlacing.put(key,
                    PointerSnapshot(delta.uptime, delta.positionOnScreen, delta.down)
                    )
                continue
            }
            listBeforePlacing.remove(key)
        }

        return ResolvedPointerEvent(keysBeforePlacing, event)
    }

    /**
     * Returns true only when the package manager wrapper exists and the com.android.vending
     * package reports versionCode of at least 80837300. A missing wrapper or any exception while
     * reading the version is logged through service.f and leaves the result false.
     */
    fun isPlayStoreCompatible(): Boolean {
        var compatible = false
        val service = target as com.google.android.gms.measurement.internal.k
        try {
            val store =
                PackageManagerWrappers.of(service.a)
            if (store == null) {
                val logger = service.f
                com.google.android.gms.measurement.internal.k.h(logger)
                logger.failureLog.log("Failed to get PackageManager for Install Referrer Play Store compatibility check")
            } else if (store.getPackageInfo(0x80, "com.android.vending").versionCode >= 80837300) {
                compatible = true
            }
        } catch (e: java.lang.Exception) {
            val logger = service.f
            com.google.android.gms.measurement.internal.k.h(logger)
            logger.failureLog.logWithArg(e,
                "Failed to retrieve Play Store version for Install Referrer",
            )
        }
        return compatible
    }
}
