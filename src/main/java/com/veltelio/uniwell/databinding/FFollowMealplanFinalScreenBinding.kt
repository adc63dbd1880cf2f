/*
 * Wraps an already inflated final screen and holds its three children, each looked up by id in
 * bind.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R

/**
 * View binding of f_follow_mealplan_final_screen: title, subtitle and the closing button.
 */
class FFollowMealplanFinalScreenBinding private constructor(
    private val rootView: View,
    val titleView: TextView,
    val subtitleView: TextView,
    val actionButton: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Lookups run in argument order, so a missing title_view throws before subtitle_view or
         * action_button is searched.
         */
        @JvmStatic
        fun bind(view: View): FFollowMealplanFinalScreenBinding = FFollowMealplanFinalScreenBinding(
            view,
            view.requireViewById(R.id.title_view),
            view.requireViewById(R.id.subtitle_view),
            view.requireViewById(R.id.action_button),
        )
    }
}
