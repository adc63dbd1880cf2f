/*
 * Keeps typed references to two image views and two text views found under an item view that has
 * already been inflated. The companion's bind looks each one up a single time, when the binding is
 * built.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R

/**
 * View binding of v_adapter_image_with_horizontal_label: a recipe image with two meal labels and an icon.
 */
class VAdapterImageWithHorizontalLabelBinding private constructor(
    private val rootView: View,
    val imageView: ImageView,
    val firstMealLabelView: TextView,
    val secondMealLabelView: TextView,
    val iconView: ImageView,
) : ViewBinding {
    /**
     * The root is the view passed to bind, kept as a plain View, so bind never casts it.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): VAdapterImageWithHorizontalLabelBinding = VAdapterImageWithHorizontalLabelBinding(
            view,
            view.requireViewById(R.id.imageView),
            view.requireViewById(R.id.firstMealLabelView),
            view.requireViewById(R.id.secondMealLabelView),
            view.requireViewById(R.id.iconView),
        )
    }
}
