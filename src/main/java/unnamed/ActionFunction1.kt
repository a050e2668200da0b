/*
 * Runs one of several one-argument actions picked by operation code, using up to four captured
 * values, each cast to the type its branch expects. Code 0, code 2 and the default branch drive a
 * DismissibleItem step by step and call dismiss() once their stop condition is met. Code 3
 * advances a vector of infinite animation entries for each frame time. Code 1 starts a text input
 * session, code 4 sums measured item extents, and code 5 registers a layout entry. Captured Ref
 * objects carry values from one call to the next, so the same instance must be reused across steps
 * or frames.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import kotlin.jvm.internal.Ref

// Runs one of several captured one-argument actions, chosen by [operation].
class ActionFunction1 : InputConnectionCallback {
    /**
     * Selects the branch run by invoke. Any code above 5 runs the default branch.
     */
    val operation: Int
    val firstCapture: Any?
    val secondCapture: Any?
    val thirdCapture: Any?
    val fourthCapture: Any?

    constructor(
        firstCapture: Any?,
        secondCapture: Any?,
        thirdCapture: Any?,
        fourthCapture: Any?,
        operation: Int
    ) {
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
        this.fourthCapture = fourthCapture
        this.operation = operation
    }

    /**
     * Builds the code 4 action, passing the measured item source as the fourth capture.
     */
    constructor(
        reorderablePagerState: ArrayList<*>?,
        ref: Ref.IntRef,
        list: List<*>,
        index: Int,
        state: MeasuredItemSource
    ) : this(reorderablePagerState, ref, list, state, operation = 4)

    public override fun invoke(p0: Any?): Any {
        when (operation) {
            0 -> {
                androidx.compose.animation.core.e.h(
                    p0 as DismissibleItem,
                    (firstCapture as androidx.compose.animation.core.a).c
                )
                val state = p0.contentState
                val next =
                    androidx.compose.animation.core.a.a(firstCapture as androidx.compose.animation.core.a, state.value)
                // When the computed value differs from the item's value, it is written to both
                // states, the optional callback runs, the item is dismissed, and the captured flag
                // is set to true. Otherwise only the callback runs.
                if (next != state.value) {
                    (firstCapture as androidx.compose.animation.core.a).c.b.value = next
                    (secondCapture as AnimationHolder).valueState.value = next
                    if (thirdCapture != null) {
                        (thirdCapture as InputConnectionCallback?)?.invoke(firstCapture as androidx.compose.animation.core.a)
                    }
                    p0.dismiss()
                    (fourthCapture as Ref.BooleanRef).element = true
                } else if (thirdCapture != null) {
                    (thirdCapture as InputConnectionCallback?)?.invoke(firstCapture as androidx.compose.animation.core.a)
                }
                return Unit
            }

            1 -> {
                val textState = firstCapture as EditableTextState
                val inputHub = secondCapture as TextInputHub
                val value = thirdCapture as EditorValue
                val imeConfig = fourthCapture as ImeConfig
                if (textState.hasFocus()) {
                    val processor = textState.editProcessor
                    val onValueChange = textState.onValueChange
                    val onImeAction = textState.onImeAction
                    // The edit-command action is created before the session exists and reads it
                    // through this ref, which is filled once startInput has returned.
                    val sessionRef = Ref.ObjectRef<Any?>()
                    val onEditCommand = IndexedAction(processor, onValueChange, sessionRef, 9)
                    val platformService = inputHub.platformService
                    platformService.startInput(value, imeConfig, onEditCommand, onImeAction)
                    val session = InputSession(inputHub, platformService)
                    inputHub.currentSession.set(session)
                    sessionRef.element = session
                    textState.inputSession = session
                }
                // A disposable is returned whether or not the field had focus.
                return IndexedDisposable(1)
            }

            2 -> {
                // delta is the distance moved since the previous step, measured from the value
                // saved in the first ref on the last call.
                val delta = ((p0 as DismissibleItem).contentState.value as Number).toFloat() -
                    (firstCapture as Ref.FloatRef).element
                val dampedDragProgress = (secondCapture as ScrollByScope).scrollBy(delta)
                (firstCapture as Ref.FloatRef).element = (p0.contentState.value as Number).toFloat()
                (thirdCapture as Ref.FloatRef).element = (p0.spec.convert.invoke(p0.anchorState) as Number).toFloat()
                // Stop once the scroll consumed noticeably less than the requested delta.
                if (Math.abs(delta - dampedDragProgress) > 0.5f) {
                    p0.dismiss()
                }
                return Unit
            }

            3 -> {
                val frameTime = p0 as Long
                val playTimeState = (firstCapture as MutableState<State<Any?>?>).value as State<Number>?
                val playTime =
                    if (playTimeState != null) playTimeState.value.toLong() else frameTime
                val cVar = (secondCapture as androidx.compose.animation.core.c)
                val mutableVector =
                    cVar.a
                // On the first frame, marked by a start time of Long.MIN_VALUE, the start time is
                // reset and every entry is flagged to restart. The same happens when the stored
                // duration scale differs from the value computed now.
                if (cVar.c == Long.MIN_VALUE || (thirdCapture as Ref.FloatRef).element != androidx.compose.animation.core.e.g((fourthCapture as CoroutineOwner).coroutineContext)
                ) {
                    cVar.c = frameTime
                    val content = mutableVector.content
                    val size = mutableVector.size
                    for (i in 0..<size) {
                        (content[i] as InfiniteAnimationEntry).needsRestart = true
                    }
                    (thirdCapture as Ref.FloatRef).element = androidx.compose.animation.core.e.g((fourthCapture as CoroutineOwner).coroutineContext)
                }
                val durationScale = (thirdCapture as Ref.FloatRef).element
                // A scale of zero jumps each entry straight to its target value and keeps it
                // flagged to restart.
                if (durationScale == 0.0f) {
                    val content = mutableVector.content
                    val size = mutableVector.size
                    for (j in 0..<size) {
                        val entry = content[j] as InfiniteAnimationEntry
                        entry.valueState.value = entry.animation.targetValue
                        entry.needsRestart = true
                    }
                } else {
                    // Elapsed time is divided by the scale. For example, 2000 ms since the start
                    // at a scale of 2.0 gives a scaled play time of 1000 ms.
                    val scaledPlayTime = ((playTime - cVar.c) / durationScale).toLong()
                    val content = mutableVector.content
                    val size = mutableVector.size
                    var all = true
                    for (k in 0..<size) {
                        val entry = content[k] as InfiniteAnimationEntry
                        if (!entry.isFinished) {
                            entry.owner.runningState.value = false
                            if (entry.needsRestart) {
                                entry.needsRestart = false
                                // A restarting entry records the current scaled time as its
                                // offset, so its own play time begins at zero.
                                entry.playTimeOffset = scaledPlayTime
                            }
                            val entryPlayTime = scaledPlayTime - entry.playTimeOffset
                            entry.valueState.value = entry.animation.valueAt(entryPlayTime)
                            entry.isFinished = entry.animation.isFinishedAt(entryPlayTime)
                        }
                        if (!entry.isFinished) {
                            all = false
                        }
                    }

                    // The flag written here is true while at least one entry is unfinished.
                    cVar.d.value = !all
                }
                return Unit
            }

            4 -> {
                val sizes = firstCapture as MutableList<Any?>?
                val counter = secondCapture as Ref.IntRef
                val items = thirdCapture as List<*>
                val source = fourthCapture as MeasuredItemSource
                val layoutInfo = p0 as MeasuredLayoutInfo
                val placeables = layoutInfo.placeables
                val count = if (placeables != null) placeables.itemCount() else 0
                var total = 0
                for (i in 0..<count) {
                    val orientation = source.orientation
                    val current = layoutInfo.placeables
                    var packed = 0L
                    val extent: Long
                    if (orientation == Orientation.Vertical) {
                        if (current != null) {
                            packed = current.sizeAt(i)
                        }
                        // Each size packs two 32-bit halves in a Long: the low half is summed for
                        // vertical orientation and the high half otherwise. For example,
                        // 0x0000006400000032 gives 50 vertically and 100 horizontally.
                        extent = 0xffffffffL and packed
                    } else {
                        if (current != null) {
                            packed = current.sizeAt(i)
                        }
                        extent = packed shr 32
                    }
                    total += extent.toInt()
                }
                if (sizes != null) {
                    sizes.add(total)
                }
                // The counter rises by one per call and stops rising once it equals the number of
                // items.
                if (counter.element != items.size) {
                    counter.element++
                }
                return Unit
            }

            5 -> {
                (firstCapture as LayoutStateHolder).currentEntry = LayoutRegistration(
                    secondCapture as SubcomposeSource,
                    thirdCapture as androidx.compose.ui.layout.k,
                    fourthCapture as SlotEntry
                )
                // The returned disposable is bound to the same holder that now stores the new
                // entry.
                return TargetedDisposable(firstCapture as LayoutStateHolder, 6)
            }

            else -> {
                // The coordinate is the change since the last step. The item is dismissed when the
                // scroll consumes a non-negligible amount less than asked, or when the threshold
                // check accepts the accumulated total.
                val coordinate = ((p0 as DismissibleItem).contentState.value as Number).toFloat() -
                    (firstCapture as Ref.FloatRef).element
                if (!SaverList.isNegligible(coordinate)) {
                    if (!SaverList.isNegligible(coordinate - (secondCapture as androidx.compose.foundation.gestures.i).c(thirdCapture as ScrollingScope, coordinate))) {
                        p0.dismiss()
                        return Unit
                    }
                    (firstCapture as Ref.FloatRef).element = (firstCapture as Ref.FloatRef).element + coordinate
                }
                if ((fourthCapture as ThresholdCheck).invoke((firstCapture as Ref.FloatRef).element) as Boolean) {
                    p0.dismiss()
                    return Unit
                }
                return Unit
            }
        }
    }
}
