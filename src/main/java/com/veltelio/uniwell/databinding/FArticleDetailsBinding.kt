/*
 * Finds, under a given root view, the collapsing app bar with its header image and toolbar, the
 * Epoxy list of article blocks and the bottom border; bind keeps that view as the root.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.veltelio.uniwell.R

/**
 * View binding of f_article_details: the collapsing header image and toolbar, the article blocks
 * and the bottom border.
 */
class FArticleDetailsBinding private constructor(
    private val rootView: View,
    val appBarLayout: AppBarLayout,
    val imageView: ImageView,
    val toolbar: MaterialToolbar,
    val recyclerView: EpoxyRecyclerView,
    val bottomBorder: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The first of the five ids missing under view throws from requireViewById, so no
         * half-bound object is returned.
         */
        @JvmStatic
        fun bind(view: View): FArticleDetailsBinding = FArticleDetailsBinding(
            view,
            view.requireViewById(R.id.app_bar_layout),
            view.requireViewById(R.id.image_view),
            view.requireViewById(R.id.toolbar),
            view.requireViewById(R.id.recycler_view),
            view.requireViewById(R.id.bottom_border),
        )
    }
}
