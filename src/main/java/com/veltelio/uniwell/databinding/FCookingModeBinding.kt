/*
 * Wraps an already inflated cooking screen whose root must be a ConstraintLayout. It holds the
 * screen's child views plus two nested bindings for included sub-layouts. bind resolves every id
 * once, left to right, so the first missing id aborts before any later lookup runs. Each view's
 * type is inferred from the matching constructor parameter.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import app.ui.binding.StarRatingBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.common.view.BottomButtonContainer
import com.veltelio.uniwell.presentation.course.lesson.view.GestureView
import com.veltelio.uniwell.presentation.course.lesson.view.LessonProgressView

/**
 * View binding of f_cooking_mode: the step-by-step cooking screen (progress, step card, rating card, buttons).
 */
class FCookingModeBinding private constructor(
    private val rootView: ConstraintLayout,
    val gestureView: GestureView,
    val lessonProgressView: LessonProgressView,
    val closeButton: View,
    val toggleView: TextView,
    val cookingStepGroup: Group,
    val imageView: ImageView,
    val stepText: TextView,
    val ingredientsView: TextView,
    val bottomButtonContainer: BottomButtonContainer,
    val actionButton: TextView,
    val headerBinding: CookingModeHeaderBinding,
    val starRating: StarRatingBinding,
) : ViewBinding {
    /**
     * Overrides with the narrower ConstraintLayout type, so callers get constraint-specific access
     * without casting.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * The root cast throws ClassCastException for any other layout type. The header and rating
         * views are found by id here and then handed to their own bind methods, which yields
         * nested binding objects rather than plain views.
         */
        @JvmStatic
        fun bind(view: View): FCookingModeBinding = FCookingModeBinding(
            view as ConstraintLayout,
            view.requireViewById(R.id.gestureView),
            view.requireViewById(R.id.lessonProgressView),
            view.requireViewById(R.id.closeButton),
            view.requireViewById(R.id.toggleView),
            view.requireViewById(R.id.cookingStepGroup),
            view.requireViewById(R.id.imageView),
            view.requireViewById(R.id.stepText),
            view.requireViewById(R.id.ingredientsView),
            view.requireViewById(R.id.bottom_button_container),
            view.requireViewById(R.id.actionButton),
            CookingModeHeaderBinding.bind(view.requireViewById(R.id.headerBinding)),
            StarRatingBinding.bind(view.requireViewById(R.id.starRating)),
        )
    }
}
