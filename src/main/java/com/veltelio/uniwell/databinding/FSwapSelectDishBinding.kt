/*
 * Caches the app bar, toolbar, search view and list of a LinearLayout-rooted layout in one bind
 * call. The toolbar is the AppCompat Toolbar, not MaterialToolbar, so callers get only that
 * class's API.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.veltelio.uniwell.R

/**
 * View binding of f_swap_select_dish: the dish swap screen: app bar with toolbar and search, list, bottom border.
 */
class FSwapSelectDishBinding private constructor(
    private val rootView: LinearLayout,
    val appBar: AppBarLayout,
    val toolbar: Toolbar,
    val searchView: SearchView,
    val recyclerView: EpoxyRecyclerView,
    val bottomBorder: View,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Every id is searched from the root, not from appBar, so the toolbar and search view are
         * found wherever they sit in the tree. The first id that is absent throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun bind(view: View): FSwapSelectDishBinding = FSwapSelectDishBinding(
            view as LinearLayout,
            view.requireViewById(R.id.appBar),
            view.requireViewById(R.id.toolbar),
            view.requireViewById(R.id.searchView),
            view.requireViewById(R.id.recyclerView),
            view.requireViewById(R.id.bottomBorder),
        )
    }
}
