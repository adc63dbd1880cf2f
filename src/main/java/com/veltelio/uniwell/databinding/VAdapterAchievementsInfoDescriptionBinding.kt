/*
 * Wraps an inflated item view and its one required description text view for typed access.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R

/**
 * View binding of v_adapter_achievements_info_description: one text view.
 */
class VAdapterAchievementsInfoDescriptionBinding private constructor(
    private val rootView: View,
    val descriptionView: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Static for Java callers; it fails with IllegalArgumentException from requireViewById if
         * description_view is not in the tree.
         */
        @JvmStatic
        fun bind(view: View): VAdapterAchievementsInfoDescriptionBinding = VAdapterAchievementsInfoDescriptionBinding(
            view,
            view.requireViewById(R.id.description_view),
        )
    }
}
