/*
 * Binds the servings stepper of a recipe by resolving five child views into typed properties in
 * one pass. It fails on the first ID the inflated view lacks.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R

/**
 * View binding of the recipe servings stepper: minus / plus frames, the servings text and the info line.
 */
class VAdapterRecipeServingBinding private constructor(
    private val rootView: View,
    val infoView: TextView,
    val infoIconView: ImageView,
    val textSecond: TextView,
    val frameFirst: FrameLayout,
    val frameSecond: FrameLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The root is kept as a plain View and never cast, so any root type is accepted and only
         * the five lookups can fail.
         */
        @JvmStatic
        fun bind(view: View): VAdapterRecipeServingBinding = VAdapterRecipeServingBinding(
            view,
            view.requireViewById(R.id.infoView),
            view.requireViewById(R.id.infoIconView),
            view.requireViewById(R.id.textSecond),
            view.requireViewById(R.id.frameFirst),
            view.requireViewById(R.id.frameSecond),
        )
    }
}
