/*
 * Binds an inflated recipe view with a FrameLayout root. bind casts the root first. It then looks
 * up, by camel-case ids, the header image, the Epoxy list, the toolbar, the title, the content
 * layout, the swap panel, the add, track and swap buttons, the favorites icon and the bottom
 * border, and passes each to the private constructor.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.veltelio.uniwell.R

/**
 * View binding of f_recipe: the recipe screen: header image, list, toolbar and the bottom panel of actions.
 */
class FRecipeBinding private constructor(
    private val rootView: FrameLayout,
    val iconView: ImageView,
    val recyclerView: EpoxyRecyclerView,
    val toolbar: Toolbar,
    val titleView: TextView,
    val contentLayout: LinearLayout,
    val swapPanelView: LinearLayout,
    val addButton: Button,
    val trackButton: Button,
    val swapButton: Button,
    val favoritesButtonView: ImageView,
    val bottomBorder: View,
) : ViewBinding {
    /**
     * Returns the root that bind already cast to FrameLayout.
     */
    override fun getRoot(): FrameLayout = rootView

    companion object {
        /**
         * A root that is not a FrameLayout fails before any lookup, and each requireViewById then
         * throws on an absent id. The toolbar id must name an AppCompat Toolbar.
         */
        @JvmStatic
        fun bind(view: View): FRecipeBinding = FRecipeBinding(
            view as FrameLayout,
            view.requireViewById(R.id.iconView),
            view.requireViewById(R.id.recyclerView),
            view.requireViewById(R.id.toolbar),
            view.requireViewById(R.id.titleView),
            view.requireViewById(R.id.contentLayout),
            view.requireViewById(R.id.swapPanelView),
            view.requireViewById(R.id.addButton),
            view.requireViewById(R.id.trackButton),
            view.requireViewById(R.id.swapButton),
            view.requireViewById(R.id.favoritesButtonView),
            view.requireViewById(R.id.bottomBorder),
        )
    }
}
