/*
 * Runs one short action picked by an integer code, casting the captured receiver and argument to
 * the types that branch expects. The work ranges over ad views, dialogs, text state, serialization
 * descriptors, HTTP/2 streams and settings, lazy layouts and dependency lookup. Nothing checks the
 * types before the casts, so a code paired with the wrong receiver fails with a
 * ClassCastException. Code 17 schedules a new instance with code 18 to report the merged settings,
 * so those two branches must stay in step. Branches return Unit, a computed value, or whatever the
 * delegated call returns.
 */
package unnamed

import android.app.Dialog
import android.view.View

import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.LinkComposer
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NextFrameEndCallbackQueue
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.retain.RetainKt
import androidx.compose.runtime.retain.RetainedValueHolder
import androidx.compose.runtime.retain.RetainedValuesStore
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.tooling.CompositionErrorContextImpl

import com.example.newvpnkinglets.Ads.TemplateView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem

import java.io.IOException

import kotlin.jvm.internal.Ref

import kotlinx.serialization.json.internal.JsonException

import okhttp3.internal.http2.ErrorCode

import org.koin.core.instance.ResolutionContext
import org.koin.core.instance.ScopedInstanceFactory

// Runs one of several captured zero-argument actions, chosen by [operation].
class ActionFunction0(
    val operation: Int,
    val receiver: Any?,
    val argument: Any?
) : ZeroArgAction {
    /**
     * Any code outside 0 to 28 falls through to the final branch. An unknown code is therefore
     * treated as a scoped-instance request, not rejected.
     */
    override fun invoke(): Any? {
        return when (operation) {
            0 -> {
                // The ad is set before the view is made visible, so the template is shown only
                // once it holds the ad.
                val templateView = receiver as TemplateView
                templateView.setNativeAd(argument as NativeAd)
                templateView.visibility = View.VISIBLE
                Unit
            }

            1 -> {
                val listener = receiver as OnUserEarnedRewardListener
                val rewardItem = argument as RewardItem
                listener.onUserEarnedReward(rewardItem)
                Unit
            }

            2 -> {
                val dialog = receiver as Dialog?
                val callback = argument as InputConnectionCallback
                // A null dialog skips the dismiss, but the callback is still invoked with false.
                dialog?.dismiss()
                callback.invoke(false)
                Unit
            }

            3 -> {
                val ref = receiver as Ref.ObjectRef<Any?>
                // The argument action runs now, and its result is left in the shared reference for
                // the caller to read after this call returns.
                ref.element = (argument as ZeroArgAction).invoke()
                Unit
            }

            4 -> {
                val channel = receiver as ValueConsumer
                channel.accept(argument)
                Unit
            }

            5 -> {
                val adCallback = receiver as AdCallback
                val other = argument as AdCallback?
                ThreadChecks.checkThread()
                ThreadChecks.checkState()
                adCallback.release()
                // The second callback is released only when it is present and is a different
                // object, so one instance is not released twice.
                if (other != null && other !== adCallback) {
                    other.release()
                }
                Unit
            }

            6 -> {
                val componentHost = receiver as ComponentHost
                componentHost.callback = argument as ZeroArgAction
                Unit
            }

            7 -> {
                val outlineNode = receiver as ShapeOutlineNode
                val actionRunner = argument as ActionRunner
                // The outline is recomputed from the node's current shape at the current draw size
                // and layout direction. It replaces whatever outline was stored before.
                outlineNode.outline = outlineNode.shape.createOutline(
                    actionRunner.drawScope.size(),
                    actionRunner.layoutDirection,
                    actionRunner
                )
                Unit
            }

            8 -> {
                val editorValue = receiver as EditorValue
                val mutableState = argument as MutableState<EditorValue>
                // The state is written only when the selection or the composition differs. A value
                // that differs only in its text, with the same selection and composition, leaves
                // the state untouched.
                if (!SelectionRange.isEqual(editorValue.selection, mutableState.value.selection) ||
                    editorValue.composition != mutableState.value.composition
                ) {
                    mutableState.value = editorValue
                }
                Unit
            }

            9 -> {
                val textState = receiver as androidx.compose.foundation.text.j?
                var styledText = argument as StyledText?
                if (textState != null) {
                    // Each queued callback runs in list order against a builder seeded with the
                    // stored text, and the built text is stored back. The result replaces the
                    // argument only when it is non-null, so a null receiver or a null result
                    // returns the argument as given.
                    val callbacks = textState.c
                    var current = textState.b
                    // With no queued callbacks, no builder is made and the stored text is kept.
                    if (!callbacks.isEmpty()) {
                        val builder = StyledTextBuilder(current)
                        val size = callbacks.size
                        for (i in 0 until size) {
                            (callbacks.get(i) as InputConnectionCallback).invoke(builder)
                        }
                        current = builder.text
                    }
                    textState.b = current
                    if (current != null) {
                        styledText = current
                    }
                }
                styledText
            }

            10 -> {
                CompositionErrorContextImpl.c(receiver as CompositionErrorContextImpl, argument)
            }

            11 -> {
                val positionSource = receiver as PositionSource
                val alarmMessage = argument as ZeroArgAction
                // The anchor is produced only when this action runs; its position is resolved,
                // rounded, and wrapped as a RoundedOffset.
                val rounded = OffsetMath.round(positionSource.positionOf(alarmMessage.invoke() as LayoutAnchor))
                RoundedOffset(rounded)
            }

            12 -> {
                val patternChoice = receiver as ChoiceHandler
                val charIndices = argument as ChoiceEvent
                patternChoice.onChoice.invoke(charIndices)
                Unit
            }

            13 -> {
                val serializer = receiver as EnumValuesSerializer
                val str = argument as String
                // An overriding descriptor is returned as is. Otherwise one is built with str as
                // its name and one element per enum constant, in the order of the values array.
                var descriptor: GeneratedDescriptor? = serializer.overriddenDescriptor as EnumValuesDescriptor?
                if (descriptor == null) {
                    val values = serializer.values as Array<Enum<*>>
                    descriptor = EnumValuesDescriptor(str, values.size)
                    for (value in values) {
                        descriptor.addElement(value.name, false)
                    }
                }
                descriptor
            }

            14 -> {
                val targetRef = receiver as Ref.ObjectRef<Any?>
                val codes = argument as androidx.compose.foundation.e
                targetRef.element = StringDecoder.findNode(codes, androidx.compose.ui.layout.h.a)
                Unit
            }

            15 -> {
                GapComposer.c(receiver as GapComposer, argument as MovableContentStateReference)
            }

            16 -> {
                val session = receiver as Http2Session
                val showToast = argument as StreamChannel
                try {
                    // An IOException from the listener is logged, and the stream is closed with
                    // PROTOCOL_ERROR. A second IOException raised while closing is swallowed, so
                    // the listener failure is the one reported.
                    session.listener.onStream(showToast)
                } catch (e: IOException) {
                    DnsConfig.instance.log(4, "Http2Connection.Listener failure for " + session.connectionName, e)
                    try {
                        showToast.close(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (unused: IOException) {
                        // The stream is already failing; nothing more to report.
                    }
                }
                Unit
            }

            17 -> {
                val readerTask = receiver as Http2ReaderTask
                val incoming = argument as Http2Settings
                // The merged settings travel through this ref so that the code 18 action scheduled
                // below reads the same object that is installed on the connection.
                val mergedRef = Ref.ObjectRef<Any?>()
                val connection = readerTask.connection as Http2Session
                val array: Array<StreamChannel>?
                var j = 0L
                // The writer lock is taken before the connection lock, and the settings are
                // applied to the writer while the writer lock is still held. Any code taking both
                // locks in the reverse order could deadlock against this branch.
                synchronized(connection.writer) {
                    synchronized(connection) {
                        val current = connection.peerSettings
                        val merged = Http2Settings()
                        // Ids 0 to 9 are tested against each set's bitmask. Current values are
                        // copied first and incoming ones then override them, so ids absent from
                        // the incoming set keep their old values.
                        for (id in 0 until 10) {
                            if (((1 shl id) and current.setBits) != 0) {
                                merged.set(id, current.values[id])
                            }
                        }
                        for (id in 0 until 10) {
                            if (((1 shl id) and incoming.setBits) != 0) {
                                merged.set(id, incoming.values[id])
                            }
                        }
                        mergedRef.element = merged
                        // j is the change in the initial window size. For example, a current 65535
                        // and an incoming 1048576 give j = 983041.
                        j = merged.initialWindowSize().toLong() - current.initialWindowSize()
                        // Streams are copied out only when the window changed and streams exist.
                        // The per-stream adjustment can then run after the connection lock is
                        // released.
                        array = if (j != 0L && connection.streams.isNotEmpty()) {
                            connection.streams.values.toTypedArray()
                        } else {
                            null
                        }
                        connection.peerSettings = mergedRef.element as Http2Settings
                        TaskScheduling.schedule(
                            connection.listenerQueue,
                            connection.connectionName + " onSettings",
                            ActionFunction0(18, connection, mergedRef)
                        )
                    }
                    try {
                        // A failure to apply the settings to the writer closes the whole
                        // connection with PROTOCOL_ERROR.
                        connection.writer.applySettings(mergedRef.element as Http2Settings)
                    } catch (e2: IOException) {
                        val errorCode = ErrorCode.PROTOCOL_ERROR
                        connection.close(errorCode, errorCode, e2)
                    }
                }
                if (array != null) {
                    for (stream in array) {
                        // Each stream's write budget moves by j under that stream's lock. Waiters
                        // are woken only when the budget grew.
                        synchronized(stream) {
                            stream.writeBytesMaximum += j
                            if (j > 0L) {
                                (stream as java.lang.Object).notifyAll()
                            }
                        }
                    }
                }
                Unit
            }

            18 -> {
                val session = receiver as Http2Session
                val settingsRef = argument as Ref.ObjectRef<*>
                session.listener.onSettings(session, settingsRef.element as Http2Settings)
                Unit
            }

            19 -> {
                val serialDescriptor = receiver as SerialAnnotation
                val json = argument as JsonInstance
                // Each alternative JSON name is mapped to the index of the element that declares
                // it. A name claimed by two elements throws a JsonException naming both elements.
                val suggestedNames = LinkedHashMap<String, Int>()
                val configuration = json.configuration
                ActivityTracker.inspect(json, serialDescriptor)
                val elementsCount = serialDescriptor.elementsCount()
                for (index in 0 until elementsCount) {
                    val matching = ArrayList<Any?>()
                    for (annotation in serialDescriptor.elementAnnotations(index)) {
                        if (annotation is AlternativeJsonNames) {
                            matching.add(annotation)
                        }
                    }
                    // An element carrying zero AlternativeJsonNames annotations, or more than one,
                    // is treated as having none.
                    val alternative = (if (matching.size == 1) matching[0] else null) as AlternativeJsonNames?
                    if (alternative != null) {
                        val names = alternative.names
                        if (names != null) {
                            for (name in names) {
                                val kind = if (serialDescriptor.kind() == DescriptorKind.ENUM) {
                                    "enum value"
                                } else {
                                    "property"
                                }
                                if (suggestedNames.containsKey(name)) {
                                    throw JsonException(
                                        "The suggested name '" + name + "' for " + kind + " " +
                                            serialDescriptor.elementName(index) +
                                            " is already one of the names for " + kind + " " +
                                            serialDescriptor.elementName(suggestedNames.getValue(name)) +
                                            " in " + serialDescriptor
                                    )
                                }
                                suggestedNames[name] = index
                            }
                        }
                    }
                }
                // When no alternative names are found, emptyMap() is returned in place of the
                // empty LinkedHashMap.
                if (suggestedNames.isEmpty()) emptyMap<String, Int>() else suggestedNames
            }

            20 -> {
                val state = receiver as State<*>
                val userIndicationInteractionSource =
                    argument as androidx.compose.foundation.lazy.grid.b
                val gridItemInfo = state.value as GridItemContent
                // The current item content is paired with an index range read from the argument to
                // build the key-to-index map the grid item provider uses.
                val keyIndexMap = RangeKeyIndexMap(
                    userIndicationInteractionSource.d.f.value as IndexRange,
                    gridItemInfo
                )
                GridItemProvider(userIndicationInteractionSource, gridItemInfo, keyIndexMap)
            }

            21 -> {
                val pagerItemsState = receiver as State<*>
                val pageCountPagerState = argument as PageCountPagerState
                val pagerContent = pagerItemsState.value as PagerItemContent
                // Same construction as the grid branch, but the range comes from the nearest range
                // of the pager's scroll position.
                val keyIndexMap = RangeKeyIndexMap(
                    (pageCountPagerState.scrollPosition.nearestRange as NearestRangeState).value as IndexRange,
                    pagerContent
                )
                PagerItemProvider(pageCountPagerState, pagerContent, keyIndexMap)
            }

            22 -> {
                val registry = receiver as SaveableStateRegistry
                val holder = argument as SaveableStateHolder
                // The holder starts with an empty map of restored values.
                RestorableStateHolder(registry, emptyMap<Any?, Any?>(), holder)
            }

            23 -> {
                val linkComposer = receiver as LinkComposer
                val builderMovable = argument as MovableContentStateReference
                LinkComposer.d(linkComposer, builderMovable)
            }

            24 -> {
                val nextFrameEndCallbackQueue = receiver as NextFrameEndCallbackQueue
                val alarmManagerCompat = argument as ZeroArgAction
                NextFrameEndCallbackQueue.a(nextFrameEndCallbackQueue, alarmManagerCompat)
            }

            25 -> {
                val serialName = receiver as String
                val serializer = argument as EnumValuesSerializer
                // Builds an object-kind descriptor with no annotations. Its elements are filled in
                // by a DescriptorElementsBuilder that holds this serializer.
                DescriptorBuilders.buildDescriptor(
                    serialName,
                    StructureKinds.OBJECT,
                    arrayOf<SerialAnnotation>(),
                    DescriptorElementsBuilder(serializer, 1)
                )
            }

            26 -> {
                val recomposer = receiver as RecomposerHandle
                val controlledComposition = argument as ControlledComposition
                Recomposer.d(recomposer, controlledComposition)
            }

            27 -> {
                val regex = receiver as Regex
                regex.b(argument as CharSequence)
            }

            28 -> {
                val retainedValueHolder = receiver as RetainedValueHolder
                RetainKt.a(retainedValueHolder, argument as RetainedValuesStore)
            }

            else -> {
                val scopedInstanceFactory = receiver as ScopedInstanceFactory
                ScopedInstanceFactory.a(scopedInstanceFactory, argument as ResolutionContext)
            }
        }
    }
}
