/*
 * One callback type for many actions. invoke branches on the caseIndex fixed at construction and
 * casts receiver, argument and the invoked value to the types that branch expects, so a caseIndex
 * paired with the wrong non-null objects fails with a ClassCastException. The branches remove
 * waiters or callbacks, draw content with a shape or rectangle on top, build layout constraints
 * and place children, register keys or entries, or forward to library functions. Cases 2, 13 and
 * 18 return a SwitchDisposable with index 0, 1 or 2 over the same receiver and argument. Any
 * caseIndex outside 0 to 28 runs the final dispatch branch.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.composer.linkbuffer.changelist.Operations
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.layout.i
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.fragment.app.Fragment
import com.example.newvpnkinglets.Activities.MainActivity
import com.example.newvpnkinglets.Activities.PremiumActivity
import com.example.newvpnkinglets.Activities.RevenueCatActivity
import com.example.newvpnkinglets.VpnBussinessLogic.Utils.AnalyticsUtils
import java.io.IOException
import kotlin.jvm.internal.Ref
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.mp.KoinPlatform

class SwitchLambda2(
    val caseIndex: Int,
    val receiver: Any?,
    val argument: Any?
) : InputConnectionCallback {
    override operator fun invoke(value: Any?): Any? {
        when (caseIndex) {
            // Removes the argument waiter from the receiver, which must be a PermitQueue as well
            // as a PermitSource. Case 9 does the same for a QueuedWaiter.
            0 -> {
                val receiver = receiver as PermitSource
                val element = argument as PendingWaiter
                val cause = value as Throwable?
                (receiver as PermitQueue).removeWaiter(element)
                return UnitResult.INSTANCE
            }

            1 -> {
                val receiver = receiver as PendingTask
                val element = argument as ResultSlot
                val event = value as ScopeEvent?
                val unit = UnitResult.INSTANCE
                // Cancels any job, then calls M(Unit) on any pending deferred. Both fields are
                // nulled afterwards, so a repeated call finds nothing to act on.
                val job = receiver.job
                if (job != null) {
                    job.cancel()
                }
                receiver.job = null
                val owner = element.deferred
                if (owner != null) {
                    owner.M(unit)
                }
                element.deferred = null

                return unit
            }

            2 -> {
                val receiver = receiver as BackHandlerState
                val element = argument as ComponentHost
                val disposableEffectScope = value as DisposableEffectScope
                // A handler the receiver already holds is added to element.dispatcher. Otherwise
                // navOwner must be set, and a new handler built from element.bridge is added to
                // its owner's handlerHost.
                if (receiver.handlerHost != null) {
                    val callback = receiver.handlerHost!!
                    EventHandlerHost.addHandler(callback, element.dispatcher)
                } else {
                    val navBackStackEntry = receiver.navOwner
                    if (navBackStackEntry == null) {
                        CoroutineErrors.fail("Unreachable")
                    }
                    val bridge = element.bridge
                    val newEventHandler = bridge.`createNavigationEventHandler$activity`(
                        HandlerCallback(
                            null,
                            bridge
                        )
                    )
                    EventHandlerHost.addHandler(navBackStackEntry.owner().handlerHost, newEventHandler)
                }

                return SwitchDisposable(0, receiver, element)
            }

            3 -> {
                val receiver = receiver as ShapeOutline
                val element = argument as PaintBrush
                val actionHost = value as DisplayViewModel
                val display = actionHost as ActionHost
                // Content is drawn before the shape, so the shape lies on top. Case 4 differs only
                // in reading the shape from receiver.outline.
                display.drawContent()
                DrawHelpers.drawShape(display, receiver, element, 0.0F, null, 60)
                return UnitResult.INSTANCE
            }

            4 -> {
                val receiver = receiver as OutlineHolder
                val element = argument as PaintBrush
                val actionHost = value as DisplayViewModel
                val display = actionHost as ActionHost
                display.drawContent()
                DrawHelpers.drawShape(display, receiver.outline, element, 0.0F, null, 60)
                return UnitResult.INSTANCE
            }

            5 -> {
                val receiver = receiver as CallbackRegistry
                val func = argument as RegisteredCallback
                val throwable = value as Throwable?
                val set = receiver.callbacks
                // Drops func from the receiver's callback set.
                set.remove(func)
                return UnitResult.INSTANCE
            }

            6 -> {
                val receiver = receiver as IndicationState
                val element = argument as PaintBrush
                val display = value as DisplayViewModel
                val actionHost = display as ActionHost
                actionHost.drawContent()
                val booleanValue = receiver.isActive.getValue() as Boolean
                // The rectangle is drawn over the content only while isActive or isHighlighted is
                // true. isHighlighted is read only when isActive is false.
                if (booleanValue || receiver.isHighlighted.getValue() as Boolean) {
                    DrawHelpers.drawRectangle(actionHost, element, 0L, 0L, 0.0F, null, 126)
                }
                return UnitResult.INSTANCE
            }

            7 -> {
                val receiver = receiver as ResourceOwner
                val element = argument as AdCallbackTabHandler
                val cause = value as IOException
                // element is detached while holding the receiver's monitor, so this cannot
                // interleave with other code synchronized on the same receiver.
                synchronized(receiver) {
                    element.detach()
                }
                return UnitResult.INSTANCE
            }

            8 -> {
                val receiver = receiver as DeltaReceiver
                val element = argument as androidx.compose.foundation.gestures.g
                val velocityValue = (value as VelocityValue).packed
                val targetFloat = 1f
                val scaled = PackedOffsets.times(targetFloat, velocityValue)
                // Example: with the bits of 3.0f in the high word of scaled and those of -2.0f in
                // the low word, Vertical passes -2.0 to onDelta and Horizontal passes 3.0.
                val orientation = element.v
                // Takes the axis component matching the orientation from the packed pair
                val finalVelocity = Float.fromBits(
                    (if (orientation == Orientation.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()
                )
                receiver.callbackHolder.onDelta.invoke(finalVelocity)
                return UnitResult.INSTANCE
            }

            9 -> {
                val receiver = receiver as PermitSource
                val element = argument as QueuedWaiter
                val cause = value as Throwable?
                (receiver as PermitQueue).removeWaiter(element)
                return UnitResult.INSTANCE
            }

            10 -> {
                val defaultAsyncTypefaceResult =
                    value as InputConnectionCallback
                val fontFamilyResolverImpl = receiver as FontFamilyResolverImpl
                val typefaceRequest = argument as TypefaceRequest

                // Resolution is left to FontFamilyResolverImpl.c, given the resolver, the request
                // and the callback received as value.
                return FontFamilyResolverImpl.c(
                    fontFamilyResolverImpl,
                    typefaceRequest,
                    defaultAsyncTypefaceResult
                )
            }

            // Removes element from receiver.handler through removeCallbacks.
            11 -> {
                val receiver = receiver as HandlerDispatcher
                val element = argument as DispatchRunnable3
                val cause = value as Throwable?
                receiver.handler.removeCallbacks(element)
                return UnitResult.INSTANCE
            }

            12 -> {
                val receiver = receiver as Ref.IntRef
                val element = argument as Ref.IntRef
                val stringBuilder =
                    value as TextMatch
                // receiver keeps the start of the first match seen, since it is written only while
                // still -1. element keeps the exclusive end of the latest match. Matches at 2..4
                // and then 7..9 leave 2 and 10.
                if (receiver.element == -1) {
                    val num2 = (stringBuilder as TextMatchImpl).range().first
                    receiver.element = num2
                }

                element.element = (stringBuilder as TextMatchImpl).range().last + 1
                return ""
            }

            13 -> {
                val receiver = receiver as androidx.compose.animation.core.c
                val element = argument as TransitionEntry
                val disposableEffectScope = value as DisposableEffectScope
                // Adds element to receiver.a and sets receiver.b before returning a
                // SwitchDisposable with index 1 over the same pair.
                receiver.a.add(element)
                receiver.b.setValue(true)
                return SwitchDisposable(1, receiver, element)
            }

            // Forwards the level, the list and the application to KoinPlatform.a and returns its
            // result.
            14 -> return KoinPlatform.a(
                receiver as Level,
                argument as List<*>,
                value as KoinApplication
            )

            15 -> {
                val function32: Fragment = receiver as OnboardingFragment
                val context2 = argument as Context
                val bool = value as Boolean
                // Nothing happens unless the fragment is added. If it is, the event is logged, and
                // an activity is started with EXTRA_INTEGER 8 when getActivity() is non-null. The
                // host activity is then finished.
                if (function32.isAdded()) {
                    AnalyticsUtils.logEvent("OnboardingScreenGetStarted", null)

                    if (function32.getActivity() != null) {
                        if (0 != 0 && FeatureFlags.isPaywallEnabled) {
                            if (!FeatureFlags.paywallType.equals("native")) {
                                val intent2 = Intent(context2, RevenueCatActivity::class.java)
                                intent2.putExtra("EXTRA_INTEGER", 8)
                                intent2.putExtra("screenName", AdState.currentScreenName)
                                function32.startActivity(intent2)
                            } else if (AdState.primaryProduct != null && AdState.secondaryProduct != null) {
                                val intent = Intent(context2, PremiumActivity::class.java)
                                intent.putExtra("EXTRA_INTEGER", 8)
                                function32.startActivity(intent)
                            } else {
                                val intent3 = Intent(context2, MainActivity::class.java)
                                intent3.putExtra("EXTRA_INTEGER", 8)
                                function32.startActivity(intent3)
                            }
                        } else {
                            val intent3 = Intent(context2, MainActivity::class.java)
                            intent3.putExtra("EXTRA_INTEGER", 8)
                            function32.startActivity(intent3)
                        }
                    }
                    // getActivity() is read again after the activity is started, and finish runs
                    // only if the result is still non-null.
                    val activity: Activity? = function32.getActivity()
                    activity?.finish()
                }
                return UnitResult.INSTANCE
            }

            16 -> {
                val receiver = receiver as ItemSliceProvider
                val element = argument as SlotConstraintsProvider
                val pair =
                    value as Int
                val slices =
                    receiver.getItemSlice(pair)

                // Each span takes that many consecutive slots, counting on from where the previous
                // span ended, and is paired with its absolute item index. startIndex 5 with spans
                // 2 and 1 gives (5, constraintsFor(0, 2)) and (6, constraintsFor(2, 1)).
                val startIndex = slices.startIndex
                val usages = slices.spans
                val list = ArrayList<Pair<Any?, Any?>>(usages.size)
                var startConstraint = 0
                val usagesSize = usages.size
                for (i in 0 until usagesSize) {
                    val count = (usages[i] as SpanSize).value.toInt()
                    val index = startIndex + i
                    val obj =
                        PackedConstraints(
                            element.constraintsFor(
                                startConstraint,
                                count
                            )
                        )
                    startConstraint += count
                    list.add(
                        Pair(index, obj)
                    )
                }
                return list
            }

            17 -> {
                val receiver = receiver as SlotConstraintsProvider
                val m52 = argument as LineFactory
                val index2 = (value as Int)
                val wVar = receiver.sliceSource as ItemSliceProvider
                val count = wVar.count
                // The line for the given index gets constraints covering pageSize slots from slot
                // 0, followed by 0 and pageSize as the next arguments. sliceSource must be an
                // ItemSliceProvider.
                val pageSize = wVar.getPageSize(index2)
                return m52.createLine(index2, receiver.constraintsFor(0, pageSize), 0, pageSize, m52.lineConfig)
            }

            18 -> {
                val receiver = receiver as StateHolderImpl
                val element = argument
                val disposableEffectScope = value as DisposableEffectScope
                // Adds the key argument to activeKeys and returns a SwitchDisposable with index 2
                // over the same pair.
                receiver.activeKeys.add(element)
                return SwitchDisposable(2, receiver, element)
            }

            // The constructor takes the restored map from value and the holder from argument. Both
            // the registry and the map may be null.
            19 -> return StateHolderImpl(
                receiver as SaveableStateRegistry?,
                value as Map<*, *>?,
                argument as SaveableStateHolder
            )

            20 -> {
                val list2 = receiver as List<*>
                val ktVar = argument as LayoutPass
                val iVar = value as i
                // zipPlaceables pairs the list with ktVar.measured, and a null result skips
                // placement entirely. Each placeable is passed to i.p with the packed offset its
                // Callback0 returns, or 0L when it has none.
                val list = PlaceableLists.zipPlaceables(list2, ktVar.measured)

                if (list != null) {
                    val size7 = list.size
                    for (index in 0 until size7) {
                        val pair = list.get(index) as Pair<*, *>
                        val placeableForMeasurement3 = pair.first as MeasuredPlaceable
                        val p1 = pair.second as Callback0?
                        i.p(
                            iVar,
                            placeableForMeasurement3,
                            if (p1 != null) (p1.invoke() as IntOffsetValue).packedValue else 0L
                        )
                    }
                }
                return UnitResult.INSTANCE
            }

            21 -> {
                val receiver = receiver as OffsetSpec
                val element = argument as MeasuredPlaceable
                val layoutIntrinsicsPass = value as i
                // receiver.reversed chooses between i.q and j. Both receive startDp and endDp
                // converted by B, and j takes an extra 0F. Case 24 repeats this for an
                // OffsetSpecNode.
                if (receiver.reversed) {
                    val outerWidth = receiver.startDp

                    i.q(
                        layoutIntrinsicsPass, element, layoutIntrinsicsPass.B(
                            outerWidth
                        ),
                        layoutIntrinsicsPass.B(receiver.endDp)
                    )
                } else {
                    val outerWidth2 = receiver.startDp

                    layoutIntrinsicsPass.j(
                        element, layoutIntrinsicsPass.B(outerWidth2),
                        layoutIntrinsicsPass.B(receiver.endDp), 0F
                    )
                }
                return UnitResult.INSTANCE
            }

            // Cases 22 and 23 forward the same three arguments to the a functions of the
            // linkbuffer and gapbuffer change-list Operations.
            22 -> return Operations.a(
                receiver as Operations, argument as String, value
            )

            23 -> return androidx.compose.runtime.composer.gapbuffer.changelist.Operations.a(
                receiver as androidx.compose.runtime.composer.gapbuffer.changelist.Operations,
                argument as String,
                value
            )

            24 -> {
                val receiver = receiver as OffsetSpecNode
                val element = argument as MeasuredPlaceable
                val layoutIntrinsicsPass = value as i
                if (receiver.reversed) {
                    val outerWidth = receiver.startDp

                    i.q(
                        layoutIntrinsicsPass, element, layoutIntrinsicsPass.B(
                            outerWidth
                        ), layoutIntrinsicsPass.B(receiver.endDp)
                    )
                } else {
                    val outerWidth2 = receiver.startDp

                    layoutIntrinsicsPass.j(
                        element, layoutIntrinsicsPass.B(outerWidth2),
                        layoutIntrinsicsPass.B(receiver.endDp), 0F
                    )
                }
                return UnitResult.INSTANCE
            }

            25 -> {
                val receiver = receiver as MutableState<*>
                val list3 = argument as ArrayList<*>
                val intrinsicMeasureScope = value as i
                val bVar = PlacementLambda(list3, 1)
                // The scope's flag a is true only while the PlacementLambda over list3 runs, and
                // receiver.value is read after placement.
                intrinsicMeasureScope.a = true
                bVar.invoke(intrinsicMeasureScope)
                intrinsicMeasureScope.a = false
                val stateValue22 = receiver.value
                return UnitResult.INSTANCE
            }

            26 -> return Recomposer.f(
                receiver as Recomposer, argument as Throwable, value as Throwable?
            )

            27 -> return Recomposer.b(
                receiver as ControlledComposition,
                argument as ChangeSetTracker,
                value
            )

            28 -> {
                val receiver = receiver as HolderState
                val element = argument as ScopeHolder
                val holder = value as ScopeHolder
                // The argument becomes the first element and the invoked value the second element
                // of the pair stored in receiver.state.
                val trasetX2 = HolderPair(element, holder)
                val stateRasex1 = receiver.state
                stateRasex1.setValue(trasetX2)
                return UnitResult.INSTANCE
            }

            else -> {
                // The multiplier is -1 when velocity.reversed and 1 otherwise. It scales the
                // copyWith result chosen by element.d, and dispatch receives 1 together with that
                // product.
                val receiver = receiver as ScrollDispatcher
                val element = argument as androidx.compose.foundation.gestures.p
                val velocity = value as VelocityValue
                val targetSize = if (velocity.reversed) -1F else 1F
                val lambdaSpeed = velocity.packed

                val omLambdaSpeed = if (element.d == Orientation.Horizontal) {
                    PackedOffsets.copyWith(lambdaSpeed, 1, 0f)
                } else {
                    PackedOffsets.copyWith(lambdaSpeed, 2, 0f)
                }

                receiver.dispatch(1, PackedOffsets.times(targetSize, omLambdaSpeed))
                return UnitResult.INSTANCE
            }
        }
    }
}
