/*
 * Holds an observable offset state, initially OffsetValue wrapping zero.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class OffsetStateHolder : OffsetHolder {
    val offset: MutableState<OffsetValue> = mutableStateOf(OffsetValue(0L))
}
