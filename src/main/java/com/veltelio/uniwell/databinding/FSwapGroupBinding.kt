/*
 * Wraps a LinearLayout root and three child views in one binding created by bind; the divider is
 * typed only as View.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.veltelio.uniwell.R

/**
 * View binding of f_swap_group: one swap group: back button, list, bottom border.
 */
class FSwapGroupBinding private constructor(
    private val rootView: LinearLayout,
    val backButtonImageView: ImageView,
    val recyclerView: EpoxyRecyclerView,
    val bottomBorder: View,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * The root cast runs before the lookups, so a root that is not a LinearLayout throws
         * ClassCastException even when every id exists.
         */
        @JvmStatic
        fun bind(view: View): FSwapGroupBinding = FSwapGroupBinding(
            view as LinearLayout,
            view.requireViewById(R.id.backButtonImageView),
            view.requireViewById(R.id.recyclerView),
            view.requireViewById(R.id.bottomBorder),
        )
    }
}
