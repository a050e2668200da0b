/*
 * Holds one clause's registration data for the `select` value: the clause object, the regFunc,
 * processResFunc and onCancellationConstructor callbacks, a param and a block. index starts at -1
 * and registration at null, and dispose reads both.
 */
package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.selects.b

class SelectRegistration(
    select: b,
    clauseObject: Any,
    regFunc: Callback3,
    processResFunc: Callback3,
    param: Marker?,
    block: SuspendLambda,
    onCancellationConstructor: Callback3
) {
    val select: b
    @JvmField
    val clauseObject: Any
    @JvmField
    val regFunc: Callback3 = regFunc
    @JvmField
    val processResFunc: Callback3 = processResFunc
    @JvmField
    val param: Any? = param
    @JvmField
    val block: SuspendLambda = block
    @JvmField
    val onCancellationConstructor: Callback3 = onCancellationConstructor
    @JvmField
    var index: Int = -1
    @JvmField
    var registration: Any? = null

    init {
        this.select = select
        this.clauseObject = clauseObject
    }

    /**
     * If registration is a CancellableSegment, dispose passes index and select.a to its
     * onCancellation. If it is a DisposableResource instead, its own dispose runs. For null or any
     * other value nothing happens.
     */
    fun dispose() {
        val reg = registration
        val impl = reg as? CancellableSegment
        if (impl != null) {
            val i = index
            val localB = select.a
            impl.onCancellation(i, localB)
        } else {
            if (reg is DisposableResource) {
                reg.dispose()
            }
        }
    }
}
