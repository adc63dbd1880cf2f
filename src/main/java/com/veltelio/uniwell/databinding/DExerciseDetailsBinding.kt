/*
 * Wraps a given root view and finds the exercise sheet's RecyclerView under it.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R

/**
 * View binding of d_exercise_details: the exercise sheet's list.
 */
class DExerciseDetailsBinding private constructor(
    private val rootView: View,
    val recyclerView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The lookup also matches the root itself if it carries R.id.recyclerView, because
         * requireViewById searches the view and all its descendants.
         */
        @JvmStatic
        fun bind(view: View): DExerciseDetailsBinding = DExerciseDetailsBinding(
            view,
            view.requireViewById(R.id.recyclerView),
        )
    }
}
