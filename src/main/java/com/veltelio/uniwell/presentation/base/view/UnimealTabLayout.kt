/*
 * Tab layout that shows the selected tab in a semi-bold text appearance and unselected tabs in a
 * muted one. It does this through a selection listener that is added while the view is attached to
 * a window and removed on detach.
 */
package com.veltelio.uniwell.presentation.base.view

import android.content.Context
import android.util.AttributeSet
import com.veltelio.uniwell.R
import com.google.android.material.tabs.TabLayout
import app.ui2.setTabTextAppearance

class UnimealTabLayout constructor(context: Context, attrs: AttributeSet?) :
    TabLayout(context, attrs, 0) {

    /**
     * A single instance is kept so the same object can be removed in onDetachedFromWindow.
     */
    private val tabSelectedListener = TabStyleListener()

    /**
     * Only the selected tab is styled here, and other tabs keep their appearance until first
     * unselected; with no selection, getTabAt(-1) returns null and nothing is styled.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // set text appearance
        getTabAt(selectedTabPosition)?.setTabTextAppearance(
            R.style.TextAppearance_Unimeal_TextView_SemiBold_Medium
        )

        // listen to tab selection changes to update the tab style
        addOnTabSelectedListener(tabSelectedListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeOnTabSelectedListener(tabSelectedListener)
    }

    private class TabStyleListener : OnTabSelectedListener {

        override fun onTabReselected(tab: Tab) {
            tab.setTabTextAppearance(R.style.TextAppearance_Unimeal_TextView_SemiBold_Medium)
        }

        override fun onTabSelected(tab: Tab) {
            tab.setTabTextAppearance(R.style.TextAppearance_Unimeal_TextView_SemiBold_Medium)
        }

        override fun onTabUnselected(tab: Tab) {
            tab.setTabTextAppearance(R.style.TextAppearance_Unimeal_TextView_SemiBold_Medium_Muted)
        }
    }
}
