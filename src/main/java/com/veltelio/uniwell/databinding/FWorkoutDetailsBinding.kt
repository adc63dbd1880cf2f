/*
 * Resolves an image, a toolbar, a recycler list, a panel and a text view from an inflated view
 * into typed properties in one call, and stores the root without casting it.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.veltelio.uniwell.R

/**
 * View binding of f_workout_details: the header image, the toolbar, the exercise list and the
 * start panel with its button text.
 */
class FWorkoutDetailsBinding private constructor(
    private val rootView: View,
    val imageView: ImageView,
    val toolbar: MaterialToolbar,
    val recyclerList: RecyclerView,
    val startWorkoutPanel: FrameLayout,
    val textView: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Static for Java. The first id not found under view, in argument order, stops
         * construction with IllegalArgumentException, and each lookup's type comes from the
         * matching constructor parameter.
         */
        @JvmStatic
        fun bind(view: View): FWorkoutDetailsBinding = FWorkoutDetailsBinding(
            view,
            view.requireViewById(R.id.imageView),
            view.requireViewById(R.id.toolbar),
            view.requireViewById(R.id.recyclerList),
            view.requireViewById(R.id.startWorkoutPanel),
            view.requireViewById(R.id.textView),
        )
    }
}
