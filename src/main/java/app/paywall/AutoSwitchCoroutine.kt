/*
 * Waits three seconds, then smooth-scrolls the locked content pager over 300 ms to the page after
 * the one shown when the call began; with no adapter it returns at once.
 */
package app.paywall

import app.ui2.smoothScrollToPage
import com.veltelio.uniwell.presentation.paywall.fragments.LockedContentFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun autoSwitchCoroutine(fragment: LockedContentFragment) {
    val binding = fragment.binding
    val ref = Ref.IntRef()
    ref.element = binding.viewPager.currentItem + 1
    val adapter = binding.viewPager.getAdapter()
    if (adapter == null) {
        return
    }
    delay(3000L)
    // The target is fixed before the delay. With 4 pages and page 3 showing, the target 4 wraps to
    // 0.
    if (ref.element >= adapter.itemCount) {
        ref.element = 0
    }
    binding.viewPager.smoothScrollToPage(ref.element, 300L)
}
