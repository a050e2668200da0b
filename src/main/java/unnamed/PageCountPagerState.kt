/*
 * Pager state whose page count comes from a function kept in Compose state; o calls it on each
 * read, so replacing pageCountState.value changes the count.
 */
package unnamed

import androidx.compose.foundation.pager.e
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

class PageCountPagerState(
    currentPage: Int,
    currentPageOffsetFraction: Float,
    pageCount: ZeroArgAction,
) : e(currentPage, currentPageOffsetFraction) {

    val pageCountState = mutableStateOf(pageCount)

    /**
     * The function's result must be a Number, or the cast throws.
     */
    override fun o(): Int =
        (pageCountState.value.invoke() as Number).toInt()

    companion object {
        @JvmField
        val pagerStateSaver: Saver<PageCountPagerState, Any> =
            listSaver(BeanFactory(21), DispatchFunction(12))
    }
}
