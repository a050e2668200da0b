/*
 * Iterates over the elements of `channel` as a hasNext/next pair. hasNext answers at once when an
 * element is already held in iteratorState. Otherwise it takes counter values from a.e, maps each
 * one to a segment and cell, and calls channel.F. It retries on FAILED, stores the element on
 * success, and moves to hasNext2 when it would have to wait. hasNext2 runs the same loop with the
 * iterator itself as waiter and resumes the suspended caller directly when an answer comes at
 * once. next hands out what hasNext stored and resets iteratorState, so every next needs a hasNext
 * before it.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.a

class ChannelElementIterator<E>(
    @JvmField val channel: a<E>
) : ElementIterator, SegmentWaiter {
    /**
     * Holds NO_RECEIVE_RESULT when nothing is buffered, CHANNEL_CLOSED once closure has been seen,
     * and otherwise the element that the next call to next returns.
     */
    @kotlin.jvm.JvmField
    var iteratorState: Any? = ChannelSymbols.NO_RECEIVE_RESULT
    /**
     * The suspended hasNext caller. It is set before channel.F receives this iterator as waiter,
     * cleared when hasNext2 resumes it itself, and read by invokeOnCancellation.
     */
    @kotlin.jvm.JvmField
    var continuation: ResumableContinuation? = null

    suspend fun hasNext(): Boolean {
        val state = this.iteratorState
        val unset = ChannelSymbols.NO_RECEIVE_RESULT
        // An element that was fetched but not yet taken by next answers true without touching the
        // channel. CHANNEL_CLOSED is not a shortcut, so the loop checks for closure again.
        if (state !== unset && state !== ChannelSymbols.CHANNEL_CLOSED) {
            return true
        }
        val channel = this.channel
        var segm = a.i.get(channel) as ChannelCellSegment
        while (true) {
            if (channel.w()) {
                this.iteratorState = ChannelSymbols.CHANNEL_CLOSED
                val cause = channel.p()
                if (cause != null) {
                    throw cause
                }
                return false
            }

            // Each pass takes a fresh counter value and splits it into segment and cell. With a
            // segment size of 32, value 70 gives segment 2, cell 6.
            val segmentId = a.e.getAndIncrement(channel)
            val localSegment = segmentId / ChannelSymbols.SEGMENT_SIZE
            val index = (segmentId % ChannelSymbols.SEGMENT_SIZE).toInt()

            // When segm is not the needed segment, channel.o is asked for it. A null result drops
            // this counter value and starts the next pass.
            val currentSegment = if (segm.id != localSegment) {
                channel.o(localSegment, segm) ?: continue
            } else segm

            // No waiter is passed here, so SUSPEND cannot come back. SUSPEND_NO_WAITER instead
            // hands the same segment, cell and id to hasNext2, which retries them with this
            // iterator as waiter.
            val result = channel.F(currentSegment, index, segmentId, null)

            if (result === ChannelSymbols.SUSPEND) {
                CoroutineErrors.fail("unreachable")
            }
            // On FAILED, cleanPrevious runs only while the id is below channel.t(), and the next
            // pass starts from this segment.
            if (result === ChannelSymbols.FAILED) {
                if (segmentId < channel.t()) {
                    currentSegment.cleanPrevious()
                }
                segm = currentSegment
                continue
            }
            if (result === ChannelSymbols.SUSPEND_NO_WAITER) {
                return hasNext2(currentSegment, index, segmentId)
            }
            currentSegment.cleanPrevious()
            this.iteratorState = result
            return true
        }
    }

    // Registers this iterator as a waiter and suspends until an element arrives or the channel closes
    private suspend fun hasNext2(segment: ChannelCellSegment, index: Int, segmentId: Long): Boolean =
        suspendCoroutineUninterceptedOrReturn { uCont ->
            val channel = this.channel
            // cont0 wraps the intercepted caller. The lambda returns cont0.getResult(), so the
            // caller stays suspended only if no branch below resumed cont0.
            val cont0 = DialogHolder.getOrCreateCancellable(ContinuationInterception.intercepted(uCont))
            try {
                this.continuation = cont0
                val result2 = channel.F(segment, index, segmentId, this)
                // When this is set, it travels with the element into every direct resume of cont0
                // below.
                val onUndeliveredElement = channel.b
                if (result2 === ChannelSymbols.SUSPEND) {
                    this.invokeOnCancellation(segment, index)
                } else if (result2 === ChannelSymbols.FAILED) {
                    if (segmentId < channel.t()) {
                        segment.cleanPrevious()
                    }
                    var segm = a.i.get(channel) as ChannelCellSegment
                    while (true) {
                        if (channel.w()) {
                            val waiting = this.continuation!!
                            this.continuation = null
                            this.iteratorState = ChannelSymbols.CHANNEL_CLOSED
                            val cause = channel.p()
                            if (cause == null) {
                                waiting.resumeWith(Result.success(false))
                            } else {
                                waiting.resumeWith(Result.failure(cause))
                            }
                            break
                        }
                        val nextId = a.e.getAndIncrement(channel)
                        val localSegment = nextId / ChannelSymbols.SEGMENT_SIZE
                        val nextIndex = (nextId % ChannelSymbols.SEGMENT_SIZE).toInt()
                        if (segm.id != localSegment) {
                            segm = channel.o(localSegment, segm) ?: continue
                        }
                        val result3 = channel.F(segm, nextIndex, nextId, this)
                        if (result3 === ChannelSymbols.SUSPEND) {
                            this.invokeOnCancellation(segm, nextIndex)
                            break
                        }
                        if (result3 === ChannelSymbols.FAILED) {
                            if (nextId < channel.t()) {
                                segm.cleanPrevious()
                            }
                            continue
                        }
                        if (result3 === ChannelSymbols.SUSPEND_NO_WAITER) {
                            throw IllegalStateException("unexpected")
                        }
                        segm.cleanPrevious()
                        this.iteratorState = result3
                        this.continuation = null
                        if (onUndeliveredElement == null) {
                            cont0.resume(true, null)
                        } else {
                            cont0.resume(
                                true,
                                ComposeLambdaDispatcher(
                                    0,
                                    onUndeliveredElement,
                                    result3
                                )
                            )
                        }
                        break
                    }
                } else {
                    segment.cleanPrevious()
                    this.iteratorState = result2
                    this.continuation = null
                    if (onUndeliveredElement == null) {
                        cont0.resume(true, null)
                    } else {
                        cont0.resume(
                            true,
                            ComposeLambdaDispatcher(
                                0,
                                onUndeliveredElement,
                                result2
                            )
                        )
                    }
                }
            } catch (e: Throwable) {
                // Any exception releases cont0's claimed reusable state before it is rethrown.
                cont0.releaseClaimedReusableContinuation()
                throw e
            }
            cont0.getResult()
        }

    /**
     * Returns the element stored by hasNext and resets iteratorState first, so each element is
     * handed out only once. A stored CHANNEL_CLOSED throws channel.r(), and an empty state fails
     * with the hasNext message.
     */
    @Suppress("UNCHECKED_CAST")
    fun next(): E {
        val state = this.iteratorState
        val unset = ChannelSymbols.NO_RECEIVE_RESULT
        if (state !== unset) {
            this.iteratorState = unset
            if (state === ChannelSymbols.CHANNEL_CLOSED) {
                throw channel.r()
            }
            return state as E
        }

        CoroutineErrors.fail("`hasNext()` has not been invoked")
    }

    /**
     * Forwards the waiting cell to the suspended caller, and does nothing when no caller is
     * waiting.
     */
    override fun invokeOnCancellation(segment: CancellableSegment, index: Int) {
        this.continuation?.invokeOnCancellation(segment, index)
    }
}
