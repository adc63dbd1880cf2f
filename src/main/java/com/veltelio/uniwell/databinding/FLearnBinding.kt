/*
 * Wraps an already inflated learn screen and keeps its app bar, search, tab, chip and list views
 * resolved by id, so callers get typed references in one step.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import com.veltelio.uniwell.R

/**
 * View binding of f_learn: the learn tab's toolbar, search bar, tabs, section chips and content list.
 */
class FLearnBinding private constructor(
    private val rootView: View,
    val appbarLayout: AppBarLayout,
    val toolbar: MaterialToolbar,
    val searchView: SearchView,
    val searchIcon: ImageView,
    val tabLayout: TabLayout,
    val chipGroup: ChipGroup,
    val recyclerView: EpoxyRecyclerView,
) : ViewBinding {
    /**
     * Returns the view given to bind, not the app bar or another child.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The seven lookups run left to right and the first absent id throws; each view's type is
         * inferred from its constructor parameter.
         */
        @JvmStatic
        fun bind(view: View): FLearnBinding = FLearnBinding(
            view,
            view.requireViewById(R.id.appbar_layout),
            view.requireViewById(R.id.toolbar),
            view.requireViewById(R.id.search_view),
            view.requireViewById(R.id.search_icon),
            view.requireViewById(R.id.tab_layout),
            view.requireViewById(R.id.chip_group),
            view.requireViewById(R.id.recycler_view),
        )
    }
}
