/*
 * Holds three children of an already inflated view, resolved once in bind so callers skip repeated
 * tree searches.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.veltelio.uniwell.R

/**
 * View binding of f_learn_search: the search field, the results list and the bottom border.
 */
class FLearnSearchBinding private constructor(
    private val rootView: View,
    val searchView: SearchView,
    val recyclerView: EpoxyRecyclerView,
    val bottomBorder: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * A missing search_view throws before the other two ids are tried; the class inflates
         * nothing, so the caller must supply the view.
         */
        @JvmStatic
        fun bind(view: View): FLearnSearchBinding = FLearnSearchBinding(
            view,
            view.requireViewById(R.id.search_view),
            view.requireViewById(R.id.recycler_view),
            view.requireViewById(R.id.bottom_border),
        )
    }
}
