package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.veltelio.uniwell.R

/**
 * View binding of coordinator_image_list as the awards screen uses it: a collapsing app bar with the
 * header image and toolbar over the awards list.
 */
class FAchievementsBinding private constructor(
    private val rootView: View,
    val appBarLayout: AppBarLayout,
    val imageView: ImageView,
    val toolbar: MaterialToolbar,
    val recyclerList: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FAchievementsBinding = FAchievementsBinding(
            view,
            view.requireViewById(R.id.app_bar_layout),
            view.requireViewById(R.id.image_view),
            view.requireViewById(R.id.toolbar),
            view.requireViewById(R.id.recycler_list),
        )
    }
}
