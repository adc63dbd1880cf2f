/*
 * Gathers the 22 views of the recipe feedback sheet under one root. These are the header image,
 * the scroll view with its top divider, and the title, hint and error texts. They also include the
 * FeedStoriesProgressBar with the back button, step count and reason texts, and a
 * LinearProgressIndicator. The positive and negative buttons each pair with their own details
 * group, label, TextInputLayout and EditText, and a bottom group closes the list. Every field is
 * non-null once bind returns, so the layout must hold all 22 ids.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textfield.TextInputLayout
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.feed.view.FeedStoriesProgressBar

/**
 * View binding of d_give_feedback: the recipe feedback sheet with its step header, the two answer
 * buttons and their details inputs.
 */
class DGiveFeedbackBinding private constructor(
    private val rootView: View,
    val imageView: ImageView,
    val scrollView: NestedScrollView,
    val topBarDividerView: View,
    val titleView: TextView,
    val hintView: TextView,
    val errorView: TextView,
    val progressBar: FeedStoriesProgressBar,
    val backButton: View,
    val stepCountView: TextView,
    val reasonView: TextView,
    val progressView: LinearProgressIndicator,
    val positiveButton: View,
    val negativeButton: View,
    val positiveDetailsGroup: View,
    val negativeDetailsGroup: View,
    val positiveDetailsView: TextView,
    val negativeDetailsView: TextView,
    val positiveDetailsLayout: TextInputLayout,
    val negativeDetailsLayout: TextInputLayout,
    val positiveDetailsInput: EditText,
    val negativeDetailsInput: EditText,
    val bottomGroup: View,
) : ViewBinding {
    /**
     * Returns the view given to bind, not one of the looked-up children.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Lookups run top to bottom in constructor order; the first missing id throws and no
         * binding is made. A new view needs both a constructor parameter and a lookup at the same
         * position, because the arguments are positional.
         */
        @JvmStatic
        fun bind(view: View): DGiveFeedbackBinding = DGiveFeedbackBinding(
            view,
            view.requireViewById(R.id.imageView),
            view.requireViewById(R.id.scrollView),
            view.requireViewById(R.id.topBarDividerView),
            view.requireViewById(R.id.titleView),
            view.requireViewById(R.id.hintView),
            view.requireViewById(R.id.errorView),
            view.requireViewById(R.id.progressBar),
            view.requireViewById(R.id.backButton),
            view.requireViewById(R.id.stepCountView),
            view.requireViewById(R.id.reasonView),
            view.requireViewById(R.id.progressView),
            view.requireViewById(R.id.positiveButton),
            view.requireViewById(R.id.negativeButton),
            view.requireViewById(R.id.positiveDetailsGroup),
            view.requireViewById(R.id.negativeDetailsGroup),
            view.requireViewById(R.id.positiveDetailsView),
            view.requireViewById(R.id.negativeDetailsView),
            view.requireViewById(R.id.positiveDetailsLayout),
            view.requireViewById(R.id.negativeDetailsLayout),
            view.requireViewById(R.id.positiveDetailsInput),
            view.requireViewById(R.id.negativeDetailsInput),
            view.requireViewById(R.id.bottomGroup),
        )
    }
}
