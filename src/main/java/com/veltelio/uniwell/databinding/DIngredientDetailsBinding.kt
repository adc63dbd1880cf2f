/*
 * Wraps a LinearLayout root and finds under it the toolbar, the header layout with photo, title
 * and amount, and the Epoxy list.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.veltelio.uniwell.R

/**
 * View binding of d_ingredient_details: the ingredient details dialog: toolbar, header and list.
 */
class DIngredientDetailsBinding private constructor(
    private val rootView: LinearLayout,
    val toolbar: Toolbar,
    val contentLayout: LinearLayout,
    val photo: ImageView,
    val title: TextView,
    val amount: TextView,
    val listView: EpoxyRecyclerView,
) : ViewBinding {
    /**
     * Returns the narrowed LinearLayout type, so callers need no cast.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * The cast in the first argument runs before any lookup, so a root of another class fails
         * with ClassCastException before any id is checked.
         */
        @JvmStatic
        fun bind(view: View): DIngredientDetailsBinding = DIngredientDetailsBinding(
            view as LinearLayout,
            view.requireViewById(R.id.toolbar),
            view.requireViewById(R.id.contentLayout),
            view.requireViewById(R.id.photo),
            view.requireViewById(R.id.title),
            view.requireViewById(R.id.amount),
            view.requireViewById(R.id.listView),
        )
    }
}
