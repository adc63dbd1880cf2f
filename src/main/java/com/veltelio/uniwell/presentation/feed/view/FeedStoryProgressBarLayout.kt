/*
 * Shows one progress bar per slide of a story and tracks which slide is current. initSlides sizes
 * the row to the slide count; setCurrentSlide and advance move through it; pause and resume act on
 * the bars' animators. Listeners hear of slide changes and of advancing past the last slide.
 */
package com.veltelio.uniwell.presentation.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.feed.fragments.FeedStoriesFragment
import kotlin.math.abs
import app.ui2.getDrawableCompat
import app.ui2.inflateView

class FeedStoryProgressBarLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    private var onSlideChangeListener: OnSlideChangeListener? = null
    private var onStoryChangeListener: OnStoryChangeListener? = null

    /**
     * Starts at -1 so the first advance lands on slide 0.
     */
    private var currentSlide = -1

    fun advance() {
        val slideIndex = currentSlide + 1
        // Past the last bar the story ends instead: with 3 bars and currentSlide 2, slideIndex 3
        // calls onStoryFinished and currentSlide stays 2.
        if (slideIndex in 0 until childCount) {
            showSlide(slideIndex)
            onSlideChangeListener?.onSlideChanged(currentSlide)
        } else if (slideIndex >= childCount) {
            onStoryChangeListener?.onStoryFinished()
        }
    }

    fun pause() {
        for (sliceIndex in 0 until childCount) {
            // Each child is cast to FeedStoriesProgressBar, which is the only type initSlides
            // adds.
            with(getChildAt(sliceIndex) as FeedStoriesProgressBar) {
                if (animator?.isRunning == true) {
                    animator?.pause()
                }
            }
        }
    }

    fun resume() {
        for (sliceIndex in 0 until childCount) {
            with(getChildAt(sliceIndex) as FeedStoriesProgressBar) {
                if (animator?.isPaused == true) {
                    animator?.resume()
                }
            }
        }
    }

    fun showSlide(sliceIndex: Int) {
        currentSlide = sliceIndex
        for (index in 0 until childCount) {
            with(getChildAt(index) as FeedStoriesProgressBar) {
                // Earlier bars are filled at once, the chosen one animates to full over its
                // duration, and later ones are emptied. showSlide itself notifies no listener.
                animator?.pause()
                when {
                    index < sliceIndex -> animateProgress(100_000, false)
                    index == sliceIndex -> animateProgress(100_000, true)
                    else -> animateProgress(0, false)
                }
            }
        }
    }


    fun initSlides(totalSlides: Int, currentSlide: Int) {
        showDividers = SHOW_DIVIDER_MIDDLE
        orientation = HORIZONTAL
        dividerDrawable = context.getDrawableCompat(R.drawable.tab_divider_vertical)
        weightSum = totalSlides.toFloat()
        // Bars are added or removed at the end to match totalSlides, and new ones get
        // SLIDE_DURATION. For example, 5 bars and totalSlides 3 give delta -2, so the last two are
        // removed.
        val delta = totalSlides - childCount
        if (delta > 0) {
            for (slice in 0 until delta) {
                addView(
                    (inflateView(R.layout.item_feed_stories_progress_bar, false)
                        .apply { id = View.generateViewId() } as FeedStoriesProgressBar)
                        .apply {
                            animationDuration = FeedStoriesFragment.SLIDE_DURATION
                        }
                )
            }
        } else if (delta < 0) {
            repeat(abs(delta)) {
                removeViewAt(childCount - 1)
            }
        }
        requestLayout()
        // A start slide beyond the new count falls back to 0.
        setCurrentSlide(if (currentSlide >= totalSlides) 0 else currentSlide)
    }

    fun setCurrentSlide(currentSlide: Int) {
        // The slide is clamped again against childCount, and the listener is told of it, unlike a
        // bare showSlide call.
        val slideIndex = if (currentSlide >= childCount) 0 else currentSlide
        this.currentSlide = slideIndex
        showSlide(slideIndex)
        onSlideChangeListener?.onSlideChanged(slideIndex)
    }

    fun setOnSlideChangeListener(onSlideChangeListener: OnSlideChangeListener?) {
        this.onSlideChangeListener = onSlideChangeListener
    }

    fun setOnStoryChangeListener(onStoryChangeListener: OnStoryChangeListener?) {
        this.onStoryChangeListener = onStoryChangeListener
    }


    fun interface OnSlideChangeListener {
        fun onSlideChanged(slite: Int)
    }

    interface OnStoryChangeListener {
        fun onStoryFinished()
        fun onStoryStarted()
    }

}
