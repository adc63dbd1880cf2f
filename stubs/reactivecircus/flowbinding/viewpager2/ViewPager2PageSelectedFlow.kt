// Stand-in: flowbinding-viewpager2 (not served on Maven Central): the selected page of a ViewPager2 as a flow.
package reactivecircus.flowbinding.viewpager2

import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import reactivecircus.flowbinding.common.InitialValueFlow
import reactivecircus.flowbinding.common.asInitialValueFlow

/** Emits the position of each newly selected page; collectors first get the current page. */
fun ViewPager2.pageSelections(): InitialValueFlow<Int> = callbackFlow {
    val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            trySend(position)
        }
    }
    registerOnPageChangeCallback(callback)
    awaitClose { unregisterOnPageChangeCallback(callback) }
}.conflate().asInitialValueFlow { currentItem }
