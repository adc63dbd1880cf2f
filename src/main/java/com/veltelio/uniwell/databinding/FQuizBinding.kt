/*
 * Binds an inflated quiz view whose root must be a LinearLayout. bind casts the root first. It
 * then looks up the toolbar, the action text, the progress bar, the step pager and the bottom
 * container by id, and passes them all straight to the private constructor.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.base.view.SmoothProgressBar

/**
 * View binding of f_quiz: the toolbar with its skip action, the progress bar, the pager of quiz
 * steps and the bottom button container.
 */
class FQuizBinding private constructor(
    private val rootView: LinearLayout,
    val toolbar: MaterialToolbar,
    val actionButton: TextView,
    val progressBar: SmoothProgressBar,
    val viewPager: ViewPager2,
    val bottomButtonContainer: FrameLayout,
) : ViewBinding {
    /**
     * Returns the root as LinearLayout, narrowing the ViewBinding return type.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Arguments are evaluated left to right, so a root that is not a LinearLayout fails with
         * ClassCastException before any lookup.
         */
        @JvmStatic
        fun bind(view: View): FQuizBinding = FQuizBinding(
            view as LinearLayout,
            view.requireViewById(R.id.toolbar),
            view.requireViewById(R.id.actionButton),
            view.requireViewById(R.id.progress_bar),
            view.requireViewById(R.id.view_pager),
            view.requireViewById(R.id.bottom_button_container),
        )
    }
}
