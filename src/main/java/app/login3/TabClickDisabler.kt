/*
 * Makes the given tab's view unclickable; the index argument is ignored.
 */
package app.login3

import com.google.android.material.tabs.TabLayout

class TabClickDisabler : Function2<TabLayout.Tab, Int, Unit> {
    override fun invoke(tab: TabLayout.Tab, index: Int) {
        tab.view.isClickable = false
    }
}
