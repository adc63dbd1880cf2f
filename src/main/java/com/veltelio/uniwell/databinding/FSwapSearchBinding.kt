/*
 * Casts an inflated root to LinearLayout and caches three required children, and bind throws if
 * the root class or any id does not match.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.veltelio.uniwell.R

/**
 * View binding of f_swap_search: the swap and ingredient search screens: search field, results list, bottom border.
 */
class FSwapSearchBinding private constructor(
    private val rootView: LinearLayout,
    val searchView: SearchView,
    val swapSearchRecyclerView: EpoxyRecyclerView,
    val bottomBorder: View,
) : ViewBinding {
    /**
     * Returns the LinearLayout that bind already cast, so callers need no cast of their own.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Static for Java callers; the root cast runs first, then the three lookups in order.
         */
        @JvmStatic
        fun bind(view: View): FSwapSearchBinding = FSwapSearchBinding(
            view as LinearLayout,
            view.requireViewById(R.id.searchView),
            view.requireViewById(R.id.swapSearchRecyclerView),
            view.requireViewById(R.id.bottomBorder),
        )
    }
}
