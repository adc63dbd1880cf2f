/*
 * Holds the close icon and the info list found under a given view, and keeps that view as the
 * root; the caller inflates the layout itself.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R

/**
 * View binding of d_achievements_info: the close icon and the info list.
 */
class DAchievementsInfoBinding private constructor(
    private val rootView: View,
    val icon: ImageView,
    val recyclerView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * requireViewById throws if either id is missing under view.
         */
        @JvmStatic
        fun bind(view: View): DAchievementsInfoBinding = DAchievementsInfoBinding(
            view,
            view.requireViewById(R.id.icon),
            view.requireViewById(R.id.recyclerView),
        )
    }
}
