// Stand-in: tabSelections of flowbinding-material 1.2.0 (only 1.0.0 is served, without it): the selected tab of a TabLayout as a flow.
package reactivecircus.flowbinding.material

import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import reactivecircus.flowbinding.common.InitialValueFlow
import reactivecircus.flowbinding.common.asInitialValueFlow

/** Emits each newly selected tab; collectors first get the tab selected now (there must be one). */
fun TabLayout.tabSelections(): InitialValueFlow<TabLayout.Tab> = callbackFlow {
    val listener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            trySend(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) = Unit

        override fun onTabReselected(tab: TabLayout.Tab) = Unit
    }
    addOnTabSelectedListener(listener)
    awaitClose { removeOnTabSelectedListener(listener) }
}.conflate().asInitialValueFlow {
    checkNotNull(getTabAt(selectedTabPosition)) { "No tab is selected." }
}
