/*
 * Turns a ViewPager2's page selections into a cold Flow of positions; the callback is registered
 * only while the flow is collected.
 */
package pagechanges

import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The position of each page the pager selects, while collected. */
fun ViewPager2.observePageChanges(): Flow<Int> = callbackFlow {
    val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            trySend(position)
        }
    }
    registerOnPageChangeCallback(callback)
    // Keeps the callback registered until collection stops, then removes it so the pager no longer
    // reports to a finished flow.
    awaitClose { unregisterOnPageChangeCallback(callback) }
}
