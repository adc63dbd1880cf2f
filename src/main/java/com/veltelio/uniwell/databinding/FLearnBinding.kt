package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.ChipGroup
import com.veltelio.uniwell.R

/**
 * View binding of f_learn: the learn tab's search bar, section chips and content list.
 */
class FLearnBinding private constructor(
    private val rootView: View,
    val appbarLayout: AppBarLayout,
    val searchView: SearchView,
    val searchIcon: ImageView,
    val chipGroup: ChipGroup,
    val recyclerView: EpoxyRecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FLearnBinding = FLearnBinding(
            view,
            view.requireViewById(R.id.appbar_layout),
            view.requireViewById(R.id.search_view),
            view.requireViewById(R.id.search_icon),
            view.requireViewById(R.id.chip_group),
            view.requireViewById(R.id.recycler_view),
        )
    }
}
