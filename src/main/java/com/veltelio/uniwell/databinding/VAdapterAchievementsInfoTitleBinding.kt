/*
 * Holds the title text view found under a row's inflated root. bind has no inflate step, so the
 * caller inflates the layout and passes in the root, and requireViewById throws if title_view is
 * absent.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R

/**
 * View binding of v_adapter_achievements_info_title: one text view.
 */
class VAdapterAchievementsInfoTitleBinding private constructor(
    private val rootView: View,
    val titleView: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): VAdapterAchievementsInfoTitleBinding = VAdapterAchievementsInfoTitleBinding(
            view,
            view.requireViewById(R.id.title_view),
        )
    }
}
