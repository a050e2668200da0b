/*
 * Runs one of many small actions on a captured target, picked by kind: each branch casts the
 * target to the type it needs and returns a value, or UnitValue.INSTANCE when it only acts. Kind
 * 24 gathers classpath resource roots, taking directories served over the file protocol and jars
 * found through their manifest entries, and hands each jar to scanZipEntries. That function
 * searches backwards from the end of the jar for the end-of-central-directory record, and takes
 * the count and offset from a zip64 record instead when a locator precedes it. It then reads
 * entryCount central directory entries and builds a JarFileSystem over the ones it keeps. Each
 * reader and the jar handle are closed on success and on failure, and close errors on a failed
 * path are attached as suppressed.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.newvpnkinglets.Activities.OnBoardingActivity
import com.example.newvpnkinglets.Activities.PremiumActivity
import com.example.newvpnkinglets.Ads.AppOpenAdManager
import com.example.newvpnkinglets.MyApp
import com.example.newvpnkinglets.RemoteConfigFiles.RemoteConfigViewModel
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.firebase.sessions.ProcessDataManagerImpl
import com.google.firebase.sessions.UuidGenerator
import com.unblock.fast.secure.vpn.proxy.R
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Modifier
import java.net.URI
import java.util.ArrayList
import java.util.Collections
import okhttp3.internal.http2.ErrorCode
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalAPI
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.viewmodel.resolveViewModel

/**
 * kind is fixed at construction and selects exactly one branch of invoke; target must be an
 * instance of the type that branch casts to, or invoke throws ClassCastException.
 */
class TaggedInvoker(@JvmField val target: Any?, @JvmField val kind: Int) : NoArgFunction {
    @OptIn(KoinInternalAPI::class)
    override fun invoke(): Any? = when (kind) {
        // Uses the holder's class loader to check that the extensions provider declares
        // getWindowExtensions returning the WindowExtensions interface from that same loader;
        // loadClass and getDeclaredMethod throw if either class or the method is absent.
        25 -> {
            val holder = target as ExtensionLoaderHolder
            val c = (holder.classLoader as ClassLoader)
                .loadClass("androidx.window.extensions.WindowExtensionsProvider")
            val getWindowExtensionsMethod = c.getDeclaredMethod("getWindowExtensions")

            val windowExtensionsInterface = (holder.classLoader as ClassLoader).loadClass("androidx.window.extensions.WindowExtensions")
            // The double negation yields true only when the return type matches and the method is
            // public.
            !(getWindowExtensionsMethod.returnType != windowExtensionsInterface ||
                    !Modifier.isPublic(getWindowExtensionsMethod.modifiers))
        }

        11 -> {
            val connection = target as FramedConnection
            try {
                connection.writer.ping(2, 0, false)
            } catch (e: IOException) {
                // A failed ping write is not rethrown; it fails the connection with PROTOCOL_ERROR
                // as both codes, and the branch still returns UnitValue.INSTANCE.
                connection.failWith(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e)
            }
            UnitValue.INSTANCE
        }

        21 -> {
            val serializer = target as PolymorphicTypeSerializer
            // Builds an open polymorphic descriptor with no type parameters, then pairs it with
            // the serializer's base class.
            val descriptor = DescriptorBuilder.build("kotlinx.serialization.Polymorphic", PolymorphicKinds.OPEN, emptyArray(), DescriptorLambda(serializer, 7))
            ContextualDescriptor(descriptor, serializer.baseClass)
        }

        17 -> StateResolver.resolve((target as CompositionOwner).currentState()) as ResolvedState
        16 -> {
            val f1 = target as TextInputHost
            // The false argument is BaseInputConnection's fullEditor flag, so the connection is
            // bound to the host view without acting as a full editor.
            BaseInputConnection(f1.hostView, false)
        }

        15 -> (target as androidx.compose.foundation.lazy.c).g().n
        23 -> ProcessDataManagerImpl.a(target as UuidGenerator)
        18 -> {
            val parent = target as ParentItem
            ParentItemWrapper(parent)
        }

        24 -> {
            val resourceFileSystem = target as ClasspathResourceFileSystem
            val loader = resourceFileSystem.classLoader
            val c = resourceFileSystem.systemFileSystem
            // Each classpath root returned for the empty resource name becomes a pair of the
            // system file system and that directory; roots reached over any protocol other than
            // file are dropped here.
            val fileRoots = Collections.list(loader.getResources(""))
                .mapNotNull {
                    if (it.protocol != "file") null else {
                        FilePath.SEPARATOR
                        c to PathUtils.fromFile(File(it.toURI()))
                    }
                }
            // Jars are found through their manifests: for
            // jar:file:/libs/a.jar!/META-INF/MANIFEST.MF the text from index 4, just after "jar:",
            // up to the last "!" gives file:/libs/a.jar. URLs without the jar:file: prefix or
            // without a "!" are skipped.
            val jarRoots = Collections.list(loader.getResources("META-INF/MANIFEST.MF"))
                .mapNotNull {
                    val str = it.toString()
                    if (!str.startsWith("jar:file:", false))
                        return@mapNotNull null
                    val path = str.lastIndexOf("!")
                    if (path == -1) return@mapNotNull null
                    FilePath.SEPARATOR
                    PathUtils.fromFile(File(URI.create(str.substring(4, path)))).let { jar ->
                        c.openReadOnly(jar).scanZipEntries(jar, c)
                    }
                }
            // Jar roots come before directory roots in the returned list.
            jarRoots + fileRoots
        }

        12 -> androidx.compose.animation.core.e.g((target as ContextScope).coroutineContext)
        // Kinds 5 and 6 return the target itself, with only the cast as a type check.
        5 -> target as CapturedValue
        6 -> target as CapturedState
        13 -> ((target as InputViewOwner).view as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Inflates the premium layout with no parent and looks up each required view in order. The
        // first lookup that returns null breaks out of the block, and id then still holds that
        // view's ID for the error message.
        22 -> run {
            val activity: Activity = target as PremiumActivity
            val displayMode = PremiumActivity.displayMode
            val view = activity.layoutInflater.inflate(R.layout.activity_premium, null, false)
            // Tracks the view being looked up so a missing one can be reported by name.
            var id = R.id.btnRemoveAds
            // do/while(false) runs its body once; it exists only so that break@bind can jump
            // straight to the failure path.
            bind@ do {
                val btnRemoveAds = ViewFinder.findChildById(R.id.btnRemoveAds, view) as AppCompatButton? ?: break@bind
                id = R.id.ivClose
                val ivClose = ViewFinder.findChildById(R.id.ivClose, view) as ImageView? ?: break@bind
                id = R.id.ivLifeTimeTick
                val ivLifeTimeTick = ViewFinder.findChildById(R.id.ivLifeTimeTick, view) as ImageView? ?: break@bind
                id = R.id.ivWeekTick
                val ivWeekTick = ViewFinder.findChildById(R.id.ivWeekTick, view) as ImageView? ?: break@bind
                // The root is the inflated view itself; this cast throws if the layout's root is
                // not a ConstraintLayout.
                val root = view as ConstraintLayout
                id = R.id.trialSwitch
                val trialSwitch = ViewFinder.findChildById(R.id.trialSwitch, view) as MaterialSwitch? ?: break@bind
                id = R.id.tvFastConnection
                // Some views are only checked for presence and not kept, because PremiumBinding
                // takes no argument for them.
                ViewFinder.findChildById(R.id.tvFastConnection, view) as TextView? ?: break@bind
                id = R.id.tvFree
                val tvFree = ViewFinder.findChildById(R.id.tvFree, view) as TextView? ?: break@bind
                id = R.id.tvLifeTimePlan
                ViewFinder.findChildById(R.id.tvLifeTimePlan, view) as TextView? ?: break@bind
                id = R.id.tvLifeTimePricePerYear
                val tvLifeTimePricePerYear = ViewFinder.findChildById(R.id.tvLifeTimePricePerYear, view) as TextView? ?: break@bind
                id = R.id.tvNoAds
                ViewFinder.findChildById(R.id.tvNoAds, view) as TextView? ?: break@bind
                id = R.id.tvNoLimit
                ViewFinder.findChildById(R.id.tvNoLimit, view) as TextView? ?: break@bind
                id = R.id.tvNoPayment
                val tvNoPayment = ViewFinder.findChildById(R.id.tvNoPayment, view) as TextView? ?: break@bind
                id = R.id.tvOffPercentage
                ViewFinder.findChildById(R.id.tvOffPercentage, view) as TextView? ?: break@bind
                id = R.id.tvPremium
                ViewFinder.findChildById(R.id.tvPremium, view) as TextView? ?: break@bind
                id = R.id.tvPrivify
                ViewFinder.findChildById(R.id.tvPrivify, view) as TextView? ?: break@bind
                id = R.id.tvServer
                ViewFinder.findChildById(R.id.tvServer, view) as TextView? ?: break@bind
                id = R.id.tvWeek
                val tvWeek = ViewFinder.findChildById(R.id.tvWeek, view) as TextView? ?: break@bind
                id = R.id.tvWeekPrice
                val tvWeekPrice = ViewFinder.findChildById(R.id.tvWeekPrice, view) as TextView? ?: break@bind
                id = R.id.viewLifeTime
                val viewLifeTime = ViewFinder.findChildById(R.id.viewLifeTime, view) ?: break@bind
                id = R.id.viewWeek
                val viewWeek = ViewFinder.findChildById(R.id.viewWeek, view) ?: break@bind
                // return@run leaves the run block with the binding, so the failure report below is
                // skipped.
                return@run PremiumBinding(
                    root, btnRemoveAds, ivClose, ivLifeTimeTick,
                    ivWeekTick, trialSwitch, tvFree, tvLifeTimePricePerYear, tvNoPayment, tvWeek,
                    tvWeekPrice, viewLifeTime, viewWeek
                )
            } while (false)
            // Reached only after a lookup returned null; getResourceName turns the stored id into
            // a readable resource name.
            ErrorLogger.fail("Missing required view with ID: " + view.resources.getResourceName(id))
            null
        }

        8 -> OrientationOffset(target as Orientation, 0f)
        2 -> (target as ResultProducer).produce()
        7 -> (target as DeferredValue).obtain()
        20 -> SizeValue(
            SharedHelpers.lerp(24f, 16f, (target as FloatFunction).invoke())
        )

        28 -> {
            val lifecycleHost = target as LifecycleHost
            // A new HostObserver, which refers back to the host, is added on every call, so
            // repeated calls register several observers.
            lifecycleHost.lifecycle.addObserver(HostObserver(lifecycleHost, 0))
            UnitValue.INSTANCE
        }

        0 -> {
            val view = target as View
            view.visibility = View.GONE
            UnitValue.INSTANCE
        }

        1 -> {
            NodeOps.release(target as ComposeNodeRef)
            UnitValue.INSTANCE
        }

        4 -> ArrayWrapper(target as Array<Any?>)
        19 -> {
            val onBoardingActivity = target as OnBoardingActivity
            onBoardingActivity.binding().loadingView.visibility = View.GONE
            UnitValue.INSTANCE
        }

        26 -> SaveableStateRegistryWrapper.a(target as SaveableStateRegistryWrapper)
        10 -> {
            val node = target as OffsetNode
            val modifier2 = node.source
            // Stays 0f when the node has no source or the source has no provider; otherwise it
            // becomes the provider's current value.
            var of = 0f
            if (modifier2 != null) {
                val provider = (modifier2 as OffsetSource).provider
                if (provider != null) {
                    of = provider.currentValue()
                }
            }
            of
        }

        // Resolves RemoteConfigViewModel through Koin using the host's view model store, default
        // creation extras and Koin scope. Any failure, including one from getKoinScope, is logged
        // and yields null instead of propagating.
        14 -> {
            val host = target as ViewModelHost
            try {
                val owner = host
                val vm = host.viewModelStore
                val extras = owner.defaultViewModelCreationExtras
                val scope = owner.getKoinScope()
                resolveViewModel(
                    RemoteConfigViewModel::class,
                    vm,
                    null,
                    extras,
                    null,
                    scope,
                    null
                )
            } catch (e: IllegalStateException) {
                // This catch must stay ahead of the general Exception catch, which would otherwise
                // take IllegalStateException as well.
                Log.e("SplashScreen", "Koin not started yet", e)
                null
            } catch (e: Exception) {
                Log.e("SplashScreen", "Failed to resolve RemoteConfigViewModel", e)
                null
            }
        }

        27 -> StateAccess.read(target as StateSource)
        3 -> {
            // The ad is shown on whatever ActivityTracker.currentActivity() returns at call time.
            val c = target as AppOpenAdManager
            val activityWeakReference: WeakReference<*>? = MyApp.activityRef
            c.showAdIfAvailable(ActivityTracker.currentActivity())
            UnitValue.INSTANCE
        }

        9 -> {
            (target as ClosableSession).close()
            UnitValue.INSTANCE
        }

        else -> ScopedInstanceFactory.d(
            target as ScopedInstanceFactory
        )
    }

}

/**
 * Reads the central directory of the jar behind this handle and returns its file system
 * paired with the resource root path. The handle is closed afterwards.
 */
private fun ReadOnlyFileHandle.scanZipEntries(jarPath: FilePath, fileSystem: BaseFileSystem): Pair<JarFileSystem, FilePath> {
    val handle = this
    val jarFileSystem = try {
        val size = handle.size()
        // The end record is at least 22 bytes, so the scan starts 22 bytes before the end of the
        // file; a smaller file is rejected as not a zip.
        var scanOffset = size - 22L
        if (scanOffset < 0L) {
            throw IOException("not a zip: size=" + handle.size())
        }
        // A comment of up to 65535 bytes may follow the record, so the signature can start at most
        // 22 + 65535 = 65558 bytes before the end. For example, a 100-byte file is scanned at
        // offsets 78 down to 0, and a 1,000,000-byte file is scanned down to 934442.
        val stopOffset = Math.max(size - 65558L, 0L)
        var reader: LittleEndianReader
        // Scan backwards for the end of central directory signature.
        do {
            // Each candidate offset gets a fresh source and reader; when the int does not match,
            // that reader is closed and the offset steps back by one byte.
            reader = LittleEndianReader(handle.source(scanOffset))
            try {
                // On a match the loop breaks with the reader still open and positioned just past
                // the signature, and the fields below are read from that reader.
                if (reader.readIntLe() == 101010256) break
            } catch (e: Throwable) {
                reader.close()
                throw e
            }
            reader.close()
            scanOffset -= 1L
            if (scanOffset < stopOffset) {
                throw IOException("not a zip: end of central directory signature not found")
            }
        } while (true)

        // Declared outside the try so that the zip64 branch can reuse the comment length in its
        // replacement record.
        var commentLength = 0
        var record = try {
            // Masking with 0xffff reads each 16-bit field as unsigned; a stored 0xffff would
            // otherwise come out as -1.
            val diskNumber = reader.readShortLe().toInt() and 0xffff
            val diskWithCentralDirectory = reader.readShortLe().toInt() and 0xffff
            val entryCount = (reader.readShortLe().toInt() and 0xffff).toLong()
            val totalEntryCount = (reader.readShortLe().toInt() and 0xffff).toLong()
            // Only single-disk archives are accepted: both entry counts must agree and both disk
            // numbers must be 0.
            if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDirectory != 0) {
                throw IOException("unsupported zip: spanned")
            }
            // Skips the 4-byte central directory size, which is not needed.
            reader.skip(4L)
            // Masking with 0xffffffffL keeps offsets of 2^31 and above positive; a stored int of
            // -1, for example, becomes 4294967295.
            val centralDirectoryOffset = reader.readIntLe().toLong() and 0xffffffffL
            commentLength = reader.readShortLe().toInt() and 0xffff
            val endRecord = CentralDirectoryRecord(commentLength, entryCount, centralDirectoryOffset)
            // Consumes the comment bytes; the text itself is not kept.
            reader.readText(commentLength)
            endRecord
        } catch (e: Throwable) {
            reader.close()
            throw e
        }
        reader.close()

        // A zip64 locator right before the end record replaces the count and offset.
        val zip64LocatorOffset = scanOffset - 20L
        if (zip64LocatorOffset > 0L) {
            // A zip64 locator is 20 bytes and ends exactly where the end record starts. If the
            // signature read here does not match, the 16-bit count and offset from the end record
            // stay in use.
            LittleEndianReader(handle.source(zip64LocatorOffset)).closeAfter { locator ->
                if (locator.readIntLe() == 117853008) {
                    val diskWithZip64Record = locator.readIntLe()
                    val zip64RecordOffset = locator.readLongLe()
                    // The total disk count must be 1 and the zip64 record must be on disk 0, or
                    // the archive is rejected as spanned.
                    if (locator.readIntLe() != 1 || diskWithZip64Record != 0) {
                        throw IOException("unsupported zip: spanned")
                    }
                    // The locator's offset must point at a record that starts with the zip64 end
                    // signature; any other value rejects the jar, and both values appear in hex in
                    // the message.
                    LittleEndianReader(handle.source(zip64RecordOffset)).closeAfter { zip64 ->
                        val signature = zip64.readIntLe()
                        if (signature != 101075792) {
                            throw IOException(
                                "bad zip: expected " + ZipReading.hex(101075792) + " but was " +
                                        ZipReading.hex(signature)
                            )
                        }
                        // Skips the 8-byte record size and the two 2-byte version fields to reach
                        // the disk numbers.
                        zip64.skip(12L)
                        val diskNumber = zip64.readIntLe()
                        val diskWithCentralDirectory = zip64.readIntLe()
                        val entryCount = zip64.readLongLe()
                        // The second long is the total entry count, which must equal the per-disk
                        // count just read.
                        if (entryCount != zip64.readLongLe() || diskNumber != 0 || diskWithCentralDirectory != 0) {
                            throw IOException("unsupported zip: spanned")
                        }
                        // Skips the 8-byte central directory size.
                        zip64.skip(8L)
                        val centralDirectoryOffset = zip64.readLongLe()
                        // Only the entry count and offset come from the zip64 record; the comment
                        // length from the end record is kept.
                        record = CentralDirectoryRecord(commentLength, entryCount, centralDirectoryOffset)
                    }
                }
            }
        }

        val entries = ArrayList<CentralDirectoryEntry>()
        // Entries are read one after another starting at the central directory offset, exactly
        // record.entryCount of them.
        LittleEndianReader(handle.source(record.offset)).closeAfter { entryReader ->
            val count = record.entryCount
            var index = 0L
            while (index < count) {
                val entry = ZipReading.readEntry(entryReader)
                // Every local header must lie before the central directory; a single entry at or
                // past it rejects the whole jar.
                if (entry.localHeaderOffset >= record.offset) {
                    throw IOException("bad zip: local file header offset >= central directory offset")
                }
                ClasspathResourceFileSystem.rootPath
                // Entries that shouldKeep rejects are still read, which moves the stream on to the
                // next entry, but they are left out of the index.
                if (PathUtils.shouldKeep(entry.path)) {
                    entries.add(entry)
                }
                index += 1L
            }
        }
        val index = ZipReading.buildIndex(entries)
        JarFileSystem(jarPath, fileSystem, index)
    } catch (e: Throwable) {
        try {
            handle.close()
        } catch (closeError: Throwable) {
            SharedHelpers.addSuppressed(e, closeError)
        }
        throw e
    }
    // On success the handle is closed as well, and any close error is ignored, so the built file
    // system is still returned.
    try {
        handle.close()
    } catch (ignored: Throwable) {
    }
    // The second element is always ClasspathResourceFileSystem.rootPath, whichever jar was
    // scanned.
    return Pair(jarFileSystem, ClasspathResourceFileSystem.rootPath)
}

/** Runs [block] and closes the reader; a close failure after a failed block is kept as suppressed. */
private inline fun LittleEndianReader.closeAfter(block: (LittleEndianReader) -> Unit) {
    try {
        block(this)
    } catch (e: Throwable) {
        try {
            close()
        } catch (closeError: Throwable) {
            SharedHelpers.addSuppressed(e, closeError)
        }
        throw e
    }
    // On success close runs outside the try, so a close failure here propagates on its own.
    close()
}
