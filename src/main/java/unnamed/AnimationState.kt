/*
 * Holds one animated value with its velocity, frame times and running flag, and exposes the value
 * as Compose State through valueState. Velocity is stored as an AnimVector; spec maps values to
 * vectors and back, and getVelocityVector uses it to return the velocity in value form.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

class AnimationState(
    val spec: ValueConverter,
    initialValue: Any?,
    initialVelocity: AnimVector? = null,
    initialLastFrameTimeNanos: Long = Long.MIN_VALUE,
    initialFinishedTimeNanos: Long = Long.MIN_VALUE,
    initialIsRunning: Boolean = false
) : State<Any?> {
    val valueState: MutableState<Any?> = mutableStateOf(initialValue)
    @JvmField var velocityVector: AnimVector
    var lastFrameTimeNanos: Long = initialLastFrameTimeNanos
    var finishedTimeNanos: Long = initialFinishedTimeNanos
    var isRunning: Boolean = initialIsRunning

    init {
        // A given velocity goes through VectorUtils.copy; without one, spec turns initialValue
        // into a vector that is reset and kept, so the velocity has the same vector shape as the
        // value.
        velocityVector = if (initialVelocity != null) {
            VectorUtils.copy(initialVelocity)
        } else {
            val zeroVector = spec.toVector.invoke(initialValue) as AnimVector
            zeroVector.reset()
            zeroVector
        }
    }

    fun getVelocityVector(): Any? {
        return spec.fromVector.invoke(velocityVector)
    }

    override val value: Any?
        get() = valueState.getValue()

    override fun toString(): String {
        return "AnimationState(value=${valueState.getValue()}, velocity=${getVelocityVector()}, isRunning=${isRunning}, lastFrameTimeNanos=${lastFrameTimeNanos}, finishedTimeNanos=${finishedTimeNanos})"
    }
}
