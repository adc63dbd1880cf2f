/*
 * Wraps an inflated view and holds its pager, resolved once by id in bind; a missing feedViewPager
 * id throws there instead of leaving a null field.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.veltelio.uniwell.R

/** View binding of f_feed_stories: the story feed's pager. */
class FFeedStoriesBinding private constructor(
    private val rootView: View,
    val feedViewPager: ViewPager2,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FFeedStoriesBinding = FFeedStoriesBinding(view, view.requireViewById(R.id.feedViewPager))
    }
}
